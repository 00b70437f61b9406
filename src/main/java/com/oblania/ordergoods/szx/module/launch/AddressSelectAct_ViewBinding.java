/*
 * Binds AddressSelectAct's fields to views found by id in the source view, and routes taps on the
 * four rows and the confirm text to onViewClicked. Each clickable view is also kept in a field
 * here so unbind can detach its listener. unbind clears the target's view fields and those
 * listeners, after which the target must not touch its views.
 */
package com.oblania.ordergoods.szx.module.launch;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class AddressSelectAct_ViewBinding<T extends AddressSelectAct> extends BaseAct_ViewBinding<T> {
  /**
   * These five fields hold the clickable views. They exist so unbind can remove the listeners
   * later.
   */
  private View view2131231246;

  private View view2131231185;

  private View view2131231177;

  private View view2131231253;

  private View view2131231639;

  @UiThread
  public AddressSelectAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws an exception naming the field if the layout lacks this id or
    // holds a different view type.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", AppCompatTextView.class);
    // One lookup serves both the field and the click handler. castView checks that the view is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    view2131231246 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the first is handled, which
    // keeps a double tap from firing two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_street, "field 'llStreet' and method 'onViewClicked'");
    target.llStreet = Utils.castView(view, R.id.ll_street, "field 'llStreet'", LinearLayout.class);
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131231639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read first, and every field it owns is nulled below.
    T target = (T) this.target;

    super.unbind();

    target.tvProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvArea = null;
    target.llArea = null;
    target.tvStreet = null;
    target.llStreet = null;
    target.tvConfirm = null;

    // After this the view fields are null, so a second unbind would fail with a
    // NullPointerException. unbind must run only once.
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
  }
}
