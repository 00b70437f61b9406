/*
 * Draws grid lines for a RecyclerView. getItemOffsets reserves width pixels right of and below
 * each cell, and onDraw paints those strips in light grey for every attached child.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid divider: a line of the given width (px) right of and below every cell.
 */
public class ClassGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int width;
    private final Paint paint = new Paint();

    public ClassGridDividerItemDecoration(int width) {
        this.width = width;
        paint.setColor(Color.parseColor("#E7E7E7"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With width 2, every cell gets a 2px gap on its right and bottom and none on its left or
        // top.
        outRect.set(0, 0, width, width);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + width to fill the corner. For a cell with left
            // 0, right 100, top 0 and bottom 50, and width 2, it covers x 100 to 102 and y 0 to
            // 52.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            // For the same cell, the bottom strip covers x 0 to 100 and y 50 to 52; the corner
            // square is already drawn by the right strip.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
