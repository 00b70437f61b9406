/*
 * Binds BandCardHandleAct's three edit fields and its save and delete buttons. Both buttons share
 * one onViewClicked, which has to tell them apart by view id. Unbind clears all five fields and
 * then removes the listeners through the views this binding kept.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class BandCardHandleAct_ViewBinding<T extends BandCardHandleAct> extends BaseAct_ViewBinding<T> {
  private View btnSaveView;

  private View btnDelView;

  @UiThread
  public BandCardHandleAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The edit fields are required: if an id is missing from the layout or the view is not an
    // XEditText, binding throws instead of leaving the field null.
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", XEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete is bound exactly like save, so a layout without btn_del fails to bind at this point.
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.etBank = null;
    target.etName = null;
    target.etNo = null;
    target.btnSave = null;
    target.btnDel = null;

    // Listeners are removed through the kept views because the target's button fields are already
    // null.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
  }
}
