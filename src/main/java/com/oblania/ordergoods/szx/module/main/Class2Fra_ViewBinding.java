/*
 * Binds Class2Fra's toolbar on top of the views that ListFra_ViewBinding binds. On unbind the
 * parent binding runs first, then the toolbar reference is cleared so the fragment holds no view
 * after teardown.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;

public class Class2Fra_ViewBinding<T extends Class2Fra> extends ListFra_ViewBinding<T> {

  @UiThread
  public Class2Fra_ViewBinding(T target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target was read into a local before this call, so clearing the field below does not
    // depend on this.target once the parent has unbound.
    super.unbind();

    target.toolbar = null;
  }
}
