/*
 * Connects ResetPswAct to its layout. The phone and code inputs are bound as fields. The next and
 * send buttons are bound both as fields and as click sources: each view is found once, cast to
 * AppCompatButton for the field, and given its own debouncing listener that calls onViewClicked.
 * unbind clears all four fields and both listeners.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class ResetPswAct_ViewBinding<T extends ResetPswAct> extends BaseAct_ViewBinding<T> {
  private View btnNextView;

  private View btnSendView;

  @UiThread
  public ResetPswAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", XEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", XEditText.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    // castView checks the view already found against AppCompatButton instead of looking it up
    // again.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AppCompatButton.class);
    btnSendView = view;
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

    target.etTel = null;
    target.etCode = null;
    target.btnNext = null;
    target.btnSend = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
