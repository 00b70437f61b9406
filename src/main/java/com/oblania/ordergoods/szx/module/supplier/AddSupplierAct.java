/*
 * Lets the user add a supplier, either by typing its identifier or by scanning a code, and then
 * makes the new supplier the current one and logs in to it. Both paths end in addSupplier. The add
 * button sends the trimmed text. The scan screen is started with request code 1000, and
 * onActivityResult passes its "value" extra on without trimming it. On success the returned
 * SupplierVo is appended to the shared UserModel supplier list and its index is selected before
 * Helper.checkLogin runs. A trial button opens ExperienceAct instead, unless Helper.isBingTuan()
 * removes it.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.component.Helper;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.module.ScanAct;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.common.utils.PhoneUtils;
import com.szx.ui.XEditText;

public class AddSupplierAct extends BaseAct {

    @BindView(R.id.et_supplier)
    XEditText etSupplier;
    @BindView(R.id.btn_add)
    AppCompatButton btnAdd;
    @BindView(R.id.btn_trial)
    AppCompatTextView btnTrial;

    @Override
    protected int getContentView() {
        return R.layout.act_supplier_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_supplier);
        // When Helper.isBingTuan() is true, the trial entry is set to GONE rather than invisible,
        // so it takes no layout space.
        if(Helper.isBingTuan()){
            btnTrial.setVisibility(View.GONE);
        }
        etSupplier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The add button is enabled only while the field holds at least one character.
                // Spaces count, but addSupplier gets the trimmed text, so a field of two spaces
                // enables the button and sends "".
                if(etSupplier.getText().length()==0){
                    btnAdd.setEnabled(false);
                }else {
                    btnAdd.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @OnClick({R.id.tv_scan,R.id.btn_add,R.id.btn_trial})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()){
            case R.id.tv_scan:
                // Request code 1000 must match the case in onActivityResult, which reads the
                // scanned result.
                ScanAct.action(mActivity,1000);
                break;
            case R.id.btn_add:
                addSupplier(etSupplier.getText().toString().trim());
                break;
            case R.id.btn_trial:
                startActivity(new Intent(this,ExperienceAct.class));
                break;
        }
    }

    private void addSupplier(String supplier) {
        handleNet(Api.getApiCommonService().addSupplier(PhoneUtils.getMachineId(),supplier), new NetCallBack<SupplierVo>(this) {
            @Override
            public void doSuccess(SupplierVo vo) {
                // The new supplier goes to the end of the shared list, so size()-1 is its index.
                // For example, with two suppliers already stored it lands at index 2, and position
                // 2 becomes current.
                UserModel.getSuppliers().add(vo);
                UserModel.setSupplierPosition(UserModel.getSuppliers().size()-1);
                Helper.checkLogin(0,mActivity,vo.getFUserName(),vo.getFPassword(),vo.getFRemainPwd(),vo.getFRemainPwd());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, so a cancelled scan adds nothing.
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case 1000:
                    String value=data.getStringExtra("value");
                    addSupplier(value);
                    break;
            }
        }
    }
}
