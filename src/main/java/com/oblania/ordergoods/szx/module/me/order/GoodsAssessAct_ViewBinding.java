/*
 * Binds the review screen's header texts, two rating bars, three text inputs and submit button to
 * the target's fields, and sends submit taps to onViewClicked. The constructor resolves each view
 * by id and fails at bind time if any view is missing or has the wrong type. unbind nulls those
 * fields and detaches the submit listener through the kept btnSubmitView, so the constructor must
 * have run first.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class GoodsAssessAct_ViewBinding<T extends GoodsAssessAct> extends BaseAct_ViewBinding<T> {
    /**
     * Held apart from target.btnSubmit so unbind can still remove the listener after that field is
     * cleared.
     */
    private View btnSubmitView;

    @UiThread
    public GoodsAssessAct_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", AppCompatTextView.class);
        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", AppCompatTextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", AppCompatTextView.class);
        target.rbAssessBuy = Utils.findRequiredViewAsType(source, R.id.rb_assess_buy, "field 'rbAssessBuy'", MaterialRatingBar.class);
        target.etAssessBuy = Utils.findRequiredViewAsType(source, R.id.et_assess_buy, "field 'etAssessBuy'", XEditText.class);
        target.rbAssessExpress = Utils.findRequiredViewAsType(source, R.id.rb_assess_express, "field 'rbAssessExpress'", MaterialRatingBar.class);
        target.etAssessExpress = Utils.findRequiredViewAsType(source, R.id.et_assess_express, "field 'etAssessExpress'", XEditText.class);
        target.etAssessAdvice = Utils.findRequiredViewAsType(source, R.id.et_assess_advice, "field 'etAssessAdvice'", XEditText.class);
        // The string names both the field and the method, so an error about a missing button
        // covers both bindings.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
        btnSubmitView = view;
        // Taps pass through Butter Knife's debouncing listener, which filters rapid repeats before
        // calling onViewClicked with the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before super.unbind() so clearing the fields below does not rely on
        // this.target afterwards.
        T target = this.target;

        super.unbind();

        target.tvIntegral = null;
        target.tvOrderId = null;
        target.tvOrderAmount = null;
        target.tvOrderTime = null;
        target.rbAssessBuy = null;
        target.etAssessBuy = null;
        target.rbAssessExpress = null;
        target.etAssessExpress = null;
        target.etAssessAdvice = null;
        target.btnSubmit = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
