/*
 * Adds one step to the list binding of the base class: the submit button is wired to onViewClicked
 * through a debouncing listener. unbind removes that listener after the base unbind.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class RegisterAct_ViewBinding<T extends RegisterAct> extends ListAct_ViewBinding<T> {
  private View btnSubmitView;

  @UiThread
  public RegisterAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike the sibling bindings, this one sets no fields on the target, so it needs no local
    // copy of it.
    super.unbind();

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
