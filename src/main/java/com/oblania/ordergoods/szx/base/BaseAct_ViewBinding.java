package com.oblania.ordergoods.szx.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

/**
 * Root of the activity bindings: BaseAct binds no view of its own, it only holds the target that
 * the subclass bindings read.
 */
public class BaseAct_ViewBinding<T extends BaseAct> implements Unbinder {
  protected T target;

  @UiThread
  public BaseAct_ViewBinding(T target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
