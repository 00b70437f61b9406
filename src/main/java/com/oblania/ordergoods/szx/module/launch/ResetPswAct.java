/*
 * Verifies a phone number with an SMS code for the selected supplier before a new password is
 * entered. One TextWatcher on both fields enables the next button and shows or resets the send
 * button. Sending a code starts a countdown on the send button, and its Disposable is kept so that
 * an edit of the number or onDestroy can stop it. A successful check hands the returned string to
 * InputNewPswAct and closes this screen.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.rx.http.ResponseVo;
import com.szx.ui.XEditText;

import io.reactivex.disposables.Disposable;

public class ResetPswAct extends BaseAct implements TextWatcher {

    @BindView(R.id.et_tel)
    XEditText etTel;
    @BindView(R.id.et_code)
    XEditText etCode;
    @BindView(R.id.btn_next)
    AppCompatButton btnNext;
    @BindView(R.id.btn_send)
    AppCompatButton btnSend;
    private SupplierVo supplier;
    /**
     * Countdown subscription from the last successful code send. It is null until then, and it is
     * disposed when the number is edited while it is 11 characters long, or on destroy.
     */
    private Disposable disposable;

    @Override
    protected int getContentView() {
        return R.layout.act_reset_psw;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("验证");
        // Reads the supplier at the stored position, so UserModel's supplier list and position
        // must be set before this screen opens. Its id scopes the phone check.
        supplier = UserModel.getSuppliers().get(UserModel.getSupplierPosition());

        // The activity itself watches both fields; onTextChanged tells them apart by comparing the
        // changed text to the phone field's Editable.
        etTel.addTextChangedListener(this);
        etCode.addTextChangedListener(this);

    }

    @Override
    @OnClick({R.id.btn_next, R.id.btn_send})
    public void onViewClicked(View view) {
        String tel = etTel.getTrimmedString();
        switch (view.getId()) {
            case R.id.btn_next:
                // Sends the supplier id, the number and the code. The string returned on success
                // goes to the new-password screen, and finishing here keeps this screen off the
                // back stack.
                handleNet(Api.getApiService().checkTel(supplier.getSupplierId(), tel, etCode.getTrimmedString()), new NetCallBack<String>() {
                    @Override
                    public void doSuccess(String vo) {
                        InputNewPswAct.action(vo, mActivity);
                        finish();
                    }
                });
                break;
            /////--------------- 获取验证码 ----------------------
            case R.id.btn_send:
                handleNet(Api.getApiService().sendCode(tel, 1, "A"), new NetCallBack<Object>() {
                    @Override
                    public void doSuccess(Object vo) {

                    }

                    @Override
                    public void doSuccess(ResponseVo<Object> responseVo) {
                        super.doSuccess(responseVo);
                        toastSuccess(responseVo.getMsg());
                        disposable = ViewHelper.countDown(btnSend);
                    }
                });

                break;

        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed())    disposable.dispose();           //停止定时器
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    /**
     * This runs for edits to either field. While the phone number is 11 characters, an edit of the
     * number stops a running countdown and re-enables sending; typing the code leaves it running.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String tel = etTel.getTrimmedString();
        String code = etCode.getTrimmedString();

        // ---------------  控件点击enable ----------------------
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(code)) btnNext.setEnabled(false);
        else btnNext.setEnabled(true);

        // ---------------  验证码显示 ----------------------
        if (s != etTel.getEditableText()) return;
        if (tel.length() == 11) {
            if (disposable != null && !disposable.isDisposed())    disposable.dispose();    //停止定时器
            btnSend.setText("获取验证码");
            btnSend.setEnabled(true);
            btnSend.setVisibility(View.VISIBLE);
        } else if (btnSend.isEnabled()) {
            btnSend.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
