/*
 * Shows the empty layout under a fixed unfinished-member-orders title and makes no request of its
 * own. No start helper is defined here.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 会员未完成订单
 */
public class MemberOrderUnCompleteAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("会员未完成订单");
    }
}
