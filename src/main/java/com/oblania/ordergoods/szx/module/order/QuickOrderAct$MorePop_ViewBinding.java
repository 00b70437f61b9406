/*
 * ButterKnife binding for QuickOrderAct.MorePop that stores one required RecyclerView, rv_attr, on
 * the target and nulls it again on unbind.
 */
package com.oblania.ordergoods.szx.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;

/**
 * Binds the class popup's list (dia_list) to QuickOrderAct.MorePop.
 */
public class QuickOrderAct$MorePop_ViewBinding implements Unbinder {
  private QuickOrderAct.MorePop target;

  @UiThread
  public QuickOrderAct$MorePop_ViewBinding(QuickOrderAct.MorePop target, View source) {
    this.target = target;

    // A missing rv_attr, or one that is not a RecyclerView, stops binding with an error naming the
    // field.
    target.rvAttr = Utils.findRequiredViewAsType(source, R.id.rv_attr, "field 'rvAttr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickOrderAct.MorePop target = this.target;
    // The target is cleared before the field, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttr = null;
  }
}
