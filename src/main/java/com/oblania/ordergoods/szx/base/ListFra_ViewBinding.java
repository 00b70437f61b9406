/*
 * Fills ListFra's loadLayout and listView from the fragment's view and clears them on unbind.
 * Unlike the activity bindings, it holds the target itself instead of extending a base binding.
 */
package com.oblania.ordergoods.szx.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.szx.ui.LoadLayout;

public class ListFra_ViewBinding<T extends ListFra> implements Unbinder {
  protected T target;

  @UiThread
  public ListFra_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view lacks load_layout or list_view, or if either has
    // another type.
    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", LoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws. The local copy lets the fields be cleared after this.target is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadLayout = null;
    target.listView = null;
  }
}
