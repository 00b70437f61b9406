/*
 * Connects CartFra to its layout on top of the list binding that super handles. The constructor
 * looks up twenty-two views into the fragment's fields. Five of them, plus three views kept only
 * here, get a debouncing listener that forwards to onViewClicked, so the fragment tells the eight
 * sources apart by view id. unbind mirrors the constructor in two passes: it nulls the twenty-two
 * fields, then detaches the eight listeners. Any field added here must also be cleared there.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListFra_ViewBinding;
import com.szx.ui.countdown.CountdownView;

/**
 * Binds CartFra's bar, promotion, countdown and footer views; eight views route their clicks to
 * onViewClicked.
 */
public class CartFra_ViewBinding<T extends CartFra> extends ListFra_ViewBinding<T> {
  /**
   * These eight fields hold the click sources so unbind can remove their listeners; they are still
   * needed after the target's fields have been nulled.
   */
  private View btnSubmitView;

  private View llPromotionView;

  private View barCountView;

  private View barCompleteView;

  private View barEditView;

  private View tvGoClassView;

  private View flFootAllView;

  private View tvDelView;

  @UiThread
  public CartFra_ViewBinding(final T target, View source) {
    // Hands the target and root view to the list base binding before any CartFra view is looked
    // up.
    super(target, source);

    View view;
    // Every lookup below throws with the quoted field description if the id is absent from source
    // or the view has another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", AppCompatTextView.class);
    // For views that are both fields and click sources, the view is found once and castView then
    // checks its type for the field.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatButton.class);
    btnSubmitView = view;
    // Each source gets its own listener object, unlike bindings that share one; all of them call
    // the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbFootAll is bound as a field only; no listener is put on the checkbox here.
    target.cbFootAll = Utils.findRequiredViewAsType(source, R.id.cb_foot_all, "field 'cbFootAll'", AppCompatCheckBox.class);
    target.ivPromotionGet = Utils.findRequiredViewAsType(source, R.id.iv_promotion_get, "field 'ivPromotionGet'", ImageView.class);
    // llPromotion is a LinearLayout, yet it is a click source like the buttons.
    view = Utils.findRequiredView(source, R.id.ll_promotion, "field 'llPromotion' and method 'onViewClicked'");
    target.llPromotion = Utils.castView(view, R.id.ll_promotion, "field 'llPromotion'", LinearLayout.class);
    llPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromotionAmount = Utils.findRequiredViewAsType(source, R.id.tv_promotion_amount, "field 'tvPromotionAmount'", AppCompatTextView.class);
    // cvTime is typed as the library's CountdownView, so the layout must use that class at this
    // id.
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
    // barCount, barComplete and barEdit follow the same find, cast and listen pattern as
    // btnSubmit.
    view = Utils.findRequiredView(source, R.id.bar_count, "field 'barCount' and method 'onViewClicked'");
    target.barCount = Utils.castView(view, R.id.bar_count, "field 'barCount'", AppCompatTextView.class);
    barCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onViewClicked'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", AppCompatTextView.class);
    barCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_edit, "field 'barEdit' and method 'onViewClicked'");
    target.barEdit = Utils.castView(view, R.id.bar_edit, "field 'barEdit'", AppCompatTextView.class);
    barEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The footer totals, tips and time-range texts are plain fields with no click handling.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", AppCompatTextView.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    target.tvAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips, "field 'tvAmountTips'", AppCompatTextView.class);
    target.tvAmountTipsUnit = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips_unit, "field 'tvAmountTipsUnit'", AppCompatTextView.class);
    target.llFootSum = Utils.findRequiredViewAsType(source, R.id.ll_foot_sum, "field 'llFootSum'", LinearLayout.class);
    target.flFootDel = Utils.findRequiredViewAsType(source, R.id.fl_foot_del, "field 'flFootDel'", FrameLayout.class);
    target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
    target.tvOrderTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_order_time_range, "field 'tvOrderTimeRange'", AppCompatTextView.class);
    // From here on the views are click sources only; the fragment has no field for them, so the
    // reference lives in this binding alone.
    view = Utils.findRequiredView(source, R.id.tv_go_class, "method 'onViewClicked'");
    tvGoClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_foot_all, "method 'onViewClicked'");
    flFootAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onViewClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fields are cleared through a local copy taken before the base unbind runs.
    T target = this.target;
    super.unbind();

    // After this pass the fragment must not touch these fields until it is bound again.
    target.toolbar = null;
    target.llContent = null;
    target.barTitle = null;
    target.btnSubmit = null;
    target.cbFootAll = null;
    target.ivPromotionGet = null;
    target.llPromotion = null;
    target.tvPromotionAmount = null;
    target.cvTime = null;
    target.barCount = null;
    target.barComplete = null;
    target.barEdit = null;
    target.tvTotal = null;
    target.tvAmount = null;
    target.tvPromotion = null;
    target.llTips = null;
    target.tvAmountTips = null;
    target.tvAmountTipsUnit = null;
    target.llFootSum = null;
    target.flFootDel = null;
    target.llFoot = null;
    target.tvOrderTimeRange = null;

    // Removing each listener stops taps from reaching onViewClicked on a fragment whose fields are
    // already null.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llPromotionView.setOnClickListener(null);
    llPromotionView = null;
    barCountView.setOnClickListener(null);
    barCountView = null;
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
    barEditView.setOnClickListener(null);
    barEditView = null;
    tvGoClassView.setOnClickListener(null);
    tvGoClassView = null;
    flFootAllView.setOnClickListener(null);
    flFootAllView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
