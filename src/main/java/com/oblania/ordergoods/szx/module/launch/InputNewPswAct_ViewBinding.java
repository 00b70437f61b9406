/*
 * Connects InputNewPswAct to its layout. The constructor fills the two password fields and wires
 * the confirm button to onViewClicked; unbind reverses each step so the activity holds no views
 * afterwards.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class InputNewPswAct_ViewBinding<T extends InputNewPswAct> extends BaseAct_ViewBinding<T> {
  private View btnConfirmView;

  @UiThread
  public InputNewPswAct_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws, naming the quoted field, if the layout lacks the id or the
    // view has another class.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", XEditText.class);
    target.etPswRe = Utils.findRequiredViewAsType(source, R.id.et_psw_re, "field 'etPswRe'", XEditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClicked.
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

    target.etPsw = null;
    target.etPswRe = null;

    // The button is kept in btnConfirmView only so its listener can be removed here.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
