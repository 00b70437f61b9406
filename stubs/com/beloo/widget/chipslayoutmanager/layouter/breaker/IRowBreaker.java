// Stand-in for ChipsLayoutManager's IRowBreaker: says whether an item must start a new row.
package com.beloo.widget.chipslayoutmanager.layouter.breaker;

public interface IRowBreaker {
    boolean isItemBreakRow(int position);
}
