/*
 * Shows the empty layout under a fixed member-order statistics title. action is the entry point
 * and packs an id and a title into the intent.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 会员订单统计
 */
public class MemberCount extends BaseAct {

    /**
     * Uses the "value" key for the id, as the other starters in this package do.
     */
    public static void action(String id, String title, Activity activity) {
        Intent intent = new Intent(activity, MemberCount.class);
        intent.putExtra("value", id);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员订单统计");
    }
}
