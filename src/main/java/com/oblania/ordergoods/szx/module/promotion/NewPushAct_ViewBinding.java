/*
 * Binds NewPushAct's view fields from the inflated layout, and routes clicks on the two "more"
 * icons and the two "all" frames to target.onViewClicked through debouncing listeners. unbind
 * clears every bound field and detaches those four listeners.
 */
package com.oblania.ordergoods.szx.module.promotion;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class NewPushAct_ViewBinding<T extends NewPushAct> extends ListAct_ViewBinding<T> {
  /**
   * The four click-bound views are kept so unbind can remove their listeners.
   */
  private View view2131231095;

  private View view2131231096;

  private View view2131230981;

  private View view2131230982;

  @UiThread
  public NewPushAct_ViewBinding(final T target, View source) {
    // The base binding runs first, so the inherited list fields are bound before this class's own
    // fields.
    super(target, source);

    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'llClass'", LinearLayout.class);
    target.rvHeadSecond = Utils.findRequiredViewAsType(source, R.id.rv_head_second, "field 'rvHeadSecond'", RecyclerView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    // A missing view fails the lookup with a message naming the field and method.
    View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_second, "field 'ivMoreSecond' and method 'onViewClicked'");
    target.ivMoreSecond = Utils.castView(view, R.id.iv_more_second, "field 'ivMoreSecond'", AppCompatImageView.class);
    view2131231096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vMaskall = Utils.findRequiredView(source, R.id.v_mask_all, "field 'vMaskall'");
    target.tvAll1 = Utils.findRequiredViewAsType(source, R.id.tv_all_1, "field 'tvAll1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_all_1, "field 'flAll1' and method 'onViewClicked'");
    target.flAll1 = Utils.castView(view, R.id.fl_all_1, "field 'flAll1'", FrameLayout.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll2 = Utils.findRequiredViewAsType(source, R.id.tv_all_2, "field 'tvAll2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fl_all_2, "field 'flAll2' and method 'onViewClicked'");
    target.flAll2 = Utils.castView(view, R.id.fl_all_2, "field 'flAll2'", FrameLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind runs, so the fields below can still be
    // cleared through it.
    T target = this.target;
    super.unbind();

    target.rvHead = null;
    target.ivImg = null;
    target.llClass = null;
    target.rvHeadSecond = null;
    target.llBrand = null;
    target.ivMore = null;
    target.ivMoreSecond = null;
    target.vMaskall = null;
    target.tvAll1 = null;
    target.flAll1 = null;
    target.tvAll2 = null;
    target.flAll2 = null;

    // Detaching the listeners stops later clicks from reaching the unbound target.
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231096.setOnClickListener(null);
    view2131231096 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
  }
}
