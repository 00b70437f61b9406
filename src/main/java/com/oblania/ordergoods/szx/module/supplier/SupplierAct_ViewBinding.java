/*
 * Wires the views of SupplierAct on top of the ListAct bindings. It finds iv_find and tv_add,
 * stores them in target fields, and sends the debounced clicks of both to target.onViewClicked.
 * That method must tell the two views apart by the view it receives. unbind nulls the fields and
 * removes both listeners.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class SupplierAct_ViewBinding<T extends SupplierAct> extends ListAct_ViewBinding<T> {
  /**
   * These references are kept beside the target's fields, so unbind can detach the listeners after
   * those fields are nulled.
   */
  private View ivFindView;

  private View tvAddView;

  @UiThread
  public SupplierAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // A missing view, or a view that cannot be cast to the expected type, fails here, during
    // construction.
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", AppCompatImageView.class);
    ivFindView = view;
    // Both listeners forward to the same method. The view passed as p0 is what tells the find tap
    // from the add tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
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

    target.ivFind = null;
    target.tvAdd = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    ivFindView.setOnClickListener(null);
    ivFindView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
