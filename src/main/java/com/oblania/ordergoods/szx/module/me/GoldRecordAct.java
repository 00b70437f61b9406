/*
 * Opens a titled screen that uses the act_empty layout; it loads no data and shows nothing beyond
 * the title it sets after super.onCreate.
 */
package com.oblania.ordergoods.szx.module.me;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 金豆记录
 */
public class GoldRecordAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("金豆记录");
    }
}
