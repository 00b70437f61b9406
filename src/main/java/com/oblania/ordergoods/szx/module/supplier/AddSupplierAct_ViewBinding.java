/*
 * Wires the views of AddSupplierAct on top of the BaseAct bindings. The supplier input et_supplier
 * is bound as a field only. tv_scan is bound for clicks only, with no field. btn_add and btn_trial
 * get both a field and a click listener. All three clickable views send their taps, debounced, to
 * the same target.onViewClicked, which must tell them apart by the view it receives. unbind runs
 * the parent's unbind, then nulls the fields and removes each listener.
 */
package com.oblania.ordergoods.szx.module.supplier;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

/**
 * Every view that gets a listener keeps a private reference here, so unbind can detach it even
 * where the activity has no field for that view.
 */
public class AddSupplierAct_ViewBinding<T extends AddSupplierAct> extends BaseAct_ViewBinding<T> {
  private View tvScanView;

  private View btnAddView;

  private View btnTrialView;

  @UiThread
  public AddSupplierAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The input field is found and cast in one step. A missing view, or a view of another type,
    // fails here.
    target.etSupplier = Utils.findRequiredViewAsType(source, R.id.et_supplier, "field 'etSupplier'", XEditText.class);
    // The scan button has no field on the activity, so tvScanView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local view variable is reused for each clickable view. It is stored in its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", AppCompatButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_trial, "field 'btnTrial' and method 'onViewClicked'");
    // btn_trial is cast to a text view, not a button, so the layout must declare it as
    // AppCompatTextView or a subclass of it.
    target.btnTrial = Utils.castView(view, R.id.btn_trial, "field 'btnTrial'", AppCompatTextView.class);
    btnTrialView = view;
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

    target.etSupplier = null;
    target.btnAdd = null;
    target.btnTrial = null;

    // Listeners are removed only after super.unbind, so no tap can reach the activity once its
    // fields are null.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnTrialView.setOnClickListener(null);
    btnTrialView = null;
  }
}
