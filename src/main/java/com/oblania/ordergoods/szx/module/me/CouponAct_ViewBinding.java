/*
 * Looks up CouponAct's tab layout and description text by id and assigns them to the target, after
 * the list bindings of ListAct_ViewBinding run; unbind sets both fields back to null.
 */
package com.oblania.ordergoods.szx.module.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class CouponAct_ViewBinding<T extends CouponAct> extends ListAct_ViewBinding<T> {

  @UiThread
  public CouponAct_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change that breaks this fails at bind time rather than later.
    target.tlHead = Utils.findRequiredViewAsType(source, R.id.tl_head, "field 'tlHead'", CommonTabLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tlHead = null;
    target.tvDes = null;
  }
}
