/*
 * Binds the two extra views of FindSupplierAct on top of the ListAct bindings: the header search
 * bar ssb_header and the mask v_mask. Neither view gets a click listener here, so unbind only has
 * to null the two fields.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.oblania.ordergoods.szx.module.supplier.view.SupplierSearchBar;

public class FindSupplierAct_ViewBinding<T extends FindSupplierAct> extends ListAct_ViewBinding<T> {

  @UiThread
  public FindSupplierAct_ViewBinding(T target, View source) {
    super(target, source);

    // The lookup fails at construction if the layout has no SupplierSearchBar with this id.
    target.ssbHeader = Utils.findRequiredViewAsType(source, R.id.ssb_header, "field 'ssbHeader'", SupplierSearchBar.class);
    // The mask is kept as a plain View, so no cast is needed.
    target.vMask = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ssbHeader = null;
    target.vMask = null;
  }
}
