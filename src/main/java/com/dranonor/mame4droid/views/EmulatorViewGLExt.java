/*
 * Emulator GL view that keeps the status and navigation bars hidden, reapplying sticky immersive
 * flags whenever the window becomes visible or regains focus. Only the XML-inflation constructor
 * is provided.
 */
package com.dranonor.mame4droid.views;

import android.content.Context;
import android.util.AttributeSet;

public class EmulatorViewGLExt extends EmulatorViewGL {
    public EmulatorViewGLExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        System.out.println("onWindowVisibilityChanged");
        setNavVisibility(false);
    }

    void setNavVisibility(boolean visible) {
        // The flag set is fixed: fullscreen, hidden navigation and stable layout, with sticky
        // immersive so that swiped-in bars hide again.
        int newVis = SYSTEM_UI_FLAG_FULLSCREEN | SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_LAYOUT_STABLE| SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        setSystemUiVisibility(newVis);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (hasWindowFocus) {
            setNavVisibility(false);
        }
        super.onWindowFocusChanged(hasWindowFocus);
    }


}
