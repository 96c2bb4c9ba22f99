package com.dranonor.baselibrary.widget.recyclerview.divider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of hSpace pixels between the columns and vSpace pixels between the rows of a grid; none at
 * its edges.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int hSpace;
    private final int vSpace;

    public GridDividerItemDecoration(int hSpace, int vSpace) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        // each cell gives up the same width: column c keeps c/n of a gap on its left
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        outRect.top = position < spanCount ? 0 : vSpace;
    }
}
