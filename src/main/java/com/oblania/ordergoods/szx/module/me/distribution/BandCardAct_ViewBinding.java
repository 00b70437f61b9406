/*
 * Binds BandCardAct's add button on top of ListAct_ViewBinding and sends its clicks, with quick
 * repeats filtered out, to onViewClicked; unbind clears the field and detaches the listener.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class BandCardAct_ViewBinding<T extends BandCardAct> extends ListAct_ViewBinding<T> {
  private View btnAddView;

  @UiThread
  public BandCardAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    // The button view is kept in this binding because unbind still needs it after target.btnAdd
    // has been set to null.
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the button field be cleared after the base unbind has
    // run.
    T target = this.target;
    super.unbind();

    target.btnAdd = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
