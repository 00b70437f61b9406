/*
 * Shows the delivery style and address saved in DeliveryModel. When nothing is saved, both text
 * views keep their layout text.
 */
package com.oblania.ordergoods.szx.module.delivery.address;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.delivery.DeliveryModel;
import com.oblania.ordergoods.szx.module.delivery.vo.DeliveryVo;

/**
 * 配送方式：首页取得的配送方式及取得时所在的地址
 */
public class ModeAct extends BaseAct {

    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @Override
    protected int getContentView() {
        return R.layout.act_mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("配送方式");
        DeliveryVo vo = DeliveryModel.getDeliveryVo();
        if (vo != null) {
            tvDelivery.setText(vo.getFDeliverName());
            // Precondition: a saved DeliveryVo carries a non-null MapModel. The address shown is
            // its addressDetails.
            tvAddress.setText(vo.getMapModel().getAddressDetails());
        }
    }
}
