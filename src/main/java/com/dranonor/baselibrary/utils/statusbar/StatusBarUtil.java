package com.dranonor.baselibrary.utils.statusbar;

import android.app.Activity;
import android.view.WindowManager;

/** Shows or hides the status bar over an activity's window. */
public class StatusBarUtil {
    public static void fullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void notFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
