/*
 * Pairs a RecyclerView layout manager with a lookup of its last visible position.
 */
package com.dranonor.baselibrary.widget.recyclerview.layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public interface ILayoutManager {
    RecyclerView.LayoutManager getLayoutManager();

    int findLastVisiblePosition();
}
