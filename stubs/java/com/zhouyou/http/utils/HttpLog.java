// Stand-in for RxEasyHttp's HttpLog: logs under the tag given to EasyHttp.debug, only while debug is on.
package com.zhouyou.http.utils;

import android.util.Log;

public final class HttpLog {
    private static volatile String tag = "RxEasyHttp";
    private static volatile boolean debug;

    private HttpLog() {
    }

    public static void setDebug(String logTag, boolean isDebug) {
        tag = logTag;
        debug = isDebug;
    }

    public static void i(String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
