package com.oblania.ordergoods.szx.module.promotion;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oblania.ordergoods.szx.base.ListLoadMoreAct;

/**
 * Base of the promotion goods screens: the promotion id comes in the "value" extra, the title from
 * getTitleStr(), and the page loads as soon as the screen is built.
 */
public abstract class BaseTabPromotionAct<T extends BaseQuickAdapter> extends ListLoadMoreAct<T> {
    protected String selectId;

    protected abstract String getTitleStr();

    /**
     * The promotion kind, sent with the goods requests.
     */
    protected abstract int getHeadType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        selectId = getIntent().getStringExtra("value");
        super.onCreate(savedInstanceState);
        setTitle(getTitleStr());
        initPage();
    }
}
