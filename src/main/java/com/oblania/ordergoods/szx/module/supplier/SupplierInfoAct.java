/*
 * Shows the name, code and phone of one supplier. The supplier is picked once in onCreate, from
 * UserModel's list at its current position. Tapping the phone text dials that supplier's number.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.model.UserModel;
import com.oblania.ordergoods.szx.vo.SupplierVo;
import com.szx.common.utils.PhoneUtils;

/**
 * 当前供应商的信息（进入前已设置 UserModel 的供应商位置）
 */
public class SupplierInfoAct extends BaseAct {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Set in onCreate and read again by onViewClicked, so the number dialed is always that of the
     * supplier shown.
     */
    private SupplierVo supplier;

    @Override
    protected int getContentView() {
        return R.layout.act_supplier_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("供应商信息");
        // The lookup happens once. If the current position changes later, this screen does not
        // follow it.
        supplier = UserModel.getSuppliers().get(UserModel.getSupplierPosition());
        tvName.setText(supplier.getFName());
        tvCode.setText(supplier.getSupplierId());
        tvPhone.setText(supplier.getFPhone());
    }

    /**
     * tv_phone is the only view bound to this method, so there is no need to check which view was
     * tapped. The number comes from the stored supplier rather than from the text in the TextView.
     */
    @Override
    @OnClick(R.id.tv_phone)
    public void onViewClicked(View view) {
        PhoneUtils.call(supplier.getFPhone(), mActivity);
    }
}
