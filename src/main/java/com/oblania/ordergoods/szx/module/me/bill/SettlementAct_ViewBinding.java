/*
 * Attaches the views of the settlement layout to SettlementAct's fields and routes clicks on
 * select-all and the pay button to onViewClicked. The constructor runs the base binding first and
 * then looks up each view by id. The two clickable views are also kept here, so unbind can detach
 * their listeners after clearing the target's fields.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class SettlementAct_ViewBinding<T extends SettlementAct> extends ListAct_ViewBinding<T> {
    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View cbAllView;
    private View btnPayView;

    @UiThread
    public SettlementAct_ViewBinding(T target, View source) {
        super(target, source);

        View view;
        // The required lookup fails at once when the layout lacks this id, instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", AppCompatCheckBox.class);
        cbAllView = view;
        // The debouncing listener ignores a click that follows another too quickly, so a double
        // tap cannot start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", AppCompatButton.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", AppCompatTextView.class);
        target.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tvSumAmount'", AppCompatTextView.class);
        target.tvSumPay = Utils.findRequiredViewAsType(source, R.id.tv_sum_pay, "field 'tvSumPay'", AppCompatTextView.class);
        target.tvPrepay = Utils.findRequiredViewAsType(source, R.id.tv_prepay, "field 'tvPrepay'", AppCompatTextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so the same target can be cleared after the base class has unbound its
        // own views.
        T target = this.target;

        super.unbind();

        target.cbAll = null;
        target.tvPayAmount = null;
        target.btnPay = null;
        target.tvExplain = null;
        target.tvSumAmount = null;
        target.tvSumPay = null;
        target.tvPrepay = null;
        target.tvPay = null;
        target.llPay = null;

        // Removing the listeners drops their references to the target, so the activity is not held
        // by views that outlive it.
        cbAllView.setOnClickListener(null);
        cbAllView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
    }
}
