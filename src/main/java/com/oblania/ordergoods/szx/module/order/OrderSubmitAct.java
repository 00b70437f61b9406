/*
 * Checkout screen that shows the goods, delivery details and optional deductions for a cart, then
 * submits the order and hands it to PayHelper for payment. The caller starts it through action();
 * onCreate reads the extras, fills the promotion list, and initPage loads the order data, after
 * which refreshMoney works out what is left to pay. Money values move between methods as plain
 * decimal strings in view tags, mainly the tvMoney tag, which refreshMoney writes and the click
 * handlers and submitOrder read. Address, delivery mode, time and remark are also kept in
 * CartFra.tempBundle, so they come back when the screen is opened again. Once an order id exists,
 * onResume, onNewIntent and onActivityResult pass it and payCallBack back into PayHelper.
 */
package com.oblania.ordergoods.szx.module.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.component.PayHelper;
import com.oblania.ordergoods.szx.component.ViewHelper;
import com.oblania.ordergoods.szx.module.goods.adapter.GoodsImgAdapter;
import com.oblania.ordergoods.szx.module.main.CartFra;
import com.oblania.ordergoods.szx.module.main.MainAct;
import com.oblania.ordergoods.szx.module.main.adapter.CartPromotionAdapter;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionVo;
import com.oblania.ordergoods.szx.module.me.AddressAct;
import com.oblania.ordergoods.szx.module.me.AddressSaveAct;
import com.oblania.ordergoods.szx.module.me.vo.AddressVo;
import com.oblania.ordergoods.szx.module.order.vo.IntegralVo;
import com.oblania.ordergoods.szx.module.order.vo.OrderSubmitVo;
import com.oblania.ordergoods.szx.net.Api;
import com.oblania.ordergoods.szx.net.NetCallBack;
import com.oblania.ordergoods.szx.vo.ValueVo;
import com.szx.common.utils.BigDecimalUtils;
import com.szx.common.utils.DimenUtils;
import com.szx.common.utils.ScreenUtils;
import com.szx.common.utils.TimeUtils;
import com.szx.rx.rxbus.MsgEvent;
import com.szx.rx.rxbus.RxBus;
import com.szx.ui.pickerview.OptionsPickerView;
import com.szx.ui.recycleview.DividerItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交订单
 */
public class OrderSubmitAct extends ListAct<GoodsImgAdapter> {

