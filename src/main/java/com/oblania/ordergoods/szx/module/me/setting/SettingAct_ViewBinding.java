/*
 * Wires the logout button of SettingAct with ButterKnife. The constructor adds a debounced click
 * listener that calls onViewClicked, and unbind detaches it after the base unbind has run.
 */
package com.oblania.ordergoods.szx.module.me.setting;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class SettingAct_ViewBinding<T extends SettingAct> extends BaseAct_ViewBinding<T> {
  private View btnLogoutView;

  @UiThread
  public SettingAct_ViewBinding(final T target, View source) {
    super(target, source);

    // No field is set on the activity here: the view is only needed to attach the listener and is
    // kept locally for unbind.
    View view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    // Detaching the listener stops the button from holding the activity.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
