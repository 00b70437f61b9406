/*
 * Binds ModeAct's two text views from the activity's view and clears them on unbind.
 */
package com.oblania.ordergoods.szx.module.delivery.address;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class ModeAct_ViewBinding<T extends ModeAct> extends BaseAct_ViewBinding<T> {

  @UiThread
  public ModeAct_ViewBinding(T target, View source) {
    super(target, source);

    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind nulls it, and a second unbind throws there.
    T target = this.target;
    super.unbind();

    target.tvDelivery = null;
    target.tvAddress = null;
  }
}
