/*
 * Binds the popup's views without a base binding class, so it keeps target itself. The constructor
 * fills four fields and hooks iv_close. unbind can run only once and clears the fields and the
 * close listener.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;

/**
 * Binds the promotion popup's views; iv_close goes to onViewClicked.
 */
public class CartFra$PromotionPop_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as its already-unbound marker.
   */
  private CartFra.PromotionPop target;

  private View ivCloseView;

  @UiThread
  public CartFra$PromotionPop_ViewBinding(final CartFra.PromotionPop target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvPromotion = Utils.findRequiredViewAsType(source, R.id.rv_promotion, "field 'rvPromotion'", RecyclerView.class);
    // The close icon is found once and serves as both the ivClose field and a click source.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFra.PromotionPop target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPromotion = null;
    target.ivClose = null;
    target.llContent = null;

    // ivCloseView holds the same view as ivClose and is kept separately because the field has
    // already been nulled above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
