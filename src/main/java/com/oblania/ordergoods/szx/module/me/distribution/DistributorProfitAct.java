/*
 * Reuses the member profit screen for distributors, changing only the title and the class its own
 * action starts.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 经销商收益：与会员收益同一页面。
 */
public class DistributorProfitAct extends MemberProfitAct {

    public static void action(String id, Activity activity) {
        Intent intent = new Intent(activity, DistributorProfitAct.class);
        intent.putExtra("value", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent has set its title, so this one replaces it.
        setTitle("经销商收益");
    }
}
