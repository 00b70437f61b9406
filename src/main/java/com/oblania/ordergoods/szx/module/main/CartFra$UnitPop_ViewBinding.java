/*
 * Fills UnitPop's single radio-group field from the popup's content view and clears it on unbind.
 * No click is wired here; the binding holds target only so unbind can reach it.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;

/**
 * Binds the unit picker's radio group; loaded by ButterKnife.bind(this, contentView) in UnitPop.
 */
public class CartFra$UnitPop_ViewBinding implements Unbinder {
  private CartFra.UnitPop target;

  @UiThread
  public CartFra$UnitPop_ViewBinding(CartFra.UnitPop target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFra.UnitPop target = this.target;
    // Calling unbind a second time throws, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
  }
}
