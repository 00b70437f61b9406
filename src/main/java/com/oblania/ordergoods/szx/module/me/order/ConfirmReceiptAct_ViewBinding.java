/*
 * Binds the confirm-receipt screen's layout views to fields of the target activity and routes taps
 * on the select-all checkbox and the confirm text to its onViewClicked. The constructor looks up
 * each required view by id and casts it. unbind later clears those fields and detaches both click
 * listeners. It needs the constructor to have run first, and it can run only once because it nulls
 * the kept views it then dereferences.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.smart.library.view.NewGridView;
import com.szx.ui.XEditText;

public class ConfirmReceiptAct_ViewBinding<T extends ConfirmReceiptAct> extends ListAct_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener it attached; the same holds for
     * tvConfirmView below.
     */
    private View cbAllView;
    private View tvConfirmView;

    @UiThread
    public ConfirmReceiptAct_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", AppCompatTextView.class);
        // The description string goes into the error Butter Knife raises when the id is absent
        // from the layout, so a missing view fails here at bind time.
        View view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
        target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", AppCompatCheckBox.class);
        cbAllView = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding the clicked
        // view, which lets onViewClicked tell the checkbox apart from the confirm text by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", AppCompatTextView.class);
        target.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tvSumAmount'", AppCompatTextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvAmountAux = Utils.findRequiredViewAsType(source, R.id.tv_amount_aux, "field 'tvAmountAux'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", AppCompatTextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", XEditText.class);
        target.gvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'gvPic'", NewGridView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field clearing below does not depend on this.target after
        // the superclass unbind runs.
        T target = this.target;

        super.unbind();

        target.tvOrderId = null;
        target.cbAll = null;
        target.tvExplain = null;
        target.tvSumAmount = null;
        target.tvAmount = null;
        target.tvAmountAux = null;
        target.tvConfirm = null;
        target.etMemo = null;
        target.gvPic = null;

        cbAllView.setOnClickListener(null);
        cbAllView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
