/*
 * Fills ListAct's loadLayout and listView from the bound view and clears them on unbind. It relies
 * on BaseAct_ViewBinding to hold the target.
 */
package com.oblania.ordergoods.szx.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.szx.ui.LoadLayout;

public class ListAct_ViewBinding<T extends ListAct> extends BaseAct_ViewBinding<T> {

  @UiThread
  public ListAct_ViewBinding(T target, View source) {
    super(target, source);

    target.loadLayout = Utils.findRequiredViewAsType(source, R.id.load_layout, "field 'loadLayout'", LoadLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind nulls this.target, so the fields can still be
    // cleared. A second unbind throws in super before reaching them.
    T target = this.target;
    super.unbind();

    target.loadLayout = null;
    target.listView = null;
  }
}
