/*
 * Lists goods classes under one parent id and sends each tap either to a deeper class screen or to
 * the goods search list. onViewCreated reads parentId and the toolbar flag from the arguments,
 * configures or hides the toolbar, loads the page, and then attaches the item click handler.
 * initPage fetches the classes and passes them to the inherited initData.
 */
package com.oblania.ordergoods.szx.module.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;
import com.oblania.ordergoods.szx.module.main.adapter.ClassAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.manager.StatusBarManager;

import java.util.List;

public class Class2Fra extends ListFra<ClassAdapter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private int parentId;
    /**
     * Stays true only when there are no arguments. With arguments but no "flag" key, getBoolean
     * falls back to false and the toolbar is hidden.
     */
    private boolean isShowBar = true;

    @Override
    protected ClassAdapter initAdapter() {
        return new ClassAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.fra_main_class;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarManager.setImmersiveStatusBarToolbar(toolbar);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a "value" key, parentId stays 0.
            parentId = bundle.getInt("value", 0);
            isShowBar = bundle.getBoolean("flag", false);
        }
        if (isShowBar) {
            toolbar.setNavigationIcon(R.drawable.rect_empty_17x11);
            TextView tvTitle = toolbar.findViewById(R.id.bar_title);
            tvTitle.setText("产品分类");

        } else {
            toolbar.setVisibility(View.GONE);
        }
        initPage();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassVo classVo = listAdapter.getData().get(position);
                // A class whose FHasChild equals 1 opens Class2Act for another level. Any other
                // value goes straight to the goods search for that group id.
                if (classVo.getFHasChild() == 1) {
                    Class2Act.action(classVo.getFGroupID(), classVo.getFGroupName(), getContext());
                } else {
                    GoodsSearchListAct.action(classVo.getFGroupID(), "", "", getContext());
                }
            }
        });
    }

    @Override
    protected void initPage() {
        // loadLayout is handed to the callback along with the request, and on success the list is
        // replaced through initData.
        handleNet(Api.getApiService().listGoodsClass(parentId), new NetCallBack<List<ClassVo>>(loadLayout) {
            @Override
            public void doSuccess(List<ClassVo> vo) {
                initData(vo);
            }
        });

    }

}
