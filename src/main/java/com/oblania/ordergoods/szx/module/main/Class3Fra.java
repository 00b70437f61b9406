/*
 * Shows a two-pane class browser: an expandable list of top classes on the left, loaded in
 * onViewCreated from listClass(0), and a list on the right holding the subclasses of the tapped
 * top class. Tapping a group stores its treeId and calls initPage, which requests
 * listClass(treeId, 2) and passes the reply's FValue2 to ListFra's initData. treeId is the state
 * the group click listener and initPage share. A child tap on a right-hand row opens the goods
 * search for that row's treeId.
 */
package com.oblania.ordergoods.szx.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;
import com.oblania.ordergoods.szx.module.main.adapter.ClassMoreAdapter;
import com.oblania.ordergoods.szx.module.main.adapter.ClassTreeAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassLevelVo;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreePageVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

import java.util.List;

/**
 * Class page for group type 2: the top classes on the left; on the right the subclasses of the
 * chosen one, each a title (opens its goods) over a grid of its own subclasses.
 */
public class Class3Fra extends ListFra<ClassMoreAdapter> {

    @BindView(R.id.elv_class)
    ExpandableListView elvClass;

    /**
     * Left-pane adapter over the ClassLevelVo list; it is created in onViewCreated, so it is null
     * until the view exists.
     */
    private ClassTreeAdapter classTreeAdapter;
    /**
     * treeId of the last tapped group; it stays 0 until the first tap.
     */
    private int treeId;

    @Override
    protected int getContentView() {
        return R.layout.fra_main_class_more;
    }

    @Override
    protected ClassMoreAdapter initAdapter() {
        // Class4Fra overrides this with ClassMore1Adapter to get pictures in the subclass grids.
        return new ClassMoreAdapter(R.layout.item_goods_class_title_list_1);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        classTreeAdapter = new ClassTreeAdapter(getContext(), false);
        elvClass.setAdapter(classTreeAdapter);
        elvClass.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Stored before initPage because initPage builds its request from this field, not
                // from an argument.
                treeId = classTreeAdapter.getGroup(groupPosition).getTreeId();
                initPage();
                // false lets the list expand the group, which marks it selected
                return false;
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's treeId is the only filter; the other two search arguments are left
                // empty.
                GoodsSearchListAct.action(listAdapter.getData().get(position).getTreeId(), "", "", getContext());
            }
        });
        handleNet(Api.getApiService().listClass(0), new NetCallBack<List<ClassLevelVo>>(loadLayout) {
            @Override
            public void doSuccess(List<ClassLevelVo> vo) {
                // The reply fills only the left pane; the right pane changes only through
                // initPage.
                classTreeAdapter.init(vo, elvClass, 0);
            }
        });
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().listClass(treeId, 2), new NetCallBack<ClassTreePageVo>(loadLayout) {
            @Override
            public void doSuccess(ClassTreePageVo vo) {
                // Only FValue2 of the page reply reaches the right list, and initData gets it as
                // it is, null included.
                initData(vo.getFValue2());
            }
        });
    }
}
