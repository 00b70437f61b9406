/*
 * Shows one order fetched by id and offers cancel, edit, reorder and pay actions on it. onCreate
 * reads the id from the "value" extra, and initPage loads the order, fills the header, amounts and
 * goods list, and shows or hides each action from the server's visibility flags. The static
 * PayHelper.isPaying flag is checked in onResume and onNewIntent: while a payment is under way the
 * page reloads and sets RESULT_OK so the caller refreshes, otherwise the flag is cleared.
 * Cancelling asks for a reason and then a confirmation; edit and reorder confirm first and then
 * open the cart. Pay and the bank-card result read orderVo, so both need a completed load.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.order.adapter.OrderGoodsAdapter;
import com.oblania.ordergoods.szx.module.order.vo.OrderVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.rx.http.ResponseVo;

import io.reactivex.Flowable;

import java.math.BigDecimal;

public class OrderDetailsAct extends ListAct<OrderGoodsAdapter> {
    @BindView(R.id.tv_order_id)
    AppCompatTextView tvOrderId;
    @BindView(R.id.tv_order_status)
    AppCompatTextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    AppCompatTextView tvOrderTime;
    @BindView(R.id.tv_express_type)
    AppCompatTextView tvExpressType;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.tv_express_time)
    AppCompatTextView tvExpressTime;
    @BindView(R.id.ll_express_time)
    LinearLayout llExpressTime;
    @BindView(R.id.tv_msg)
    AppCompatTextView tvMsg;
    @BindView(R.id.tv_order_sum)
    AppCompatTextView tvOrderSum;
    @BindView(R.id.tv_coupon_money)
    AppCompatTextView tvCouponMoney;
    @BindView(R.id.tv_integral_money)
    AppCompatTextView tvIntegralMoney;
    @BindView(R.id.tv_balance_money)
    AppCompatTextView tvBalanceMoney;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_oddment)
    AppCompatTextView tvOddment;
    @BindView(R.id.fl_cancel_order)
    FrameLayout flCancelOrder;
    @BindView(R.id.fl_edit_order)
    FrameLayout flEditOrder;
    @BindView(R.id.fl_again_order)
    FrameLayout flAgainOrder;
    @BindView(R.id.btn_pay)
    AppCompatButton btnPay;
    @BindView(R.id.iv_pay_type)
    AppCompatImageView ivPayType;
    @BindView(R.id.tv_oddment_str)
    AppCompatTextView tvOddmentStr;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;
    @BindView(R.id.tv_pay_des)
    AppCompatTextView tvPayDes;

    /**
     * Order id from the "value" extra, 0 when absent; only ids above 0 trigger the payment reload.
     */
    private int orderId;
    /**
     * Last loaded order; null until the first successful load, and read by pay and by the card
     * result.
     */
    private OrderVo orderVo;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returning from a payment flow with a real order id marks RESULT_OK so the caller
        // refreshes, then reloads to show the new state.
        if (PayHelper.isPaying && orderId > 0) {
            setResult(RESULT_OK);
            initPage();
        } else {
            PayHelper.isPaying = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same check on resume; Android calls onResume after onNewIntent when the activity is
        // brought back, so one return can reload twice.
        if (PayHelper.isPaying && orderId > 0) {
            setResult(RESULT_OK);
            initPage();
        } else {
            PayHelper.isPaying = false;
        }
    }

    @Override
    protected OrderGoodsAdapter initAdapter() {
        return new OrderGoodsAdapter();
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_details;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Vertical scrolling is turned off so the goods list does not scroll by itself.
        return new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    /**
     * Opens the details without waiting for a result; the id travels in the "value" extra.
     */
    public static void action(int orderId, Context context) {
        Intent i = new Intent(context, OrderDetailsAct.class);
        i.putExtra("value", orderId);
        context.startActivity(i);
    }

    /**
     * Opens the details for a result; the caller receives RESULT_OK after a payment, a cancel or a
     * completed pay callback.
     */
    public static void action(int orderId, Activity context, int requestCode) {
        Intent i = new Intent(context, OrderDetailsAct.class);
        i.putExtra("value", orderId);
        context.startActivityForResult(i, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单详情");
        orderId = getIntent().getIntExtra("value", 0);
        initPage();
    }

    @Override
    protected void initPage() {
        handleNet(Api.getApiService().getOrder(orderId), new NetCallBack<OrderVo>(mActivity) {
            @Override
            public void doSuccess(OrderVo vo) {
                orderVo = vo;
                tvOrderId.setText(String.format("№：%s", vo.getFOrderNo()));
                tvOrderStatus.setText("状态：" + vo.getFStatus());
                tvOrderTime.setText(vo.getFOrderTime());
                tvExpressType.setText(vo.getFDeliveryStyle());
                tvName.setText(vo.getFDeliveryPhone());
                tvAddress.setText(vo.getFDeliveryAddress());
                // The delivery block is hidden when the order has no delivery address.
                llDeliveryInfo.setVisibility(TextUtils.isEmpty(vo.getFDeliveryAddress()) ? View.GONE : View.VISIBLE);
                tvExpressTime.setText(vo.getFDeliveryTime());
                tvMsg.setText(vo.getFRemark());
                tvOrderSum.setText("¥" + vo.getFOrderAmount());
                tvCouponMoney.setText("-" + vo.getFCoupon());
                tvIntegralMoney.setText("-" + (vo.getFVRMoney()));
                tvBalanceMoney.setText("-" + vo.getFBalPayMent());
                tvMoney.setText("¥" + vo.getFYfBal());
                tvOddment.setText("-" + vo.getFOddMent());
                // The oddment amount and its label hide together when the value is zero, e.g.
                // "0.00" hides both and "0.50" shows both.
                tvOddment.setVisibility(BigDecimalUtils.string2BigDecimal0(vo.getFOddMent()).doubleValue() == 0 ? View.GONE : View.VISIBLE);
                tvOddmentStr.setVisibility(tvOddment.getVisibility());
                String derate = vo.getFDerate();
                // 若为空，则默认为0
                if (TextUtils.isEmpty(derate)) {
                    derate = "0";
                }
                // 若折扣大于0，则显示立即支付刻省-元
                if ((new BigDecimal(derate)).compareTo(new BigDecimal("0")) > 0) {
                    tvPayDes.setVisibility(View.VISIBLE);
                    tvPayDes.setText(String.format("立即支付可省%s元", vo.getFDerate()));
                } else {
                    tvPayDes.setVisibility(View.GONE);
                }

                initData(vo.getFGoodsList());
                // Flags of 1 show cancel, edit and pay; reorder shows only when both cancel and
                // edit are 0, and the footer hides only when cancel, edit and pay are all 0. For
                // example cancel 1, edit 0, pay 0 shows cancel and the footer and hides reorder.
                flCancelOrder.setVisibility(vo.getFCancelVisible() == 1 ? View.VISIBLE : View.GONE);
                flEditOrder.setVisibility(vo.getFEditVisible() == 1 ? View.VISIBLE : View.GONE);
                flAgainOrder.setVisibility(vo.getFEditVisible() == 0 && vo.getFCancelVisible() == 0 ? View.VISIBLE : View.GONE);
                btnPay.setVisibility(vo.getFPayVisible() == 1 ? View.VISIBLE : View.GONE);
                llFoot.setVisibility((vo.getFCancelVisible() == 0 && vo.getFEditVisible() == 0 && vo.getFPayVisible() == 0) ? View.GONE : View.VISIBLE);
                // A deleted order shows the cancel stamp in place of a payment icon; otherwise
                // PayHelper.getPayImg picks the icon, and a return value of 0 hides it.
                if (orderVo.getFDeleted() == 1) {
                    ivPayType.setVisibility(View.VISIBLE);
                    ivPayType.setImageResource(R.mipmap.ic_order_cancel);
                } else {
                    int imgResId = PayHelper.getPayImg(vo.getFPaymentID());
                    if (imgResId != 0) {
                        ivPayType.setVisibility(View.VISIBLE);
                        ivPayType.setImageResource(imgResId);
                    } else {
                        ivPayType.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Reorder listens on tv_again_order, while initPage shows or hides its container
     * fl_again_order.
     */
    @OnClick({R.id.fl_cancel_order, R.id.fl_edit_order, R.id.tv_again_order, R.id.btn_pay})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_cancel_order:
                diaUserMemo();
                break;
            case R.id.fl_edit_order:
                editOrder(1, "是否修改订单(返回购物车）？");
                break;
            case R.id.tv_again_order:
                editOrder(2, "是否再次购买本单产品？");
                break;
            case R.id.btn_pay:
                // Pays the loaded order's payment amount; the existing order id is handed over
                // through Flowable.just as a ready-made ResponseVo whose callback does nothing. On
                // completion the caller gets RESULT_OK and the page reloads; failure leaves the
                // page as it is.
                PayHelper.pay(orderVo.getFPayMentAmount(), 2221, 2, mActivity, new PayHelper.CallBack() {
                    @Override
                    public void doOrderComplete() {
                        setResult(RESULT_OK);
                        initPage();
                    }

                    @Override
                    public void doOrderFail() {

                    }
                }, Flowable.just(new ResponseVo("1", "", orderId + "")), new NetCallBack<String>() {
                    @Override
                    public void doSuccess(String vo) {
                        //do nothing
                    }
                });
                break;
        }
    }

    /**
     * The reason the user types is read from the confirming view's tag and passed on to
     * cancelOrder.
     */
    private void diaUserMemo() {
        ViewHelper.showInputDialog("请输入取消订单原因", "", new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View view) {
                cancelOrder(view.getTag().toString());
            }
        }, mActivity);
    }

    /**
     * A second confirmation follows the reason; on success the page closes with RESULT_OK so the
     * caller can refresh.
     */
    private void cancelOrder(final String memo) {
        ViewHelper.showConfirmDialog("是否取消当前订单？", new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View view) {
                OrderDetailsAct.this.handleNet(Api.getApiService().cancelOrder(memo, orderId), new NetCallBack<Object>(mActivity) {
                    @Override
                    public void doSuccess(Object vo) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, mActivity);
    }

    /**
     * handleType 1 edits the order back into the cart and 2 reorders it, as chosen in
     * onViewClicked; on success the cart screen opens while this page stays in the back stack.
     */
    private void editOrder(final int handleType, String msg) {
        ViewHelper.showConfirmDialog(msg, new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View view) {
                OrderDetailsAct.this.handleNet(Api.getApiService().editOrder(orderId, handleType, 2221), new NetCallBack<Object>(mActivity) {
                    @Override
                    public void doSuccess(Object vo) {
                        MainAct.actionCart(mActivity);
                    }
                });
            }
        }, mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank-card selection result is handled: the chosen card id from "value" pays the
        // current order's payment amount.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case PayHelper.REQUEST_CODE_UNION_CARD:
                    String cardId = data.getStringExtra("value");
                    PayHelper.payUnion(orderId + "", orderVo.getFPayMentAmount(), cardId, 2221, mActivity);
                    break;
            }
    }
}
