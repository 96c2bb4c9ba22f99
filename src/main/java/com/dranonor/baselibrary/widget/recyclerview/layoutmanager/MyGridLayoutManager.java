/*
 * A GridLayoutManager with spanCount columns and the default vertical orientation; it adds nothing
 * of its own.
 */
package com.dranonor.baselibrary.widget.recyclerview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
