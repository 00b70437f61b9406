/*
 * Adds one binding, the tvAmount text view, to the base list bindings of WithdrawOrderAct, and
 * clears it again in unbind after the base unbind runs. No clicks are wired.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class WithdrawOrderAct_ViewBinding<T extends WithdrawOrderAct> extends ListAct_ViewBinding<T> {
  @UiThread
  public WithdrawOrderAct_ViewBinding(T target, View source) {
    super(target, source);

    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvAmount = null;
  }
}
