/*
 * Wires the views of SupplierInfoAct on top of the BaseAct bindings. tv_name and tv_code are bound
 * as plain fields. tv_phone is bound as a field and also gets a debounced click listener that
 * calls target.onViewClicked. unbind runs the parent's unbind, then nulls the three fields and
 * removes the phone listener.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class SupplierInfoAct_ViewBinding<T extends SupplierInfoAct> extends BaseAct_ViewBinding<T> {
  /**
   * The phone view is kept here as well as in the target, so its listener can still be removed
   * after target.tvPhone is nulled.
   */
  private View tvPhoneView;

  @UiThread
  public SupplierInfoAct_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // The phone view is found once and used twice, as the target's field and as the click source.
    View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvName = null;
    target.tvCode = null;
    target.tvPhone = null;

    // This is the only listener set by this binding, so it is the only one to remove.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
