/*
 * Opens the goods record screen with the act_goods_record layout and, once the base onCreate has
 * run, places a new GoodsRecordFra in it through displayFra.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 进货记录：显示 GoodsRecordFra。
 */
public class GoodsRecordAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_goods_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("进货记录");
        displayFra(new GoodsRecordFra());
    }
}
