/*
 * Common contract for emulator views: a scale type setting and the MAME4droid owner.
 */
package com.dranonor.mame4droid.views;

import com.dranonor.mame4droid.MAME4droid;

public interface IEmuView {
    int getScaleType();

    void setMAME4droid(MAME4droid mAME4droid);

    void setScaleType(int i);
}
