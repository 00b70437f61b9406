package com.oblania.ordergoods.szx.module.promotion;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;

/**
 * Base of a list screen headed by a class bar and a brand bar (each with "more" and "all"), a
 * banner image and a full mask. The subclass chooses the layout, loads the list and answers the
 * head clicks (iv_more, iv_more_second, fl_all_1, fl_all_2) in onViewClicked. Nothing in the tree
 * subclasses or starts it.
 */
public abstract class NewPushAct<T extends BaseQuickAdapter> extends ListAct<T> {
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.iv_img)
    AppCompatImageView ivImg;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    @BindView(R.id.rv_head_second)
    RecyclerView rvHeadSecond;
    @BindView(R.id.ll_brand)
    LinearLayout llBrand;
    @BindView(R.id.iv_more)
    AppCompatImageView ivMore;
    @BindView(R.id.iv_more_second)
    AppCompatImageView ivMoreSecond;
    @BindView(R.id.v_mask_all)
    View vMaskall;
    @BindView(R.id.tv_all_1)
    AppCompatTextView tvAll1;
    @BindView(R.id.fl_all_1)
    FrameLayout flAll1;
    @BindView(R.id.tv_all_2)
    AppCompatTextView tvAll2;
    @BindView(R.id.fl_all_2)
    FrameLayout flAll2;
}
