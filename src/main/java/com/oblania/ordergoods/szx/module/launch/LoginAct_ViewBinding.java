/*
 * Connects LoginAct to its layout. Three input views go into the activity's fields, and one shared
 * debouncing listener sends taps on the login button and both text links to onViewClicked. unbind
 * clears the fields and detaches the listener from all three click views.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class LoginAct_ViewBinding<T extends LoginAct> extends BaseAct_ViewBinding<T> {
  private View btnLoginView;

  private View tvRegisterView;

  private View tvForgetView;

  @UiThread
  public LoginAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", XEditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", XEditText.class);
    target.cbRemain = Utils.findRequiredViewAsType(source, R.id.cb_remain, "field 'cbRemain'", AppCompatCheckBox.class);
    // One listener instance is enough because onViewClicked switches on the clicked view's id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
    tvForgetView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind, so clearing the fields below does
    // not depend on the base class's target field after super.unbind() returns.
    T target = this.target;
    super.unbind();

    target.etAccount = null;
    target.etPsw = null;
    target.cbRemain = null;

    // Each click view was stored only for this step; dropping both the listener and the reference
    // releases the views.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
