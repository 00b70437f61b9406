/*
 * Reuses MemberProfitAct with its own layout, title, row spacing and row layout. It also installs
 * an item click listener that ignores taps.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberProfitVo;
import com.szx.ui.recycleview.SpacingItemDecoration;

public class DistributorCountAct extends MemberProfitAct {
    @Override
    protected int getContentView() {
        return R.layout.act_distribution_or_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // listView and listAdapter come from the parent classes and are used here only after
        // super.onCreate has run.
        super.onCreate(savedInstanceState);
        setTitle("经销成交统计");
        // Adds a 1.0F spacing decoration between rows; addItemDecoration appends it to any
        // decoration the parent already installed instead of replacing it.
        listView.addItemDecoration(new SpacingItemDecoration(1.0F));
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected BaseAdapter<MemberProfitVo.Data> initAdapter() {
        return new BaseAdapter<MemberProfitVo.Data>(R.layout.item_distribution_or_count) {
            @Override
            protected void convert(BaseViewHolder helper, MemberProfitVo.Data item) {
            }
        };
    }
}
