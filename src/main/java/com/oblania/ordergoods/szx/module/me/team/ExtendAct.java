/*
 * Screen titled 我要推广 that shows only the act_empty layout and sets its title after the base
 * onCreate.
 */
package com.oblania.ordergoods.szx.module.me.team;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 我要推广
 */
public class ExtendAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我要推广");
    }
}
