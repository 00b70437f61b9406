/*
 * Shows a list screen titled 示例用户. Its rows use item_distribution_or_member_profit and come from
 * thirteen default-constructed MemberProfitVo objects built locally, with no network request.
 * onCreate runs the ListAct setup first and then calls initPage itself to supply those rows.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.me.distribution.vo.MemberProfitVo;

import java.util.ArrayList;
import java.util.List;

public class DistributorMemberProfitAct extends ListAct<BaseAdapter<MemberProfitVo>> {

    @Override
    protected BaseAdapter<MemberProfitVo> initAdapter() {
        return new BaseAdapter<MemberProfitVo>(R.layout.item_distribution_or_member_profit) {
            @Override
            protected void convert(BaseViewHolder helper, MemberProfitVo item) {
            }
        };
    }

    @Override
    protected void initPage() {
        // The rows are built in place, so each one holds only what a new MemberProfitVo holds by
        // default.
        List<MemberProfitVo> list = new ArrayList<>();
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());
        list.add(new MemberProfitVo());


        // initData is the first-page call; elsewhere in this package addData is used for later
        // pages.
        initData(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("示例用户");
        // initPage is called after super.onCreate so the list setup from ListAct has run before
        // any rows are supplied.
        initPage();
    }
}
