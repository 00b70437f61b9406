/*
 * Binds the profile screen's views from an inflated layout into the fields of a MeFra target,
 * after the ListFra base binding has run, and routes clicks on ten of those views to the target's
 * single onViewClicked(View) handler. The constructor must finish before the target touches any
 * bound field. Each lookup is a required lookup, so a missing id or a view of the wrong class
 * fails the whole binding at construction time. unbind() reverses the work: it nulls every target
 * field, then detaches and drops the ten click listeners it registered.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;
import com.szx.ui.imageview.CircleImageView;
import com.szx.ui.tablayout.CustCommonTabLayout;

/**
 * The generic bound lets subclasses of MeFra reuse this binding while still reaching the fields
 * declared on MeFra.
 */
public class MeFra_ViewBinding<T extends MeFra> extends ListFra_ViewBinding<T> {
  /**
   * These ten fields hold the clickable views so that unbind() can remove their listeners. Views
   * that are only displayed are not kept here, because the binding has nothing to undo on them
   * beyond nulling the target field.
   */
  private View ivPortraitView;
  private View tvNameView;
  private View tvAuthView;
  private View llBalanceView;
  private View llCouponView;
  private View llIntegralView;
  private View llIncomeView;
  private View ivBgView;
  private View ivHelpView;
  private View ivOnlinePayView;

  @UiThread
  public MeFra_ViewBinding(final T target, View source) {
    // The base class binds the list-related views first, so the target already has those fields
    // when the profile-specific lookups below run.
    super(target, source);

    View view;
    // findRequiredView fails with the given description if the id is absent, and castView fails if
    // the view is not a CircleImageView. A layout change that removes or retypes this view
    // therefore breaks binding immediately rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onViewClicked'");
    target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    ivPortraitView = view;
    // DebouncingOnClickListener drops a second click that arrives before its reset has run. This
    // keeps a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same handler with the clicked view as its argument,
        // so the handler has to tell the sources apart by that view.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener. No
    // reference is kept in this class for these.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
    target.tvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'tvBalanceTitle'", AppCompatTextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", AppCompatTextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", AppCompatTextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", AppCompatTextView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", AppCompatTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", AppCompatTextView.class);
    target.tvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'tvIncomeTitle'", AppCompatTextView.class);
    target.tlTeam = Utils.findRequiredViewAsType(source, R.id.tl_team, "field 'tlTeam'", CustCommonTabLayout.class);
    // The shared local variable view is reused for each clickable view, and its current value is
    // copied into the matching field before it is overwritten.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", AppCompatTextView.class);
    target.tlOrder = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'tlOrder'", CustCommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_auth, "field 'tvAuth' and method 'onViewClicked'");
    target.tvAuth = Utils.castView(view, R.id.tv_auth, "field 'tvAuth'", AppCompatTextView.class);
    tvAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tlAccount = Utils.findRequiredViewAsType(source, R.id.tl_account, "field 'tlAccount'", CustCommonTabLayout.class);
    target.tlService1 = Utils.findRequiredViewAsType(source, R.id.tl_service_1, "field 'tlService1'", CustCommonTabLayout.class);
    target.tlService2 = Utils.findRequiredViewAsType(source, R.id.tl_service_2, "field 'tlService2'", CustCommonTabLayout.class);
    // The four summary rows (balance, coupon, integral, income) are bound as LinearLayout
    // containers. A tap anywhere in a row reaches onViewClicked, not only a tap on its text.
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "field 'llIncome' and method 'onViewClicked'");
    target.llIncome = Utils.castView(view, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    ivBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", AppCompatImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTeam = Utils.findRequiredViewAsType(source, R.id.ll_team, "field 'llTeam'", LinearLayout.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    // The online-pay image follows the same pattern as the other clickable views: it is cast, its
    // reference is stored for unbind, and it is wired to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_online_pay, "field 'ivOnlinePay' and method 'onViewClicked'");
    target.ivOnlinePay = Utils.castView(view, R.id.iv_online_pay, "field 'ivOnlinePay'", AppCompatImageView.class);
    ivOnlinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCompany is looked up as a plain TextView, unlike the AppCompat types used above, so the
    // layout may declare any TextView subclass for it.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs. The fields below can then still
    // be cleared, whatever the base class does to this.target.
    T target = this.target;
    super.unbind();

    // Nulling the target's fields releases the view hierarchy from the fragment once its views are
    // destroyed.
    target.ivPortrait = null;
    target.tvBalance = null;
    target.tvBalanceTitle = null;
    target.tvCoupon = null;
    target.tvCouponTitle = null;
    target.tvIntegral = null;
    target.tvIntegralTitle = null;
    target.tvIncome = null;
    target.tvIncomeTitle = null;
    target.tlTeam = null;
    target.tvName = null;
    target.tvUserName = null;
    target.tlOrder = null;
    target.tvAuth = null;
    target.tlAccount = null;
    target.tlService1 = null;
    target.tlService2 = null;
    target.llBalance = null;
    target.llCoupon = null;
    target.llIntegral = null;
    target.llIncome = null;
    target.ivBg = null;
    target.ivHelp = null;
    target.llTeam = null;
    target.llAccount = null;
    target.svContent = null;
    target.ivOnlinePay = null;
    target.tvCompany = null;

    // Each stored view is dereferenced here without a null check, so the fields must still be set
    // from construction when unbind runs. Removing the listener drops the anonymous class that
    // holds the target, and clearing the field releases the view itself.
    ivPortraitView.setOnClickListener(null);
    ivPortraitView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvAuthView.setOnClickListener(null);
    tvAuthView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    ivBgView.setOnClickListener(null);
    ivBgView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    ivOnlinePayView.setOnClickListener(null);
    ivOnlinePayView = null;
  }
}
