/*
 * Reuses MemberProfitDetailsAct's screen for a bill and only replaces the title after the parent's
 * onCreate. It is started through action, which puts the bill type under "flag" and the id under
 * "value".
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.oblania.ordergoods.szx.module.me.distribution.MemberProfitDetailsAct;

/**
 * 单据详情：MemberProfitDetailsAct 的页面，以单据类型和单据 id 查询 getBillDetail。
 */
public class BillDetailsAct extends MemberProfitDetailsAct {

    /**
     * Note the argument order: the type comes first but is stored under "flag", while the id is
     * stored under "value". Both extras are ints.
     */
    public static void action(int trantype, int interId, Activity activity) {
        Intent intent = new Intent(activity, BillDetailsAct.class);
        intent.putExtra("value", interId);
        intent.putExtra("flag", trantype);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("单据详情");
    }
}
