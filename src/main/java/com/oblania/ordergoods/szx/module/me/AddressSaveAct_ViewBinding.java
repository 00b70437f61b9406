/*
 * Binds AddressSaveAct's fields to their views by id and routes clicks on the save bar and the
 * contacts icon to onViewClicked. If a required view is absent from the layout, construction fails
 * with the given description. unbind clears every bound field and detaches the two click listeners
 * the constructor set.
 */
package com.oblania.ordergoods.szx.module.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class AddressSaveAct_ViewBinding<T extends AddressSaveAct> extends BaseAct_ViewBinding<T> {
  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View barSaveView;

  private View ivContactsView;

  @UiThread
  public AddressSaveAct_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description string names the field and method in the error raised if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.bar_save, "field 'barSave' and method 'onViewClicked'");
    target.barSave = Utils.castView(view, R.id.bar_save, "field 'barSave'", AppCompatTextView.class);
    barSaveView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_contacts, "field 'ivContacts' and method 'onViewClicked'");
    target.ivContacts = Utils.castView(view, R.id.iv_contacts, "field 'ivContacts'", AppCompatImageView.class);
    ivContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", XEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", XEditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    // target is read into a local first so the fields can still be cleared after super.unbind()
    // runs.
    T target = this.target;

    super.unbind();

    target.barSave = null;
    target.etName = null;
    target.ivContacts = null;
    target.etTel = null;
    target.etAddress = null;
    target.cbDefault = null;

    // Removing the listeners drops their references to the activity.
    barSaveView.setOnClickListener(null);
    barSaveView = null;
    ivContactsView.setOnClickListener(null);
    ivContactsView = null;
  }
}