    /**
     * amount is the order total before deductions and must parse as a BigDecimal, because
     * refreshMoney builds one from it. promotion and coupon are passed unchanged to the submit
     * call. orderId stays null until the submit call succeeds.
     */
    private String amount, promotion, coupon, orderId;
    /**
     * Chooses the screen shown after payment ends: 2 opens QuickOrderAct and any other value opens
     * the cart in MainAct.
     */
    private int uri;
    /**
     * Set by initPage once the data has loaded; refreshMoney, submitOrder, showExpress and the
     * submit checks all read it.
     */
    private OrderSubmitVo orderSubmitVo;
    /**
     * Built fresh on each submit, and also given to PayHelper from onResume and onNewIntent, so
     * those calls must use the callback of the latest order.
     */
    private PayHelper.CallBack payCallBack;
    private OptionsPickerView pvTime;
    /**
     * Both come from the caller; oddmentStr is added to the remark text, and oddment is sent as
     * the last submit argument.
     */
    private String oddment, oddmentStr;
    /**
     * Coupon count, selected coupon ids and integral quote from the last coupon result or integral
     * request. integralVo only affects the amounts while cbIntegralMoney is checked.
     */
    private int selectCouponCount;
    private String selectCouponIds;
    private IntegralVo integralVo;

    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    @BindView(R.id.tv_express)
    AppCompatTextView tvExpress;
    @BindView(R.id.tv_amount_last)
    AppCompatTextView tvAmountLast;
    @BindView(R.id.tv_balance_name)
    AppCompatTextView tvBalanceName;
    @BindView(R.id.tv_promotion_name)
    AppCompatTextView tvPromotionName;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_tel)
    AppCompatTextView tvTel;
    @BindView(R.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_remark)
    AppCompatTextView tvRemark;
    /**
     * Its tag holds the amount still to pay as a plain decimal string. refreshMoney rewrites it,
     * and the click handlers and submitOrder parse it, so it must be set before any of them run.
     */
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.btn_submit)
    AppCompatButton btnSubmit;
    @BindView(R.id.cl_integral)
    ConstraintLayout clIntegral;
    @BindView(R.id.cl_promotion)
    ConstraintLayout clPromotion;
    /**
     * Its tag holds the balance amount being deducted, or null when the box is unchecked;
     * submitOrder sends it as the balance.
     */
    @BindView(R.id.cb_balance_money)
    AppCompatCheckBox cbBalanceMoney;
    @BindView(R.id.tv_balance_amount)
    AppCompatTextView tvBalanceAmount;
    @BindView(R.id.cl_balance)
    ConstraintLayout clBalance;
    @BindView(R.id.rv_promotion)
    RecyclerView rvPromotion;
    /**
     * Its tag holds the coupon amount picked in CouponSelectAct; refreshMoney and submitOrder read
     * it from there.
     */
    @BindView(R.id.tv_promotion_money)
    AppCompatTextView tvPromotionMoney;
    @BindView(R.id.tv_pay_des)
    AppCompatTextView tvPayDes;
    @BindView(R.id.cb_integral_money)
    AppCompatCheckBox cbIntegralMoney;
    @BindView(R.id.tv_promotion_des)
    AppCompatTextView tvPromotionDes;
    @BindView(R.id.tv_integral_name)
    AppCompatTextView tvIntegralName;
    @BindView(R.id.tv_integral_des)
    AppCompatTextView tvIntegralDes;
    @BindView(R.id.tv_promotion_amount)
    AppCompatTextView tvPromotionAmount;
    @BindView(R.id.tv_integral_amount)
    AppCompatTextView tvIntegralAmount;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;

    /**
     * Each argument goes under its own extra key, and onCreate reads them back under the same
     * keys. amount must be a decimal string, because refreshMoney parses it with new BigDecimal.
     */
    public static void action(String amountStr, String amount, String promotion, String coupon, int uri, String oddment, String oddmentStr, List<CartPromotionVo> cartPromotionVoList, Context context) {
        Intent intent = new Intent(context, OrderSubmitAct.class);
        intent.putExtra("title", amountStr);
        intent.putExtra("value", amount);
        intent.putExtra("object", promotion);
        intent.putExtra("flag", coupon);
        intent.putExtra("uri", uri);
        intent.putExtra("oddment", oddment);
        intent.putExtra("oddmentStr", oddmentStr);
        // The list is cast to Serializable to pick the putExtra overload, so its runtime class has
        // to implement Serializable or the cast throws.
        intent.putExtra("cartPromotionVoList", (Serializable) cartPromotionVoList);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_order_submit;
    }

    @Override
    protected GoodsImgAdapter initAdapter() {
        return new GoodsImgAdapter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("核对订单信息");
        // The "title" extra is only shown in tvAmount; calculations use the "value" extra read
        // here.
        amount = getIntent().getStringExtra("value");
        promotion = getIntent().getStringExtra("object");
        coupon = getIntent().getStringExtra("flag");
        uri = getIntent().getIntExtra("uri", 0);
        oddment = getIntent().getStringExtra("oddment");
        oddmentStr = getIntent().getStringExtra("oddmentStr");

        tvAmount.setText(getIntent().getStringExtra("title"));

        initPromotion();
        initPage();
    }

    /**
     * Shows the cart's promotions as a read-only list, or hides the whole section when there are
     * none.
     */
    private void initPromotion() {
        // A missing list (the cart's promotion reply may carry none) or an empty one hides the
        // promotion section.
        List<CartPromotionVo> cartPromotionVoList = (List<CartPromotionVo>) getIntent().getSerializableExtra("cartPromotionVoList");
        if (cartPromotionVoList != null && cartPromotionVoList.size() > 0) {
            llPromotion.setVisibility(View.VISIBLE);
            // Vertical scrolling is turned off so the list does not scroll inside the page and
            // only the outer page scrolls.
            rvPromotion.setLayoutManager(new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁用recycleview的滑动功能
                }
            });
            final CartPromotionAdapter cartPromotionAdapter = new CartPromotionAdapter(false);
            cartPromotionAdapter.bindToRecyclerView(rvPromotion);
            cartPromotionAdapter.setNewData(cartPromotionVoList);
            cartPromotionAdapter.addFootEmpty(mActivity);
        } else {
            llPromotion.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initPage() {
        // Loads the checkout data. The success callback fills every section and ends with
        // refreshMoney, so the amounts only appear after this request succeeds.
        handleNet(Api.getApiService().getOrderSubmitData(), new NetCallBack<OrderSubmitVo>(loadLayout) {
            @Override
            public void doSuccess(OrderSubmitVo vo) {
                orderSubmitVo = vo;

                if (TextUtils.isEmpty(vo.getFCurrName())) {
                    tvBalanceName.setText("余额支付");
                } else {
                    tvBalanceName.setText(String.format("余额支付(%s)", vo.getFCurrName()));
                }

                // Values the user already chose are kept in CartFra.tempBundle and win over the
                // server defaults, so leaving the screen and coming back keeps the address,
                // delivery mode and time.
                AddressVo addressVo = CartFra.tempBundle.getParcelable("address");
                if (addressVo != null) {
                    tvName.setText(addressVo.getFAttacher());
                    tvTel.setText(addressVo.getFPhone());
                    tvAddress.setText(addressVo.getFAddress());
                } else {
                    tvAddress.setText(vo.getFDeliverAddress());
                    tvName.setText(vo.getFDeliverAttacher());
                    tvTel.setText(vo.getFDeliverPhone());
                }

                String express = CartFra.tempBundle.getString("express");
                if (!TextUtils.isEmpty(express)) {
                    tvExpress.setText(express);
                } else {
                    tvExpress.setText(vo.getFDeliveryMode());
                }

                String time = CartFra.tempBundle.getString("time");
                if (!TextUtils.isEmpty(time)) {
                    tvTime.setText(time);
                } else {
                    tvTime.setText(vo.getFDeliveryTime());
                }

                // Unlike the other fields, the remark has no server default; it is only restored
                // from tempBundle, which submitOrder clears after a successful submit.
                String remark = CartFra.tempBundle.getString("remark");
                if (!TextUtils.isEmpty(remark)) {
                    tvRemark.setText(remark);
                }

                tvBalanceAmount.setText(String.format("(余%s)", vo.getFBal()));
                tvPromotionAmount.setText(vo.getFCouponBal());
                tvIntegralAmount.setText(String.format("(余%s)", vo.getFVRMoneyBal()));

                initData(vo.getFbuyGoodsList());

                // The time picker is only built when delivery time is enabled; this is also the
                // only case where ll_time is visible and its click can call pvTime.show().
                if (vo.getFUseDeliveryTime() == 1) {
                    llTime.setVisibility(View.VISIBLE);
                    initTimePicker();
                } else {
                    llTime.setVisibility(View.GONE);
                }

                llExpress.setVisibility(vo.getFUseDelivery() == 1 ? View.VISIBLE : View.GONE);

                clBalance.setVisibility(vo.getFUseBal() == 1 ? View.VISIBLE : View.GONE);
                clIntegral.setVisibility(vo.getFUseVRMoney() == 1 ? View.VISIBLE : View.GONE);
                clPromotion.setVisibility(vo.getFUseCoupon() == 1 ? View.VISIBLE : View.GONE);

                llDeliveryInfo.setVisibility(vo.getFUseAdd() == 1 ? View.VISIBLE : View.GONE);

                // The amount block is shown when at least one of integral, coupon or balance is
                // enabled, and hidden when all three are off.
                if (vo.getFUseVRMoney() == 1 || vo.getFUseCoupon() == 1 || vo.getFUseBal() == 1) {
                    llAmount.setVisibility(View.VISIBLE);
                } else {
                    llAmount.setVisibility(View.GONE);
                }

                // Runs last because it needs both orderSubmitVo and the loaded balance to work out
                // the payable amount and set the tvMoney tag.
                refreshMoney();
            }
        });
    }

    @Override
    protected void initData(List list) {
        listAdapter.setNewData(list);
        loadLayout.setStatus(3);
    }

    /**
     * The goods are shown as a single horizontal row.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }

    /**
     * Handles every click on the screen. Submit checks the required fields first, and the
     * deduction rows change the amounts through refreshMoney.
     */
    @Override
    @OnClick({R.id.btn_submit, R.id.cl_integral, R.id.cl_promotion, R.id.ll_express, R.id.ll_remark, R.id.ll_time, R.id.cl_balance,
            R.id.ll_delivery_info})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in a fixed order: address, then delivery mode, then time. Only the
                // first failure is reported. A missing address also opens AddressSaveAct under
                // request 1001, which onActivityResult handles like a pick from AddressAct.
                if (orderSubmitVo.getFUseAdd() == 1 && TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                    toastFail("请添加收货方式");
                    intent = new Intent(mActivity, AddressSaveAct.class);
                    startActivityForResult(intent, 1001);
                    return;
                }
                if (orderSubmitVo.getFUseDelivery() == 1 && TextUtils.isEmpty(tvExpress.getText().toString().trim())) {
                    toastFail("请选择交货方式");
                    return;
                }
                if (orderSubmitVo.getFUseDeliveryTime() == 1 && TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    toastFail("请选择送货时间");
                    return;
                }

                submitOrder();

                break;
            case R.id.cl_balance: {
                // When nothing is left to pay, the balance box can still be unchecked but not
                // checked, so it never deducts from an amount that is already zero.
                if (BigDecimalUtils.string2BigDecimal0(tvMoney.getTag().toString()).doubleValue() == 0 && !cbBalanceMoney.isChecked()) {
                    return;
                }

                cbBalanceMoney.setChecked(!cbBalanceMoney.isChecked());
                refreshMoney();
                break;
            }
            case R.id.ll_express:
                showExpress();
                break;
            case R.id.ll_delivery_info:
                intent = new Intent(this, AddressAct.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.cl_promotion:
                // Coupons cannot be picked while nothing is left to pay and none are selected yet.
                // Already selected coupons can still be changed.
                if (BigDecimalUtils.string2BigDecimal0(tvMoney.getTag().toString()).doubleValue() == 0 && TextUtils.isEmpty(selectCouponIds)) {
                    return;
                }

                // The amount passed is what coupons could cover: the current coupon amount added
                // back to the remaining payable. For example, a coupon tag of 10 and a tvMoney tag
                // of 34.30 give "44.30".
                CouponSelectAct.action(selectCouponIds,
                        BigDecimalUtils.object2BigDecimal0(tvPromotionMoney.getTag()).add(BigDecimalUtils.string2BigDecimal0(tvMoney.getTag().toString())).toPlainString(),
                        this, 1002);
                break;
            case R.id.cl_integral:
                // Same guard as the balance row: integral can be turned off at any time, but not
                // turned on when nothing is left to pay.
                if (BigDecimalUtils.string2BigDecimal0(tvMoney.getTag().toString()).doubleValue() == 0 && !cbIntegralMoney.isChecked()) {
                    return;
                }

                cbIntegralMoney.setChecked(!cbIntegralMoney.isChecked());

                // Checking asks the server for an integral quote on the current payable and only
                // refreshes when it replies. Unchecking keeps the old quote but refreshes at once,
                // and refreshMoney ignores the quote while the box is unchecked.
                if (cbIntegralMoney.isChecked()) {
                    handleNet(Api.getApiService().getIntegral(tvMoney.getTag().toString()), new NetCallBack<IntegralVo>(mActivity) {
                        @Override
                        public void doSuccess(IntegralVo vo) {
                            integralVo = vo;
                            refreshMoney();
                        }
                    });
                } else {
                    refreshMoney();
                }
                break;

            case R.id.ll_remark: {
                diaUserMemo();
            }
            break;

            case R.id.ll_time: {
                pvTime.show();
            }
            break;
        }
    }

    /**
     * Used by both payment outcomes to leave checkout: quick order when uri is 2, otherwise the
     * cart tab.
     */
    private void action() {
        if (uri == 2) {
            startActivity(new Intent(mActivity, QuickOrderAct.class));
        } else {
            MainAct.actionCart(mActivity);
        }
    }

    /**
     * A new intent while a payment is running and an order exists lets PayHelper finish the order.
     * In every other case the shared paying flag is cleared.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (PayHelper.isPaying && !TextUtils.isEmpty(orderId)) {
            PayHelper.doOrderComplete(mActivity, payCallBack);
        } else {
            PayHelper.isPaying = false;
        }
    }

    /**
     * Runs on every resume, including the return from an external payment screen, and passes the
     * current orderId and callback, which are null before the first submit.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PayHelper.doOrderPaying(orderId, mActivity, payCallBack);
    }

    /**
     * Collects the submit arguments from the checkboxes, view tags and texts, builds the callback,
     * then lets PayHelper run the submit request and the payment.
     */
    private void submitOrder() {
        String integralMoney = "0";
        String integral = "0";
        // Integral is sent only when the box is checked and a quote has arrived; otherwise both
        // integral values go as "0".
        if (cbIntegralMoney.isChecked() && integralVo != null) {
            integralMoney = integralVo.getFExAmount();
            integral = integralVo.getFVRMoney() + "";
        }

        String balance = "0";
        // The balance comes from the tag refreshMoney wrote, which already holds the capped
        // amount: the full balance, or the payable when the balance covers it.
        if (cbBalanceMoney.isChecked() && cbBalanceMoney.getTag() != null) {
            balance = cbBalanceMoney.getTag().toString();
        }

        String time = "";
        if (orderSubmitVo.getFUseDeliveryTime() == 1) {
            time = tvTime.getText().toString().trim();
        }

        // The tag already has the online-payment reduction taken off by refreshMoney, so this is
        // the amount actually charged.
        final String money = tvMoney.getTag().toString();

        payCallBack = new PayHelper.CallBack() {
            @Override
            public void doOrderComplete() {
                action();
            }

            @Override
            public void doOrderFail() {
                // On payment failure the submitted order is copied back into the shopping cart
                // before leaving, so the goods are not lost.
                handleNetBack(Api.getApiService().orderCopyToShoppingCar(orderId), new NetCallBack<Object>() {
                    @Override
                    public void doSuccess(Object vo) {
                        action();
                    }
                });
            }
        };

        // The remark gets oddmentStr added after a full-width comma when that extra is present.
        // Address, phone, name, delivery mode and time are read from the views, so they match what
        // is on screen.
        PayHelper.pay(money, 2221, 1, orderSubmitVo.getFPayOption(), mActivity, payCallBack,
                Api.getApiService().submitOrder(
                        TextUtils.isEmpty(oddmentStr) ? tvRemark.getText().toString().trim() : tvRemark.getText().toString().trim() + "，" + oddmentStr,
                        promotion, coupon, "a", selectCouponIds, BigDecimalUtils.object2BigDecimal0(tvPromotionMoney.getTag()).toPlainString()
                        , integralMoney, integral, balance, time, tvExpress.getText().toString().trim(), "", tvAddress.getText().toString().trim()
                        , tvTel.getText().toString().trim(), tvName.getText().toString().trim(), "0", orderSubmitVo.getFCurrID(), oddment), new NetCallBack<String>(mActivity) {
                    @Override
                    public void doSuccess(String id) {
                        // Storing the id is what lets onResume, onNewIntent and union card payment
                        // continue this order.
                        orderId = id;

                        // Only the remark is cleared; address, delivery mode and time stay in
                        // tempBundle for the next checkout.
                        CartFra.tempBundle.remove("remark");

                        RxBus.getInstance().post(new MsgEvent(1003));
                        RxBus.getInstance().post(new MsgEvent(1001));
                        RxBus.getInstance().post(new MsgEvent<>(0, 0, 1006));
                    }
                });
    }

    /**
     * Shows the delivery modes as a radio list in a dialog. A pick updates orderSubmitVo, the
     * label and tempBundle, so initPage restores the same mode later.
     */
    private void showExpress() {
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setBackgroundResource(R.drawable.rect_6);
        int dimens = DimenUtils.dp2px(15);
        recyclerView.setPadding(dimens, dimens, dimens, dimens);
        recyclerView.addItemDecoration(new DividerItemDecoration());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BaseAdapter<ValueVo> baseAdapter = new BaseAdapter<ValueVo>(R.layout.item_raido_1) {
            @Override
            protected void convert(BaseViewHolder helper, ValueVo item) {
                AppCompatRadioButton radioButton = helper.getView(R.id.radio);
                // The radio is marked when its value equals the mode currently stored in
                // orderSubmitVo, which changes each time a mode is picked.
                if (item.getFValue1().equals(orderSubmitVo.getFDeliveryMode())) {//当前选中的交货方式
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }

                radioButton.setText(item.getFValue1());

                helper.addOnClickListener(R.id.radio);

                helper.setText(R.id.tv_des, item.getFValue2());
            }
        };
        baseAdapter.bindToRecyclerView(recyclerView);
        baseAdapter.setNewData(orderSubmitVo.getFDeliveryListNew());

        final Dialog dialog = new AlertDialog.Builder(this)
                .setView(recyclerView).create();

        // Only the radio button's click is registered in convert, so taps elsewhere in the row do
        // nothing.
        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.radio:
                        dialog.dismiss();
                        AppCompatRadioButton radioButton = (AppCompatRadioButton) view;
                        String defaultExpress = radioButton.getText().toString();
                        orderSubmitVo.setFDeliveryMode(defaultExpress);
                        tvExpress.setText(defaultExpress);
                        CartFra.tempBundle.putString("express", defaultExpress);
                        break;
                }
            }
        });

        // The window size is changed after show() so the dialog spans the full screen width. The
        // transparent window background lets the list's own rect_6 background show.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Builds a three-column date, hour and minute picker with the current tvTime value
     * preselected.
     */
    private void initTimePicker() {
        // The picker shows dateStrList, but the selection reads dateList at the same index, so
        // both lists must have the same order and length.
        final List<String> dateStrList = TimeUtils.getFuturetDateAndWeekList(7);
        final List<String> dateList = TimeUtils.getFutureDateList(7);

        final List<String> hourList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourList.add(new DecimalFormat("00").format(i));
        }

        final List<String> minuteList = new ArrayList<>();
        // Minutes go in steps of ten, giving six entries: 00, 10, 20, 30, 40, 50.
        for (int i = 0; i < 60; i += 10) {
            minuteList.add(new DecimalFormat("00").format(i));
        }

        // Any part that finds no match stays at index 0. For example, a stored "2024-05-03 14:25"
        // keeps minute index 0 because 25 is not in the list, and a date outside the seven offered
        // also falls back to the first date.
        int position1 = 0, position2 = 0, position3 = 0;
        String timeStr = tvTime.getText().toString();
        if (!TextUtils.isEmpty(timeStr)) {
            // The stored time is expected as "yyyy-MM-dd HH:mm", which is the format
            // onOptionsSelect writes. The date part only matches if the dateList entries use
            // "yyyy-MM-dd".
            String date = TimeUtils.timeStr2TimeStr(timeStr, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            String hour = TimeUtils.timeStr2TimeStr(timeStr, "yyyy-MM-dd HH:mm", "HH");
            String minute = TimeUtils.timeStr2TimeStr(timeStr, "yyyy-MM-dd HH:mm", "mm");

            for (int i = 0; i < dateList.size(); i++) {
                if (date.equals(dateList.get(i))) {
                    position1 = i;
                    break;
                }
            }

            for (int i = 0; i < hourList.size(); i++) {
                if (hour.equals(hourList.get(i))) {
                    position2 = i;
                    break;
                }
            }

            for (int i = 0; i < minuteList.size(); i++) {
                if (minute.equals(minuteList.get(i))) {
                    position3 = i;
                    break;
                }
            }
        }

        pvTime = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Writes the time in the same "date HH:mm" form that the preselection
                        // above parses, and saves it to tempBundle so initPage restores it.
                        tvTime.setText(dateList.get(options1)
                                + " " + hourList.get(option2) + ":" + minuteList.get(options3));

                        CartFra.tempBundle.putString("time", tvTime.getText().toString());
                    }
                })
                .setSubmitColor(getResources().getColor(R.color.colorAssistantDeep))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.colorAssistantDeep))
                .setContentTextSize(15)
                .setSelectOptions(position1, position2, position3)  //设置默认选中项
                .build();

        // The picker is built once, when the data loads, so its default selection reflects tvTime
        // at that moment and not later choices.
        pvTime.setNPicker(dateStrList, hourList, minuteList);
    }

    /**
     * Opens an input dialog prefilled with the current remark. The confirmed text comes from the
     * view's tag and is shown and saved to tempBundle.
     */
    private void diaUserMemo() {
        ViewHelper.showInputDialog(tvRemark.getText().toString(), new ViewHelper.ConfirmListener() {
            @Override
            public void confirm(View view) {
                // The tag is read with toString(), so the dialog has to put the entered text in
                // the tag before calling confirm.
                tvRemark.setText(view.getTag().toString());
                CartFra.tempBundle.putString("remark", tvRemark.getText().toString());
            }
        }, mActivity);
    }

    /**
     * Recomputes every amount from amount minus coupon minus integral, then applies the balance
     * and the online-payment rate. It rewrites the tvMoney and cbBalanceMoney tags that other
     * methods read.
     */
    private void refreshMoney() {
        final String couponAmount = BigDecimalUtils.object2BigDecimal0(tvPromotionMoney.getTag()).toPlainString();

        //优惠金额反显
        if (new BigDecimal(couponAmount).compareTo(new BigDecimal("0")) == 0) {
            // compareTo ignores scale, so a coupon tag of "0.00" also counts as no coupon and
            // clears both texts.
            tvPromotionMoney.setText(null);
            tvPromotionDes.setText(null);
        } else {
            tvPromotionMoney.setText("-" + couponAmount);
            tvPromotionMoney.setTag(couponAmount);
            tvPromotionDes.setText(String.format("(%s张优惠券抵现%s元）", selectCouponCount, couponAmount));
        }

        String integralMoney = "0.00";
        if (integralVo != null) {
            if (cbIntegralMoney.isChecked()) {
                integralMoney = integralVo.getFExAmount();

                cbIntegralMoney.setText("-" + integralVo.getFExAmount());
                tvIntegralDes.setText(String.format("(%s金豆兑换%s元）", integralVo.getFVRMoney(), integralVo.getFExAmount()));
            } else {
                cbIntegralMoney.setText(null);
                tvIntegralDes.setText(null);
            }
        } else {
            cbIntegralMoney.setText(null);
        }

        // Example: amount 100, coupon 10, integral 5 gives payable 85.00. Integral counts only
        // while its box is checked; otherwise integralMoney stays "0.00".
        BigDecimal payable = new BigDecimal(amount).subtract(new BigDecimal(couponAmount)).subtract(new BigDecimal(integralMoney)).setScale(2, BigDecimal.ROUND_HALF_UP);

        // The pattern groups digits in threes with two decimals, so 12345.6 is shown as
        // ¥12,345.60.
        BigDecimal balance = new BigDecimal(orderSubmitVo.getFBal()).setScale(2, BigDecimal.ROUND_HALF_UP);

        //保留两位小数点
        NumberFormat nf = new DecimalFormat("¥#,###,##0.00");

        //余额是否足够
        if (payable.compareTo(balance) > 0) {
            // The balance is smaller than the payable. Example: payable 85.00 with balance 50.00
            // and the box checked deducts 50.00, and the tvMoney tag becomes "35.00".
            if (cbBalanceMoney.isChecked()) {
                cbBalanceMoney.setText("-" + balance.toString());
                cbBalanceMoney.setTag(balance.toString());
                tvMoney.setText(nf.format(new BigDecimal(payable.subtract(balance).toString()).doubleValue()));
                tvMoney.setTag(payable.subtract(balance).toString());
            } else {
                cbBalanceMoney.setText(null);
                cbBalanceMoney.setTag(null);
                tvMoney.setText(nf.format(new BigDecimal(payable.toString()).doubleValue()));
                tvMoney.setTag(payable.toString());
            }
        } else {
            // The balance covers everything. Example: payable 85.00 with balance 100.00 and the
            // box checked deducts 85.00, so nothing is left and the tag is "0".
            if (cbBalanceMoney.isChecked()) {
                cbBalanceMoney.setText("-" + payable.toString());
                cbBalanceMoney.setTag(payable.toString());
                tvMoney.setText("¥0.00");
                tvMoney.setTag("0");
            } else {
                cbBalanceMoney.setText(null);
                cbBalanceMoney.setTag(null);
                tvMoney.setText(nf.format(new BigDecimal(payable.toString()).doubleValue()));
                tvMoney.setTag(payable.toString());
            }
        }


        //计算在线支付优惠
        final String money = tvMoney.getTag().toString();
        // The reduction is the remaining amount times FDerateRate, rounded half up to cents.
        // Example: 35.00 at rate 0.02 gives 0.70.
        BigDecimal derate = new BigDecimal(money).multiply(new BigDecimal(orderSubmitVo.getFDerateRate())).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (derate.compareTo(new BigDecimal("0")) == 0) {
            tvPayDes.setText(null);
            tvPayDes.setVisibility(View.GONE);
        } else {
            tvPayDes.setText(String.format("(在线支付可立省%s元）", derate.toString()));
            tvPayDes.setVisibility(View.VISIBLE);

            // Only the tag loses the reduction, 35.00 becomes 34.30; money still holds the amount
            // before it.
            tvMoney.setTag(new BigDecimal(money).subtract(derate).toPlainString());
        }

        // The final label shows money from before the online-payment reduction, while the tvMoney
        // tag holds the reduced amount that submitOrder charges.
        tvAmountLast.setText(nf.format(new BigDecimal(money).doubleValue()));
    }

    /**
     * Only RESULT_OK results are handled; a cancelled screen leaves every value as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both AddressAct and AddressSaveAct return here under request 1001. The address
                // is also saved to tempBundle so initPage prefers it on the next visit.
                case 1001:
                    AddressVo vo = data.getParcelableExtra("object");
                    tvName.setText(vo.getFAttacher());
                    tvTel.setText(vo.getFPhone());
                    tvAddress.setText(vo.getFAddress());

                    CartFra.tempBundle.putParcelable("address", vo);
                    break;
                // The coupon result carries the ids, the count under "flag" and the amount under
                // "value".
                case 1002:
                    selectCouponIds = data.getStringExtra("list");
                    selectCouponCount = data.getIntExtra("flag", 0);
                    String couponAmount = data.getStringExtra("value");

                    // refreshMoney re-sets this tag only when the amount is not zero, so the value
                    // placed here is what it reads.
                    tvPromotionMoney.setTag(couponAmount);
                    refreshMoney();
                    break;
                case PayHelper.REQUEST_CODE_UNION_CARD:
                    String cardId = data.getStringExtra("value");
                    // Card payment charges the payable tag, as submitOrder does, not the launch
                    // amount.
                    PayHelper.payUnion(orderId, tvMoney.getTag().toString(), cardId, 2221, mActivity);
                    break;
            }
        }
    }

}
