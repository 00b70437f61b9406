/*
 * Binds WebAct's webView after the base binding has done its own views, and clears it again in
 * unbind(). findRequiredViewAsType fails at once if R.id.web_view is missing from the layout or is
 * not a WebView.
 */
package com.oblania.ordergoods.szx.module.web;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;

public class WebAct_ViewBinding<T extends WebAct> extends BaseAct_ViewBinding<T> {

  @UiThread
  public WebAct_ViewBinding(T target, View source) {
    super(target, source);

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind() runs, so this class can still clear
    // webView afterwards.
    T target = this.target;
    super.unbind();

    target.webView = null;
  }
}
