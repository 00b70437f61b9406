/*
 * Binds the order-submission screen's views onto the activity's fields and sends taps on eight of
 * them to one `onViewClicked` handler. The list base binding is set up first. Each id is then
 * looked up in `source` and cast, and a missing or wrongly typed view stops construction with an
 * exception naming the field. The eight clickable views are also held in this binding's own
 * fields. That way `unbind`, after nulling every activity field, can still reach them and detach
 * the listeners that hold the activity. The two checkboxes and the promotion list get fields but
 * no listeners here.
 */
package com.oblania.ordergoods.szx.module.order;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class OrderSubmitAct_ViewBinding<T extends OrderSubmitAct> extends ListAct_ViewBinding<T> {
    /**
     * The eight fields below hold one view per clickable row, container or button. `unbind`
     * detaches them in the same order the constructor attached them.
     */
    private View expressView;
    private View deliveryInfoView;
    private View timeView;
    private View promotionView;
    private View remarkView;
    private View submitView;
    private View integralView;
    private View balanceView;

    @UiThread
    public OrderSubmitAct_ViewBinding(final T target, View source) {
        // Base bindings come first, so the fields the parent owns are set before this class's own
        // fields.
        super(target, source);

        View view;
        // `ll_express` is both a field and a click target. It is fetched untyped, cast into
        // `llExpress`, and the same reference is kept in `expressView`.
        view = Utils.findRequiredView(source, R.id.ll_express, "field 'llExpress' and method 'onViewClicked'");
        target.llExpress = Utils.castView(view, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        expressView = view;
        // The debouncing listener ignores a tap that arrives before the previous tap's handling
        // has let the main thread run on. It passes the tapped view to `onViewClicked` and keeps
        // `target` referenced until `unbind`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // `findRequiredViewAsType` does lookup and cast in one step for the display-only text
        // views. A view of another class throws instead of leaving a mistyped field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", AppCompatTextView.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        // The delivery-info row and the time row below use the same untyped-lookup, cast and keep
        // pattern as `ll_express`.
        view = Utils.findRequiredView(source, R.id.ll_delivery_info, "field 'llDeliveryInfo' and method 'onViewClicked'");
        target.llDeliveryInfo = Utils.castView(view, R.id.ll_delivery_info, "field 'llDeliveryInfo'", LinearLayout.class);
        deliveryInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
        target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // `llAmount` and the promotion texts are bound without listeners. The promotion section
        // becomes clickable through `cl_promotion` instead.
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_name, "field 'tvPromotionName'", AppCompatTextView.class);
        target.tvPromotionDes = Utils.findRequiredViewAsType(source, R.id.tv_promotion_des, "field 'tvPromotionDes'", AppCompatTextView.class);
        target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tv_promotion_amount, "field 'tvPromotionAmount'", AppCompatTextView.class);
        target.tvPromotionMoney = Utils.findRequiredViewAsType(source, R.id.tv_promotion_money, "field 'tvPromotionMoney'", AppCompatTextView.class);
        // The cast requires the layout to declare `cl_promotion` as a `ConstraintLayout` or a
        // subclass; otherwise construction throws here.
        view = Utils.findRequiredView(source, R.id.cl_promotion, "field 'clPromotion' and method 'onViewClicked'");
        target.clPromotion = Utils.castView(view, R.id.cl_promotion, "field 'clPromotion'", ConstraintLayout.class);
        promotionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvIntegralName = Utils.findRequiredViewAsType(source, R.id.tv_integral_name, "field 'tvIntegralName'", AppCompatTextView.class);
        target.tvIntegralDes = Utils.findRequiredViewAsType(source, R.id.tv_integral_des, "field 'tvIntegralDes'", AppCompatTextView.class);
        target.tvIntegralAmount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tvIntegralAmount'", AppCompatTextView.class);
        // This checkbox and `cbBalanceMoney` get fields but no listener in this binding. Taps in
        // those sections reach `onViewClicked` through `cl_integral` and `cl_balance`, bound
        // further down.
        target.cbIntegralMoney = Utils.findRequiredViewAsType(source, R.id.cb_integral_money, "field 'cbIntegralMoney'", AppCompatCheckBox.class);
        target.tvBalanceName = Utils.findRequiredViewAsType(source, R.id.tv_balance_name, "field 'tvBalanceName'", AppCompatTextView.class);
        target.tvBalanceAmount = Utils.findRequiredViewAsType(source, R.id.tv_balance_amount, "field 'tvBalanceAmount'", AppCompatTextView.class);
        target.cbBalanceMoney = Utils.findRequiredViewAsType(source, R.id.cb_balance_money, "field 'cbBalanceMoney'", AppCompatCheckBox.class);
        target.tvPayDes = Utils.findRequiredViewAsType(source, R.id.tv_pay_des, "field 'tvPayDes'", AppCompatTextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", AppCompatTextView.class);
        // The remark row is clickable, while `tvRemark` above is bound for display only.
        view = Utils.findRequiredView(source, R.id.ll_remark, "field 'llRemark' and method 'onViewClicked'");
        target.llRemark = Utils.castView(view, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        remarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvAmountLast = Utils.findRequiredViewAsType(source, R.id.tv_amount_last, "field 'tvAmountLast'", AppCompatTextView.class);
        // The submit button shares the same debounced path as every other control here, so a rapid
        // repeat tap can be dropped before it reaches `onViewClicked`.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The integral and balance containers are cast to `ConstraintLayout`, matching
        // `cl_promotion`, and each keeps its view for `unbind`.
        view = Utils.findRequiredView(source, R.id.cl_integral, "field 'clIntegral' and method 'onViewClicked'");
        target.clIntegral = Utils.castView(view, R.id.cl_integral, "field 'clIntegral'", ConstraintLayout.class);
        integralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.cl_balance, "field 'clBalance' and method 'onViewClicked'");
        target.clBalance = Utils.castView(view, R.id.cl_balance, "field 'clBalance'", ConstraintLayout.class);
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Only the reference is bound here. Giving `rvPromotion` an adapter and layout manager is
        // left to the activity.
        target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
        target.llPromotion = Utils.findRequiredViewAsType(source, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // `target` is copied into a local before `super.unbind()`, so the clears below do not rely
        // on the inherited reference after the parent's teardown.
        T target = (T) this.target;
        super.unbind();

        // Every activity field bound above is nulled, including the eight clickable ones, whose
        // listeners are still attached at this point.
        target.llExpress = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvExpress = null;
        target.tvAddress = null;
        target.llDeliveryInfo = null;
        target.llTime = null;
        target.llAmount = null;
        target.tvTime = null;
        target.tvAmount = null;
        target.tvPromotionName = null;
        target.tvPromotionDes = null;
        target.tvPromotionAmount = null;
        target.tvPromotionMoney = null;
        target.clPromotion = null;
        target.tvIntegralName = null;
        target.tvIntegralDes = null;
        target.tvIntegralAmount = null;
        target.cbIntegralMoney = null;
        target.tvBalanceName = null;
        target.tvBalanceAmount = null;
        target.cbBalanceMoney = null;
        target.tvPayDes = null;
        target.tvMoney = null;
        target.tvRemark = null;
        target.llRemark = null;
        target.tvAmountLast = null;
        target.btnSubmit = null;
        target.clIntegral = null;
        target.clBalance = null;
        target.rvPromotion = null;
        target.llPromotion = null;

        // Listeners are detached through this binding's own copies, since the activity fields are
        // already null. Running `unbind` a second time would hit these nulled fields and throw
        // `NullPointerException`.
        expressView.setOnClickListener(null);
        expressView = null;
        deliveryInfoView.setOnClickListener(null);
        deliveryInfoView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        promotionView.setOnClickListener(null);
        promotionView = null;
        remarkView.setOnClickListener(null);
        remarkView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        integralView.setOnClickListener(null);
        integralView = null;
        balanceView.setOnClickListener(null);
        balanceView = null;
    }
}
