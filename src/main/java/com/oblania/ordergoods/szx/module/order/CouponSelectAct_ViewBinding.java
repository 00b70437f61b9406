/*
 * Wires CouponSelectAct's amount text view after the ListAct base binding has run, and sets the
 * field back to null when unbinding.
 */
package com.oblania.ordergoods.szx.module.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class CouponSelectAct_ViewBinding<T extends CouponSelectAct> extends ListAct_ViewBinding<T> {
    @UiThread
    public CouponSelectAct_ViewBinding(T target, View source) {
        super(target, source);
        // Butterknife's findRequiredViewAsType throws if the layout has no tv_amount view.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();
        target.tvAmount = null;
    }
}
