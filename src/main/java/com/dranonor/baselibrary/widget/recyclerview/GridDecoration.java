/*
 * Spaces grid items so that sides on the grid's outer edge get the full padding and inner sides
 * get half the spacing, which lets two neighbours add up to one full space.
 */
package com.dranonor.baselibrary.widget.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class GridDecoration extends RecyclerView.ItemDecoration{
    private final int padding;
    private final int space;
    private final int spanCount;

    /**
     * 外边距 paddingDp, 项间距 spaceDp (单位 dp), 列数 spanCount
     */
    public GridDecoration(int paddingDp, int spaceDp, int spanCount) {
        super();
        // Both sizes are converted from dp to pixels once, here, rather than on every layout pass.
        this.padding = ConvertUtils.dp2px(paddingDp);
        this.space = ConvertUtils.dp2px(spaceDp);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int childCount = adapter == null ? 0 : adapter.getItemCount();

        // Edges are worked out from the adapter position. With spanCount 3 and 7 items, position 6
        // is left (6 % 3 == 0) but not right (7 % 3 == 1).
        boolean isLeft = position % spanCount == 0;
        boolean isRight = (position + 1) % spanCount == 0;
        boolean isTop = position < spanCount;
        // Bottom means the position is in the same row as the last item. With 7 items and 3
        // columns, position 6 is in row 2 and (7 - 1) / 3 = 2, so it is bottom, while position 4
        // is in row 1 and is not.
        boolean isBottom = position / spanCount == (childCount - 1) / spanCount;

        //偏移量 在onDraw之前调用, 影响 view 内容偏移和绘制时的偏移
        outRect.left   = isLeft   ? padding : space / 2;
        outRect.right  = isRight  ? padding : space / 2;
        outRect.top    = isTop    ? padding : space / 2;
        outRect.bottom = isBottom ? padding : space / 2;
    }
}
