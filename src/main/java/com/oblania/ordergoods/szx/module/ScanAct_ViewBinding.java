/*
 * Binds ScanAct's input field and routes clicks on btn_confirm to onViewClicked, then undoes both
 * on unbind after the base cleanup.
 */
package com.oblania.ordergoods.szx.module;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class ScanAct_ViewBinding<T extends ScanAct> extends BaseAct_ViewBinding<T> {
  private View btnConfirmView;

  @UiThread
  public ScanAct_ViewBinding(final T target, View source) {
    super(target, source);

    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    // This throws if btn_confirm is absent. The debouncing listener turns a quick double tap into
    // one onViewClicked call.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind clears it. Removing the listener stops the button
    // from holding the target.
    T target = this.target;
    super.unbind();

    target.etValue = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
