/*
 * Opens a screen titled 收藏夹 that shows the act_empty layout. action() starts it with the given int
 * type stored under the "value" extra.
 */
package com.oblania.ordergoods.szx.module.me.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 收藏夹
 */
public class CollectAct extends BaseAct {

    /**
     * The intent carries no new-task flag, so the context should be an Activity.
     */
    public static void action(int type, Context context) {
        Intent intent = new Intent(context, CollectAct.class);
        intent.putExtra("value", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("收藏夹");
    }
}
