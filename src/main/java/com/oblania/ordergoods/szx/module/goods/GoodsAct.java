/*
 * Shows goods as a paged grid whose column count and item layout both follow type, which is read
 * from the launching intent before the base creation runs. getLayoutManager and initAdapter each
 * branch on type, so they must be changed together. Subclasses supply the rest and can freeze
 * vertical scrolling through isCanScrollVertically, which the grid asks on each scroll check.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsAdapter;
import com.szx.ui.recycleview.SpacingItemDecoration;

/**
 * 商品
 */
public abstract class GoodsAct extends ListLoadMoreAct<GoodsAdapter> {

    /**
     * Display mode from the intent's "flag" extra, or 0 when the extra is absent.
     */
    protected int type;

    protected boolean isCanScrollVertically() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // types 1-4 use their value as the column count, everything else a single column
        return new GridLayoutManager(this, type == 0 || type > 4 ? 1 : type) {
            @Override
            public boolean canScrollVertically() {
                return GoodsAct.this.isCanScrollVertically();
            }
        };
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("flag", 0);
        super.onCreate(savedInstanceState);
        listView.addItemDecoration(new SpacingItemDecoration(1f,1f));
    }

    @Override
    protected GoodsAdapter initAdapter() {
        // Flag 5 pairs a one-column grid with item_goods_input, and any flag above 5 falls through
        // to item_goods_table.
        return type == 0 ? new GoodsAdapter() :
                type == 1 ? new GoodsAdapter(R.layout.item_goods_input, 4) :
                        type == 2 ? new GoodsAdapter(R.layout.item_goods_2, 2) :
                                type == 3 ? new GoodsAdapter(R.layout.item_goods_3, 2) :
                                        type == 4 ? new GoodsAdapter(R.layout.item_goods_4, 2) :
                                                type == 5 ? new GoodsAdapter(R.layout.item_goods_input, 5) :
                                                        new GoodsAdapter(R.layout.item_goods_table, 3);


    }
}
