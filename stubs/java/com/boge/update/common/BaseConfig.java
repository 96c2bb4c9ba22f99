// Stand-in for the app-update library's BaseConfig: the text and apk URL of the update on offer,
// set by UpdateWrapper.start.
package com.boge.update.common;

public final class BaseConfig {
    public static String UPDATE_CONTENT = "";
    public static String UPDATE_URL = "";

    private BaseConfig() {
    }
}
