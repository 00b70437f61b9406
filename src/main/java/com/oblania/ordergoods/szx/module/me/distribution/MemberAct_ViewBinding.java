/*
 * Connects MemberAct's views to its fields after the base list bindings. Taps on the search and
 * sort buttons go to onViewClicked, which tells them apart by view id. unbind undoes all of it,
 * nulling the fields and removing both click listeners.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.szx.ui.XEditText;

public class MemberAct_ViewBinding<T extends MemberAct> extends ListAct_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener, and the same holds for tvSortView.
   */
  private View tvSearchView;

  private View tvSortView;

  @UiThread
  public MemberAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each required lookup fails at bind time if the id is missing or of another type, rather than
    // later on first use.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a second tap that arrives right after the first, so one tap
    // does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFoot1 = Utils.findRequiredViewAsType(source, R.id.tv_foot_1, "field 'tvFoot1'", TextView.class);
    target.tvFoot2 = Utils.findRequiredViewAsType(source, R.id.tv_foot_2, "field 'tvFoot2'", TextView.class);
    target.tvFoot4 = Utils.findRequiredViewAsType(source, R.id.tv_foot_4, "field 'tvFoot4'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can still be cleared after super.unbind() has run.
    T target = this.target;
    super.unbind();

    target.etSearch = null;
    target.tvSearch = null;
    target.tvSort = null;
    target.tvFoot1 = null;
    target.tvFoot2 = null;
    target.tvFoot4 = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
  }
}
