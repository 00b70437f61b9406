/*
 * Screen titled 认证 that shows only the act_empty layout and sets its title after the base
 * onCreate.
 */
package com.oblania.ordergoods.szx.module.me.team;

import android.os.Bundle;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;

/**
 * 认证
 */
public class CertificateAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_empty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("认证");
    }
}
