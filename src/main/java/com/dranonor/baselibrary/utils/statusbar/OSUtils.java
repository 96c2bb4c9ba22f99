package com.dranonor.baselibrary.utils.statusbar;

import android.os.Build;

public class OSUtils {
    /**
     * The system build's display version, e.g. to tell when files unpacked for one system
     * version must be unpacked again.
     */
    public static String getVersion() {
        return Build.DISPLAY;
    }
}
