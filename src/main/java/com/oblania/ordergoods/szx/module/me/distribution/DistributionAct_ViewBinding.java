/*
 * Connects DistributionAct to its layout with Butter Knife. The constructor looks up each required
 * view in source by resource id and stores it in a field of target. For thirteen of those views it
 * also attaches a debouncing click listener that forwards every tap to target.onViewClicked.
 * unbind reverses this: it nulls the thirty target fields, then detaches and drops the thirteen
 * listener views. The binding is built on the UI thread after the layout exists, and unbind
 * expects construction to have completed, since it dereferences every stored view.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

/**
 * T is bounded by DistributionAct so the field assignments and the onViewClicked calls compile
 * against the activity's own members. The base binding supplies the target field that unbind
 * reads.
 */
public class DistributionAct_ViewBinding<T extends DistributionAct> extends BaseAct_ViewBinding<T> {
  /**
   * Each private View field holds the same view whose click listener was set, so unbind can remove
   * that listener even after the matching target field has been nulled. Views without a listener
   * need no such field.
   */
  private View llMyMemberView;

  private View llMyMemberProfitView;

  private View tvWithdrawView;

  private View llMemberProfitView;

  private View llDistributorView;

  private View llDistributorProfitView;

  private View llMemberView;

  private View llMemberOrderView;

  private View llMemberOrderCountView;

  private View tvMemberOrderCountMonthlyView;

  private View llDistributionOrderView;

  private View llDrawCashOrderView;

  private View llCardView;

