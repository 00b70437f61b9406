/*
 * Shows a screen with the act_empty layout whose title comes from the "title" extra. The static
 * action method starts it, putting the type under "value" and the title under "title".
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 文档，标题由启动方给出
 */
public class DocAct extends BaseAct {

    /**
     * Works with any Context because it calls context.startActivity directly instead of requiring
     * an Activity.
     */
    public static void action(int type, String title, Context context) {
        Intent intent = new Intent(context, DocAct.class);
        intent.putExtra("value", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the "title" extra, getStringExtra returns null, and that null is passed on to
        // setTitle.
        setTitle(getIntent().getStringExtra("title"));
    }
}
