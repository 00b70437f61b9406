/*
 * Connects CenterAct's views to its fields, on top of BaseAct_ViewBinding: two count texts, three
 * income texts, nine clickable rows and the toolbar. Each row, ll_1 to ll_9, gets its own
 * debouncing listener that passes the clicked view to the single onViewClicked, which has to tell
 * the rows apart by id. Each row view is also kept in a field of this binding, so unbind can
 * remove its listener after the target's fields are cleared.
 */
package com.oblania.ordergoods.szx.module.me.delivery;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class CenterAct_ViewBinding<T extends CenterAct> extends BaseAct_ViewBinding<T> {
  /**
   * These nine kept views are the only references unbind uses to detach listeners, because by then
   * the target's ll fields are already null.
   */
  private View ll1View;

  private View ll2View;

  private View ll3View;

  private View ll4View;

  private View ll5View;

  private View ll6View;

  private View ll7View;

  private View ll8View;

  private View ll9View;

  @UiThread
  public CenterAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Plain text views are fetched and typed in one step; a missing id or a view of the wrong
    // class throws at bind time, and the message names the field.
    target.tv2Count = Utils.findRequiredViewAsType(source, R.id.tv_2_count, "field 'tv2Count'", TextView.class);
    target.tv5Count = Utils.findRequiredViewAsType(source, R.id.tv_5_count, "field 'tv5Count'", TextView.class);
    target.tvIncomeMonth = Utils.findRequiredViewAsType(source, R.id.tv_income_month, "field 'tvIncomeMonth'", TextView.class);
    target.tvIncomeSum = Utils.findRequiredViewAsType(source, R.id.tv_income_sum, "field 'tvIncomeSum'", TextView.class);
    target.tvDrawCash = Utils.findRequiredViewAsType(source, R.id.tv_draw_cash, "field 'tvDrawCash'", TextView.class);
    // A clickable row is first fetched as a plain View so the same object can be cast into the
    // field, kept here and given the listener; the description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    // The debouncing listener filters out rapid repeat taps, so a quick burst of taps on a row
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as for row 1. Adding a row means adding the lookup, a kept view field, a listener
    // and both clean-up lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "field 'll6' and method 'onViewClicked'");
    target.ll6 = Utils.castView(view, R.id.ll_6, "field 'll6'", LinearLayout.class);
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "field 'll7' and method 'onViewClicked'");
    target.ll7 = Utils.castView(view, R.id.ll_7, "field 'll7'", LinearLayout.class);
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "field 'll8' and method 'onViewClicked'");
    target.ll8 = Utils.castView(view, R.id.ll_8, "field 'll8'", LinearLayout.class);
    ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_9, "field 'll9' and method 'onViewClicked'");
    target.ll9 = Utils.castView(view, R.id.ll_9, "field 'll9'", LinearLayout.class);
    ll9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar gets no listener, so no view needs to be kept for it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before super.unbind so its fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.tv2Count = null;
    target.tv5Count = null;
    target.tvIncomeMonth = null;
    target.tvIncomeSum = null;
    target.tvDrawCash = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.ll6 = null;
    target.ll7 = null;
    target.ll8 = null;
    target.ll9 = null;
    target.toolbar = null;

    // Listeners are removed through the kept views, since the target fields that pointed to the
    // same views are already null; after that each kept view is dropped as well.
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    ll8View.setOnClickListener(null);
    ll8View = null;
    ll9View.setOnClickListener(null);
    ll9View = null;
  }
}
