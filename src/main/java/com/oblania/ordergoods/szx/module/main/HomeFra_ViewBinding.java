/*
 * For each toolbar button the binding finds a required view, casts it into the fragment's field
 * when the fragment has one, and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked. Every button view is also kept in this binding's own fields, so unbind can detach
 * its listener even after the fragment's fields are nulled. The search button has no field on the
 * fragment and is bound only for its click.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;

/**
 * Binds HomeFra's toolbar views; the four toolbar buttons go to onViewClicked.
 */
public class HomeFra_ViewBinding<T extends HomeFra> extends ListFra_ViewBinding<T> {
  /**
   * Listener owners kept only so unbind can remove their click listeners; the search view has no
   * other reference here.
   */
  private View ivLogoView;

  private View ivScanView;

  private View ivBarMsgView;

  private View ivSearchView;

  @UiThread
  public HomeFra_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails at bind time if the id is absent from the layout, so each button id
    // must exist in every layout this fragment inflates.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    ivLogoView = view;
    // The debouncing wrapper filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", AppCompatImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bar_msg, "field 'ivBarMsg' and method 'onViewClicked'");
    target.ivBarMsg = Utils.castView(view, R.id.iv_bar_msg, "field 'ivBarMsg'", AppCompatImageView.class);
    ivBarMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // vTemp is bound as a plain View, with no cast.
    target.vTemp = Utils.findRequiredView(source, R.id.v_temp, "field 'vTemp'");
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    // Fragment fields are cleared first, then each listener is detached and its view dropped, so
    // neither the views nor the fragment stay reachable from this binding.
    super.unbind();

    target.ivLogo = null;
    target.ivScan = null;
    target.ivBarMsg = null;
    target.toolbar = null;
    target.vTemp = null;

    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    ivBarMsgView.setOnClickListener(null);
    ivBarMsgView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
