// Stand-in for ChipsLayoutManager: a RecyclerView layout manager that flows items left to right into wrapping rows.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.beloo.widget.chipslayoutmanager.layouter.breaker.IRowBreaker;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    /** Items laid out in rows, left to right, wrapping at the right edge (the only flow here). */
    public static final int HORIZONTAL = 1;
    /** Row strategy that spreads a row's free width evenly around its items. */
    private static final int STRATEGY_FILL_SPACE = 1;

    private boolean scrollingEnabled = true;
    private IRowBreaker rowBreaker;
    private int rowStrategy;
    private boolean withLastRow;

    private int contentHeight;
    private int scrollOffset;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        /** Rows are the only flow; the callers ask for HORIZONTAL. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setRowBreaker(IRowBreaker breaker) {
            rowBreaker = breaker;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        public Builder withLastRow(boolean withLastRow) {
            ChipsLayoutManager.this.withLastRow = withLastRow;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> row = new ArrayList<>();
        // Every item is bound and laid out, including rows far off screen, and nothing is recycled
        // while scrolling; the library lays out only the visible rows.
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = width(view);
            if (!row.isEmpty() && (x + w > right || (rowBreaker != null && rowBreaker.isItemBreakRow(i)))) {
                placeRow(row, right - x, y, false);
                y += rowHeight;
                x = left;
                rowHeight = 0;
                row.clear();
            }
            row.add(view);
            x += w;
            rowHeight = Math.max(rowHeight, height(view));
        }
        placeRow(row, right - x, y, true);
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollOffset);
    }

    private void placeRow(List<View> row, int free, int top, boolean last) {
        // Only fill-space is imitated. Any other strategy value leaves the row packed to the left,
        // whereas the library also has strategies that centre rows or stretch items.
        int gap = rowStrategy == STRATEGY_FILL_SPACE && (!last || withLastRow) && free > 0 && !row.isEmpty()
                ? free / row.size() : 0;
        int x = getPaddingLeft();
        for (View view : row) {
            int l = x + gap / 2;
            layoutDecoratedWithMargins(view, l, top, l + width(view), top + height(view));
            x += width(view) + gap;
        }
    }

    private int width(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int height(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    /**
     * Scrolling works by pixels only. scrollToPosition is not overridden, so it does nothing here,
     * unlike in the library.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
        int delta = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
