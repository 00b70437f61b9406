/*
 * Reuses the list screen behaviour of DistributorCountAct, keyed to MemberProfitVo.Data rows, but
 * swaps in its own layout, title and row adapter.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberProfitVo;

public class AchiCountAct extends DistributorCountAct {
    @Override
    protected int getContentView() {
        return R.layout.act_distribution_achi_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title is set after super.onCreate, so it replaces any title the parent set there.
        setTitle("业绩统计");
    }

    @Override
    protected BaseAdapter<MemberProfitVo.Data> initAdapter() {
        // convert binds no fields, so each row shows its item layout exactly as inflated.
        return new BaseAdapter<MemberProfitVo.Data>(R.layout.item_distribution_achi_count) {
            @Override
            protected void convert(BaseViewHolder helper, MemberProfitVo.Data item) {

            }
        };
    }
}
