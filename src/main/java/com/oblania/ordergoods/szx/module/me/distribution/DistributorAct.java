/*
 * Shows the distributor list screen with a header, search and filter texts, and two footer texts.
 * Every load goes through initPage, which calls initData with null, both when the screen is
 * created and on each tap of search or filter. The adapter's convert writes nothing into its
 * one-line rows.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.szx.ui.DrawableView.DrawableTextView;

/**
 * 我的经销商。列表不请求数据，始终为空；搜索和筛选重新加载。
 */
public class DistributorAct extends ListAct<BaseAdapter<ValueStrVo>> {
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_search)
    DrawableTextView tvSearch;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_foot_1)
    TextView tvFoot1;
    @BindView(R.id.tv_foot_3)
    TextView tvFoot3;

    @Override
    protected int getContentView() {
        return R.layout.act_distribution_or;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的经销商");
        // The first load starts from onCreate, after the base setup has run and the title is set.
        initPage();
    }

    @Override
    protected BaseAdapter<ValueStrVo> initAdapter() {
        return new BaseAdapter<ValueStrVo>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, ValueStrVo item) {
            }
        };
    }

    @Override
    protected void initPage() {
        initData(null);
    }

    @OnClick({R.id.tv_search, R.id.tv_select})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Search and filter fall through to the same reload, and neither case reads tvSearch
            // or tvSelect, so every tap passes the same null to initData.
            case R.id.tv_search:
            case R.id.tv_select:
                initPage();
                break;
        }
    }
}
