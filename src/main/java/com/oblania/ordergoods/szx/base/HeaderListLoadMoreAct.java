/*
 * Adds a radio group, a text view and an app bar above the paged list activity. ButterKnife fills
 * them during BaseAct's bind, and since @BindView is required by default, a layout lacking any of
 * these ids fails at bind time.
 */
package com.oblania.ordergoods.szx.base;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.szx.ui.radio.AutoRadioGroup;

/**
 * 带头部单选组的分页列表，布局需含 rg_header、tv_header、abl_header、load_layout、list_view
 */
public abstract class HeaderListLoadMoreAct<T extends BaseQuickAdapter> extends ListLoadMoreAct<T> {

    @BindView(R.id.rg_header)
    protected AutoRadioGroup rgHeader;
    @BindView(R.id.tv_header)
    protected AppCompatTextView tvHeader;
    @BindView(R.id.abl_header)
    protected AppBarLayout ablHeader;
}
