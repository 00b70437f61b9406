/*
 * Binds the order-trace screen's views to OrderTraceAct with ButterKnife, on top of the list views
 * that ListAct_ViewBinding binds through super. The constructor looks up eight views by id and
 * stores them on the activity. Three of them, tv_driver_phone, iv_driver_phone and iv_show, also
 * get a debounced click listener that forwards to the activity's onViewClicked. unbind undoes both
 * steps after the base unbind has run: it nulls the eight fields and detaches the three listeners.
 */
package com.oblania.ordergoods.szx.module.me.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.szx.ui.imageview.CircleImageView;

public class OrderTraceAct_ViewBinding<T extends OrderTraceAct> extends ListAct_ViewBinding<T> {
  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View tvDriverPhoneView;

  private View ivDriverPhoneView;

  private View ivShowView;

  @UiThread
  public OrderTraceAct_ViewBinding(final T target, View source) {
    // The base binding runs first, so the list views it owns are in place before this screen's own
    // views are bound.
    super(target, source);

    View view;
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivDriverPortrait = Utils.findRequiredViewAsType(source, R.id.iv_driver_portrait, "field 'ivDriverPortrait'", CircleImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone' and method 'onViewClicked'");
    target.tvDriverPhone = Utils.castView(view, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    tvDriverPhoneView = view;
    // Taps in quick succession are filtered by the debouncing listener. All three listeners call
    // one handler with the clicked view, so that handler has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver_phone, "field 'ivDriverPhone' and method 'onViewClicked'");
    target.ivDriverPhone = Utils.castView(view, R.id.iv_driver_phone, "field 'ivDriverPhone'", ImageView.class);
    ivDriverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clears below work on this copy
    // whatever the base unbind does with its own reference.
    T target = this.target;
    super.unbind();

    target.mvMap = null;
    target.tvDes = null;
    target.ivDriverPortrait = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.ivDriverPhone = null;
    target.llHead = null;
    target.ivShow = null;

    // Each anonymous listener captures the activity, so detaching it stops the view from holding
    // the activity. The stored views are nulled afterwards, which means unbind is expected to run
    // only once.
    tvDriverPhoneView.setOnClickListener(null);
    tvDriverPhoneView = null;
    ivDriverPhoneView.setOnClickListener(null);
    ivDriverPhoneView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
  }
}
