/*
 * Extends the Class1Fra binding with the rv_class strip that only Class1_1Fra declares, and leaves
 * every other field to the parent binding.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;

public class Class1_1Fra_ViewBinding<T extends Class1_1Fra> extends Class1Fra_ViewBinding<T> {
  @UiThread
  public Class1_1Fra_ViewBinding(T target, View source) {
    super(target, source);

    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Cleared after super.unbind(), in the same way as the inherited fields.
    target.rvClass = null;
  }
}
