/*
 * Screen for entering a new password twice and sending it to the server. The target account comes
 * in as the "value" extra that action() writes. The confirm click checks both fields locally and
 * only then calls setNewPsw; the screen closes on success.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.XEditText;

/**
 * 设置新密码；value 为验证手机后服务器返回的账号标识或当前用户 id
 */
public class InputNewPswAct extends BaseAct {

    @BindView(R.id.et_psw)
    XEditText etPsw;
    @BindView(R.id.et_psw_re)
    XEditText etPswRe;

    public static void action(String value, Activity mContext) {
        Intent intent = new Intent(mContext, InputNewPswAct.class);
        // The "value" key must match the getStringExtra read in onViewClicked.
        intent.putExtra("value", value);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_input_new_psw;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置新密码");
    }

    @Override
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        String psw = etPsw.getTrimmedString();
        // Only the first field is checked for emptiness; an empty repeat then fails the equality
        // test below. Both are trimmed, so "abc " and "abc" match.
        if (TextUtils.isEmpty(psw)) {
            toastFail("请输入新密码");
        } else if (!psw.equals(etPswRe.getTrimmedString())) {
            toastFail("密码不一致！");
        } else {
            handleNet(Api.getApiService().setNewPsw(getIntent().getStringExtra("value"), psw), new NetCallBack<Object>(mActivity) {
                @Override
                public void doSuccess(Object o) {
                    toastSuccess("密码修改成功");
                    // finish() runs only in doSuccess, so a failed request leaves the screen open
                    // with its input.
                    finish();
                }
            });
        }
    }
}
