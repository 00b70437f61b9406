/*
 * Binds a HeaderListLoadMoreAct's header radio group, header text view and app bar layout on top
 * of the list bindings done by the parent binding, and routes header taps to onViewClicked; unbind
 * clears all three fields and the click listener.
 */
package com.oblania.ordergoods.szx.base;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.szx.ui.radio.AutoRadioGroup;

public class HeaderListLoadMoreAct_ViewBinding<T extends HeaderListLoadMoreAct> extends ListAct_ViewBinding<T> {
  private View tvHeaderView;

  @UiThread
  public HeaderListLoadMoreAct_ViewBinding(final T target, View source) {
    super(target, source);

    target.rgHeader = Utils.findRequiredViewAsType(source, R.id.rg_header, "field 'rgHeader'", AutoRadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tv_header, "field 'tvHeader' and method 'onViewClicked'");
    target.tvHeader = Utils.castView(view, R.id.tv_header, "field 'tvHeader'", AppCompatTextView.class);
    // Kept so unbind can remove the click listener later; the debouncing listener drops rapid
    // repeat taps.
    tvHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ablHeader = Utils.findRequiredViewAsType(source, R.id.abl_header, "field 'ablHeader'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind runs so the header fields can still be cleared through it.
    T target = (T) this.target;
    super.unbind();
    target.rgHeader = null;
    target.tvHeader = null;
    target.ablHeader = null;

    tvHeaderView.setOnClickListener(null);
    tvHeaderView = null;
  }
}
