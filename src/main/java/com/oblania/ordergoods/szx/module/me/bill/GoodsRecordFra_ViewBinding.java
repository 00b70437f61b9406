/*
 * Binds the views of the goods-record fragment's layout to the fragment's fields with ButterKnife
 * and routes clicks on the two date views and the search view to the fragment's onViewClicked. The
 * constructor looks up each view by id in the root view, casts it and assigns it to the fragment.
 * unbind later clears the same fields and listeners, so the binding must be constructed before
 * unbind is called.
 */
package com.oblania.ordergoods.szx.module.me.bill;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;
import com.szx.ui.GrayTextView;
import com.szx.ui.XEditText;

/**
 * Keeps the three clickable views in its own fields, because unbind must detach their listeners
 * after the fragment's matching fields are already null.
 */
public class GoodsRecordFra_ViewBinding<T extends GoodsRecordFra> extends ListFra_ViewBinding<T> {
  private View tvDate1View;

  private View tvDate2View;

  private View tvSearchView;

  /**
   * Runs the base binding first, then this layout's lookups; any missing id makes the lookup
   * throw, with the quoted description used in the error message.
   */
  @UiThread
  public GoodsRecordFra_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", AppCompatTextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", AppCompatTextView.class);
    View view;
    // The view is looked up once as a plain View, then cast for the field, so that the same
    // instance can also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_date_1, "field 'tvDate1' and method 'onViewClicked'");
    target.tvDate1 = Utils.castView(view, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    tvDate1View = view;
    // The debouncing listener suppresses rapid repeated taps, so that onViewClicked does not run
    // twice for a double tap.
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
    // The search input is bound but gets no listener; only the search text view next to it reacts
    // to clicks.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", GrayTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before the base unbind runs, so that this method keeps its own reference whatever the
    // base does with its shared target field.
    T target = this.target;

    super.unbind();

    target.tvDes = null;
    target.tvAmount = null;
    target.tvMoney = null;
    target.tvSum = null;
    target.tvExplain = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.etSearch = null;
    target.tvSearch = null;

    // Clearing the listeners releases the anonymous listeners, which hold the fragment as target,
    // so the views no longer keep it reachable.
    tvDate1View.setOnClickListener(null);
    tvDate1View = null;
    tvDate2View.setOnClickListener(null);
    tvDate2View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
