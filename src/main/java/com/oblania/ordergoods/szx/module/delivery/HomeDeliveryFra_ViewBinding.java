/*
 * Extends the home page binding with the delivery label and routes clicks on ll_delivery to
 * onViewClicked. Both are undone on unbind after the parent's cleanup.
 */
package com.oblania.ordergoods.szx.module.delivery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.module.main.HomeFra_ViewBinding;

public class HomeDeliveryFra_ViewBinding<T extends HomeDeliveryFra> extends HomeFra_ViewBinding<T> {
  private View llDeliveryView;

  @UiThread
  public HomeDeliveryFra_ViewBinding(final T target, View source) {
    super(target, source);

    // Like every field here, this throws at bind time if tv_delivery is absent or is not a
    // TextView.
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_delivery, "method 'onViewClicked'");
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind nulls it. The parent's own fields are cleared
    // first, then this label and the click listener.
    T target = this.target;
    super.unbind();

    target.tvDelivery = null;

    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
  }
}
