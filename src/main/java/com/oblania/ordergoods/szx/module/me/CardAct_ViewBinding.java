/*
 * Binds CardAct's add row and sends its clicks to onViewClicked, on top of the list bindings done
 * by ListAct_ViewBinding; unbind undoes both steps.
 */
package com.oblania.ordergoods.szx.module.me;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class CardAct_ViewBinding<T extends CardAct> extends ListAct_ViewBinding<T> {
  private View llAddView;

  @UiThread
  public CardAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // The view is kept in this binding so that unbind can still detach the listener after
    // target.llAdd has been cleared.
    llAddView = view;
    // The debouncing listener filters out quick repeat taps, so a fast double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its field can still be cleared after super.unbind
    // has run.
    T target = this.target;
    super.unbind();

    target.llAdd = null;

    // Removing the listener means the view no longer points back to the target through it.
    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
