/*
 * Login screen for the supplier currently chosen in UserModel. When the stored position is inside
 * the supplier list, onCreate prefills the title, account, password and remember box from that
 * supplier. The login button checks both inputs and hands them to Helper.checkLogin, while the two
 * links open the register and reset-password screens.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.ui.XEditText;

/**
 * 登录当前供应商
 */
public class LoginAct extends BaseAct {

    @BindView(R.id.et_account)
    XEditText etAccount;
    @BindView(R.id.et_psw)
    XEditText etPsw;
    @BindView(R.id.cb_remain)
    AppCompatCheckBox cbRemain;

    /**
     * clear 为 true 时关闭其它页面（登录失效、退出登录、启动页），否则叠在当前页面之上
     */
    public static void action(boolean clear, Context mContext) {
        Intent intent = new Intent(mContext, LoginAct.class);
        // Without clear, the login page is pushed onto the existing back stack; with it, the flags
        // start a new task and drop every other activity in it.
        if (clear) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("登录");
        // Guards against an index past the end, e.g. an empty list with position 0, in which case
        // the plain title set above and empty fields stay.
        if (UserModel.getSuppliers().size() > UserModel.getSupplierPosition()) {
            SupplierVo supplier = UserModel.getSuppliers().get(UserModel.getSupplierPosition());
            setTitle(supplier.getFName());
            etAccount.setText(supplier.getFUserName());
            etPsw.setText(supplier.getFPassword());
            cbRemain.setChecked(supplier.getFRemainPwd() == 1);
        }
    }

    @Override
    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String account = etAccount.getTrimmedString();
                String psw = etPsw.getTrimmedString();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(psw)) {
                    toastFail("请输入账号和密码");
                    return;
                }
                int remainPwd = cbRemain.isChecked() ? 1 : 0;
                // The checkbox value, 1 when checked and 0 otherwise, is passed as both of
                // checkLogin's last two arguments.
                Helper.checkLogin(1, mActivity, account, psw, remainPwd, remainPwd);
                break;
            case R.id.tv_register:
                RegisterAct.action(1, mActivity, 1000);
                break;
            case R.id.tv_forget:
                startActivity(new Intent(mActivity, ResetPswAct.class));
                break;
        }
    }
}
