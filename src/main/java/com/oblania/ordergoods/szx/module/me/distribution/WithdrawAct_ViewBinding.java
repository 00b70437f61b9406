/*
 * Binds WithdrawAct's card row, balance and money texts, amount input, description, rule link and
 * two submit buttons. Four of them, llCard, btnSubmit, tvRule and btnSubmitAll, send taps to the
 * single onViewClicked, which must tell them apart by the view it receives. Each of those four is
 * also kept in a private field, so unbind can remove its listener after nulling the activity's
 * fields.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class WithdrawAct_ViewBinding<T extends WithdrawAct> extends BaseAct_ViewBinding<T> {
  /**
   * Private view references held only for unbind. The target's own fields are cleared separately,
   * so both sets must be nulled.
   */
  private View llCardView;

  private View btnSubmitView;

  private View tvRuleView;

  private View btnSubmitAllView;

  @UiThread
  public WithdrawAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The lookup message names both the field and the method, because this view is assigned to a
    // field and also given a click handler.
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onViewClicked'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    // Debounced, so a quick second tap on the row is dropped instead of being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", XEditText.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // Debouncing here keeps a fast double tap on submit from reaching onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_all, "field 'btnSubmitAll' and method 'onViewClicked'");
    target.btnSubmitAll = Utils.castView(view, R.id.btn_submit_all, "field 'btnSubmitAll'", Button.class);
    btnSubmitAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the fields below can still be cleared through it.
    T target = this.target;
    super.unbind();

    target.llCard = null;
    target.tvCard = null;
    target.tvBalance = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.etAmount = null;
    target.tvDes = null;
    target.btnSubmit = null;
    target.tvRule = null;
    target.btnSubmitAll = null;

    // Listeners are removed only after all fields are nulled, and each reference is then dropped.
    llCardView.setOnClickListener(null);
    llCardView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    btnSubmitAllView.setOnClickListener(null);
    btnSubmitAllView = null;
  }
}
