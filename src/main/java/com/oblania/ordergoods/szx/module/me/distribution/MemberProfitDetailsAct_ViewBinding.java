/*
 * Binds the amount, date, profit and remark text views of MemberProfitDetailsAct on top of the
 * base list bindings. There are no click handlers, so unbind only nulls these four fields after
 * the base unbind.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class MemberProfitDetailsAct_ViewBinding<T extends MemberProfitDetailsAct> extends ListAct_ViewBinding<T> {
  @UiThread
  public MemberProfitDetailsAct_ViewBinding(T target, View source) {
    super(target, source);

    // A missing or mistyped view id fails here, at bind time, not on first use.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvAmount = null;
    target.tvDate = null;
    target.tvProfit = null;
    target.tvRemark = null;
  }
}
