/*
 * Lets the user rate an order's purchase and delivery, add optional text, and submit the review.
 * action starts it for a result with the order id in the 'value' extra. onCreate reads that id,
 * wires the two rating bars to the buyAssess and expressAssess fields, and loads the order header
 * (number, reward points, amount, date) from getAssessPageData. The submit click checks both
 * ratings, then posts everything through submitAssess and returns RESULT_OK to the caller on
 * success.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct;
import com.oblania.ordergoods.szx.module.me.order.vo.AssessPageVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.rx.http.ResponseVo;
import com.szx.ui.XEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsAssessAct extends BaseAct {

    @BindView(R.id.tv_integral)
    AppCompatTextView tvIntegral;
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_amount)
    AppCompatTextView tvOrderAmount;
    @BindView(R.id.tv_order_time)
    AppCompatTextView tvOrderTime;
    @BindView(R.id.rb_assess_buy)
    MaterialRatingBar rbAssessBuy;
    @BindView(R.id.et_assess_buy)
    XEditText etAssessBuy;
    @BindView(R.id.rb_assess_express)
    MaterialRatingBar rbAssessExpress;
    @BindView(R.id.et_assess_express)
    XEditText etAssessExpress;
    @BindView(R.id.et_assess_advice)
    XEditText etAssessAdvice;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;

    /**
     * Latest star values reported by the rating bars; 0 counts as not yet rated, which is also the
     * starting value of a float field.
     */
    private float buyAssess;
    private float expressAssess;
    private int orderId;

    @Override
    protected int getContentView() {
        return R.layout.act_goods_assess;
    }

    /**
     * Started for a result so the caller can refresh its list when this screen finishes with
     * RESULT_OK.
     */
    public static void action(int orderId, Activity mContext, int request) {
        Intent intent = new Intent(mContext, GoodsAssessAct.class);
        intent.putExtra("value", orderId);
        mContext.startActivityForResult(intent, request);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发表评价");

        // Falls back to 0 when the extra is absent, and that 0 is then used for both the page
        // request and the submission.
        orderId = getIntent().getIntExtra("value", 0);

        rbAssessBuy.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                buyAssess = rating;
            }
        });

        rbAssessExpress.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                expressAssess = rating;
            }
        });
        handleNet(Api.getApiService().getAssessPageData(orderId), new NetCallBack<AssessPageVo>(mActivity) {
            @Override
            public void doSuccess(AssessPageVo vo) {
                tvOrderId.setText(String.format("订单号：%s", vo.getFOrderNo()));
                tvIntegral.setText(String.format("立即评价，可获得: %s积分奖励", vo.getFVRMoney()));
                tvOrderAmount.setText(String.format("订货金额： ¥%s", vo.getFOrderAmount()));
                tvOrderTime.setText(String.format("下单时间：%s", vo.getFDate()));
            }
        });
    }

    @Override
    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The purchase rating is checked before the delivery rating, so with neither set
                // only the purchase prompt shows; for example, buy 4 and express 0 shows the
                // delivery prompt.
                if (buyAssess == 0) {
                    toastFail("请对本次购买的进行评价");
                } else if (expressAssess == 0) {
                    toastFail("请对实际送货进行评价");
                } else {
                    // The three text fields are sent trimmed and are not required, so empty
                    // strings can be submitted.
                    handleNet(Api.getApiService().submitAssess(orderId, buyAssess, etAssessBuy.getTrimmedString(), expressAssess, etAssessExpress.getTrimmedString(), etAssessAdvice.getTrimmedString()), new NetCallBack<Object>(mActivity) {

                        @Override
                        public void doSuccess(Object vo) {

                        }

                        // The ResponseVo overload is where the server's message is shown, the
                        // result is set and the screen closes.
                        @Override
                        public void doSuccess(ResponseVo<Object> response) {
                            toastSuccess(response.getMsg());
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
