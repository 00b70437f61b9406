/*
 * Binds the order-details screen's views from `source` onto the activity's fields, and sends taps
 * on four of them to the activity's single `onViewClicked` handler. The constructor lets the list
 * base binding run first. It then looks up each id and casts it, and stops with an exception
 * naming the field if a view is missing or of the wrong class. The four views that get listeners
 * are also kept in this binding's own fields, so `unbind` can detach those listeners after it has
 * already nulled the activity's view fields. Construction is annotated for the UI thread.
 */
package com.oblania.ordergoods.szx.module.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class OrderDetailsAct_ViewBinding<T extends OrderDetailsAct> extends ListAct_ViewBinding<T> {
    /**
     * Same view as `target.flCancelOrder`. It is kept here because `unbind` nulls the activity
     * field before it removes this view's listener.
     */
    private View cancelOrderView;
    private View editOrderView;
    private View payView;
    /**
     * Holds `tv_again_order`, which gets a listener but no activity field, so this is the only
     * handle `unbind` has for detaching it.
     */
    private View againOrderView;

    @UiThread
    public OrderDetailsAct_ViewBinding(final T target, View source) {
        // The base binding runs first, so the fields it owns are set before the order-specific
        // ones below.
        super(target, source);

        // Each required lookup throws `IllegalStateException`, quoting the field text, when the id
        // is absent from `source` or the view is not the given class. A layout change therefore
        // fails here rather than as a later null.
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", AppCompatTextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", AppCompatTextView.class);
        target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", AppCompatTextView.class);
        target.tvExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tvExpressTime'", AppCompatTextView.class);
        target.llExpressTime = Utils.findRequiredViewAsType(source, R.id.ll_express_time, "field 'llExpressTime'", LinearLayout.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", AppCompatTextView.class);
        target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", AppCompatTextView.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", AppCompatTextView.class);
        target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", AppCompatTextView.class);
        target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", AppCompatTextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
        target.tvPayDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'tvPayDes'", AppCompatTextView.class);
        View view;
        // The view is fetched untyped first, so one reference can be cast into `flCancelOrder` and
        // also stored for listener removal.
        view = Utils.findRequiredView(source, R.id.fl_cancel_order, "field 'flCancelOrder' and method 'onViewClicked'");
        target.flCancelOrder = Utils.castView(view, R.id.fl_cancel_order, "field 'flCancelOrder'", FrameLayout.class);
        cancelOrderView = view;
        // The debouncing listener drops a tap that arrives before the previous tap's handling has
        // let the main thread run on. The anonymous class keeps a reference to `target` until
        // `unbind` clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // `fl_again_order` is bound as a field only. The again-order tap is wired through
        // `tv_again_order` further down.
        target.flAgainOrder = Utils.findRequiredViewAsType(source, R.id.fl_again_order, "field 'flAgainOrder'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_edit_order, "field 'flEditOrder' and method 'onViewClicked'");
        target.flEditOrder = Utils.castView(view, R.id.fl_edit_order, "field 'flEditOrder'", FrameLayout.class);
        editOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.ivPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'ivPayType'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        target.tvOddmentStr = Utils.findRequiredViewAsType(source, R.id.tv_oddment_str, "field 'tvOddmentStr'", AppCompatTextView.class);
        target.tvOddment = Utils.findRequiredViewAsType(source, R.id.tv_oddment, "field 'tvOddment'", AppCompatTextView.class);
        target.llDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
        // Only the click is bound for this id, so the lookup text names just the method and the
        // view lives only in `againOrderView`.
        view = Utils.findRequiredView(source, R.id.tv_again_order, "method 'onViewClicked'");
        againOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // `target` is copied into a local before `super.unbind()`, so the clears below do not
        // depend on the inherited reference after the parent's teardown.
        T target = (T) this.target;
        super.unbind();

        // After this point, activity code that reads these fields gets null.
        target.tvOrderId = null;
        target.tvOrderStatus = null;
        target.tvOrderTime = null;
        target.tvExpressType = null;
        target.tvExpressTime = null;
        target.llExpressTime = null;
        target.tvMsg = null;
        target.tvOrderSum = null;
        target.tvCouponMoney = null;
        target.tvIntegralMoney = null;
        target.tvBalanceMoney = null;
        target.tvMoney = null;
        target.tvPayDes = null;
        target.flCancelOrder = null;
        target.flAgainOrder = null;
        target.flEditOrder = null;
        target.btnPay = null;
        target.llFoot = null;
        target.ivPayType = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvOddmentStr = null;
        target.tvOddment = null;
        target.llDeliveryInfo = null;

        // Listeners are removed through this binding's own copies, since the activity fields are
        // already null. A second `unbind` call would find these null and throw
        // `NullPointerException`.
        cancelOrderView.setOnClickListener(null);
        cancelOrderView = null;
        editOrderView.setOnClickListener(null);
        editOrderView = null;
        payView.setOnClickListener(null);
        payView = null;
        againOrderView.setOnClickListener(null);
        againOrderView = null;
    }
}
