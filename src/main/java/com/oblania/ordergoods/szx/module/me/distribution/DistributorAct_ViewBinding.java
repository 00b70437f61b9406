/*
 * Binds DistributorAct's search header with Butter Knife, on top of the list-screen binding done
 * by ListAct_ViewBinding. Six required views are looked up and assigned to target fields, and the
 * search and select views forward debounced taps to target.onViewClicked. unbind nulls those six
 * fields and detaches the two listeners.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.szx.ui.DrawableView.DrawableTextView;

public class DistributorAct_ViewBinding<T extends DistributorAct> extends ListAct_ViewBinding<T> {
  /**
   * Kept only so unbind can clear the click listeners on the search and select views.
   */
  private View tvSearchView;

  private View tvSelectView;

  @UiThread
  public DistributorAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    // tv_search must be a DrawableTextView from com.szx.ui; castView throws at bind time if the
    // layout holds a plain TextView there.
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", DrawableTextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvFoot1 = Utils.findRequiredViewAsType(source, R.id.tv_foot_1, "field 'tvFoot1'", TextView.class);
    target.tvFoot3 = Utils.findRequiredViewAsType(source, R.id.tv_foot_3, "field 'tvFoot3'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvHead = null;
    target.tvSearch = null;
    target.tvSelect = null;
    target.llHead = null;
    target.tvFoot1 = null;
    target.tvFoot3 = null;

    // Listeners are removed after the base unbind and the field clearing, so this step does not
    // depend on the target fields still being set.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
