/*
 * Binds the result image, content and description of WithdrawResultAct and wires the back button
 * to onViewClicked. unbind clears the three fields and detaches that listener.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class WithdrawResultAct_ViewBinding<T extends WithdrawResultAct> extends BaseAct_ViewBinding<T> {
  private View btnBackView;

  @UiThread
  public WithdrawResultAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The back button has no field on the target, only a click handler, so btnBackView is the only
    // reference to it and the one unbind uses.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.ivImg = null;
    target.tvContent = null;
    target.tvDes = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
