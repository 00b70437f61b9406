/*
 * Binds the payment-record screen's summary text views and its two date views to the activity's
 * fields with ButterKnife. Clicks on either date view are sent to the activity's onViewClicked.
 * unbind clears the fields and detaches both listeners.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

/**
 * The two date views are kept here as well as in the activity, since the activity's fields are
 * nulled before the listeners are removed.
 */
public class PayRecordAct_ViewBinding<T extends PayRecordAct> extends ListAct_ViewBinding<T> {
  private View tvDate1View;

  private View tvDate2View;

  @UiThread
  public PayRecordAct_ViewBinding(final T target, View source) {
    super(target, source);

    // Every lookup is required, so a layout without one of these ids fails at binding time, not
    // later when a field is used.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", AppCompatTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", AppCompatTextView.class);
    View view;
    // Each date view is looked up once, cast for the field, and then given the click listener, so
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'tvDate1' and method 'onViewClicked'");
    target.tvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    tvDate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_2, "field 'tvDate2' and method 'onViewClicked'");
    target.tvDate2 = Utils.castView(view, R.id.tv_date_2, "field 'tvDate2'", TextView.class);
    tvDate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fields are cleared after the base unbind, and the local copy of the target keeps them
   * reachable for this.
   */
  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvExplain = null;
    target.tvDes = null;
    target.tvAmount = null;
    target.tvSum = null;
    target.tvDate1 = null;
    target.tvDate2 = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer keep
    // the activity reachable.
    tvDate1View.setOnClickListener(null);
    tvDate1View = null;
    tvDate2View.setOnClickListener(null);
    tvDate2View = null;
  }
}
