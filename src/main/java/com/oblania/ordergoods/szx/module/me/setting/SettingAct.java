/*
 * Settings screen on the act_setting layout. Its logout button, wired through
 * SettingAct_ViewBinding, calls UserModel.logout with the activity.
 */
package com.oblania.ordergoods.szx.module.me.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.model.UserModel;

/**
 * 设置：退出登录
 */
public class SettingAct extends BaseAct {

    @Override
    protected int getContentView() {
        return R.layout.act_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
    }

    @OnClick(R.id.btn_logout)
    public void onViewClicked(View view) {
        UserModel.logout(mActivity);
    }
}
