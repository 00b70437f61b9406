/*
 * Form for creating or editing one address. When AddressAct passes an AddressVo under "object",
 * the fields, the default checkbox and addressId are filled from it; otherwise the fields start
 * empty and addressId stays 0. Saving checks that name, phone and address are non-blank after
 * trimming. It then sends them with addressId and the default flag to saveAddress. On success it
 * returns an AddressVo built from the same form values, with RESULT_OK.
 */
package com.oblania.ordergoods.szx.module.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.me.vo.AddressVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.ui.XEditText;

public class AddressSaveAct extends BaseAct {
    @BindView(R.id.bar_save)
    AppCompatTextView barSave;
    @BindView(R.id.et_name)
    XEditText etName;
    @BindView(R.id.iv_contacts)
    AppCompatImageView ivContacts;
    @BindView(R.id.et_tel)
    XEditText etTel;
    @BindView(R.id.et_address)
    XEditText etAddress;
    @BindView(R.id.cb_default)
    AppCompatCheckBox cbDefault;
    /**
     * Id sent with every save: the FID of the address being edited, or 0 when none was passed in.
     */
    private int addressId;

    @Override
    protected int getContentView() {
        return R.layout.act_addresss_save;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("编辑收货地址");
        AddressVo addressVo = getIntent().getParcelableExtra("object");
        if (addressVo != null) {
            etName.setText(addressVo.getFAttacher());
            // Each setSelection to the text length puts the cursor after the prefilled text.
            etName.setSelection(addressVo.getFAttacher().length());
            etTel.setText(addressVo.getFPhone());
            etTel.setSelection(addressVo.getFPhone().length());
            etAddress.setText(addressVo.getFAddress());
            etAddress.setSelection(addressVo.getFAddress().length());
            cbDefault.setChecked(addressVo.getFDefault() == 1);
            addressId = addressVo.getFID();
            setTitle("编辑收货地址");
        } else {
            // The title set above is replaced here when there is no address to edit.
            setTitle("添加收货方式");
        }

    }

    @OnClick({R.id.bar_save, R.id.iv_contacts})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_save:
                // Whitespace-only input counts as empty, so "  " in any of the three fields shows
                // the toast and sends nothing.
                if (TextUtils.isEmpty(etAddress.getText().toString().trim()) || TextUtils.isEmpty(etTel.getText().toString().trim()) ||
                        TextUtils.isEmpty(etName.getText().toString().trim())) {
                    toastFail("请填写完整");
                    return;
                }
                // The checkbox becomes 1 or 0, the same encoding AddressVo uses for FDefault.
                handleNet(Api.getApiService().saveAddress(addressId, etAddress.getText().toString().trim(), etTel.getText().toString().trim(),
                        etName.getText().toString().trim(), cbDefault.isChecked() ? 1 : 0), new NetCallBack<Object>(mActivity) {
                    @Override
                    public void doSuccess(Object vo) {
                        // The result is rebuilt from the form, not from the server reply, which is
                        // not read. Its FID is addressId, so it stays 0 for a new address.
                        AddressVo addressVo = new AddressVo();
                        addressVo.setFAddress(etAddress.getText().toString().trim());
                        addressVo.setFPhone(etTel.getText().toString().trim());
                        addressVo.setFAttacher(etName.getText().toString().trim());
                        addressVo.setFDefault(cbDefault.isChecked() ? 1 : 0);
                        addressVo.setFID(addressId);
                        Intent intent = new Intent();
                        intent.putExtra("object", addressVo);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                break;
        }
    }
}
