/*
 * Shows the whole goods class tree on one page. onViewCreated wires the child-click handler and
 * then calls initPage itself, which requests listGoodsClass and passes the whole reply to
 * ListFra's initData. A child tap opens the goods search for the tapped row's treeId.
 */
package com.oblania.ordergoods.szx.module.main.vo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.szx.base.ListFra;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;
import com.oblania.ordergoods.szx.module.main.ClassMore1Adapter;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

import java.util.List;

/**
 * Class page for group type 5: the whole class tree on one page, each top class a title (opens
 * its goods) over a picture grid of its subclasses.
 */
public class Class5Fra extends ListFra<ClassMore1Adapter> {

    @Override
    protected ClassMore1Adapter initAdapter() {
        return new ClassMore1Adapter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's treeId is the only search filter; the two string arguments stay empty.
                GoodsSearchListAct.action(listAdapter.getData().get(position).getTreeId(), "", "", getContext());
            }
        });
        // Called here directly, so the tree loads as soon as the view is created, with no argument
        // or tap needed.
        initPage();
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().listGoodsClass(), new NetCallBack<List<ClassTreeVo>>(loadLayout) {
            @Override
            public void doSuccess(List<ClassTreeVo> vo) {
                // The whole list is passed to initData, with no field picked out, unlike
                // Class3Fra's page reply.
                initData(vo);
            }
        });
    }
}