  @UiThread
  public DistributionAct_ViewBinding(final T target, View source) {
    // The base binding handles its part of target first; an exception there stops construction
    // before any field below is set.
    super(target, source);

    View view;
    // findRequiredView throws when the id is absent from source and puts the quoted description in
    // the message, so a layout missing ll_my_member fails at bind time rather than later through a
    // null field. castView then throws if the view found is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_my_member, "field 'llMyMember' and method 'onViewClicked'");
    target.llMyMember = Utils.castView(view, R.id.ll_my_member, "field 'llMyMember'", LinearLayout.class);
    llMyMemberView = view;
    // DebouncingOnClickListener calls doClick only for a tap that is not part of a rapid repeat,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call the same onViewClicked with the tapped view, so the activity
        // has to tell the sources apart itself, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_member_profit, "field 'llMyMemberProfit' and method 'onViewClicked'");
    target.llMyMemberProfit = Utils.castView(view, R.id.ll_my_member_profit, "field 'llMyMemberProfit'", LinearLayout.class);
    llMyMemberProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call with the
    // same throw-on-missing rule. No local View is kept for them because there is no listener to
    // remove.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_income_unit, "field 'tvIncomeUnit'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'tvSymbol'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralUnit = Utils.findRequiredViewAsType(source, R.id.tv_integral_unit, "field 'tvIntegralUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvMemberProfit = Utils.findRequiredViewAsType(source, R.id.tv_member_profit, "field 'tvMemberProfit'", TextView.class);
    target.tvMemberProfitIntegral = Utils.findRequiredViewAsType(source, R.id.tv_member_profit_integral, "field 'tvMemberProfitIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_profit, "field 'llMemberProfit' and method 'onViewClicked'");
    target.llMemberProfit = Utils.castView(view, R.id.ll_member_profit, "field 'llMemberProfit'", LinearLayout.class);
    llMemberProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tv_distributor, "field 'tvDistributor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distributor, "field 'llDistributor' and method 'onViewClicked'");
    target.llDistributor = Utils.castView(view, R.id.ll_distributor, "field 'llDistributor'", LinearLayout.class);
    llDistributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDistributorProfit = Utils.findRequiredViewAsType(source, R.id.tv_distributor_profit, "field 'tvDistributorProfit'", TextView.class);
    target.tvDistributorProfitIntegral = Utils.findRequiredViewAsType(source, R.id.tv_distributor_profit_integral, "field 'tvDistributorProfitIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_distributor_profit, "field 'llDistributorProfit' and method 'onViewClicked'");
    target.llDistributorProfit = Utils.castView(view, R.id.ll_distributor_profit, "field 'llDistributorProfit'", LinearLayout.class);
    llDistributorProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDrawCash = Utils.findRequiredViewAsType(source, R.id.tv_draw_cash, "field 'tvDrawCash'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvMember1 = Utils.findRequiredViewAsType(source, R.id.tv_member_1, "field 'tvMember1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_member_order, "field 'llMemberOrder' and method 'onViewClicked'");
    target.llMemberOrder = Utils.castView(view, R.id.ll_member_order, "field 'llMemberOrder'", LinearLayout.class);
    llMemberOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member_order_count, "field 'llMemberOrderCount' and method 'onViewClicked'");
    target.llMemberOrderCount = Utils.castView(view, R.id.ll_member_order_count, "field 'llMemberOrderCount'", LinearLayout.class);
    llMemberOrderCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike its clickable neighbours, this view is cast to TextView, so the target field must
    // accept a TextView or the cast throws.
    view = Utils.findRequiredView(source, R.id.tv_member_order_count_monthly, "field 'tvMemberOrderCountMonthly' and method 'onViewClicked'");
    target.tvMemberOrderCountMonthly = Utils.castView(view, R.id.tv_member_order_count_monthly, "field 'tvMemberOrderCountMonthly'", TextView.class);
    tvMemberOrderCountMonthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distribution_order, "field 'llDistributionOrder' and method 'onViewClicked'");
    target.llDistributionOrder = Utils.castView(view, R.id.ll_distribution_order, "field 'llDistributionOrder'", LinearLayout.class);
    llDistributionOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_draw_cash_order, "field 'llDrawCashOrder' and method 'onViewClicked'");
    target.llDrawCashOrder = Utils.castView(view, R.id.ll_draw_cash_order, "field 'llDrawCashOrder'", LinearLayout.class);
    llDrawCashOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two header containers are required too, so both ids must exist in any layout this
    // activity binds.
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llHeadDrawCash = Utils.findRequiredViewAsType(source, R.id.ll_head_draw_cash, "field 'llHeadDrawCash'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() so the assignments below use the reference
    // as it was on entry, whatever the base teardown does to this.target.
    T target = this.target;
    super.unbind();

    // Nulling the target fields drops the activity's references to the bound views. Code that
    // touches them after unbind then meets null instead of a detached layout.
    target.llMyMember = null;
    target.llMyMemberProfit = null;
    target.tvIncome = null;
    target.tvIncomeUnit = null;
    target.tvSymbol = null;
    target.tvIntegral = null;
    target.tvIntegralUnit = null;
    target.tvWithdraw = null;
    target.tvMember = null;
    target.tvMemberProfit = null;
    target.tvMemberProfitIntegral = null;
    target.llMemberProfit = null;
    target.tvDistributor = null;
    target.llDistributor = null;
    target.tvDistributorProfit = null;
    target.tvDistributorProfitIntegral = null;
    target.llDistributorProfit = null;
    target.llMember = null;
    target.tvDrawCash = null;
    target.tvMemberCount = null;
    target.tvOrderCount = null;
    target.tvMember1 = null;
    target.llMemberOrder = null;
    target.llMemberOrderCount = null;
    target.tvMemberOrderCountMonthly = null;
    target.llDistributionOrder = null;
    target.llDrawCashOrder = null;
    target.llCard = null;
    target.llHead = null;
    target.llHeadDrawCash = null;

    // Removing the listener cuts the path from the view back to target that the anonymous listener
    // holds. Nulling the field then drops the binding's own reference. Both steps repeat for each
    // of the thirteen clickable views.
    llMyMemberView.setOnClickListener(null);
    llMyMemberView = null;
    llMyMemberProfitView.setOnClickListener(null);
    llMyMemberProfitView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    llMemberProfitView.setOnClickListener(null);
    llMemberProfitView = null;
    llDistributorView.setOnClickListener(null);
    llDistributorView = null;
    llDistributorProfitView.setOnClickListener(null);
    llDistributorProfitView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    llMemberOrderView.setOnClickListener(null);
    llMemberOrderView = null;
    llMemberOrderCountView.setOnClickListener(null);
    llMemberOrderCountView = null;
    tvMemberOrderCountMonthlyView.setOnClickListener(null);
    tvMemberOrderCountMonthlyView = null;
    llDistributionOrderView.setOnClickListener(null);
    llDistributionOrderView = null;
    llDrawCashOrderView.setOnClickListener(null);
    llDrawCashOrderView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
  }
}
