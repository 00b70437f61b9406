/*
 * Binds Class3Fra's expandable class list on top of the views that ListFra_ViewBinding binds. On
 * unbind the parent binding runs first, then the list reference is cleared. Class4Fra extends
 * Class3Fra, so the same binding type accepts it.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;

public class Class3Fra_ViewBinding<T extends Class3Fra> extends ListFra_ViewBinding<T> {

  @UiThread
  public Class3Fra_ViewBinding(T target, View source) {
    super(target, source);

    target.elvClass = Utils.findRequiredViewAsType(source, R.id.elv_class, "field 'elvClass'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The local copy of the target keeps it reachable for the nulling below after the parent has
    // unbound.
    super.unbind();

    target.elvClass = null;
  }
}
