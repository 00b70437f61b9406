// Stand-in for the com.szx UI library's SpacingItemDecoration: gaps (dp) between rows, and between columns of a grid.
package com.szx.ui.recycleview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.szx.common.utils.DimenUtils;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    /** Gap between rows. */
    public SpacingItemDecoration(float vertical) {
        this(0, vertical);
    }

    /** Gap between columns and gap between rows. */
    public SpacingItemDecoration(float horizontal, float vertical) {
        this.horizontal = DimenUtils.dp2px(horizontal);
        this.vertical = DimenUtils.dp2px(vertical);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1, spanIndex = 0, row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            spanIndex = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = manager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // each column gives up the same share of the gaps
        outRect.left = horizontal * spanIndex / spanCount;
        outRect.right = horizontal - horizontal * (spanIndex + 1) / spanCount;
        outRect.top = row > 0 ? vertical : 0;
    }
}
