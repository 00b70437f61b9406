/*
 * Binds MainAct's bottom NavigationBar on top of what BaseAct_ViewBinding binds, and on unbind
 * runs the parent's unbind before clearing that reference. The bar must exist in the activity's
 * layout, because the lookup is required.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.oblania.ordergoods.szx.module.main.view.NavigationBar;

public class MainAct_ViewBinding<T extends MainAct> extends BaseAct_ViewBinding<T> {

  @UiThread
  public MainAct_ViewBinding(T target, View source) {
    super(target, source);

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target was taken into a local first, so the nulling below still has it after the
    // parent's unbind.
    super.unbind();

    target.navigationBar = null;
  }
}
