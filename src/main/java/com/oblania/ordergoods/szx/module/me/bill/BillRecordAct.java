/*
 * Opens a screen with the act_empty layout and sets a fixed title after super.onCreate; there is
 * no list, no request and no extra to read.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 对账单
 */
public class BillRecordAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("对账单");
    }
}
