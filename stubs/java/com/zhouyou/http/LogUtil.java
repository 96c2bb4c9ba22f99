// Stand-in for RxEasyHttp's LogUtil: info logging to logcat.
package com.zhouyou.http;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
