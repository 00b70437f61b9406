/*
 * Home screen variant that adds a delivery row. After the view is created, it fetches the delivery
 * style through DeliveryModel and shows its name; tapping the row opens the delivery mode screen.
 */
package com.oblania.ordergoods.szx.module.delivery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.delivery.address.ModeAct;
import com.oblania.ordergoods.szx.module.delivery.vo.DeliveryVo;
import com.oblania.ordergoods.szx.module.main.HomeFra;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.DimenUtils;

public class HomeDeliveryFra extends HomeFra {

    @BindView(R.id.tv_delivery)
    TextView tvDelivery;

    @Override
    protected int getContentView() {
        return R.layout.fra_main_home_delivery;
    }

    @Override
    protected int getBarHeight() {
        // Bar height of 88dp converted to pixels.
        return DimenUtils.dp2px(88f);
    }

    /**
     * Stores value in the fragment arguments under the key "value".
     */
    public static HomeFra newInstance(int value) {
        HomeFra fra = new HomeDeliveryFra();
        Bundle bundle = new Bundle();
        bundle.putInt("value", value);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback can come after a permission prompt and a network round trip, so the text
        // appears only once the delivery style is fetched.
        DeliveryModel.getDeliveryVo(getActivity(), new NetCallBack<DeliveryVo>() {
            @Override
            public void doSuccess(DeliveryVo vo) {
                tvDelivery.setText(vo.getFDeliverName());
            }
        });
    }

    @Override
    @OnClick(R.id.ll_delivery)
    public void onViewClicked(View view) {
        // The base class handles its own clicks first; this override adds only the delivery row.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.ll_delivery:
                startActivity(new Intent(getContext(), ModeAct.class));
                break;
        }
    }
}
