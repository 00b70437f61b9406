/*
 * Binds the views of a Class1Fra layout onto the fragment's fields and wires click handling, then
 * undoes both in unbind. The constructor first lets ListFra_ViewBinding bind the inherited fields,
 * then looks up each view by id, and a missing required view makes the Utils lookup throw instead
 * of leaving a null field. Nine views forward their clicks to the single target.onViewClicked,
 * which receives the clicked view so it can tell them apart. Each of those nine views is also kept
 * in a private field so unbind can detach its listener after the fragment's fields are cleared.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;
import com.oblania.ordergoods.szx.module.goods.view.GoodsSearchBar;

public class Class1Fra_ViewBinding<T extends Class1Fra> extends ListFra_ViewBinding<T> {
  /**
   * Each view that gets a click listener is kept in one of these fields, because unbind must still
   * reach it after the target's own fields have been nulled.
   */
  private View view2131231932;

  private View view2131231933;

  private View view2131231053;

  private View view2131231074;

  private View view2131230995;

  private View view2131231111;

  private View view2131231086;

  private View view2131231113;

  private View view2131231095;

  @UiThread
  public Class1Fra_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType looks up the id and casts in one step. The quoted description only
    // appears in the error message when the id is absent or the view type does not match.
    target.elvClass = Utils.findRequiredViewAsType(source, R.id.elv_class, "field 'elvClass'", ExpandableListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // vMask stays a plain View on the target, so the found view is stored and given a listener
    // without any cast.
    view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
    target.vMask = view;
    view2131231932 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap reaches
    // onViewClicked once. The listener captures target, which is why the constructor parameter is
    // final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_mask_all, "field 'vMaskAll' and method 'onViewClicked'");
    target.vMaskAll = view;
    view2131231933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gsbHeader = Utils.findRequiredViewAsType(source, R.id.gsb_header, "field 'gsbHeader'", GoodsSearchBar.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    // Here the raw View is kept for the listener and the private field, while castView narrows it
    // to AppCompatImageView for the target's field and throws on a type mismatch.
    view = Utils.findRequiredView(source, R.id.iv_action, "field 'ivAction' and method 'onViewClicked'");
    target.ivAction = Utils.castView(view, R.id.iv_action, "field 'ivAction'", AppCompatImageView.class);
    view2131231053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", AppCompatTextView.class);
    target.etHint = Utils.findRequiredViewAsType(source, R.id.et_hint, "field 'etHint'", AppCompatEditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", AppCompatImageView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "field 'flSearch' and method 'onViewClicked'");
    target.flSearch = Utils.castView(view, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", AppCompatImageView.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ic_search, "field 'ivIcSearch' and method 'onViewClicked'");
    target.ivIcSearch = Utils.castView(view, R.id.iv_ic_search, "field 'ivIcSearch'", AppCompatImageView.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_all, "field 'ivSearchAll' and method 'onViewClicked'");
    target.ivSearchAll = Utils.castView(view, R.id.iv_search_all, "field 'ivSearchAll'", AppCompatImageView.class);
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGradientDivider = Utils.findRequiredViewAsType(source, R.id.iv_gradient_divider, "field 'ivGradientDivider'", AppCompatImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), so these fields can still be cleared
    // whatever the superclass does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling every bound field lets the old view tree be garbage collected while the fragment
    // instance outlives its views.
    target.elvClass = null;
    target.toolbar = null;
    target.vMask = null;
    target.vMaskAll = null;
    target.gsbHeader = null;
    target.rvHead = null;
    target.ivAction = null;
    target.tvHint = null;
    target.etHint = null;
    target.rvSearch = null;
    target.ivDel = null;
    target.flSearch = null;
    target.ivScan = null;
    target.ivIcSearch = null;
    target.ivSearchAll = null;
    target.ivMore = null;
    target.ivGradientDivider = null;
    target.tvHeadTitle = null;

    // Removing each listener drops the anonymous listener's reference to target. These fields are
    // non-null here, because the constructor either set all nine or threw.
    view2131231932.setOnClickListener(null);
    view2131231932 = null;
    view2131231933.setOnClickListener(null);
    view2131231933 = null;
    view2131231053.setOnClickListener(null);
    view2131231053 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
  }
}
