/*
 * Binds the attribute RecyclerView of GoodsSearchListAct.MorePop to its rvAttr field and clears it
 * on unbind.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;

public class GoodsSearchListAct$MorePop_ViewBinding<T extends GoodsSearchListAct.MorePop> implements Unbinder {
    protected T target;

    @UiThread
    public GoodsSearchListAct$MorePop_ViewBinding(T target, View source) {
        this.target = target;

        // Throws during binding if the layout has no rv_attr or it is not a RecyclerView.
        target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvAttr = null;

        // With the target nulled, a second unbind fails with the exception above instead of
        // clearing twice.
        this.target = null;
    }
}
