/*
 * Ties GoodsInputView's package-visible fields to the views in source. The four tappable views get
 * DebouncingOnClickListener wrappers that all call onViewClicked, which tells them apart by view
 * id. unbind clears the fields, removes those listeners and drops the target, and it fails if
 * called twice.
 */
package com.oblania.ordergoods.szx.module.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;

public class GoodsInputView_ViewBinding<T extends GoodsInputView> implements Unbinder {
  /**
   * Set until unbind. A null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * The four click views are kept so that unbind can remove their listeners.
   */
  private View ivCircularAddView;
  private View ibSubtractionView;
  private View ibAdditionView;
  private View ivOpenMoreView;

  @UiThread
  public GoodsInputView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for its listener.
    view = Utils.findRequiredView(source, R.id.iv_circular_add, "field 'iv_circular_add' and method 'onViewClicked'");
    target.iv_circular_add = Utils.castView(view, R.id.iv_circular_add, "field 'iv_circular_add'", AppCompatImageView.class);
    ivCircularAddView = view;
    // The debouncing wrapper ignores clicks that come in quick succession, so one tap yields one
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_subtraction, "field 'ib_subtraction' and method 'onViewClicked'");
    target.ib_subtraction = Utils.castView(view, R.id.ib_subtraction, "field 'ib_subtraction'", AppCompatImageButton.class);
    ibSubtractionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.ib_addition, "field 'ib_addition' and method 'onViewClicked'");
    target.ib_addition = Utils.castView(view, R.id.ib_addition, "field 'ib_addition'", AppCompatImageButton.class);
    ibAdditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_open_more = Utils.findRequiredViewAsType(source, R.id.ll_open_more, "field 'll_open_more'", LinearLayout.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_more, "field 'iv_open_more' and method 'onViewClicked'");
    target.iv_open_more = Utils.castView(view, R.id.iv_open_more, "field 'iv_open_more'", AppCompatImageView.class);
    ivOpenMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_disable = Utils.findRequiredViewAsType(source, R.id.ll_disable, "field 'll_disable'", LinearLayout.class);
    target.iv_cart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'iv_cart'", AppCompatImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_circular_add = null;
    target.ll_input = null;
    target.ib_subtraction = null;
    target.et_amount = null;
    target.ib_addition = null;
    target.ll_open_more = null;
    target.tv_amount = null;
    target.iv_open_more = null;
    target.ll_disable = null;
    target.iv_cart = null;
    target.tvTips = null;

    // Removing the listeners stops the views from holding callbacks into target.
    ivCircularAddView.setOnClickListener(null);
    ivCircularAddView = null;
    ibSubtractionView.setOnClickListener(null);
    ibSubtractionView = null;
    ibAdditionView.setOnClickListener(null);
    ibAdditionView = null;
    ivOpenMoreView.setOnClickListener(null);
    ivOpenMoreView = null;

    // Clearing target makes any later unbind call fail.
    this.target = null;
  }
}
