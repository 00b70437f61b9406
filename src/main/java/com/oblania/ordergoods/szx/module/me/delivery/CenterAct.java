/*
 * Fetches a delivery summary once when the screen is created and fills two count badges, the
 * income figures and the withdrawable balance from it. The bound views are only touched inside the
 * network success callback. Nine row layouts share one click handler that dispatches on the
 * clicked view's id.
 */
package com.oblania.ordergoods.szx.module.me.delivery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.me.delivery.vo.CenterVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;

public class CenterAct extends BaseAct {


    @BindView(R.id.tv_2_count)
    TextView tv2Count;
    @BindView(R.id.tv_5_count)
    TextView tv5Count;
    @BindView(R.id.tv_income_month)
    TextView tvIncomeMonth;
    @BindView(R.id.tv_income_sum)
    TextView tvIncomeSum;
    @BindView(R.id.tv_draw_cash)
    TextView tvDrawCash;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.ll_7)
    LinearLayout ll7;
    @BindView(R.id.ll_8)
    LinearLayout ll8;
    @BindView(R.id.ll_9)
    LinearLayout ll9;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All view updates happen in doSuccess, so until the response arrives the views show
        // whatever the layout defines.
        handleNet(Api.getApiService().deliveryCenter(), new NetCallBack<CenterVo>() {
            @Override
            public void doSuccess(CenterVo vo) {
                // Each count is concatenated with an empty string because TextView.setText(int)
                // would treat a bare int as a string resource id rather than as text.
                tv2Count.setText(vo.getFDshCount() + "");
                tv5Count.setText(vo.getFDthCount() + "");

                // A badge is shown only for a positive count: a count of 0 hides it, while a count
                // of 3 shows it with the text "3".
                tv2Count.setVisibility(vo.getFDshCount() > 0 ? View.VISIBLE : View.GONE);
                tv5Count.setVisibility(vo.getFDthCount() > 0 ? View.VISIBLE : View.GONE);

                tvIncomeMonth.setText(vo.getFInComePeriod());
                tvIncomeSum.setText(vo.getFInComeSum());
                // Only the balance gets a suffix appended; the period and total income strings are
                // shown exactly as the server returns them.
                tvDrawCash.setText(vo.getFInComeBal() + "元");
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.act_delivery_center;
    }


    /**
     * ButterKnife routes clicks on all nine rows to this one method, which dispatches on the
     * clicked view's id.
     */
    @Override
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6, R.id.ll_7, R.id.ll_8, R.id.ll_9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                break;
            case R.id.ll_2:
                break;
            case R.id.ll_3:
                break;
            case R.id.ll_4:
                break;
            case R.id.ll_5:
                break;
            case R.id.ll_6:
                break;
            case R.id.ll_7:
                break;
            case R.id.ll_8:
                break;
            case R.id.ll_9:
                break;
        }
    }
}
