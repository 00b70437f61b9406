/*
 * Wires the views of MultiBuyGiftAct on top of the ListAct bindings. It finds tv_go, stores it in
 * target.tvGo, and sends its clicks, through a debouncing listener, to target.onViewClicked.
 * unbind first runs the parent's unbind, then clears tvGo and detaches the listener.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

/**
 * Binds the one-key-buy button of MultiBuyGiftAct (and its subclasses); its click goes to
 * target.onViewClicked.
 */
public class MultiBuyGiftAct_ViewBinding<T extends MultiBuyGiftAct> extends ListAct_ViewBinding<T> {
  /**
   * Kept so that unbind can still remove the listener after target.tvGo has been nulled.
   */
  private View tvGoView;

  @UiThread
  public MultiBuyGiftAct_ViewBinding(final T target, View source) {
    super(target, source);

    // The lookup is required: a layout without tv_go fails here, during construction.
    View view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", AppCompatTextView.class);
    tvGoView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps reaches onViewClicked
    // once.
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

    target.tvGo = null;

    // Removing the listener breaks the view's reference back to the activity.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
