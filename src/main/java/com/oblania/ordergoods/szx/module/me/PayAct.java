/*
 * Shows the act_empty layout under a fixed title set after super.onCreate; it reads no extras and
 * loads nothing, so the screen stays empty.
 */
package com.oblania.ordergoods.szx.module.me;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 在线支付
 */
public class PayAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线支付");
    }
}
