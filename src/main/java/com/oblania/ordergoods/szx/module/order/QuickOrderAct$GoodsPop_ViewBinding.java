/*
 * Ties the views of the quick-order goods popup to QuickOrderAct.GoodsPop with ButterKnife. The
 * constructor looks up 22 views by id in source and stores them on the target. It also attaches a
 * debounced listener to 14 of them that forwards each click to target.onViewClicked. Every
 * clickable view is also kept in a field of this binding, so unbind can later detach its listener.
 * unbind is one-shot: it drops the saved target, nulls all 22 fields, removes all 14 listeners,
 * and throws IllegalStateException if called again.
 */
package com.oblania.ordergoods.szx.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.szx.ui.XEditText;

/**
 * Binds the quantity keypad dialog (dia_quick_order) to QuickOrderAct.GoodsPop. The digit keys,
 * point, plus, backspace and complete all report to target.onViewClicked.
 */
public class QuickOrderAct$GoodsPop_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value is also how unbind knows it has
   * already run.
   */
  private QuickOrderAct.GoodsPop target;

  /**
   * The untyped views are stored apart from the target's typed fields, because unbind nulls those
   * fields before it detaches the listeners.
   */
  private View tv0View;
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;
  private View tv5View;
  private View tv6View;
  private View tv7View;
  private View tv8View;
  private View tv9View;
  private View tvPointView;
  private View ivCloseView;
  private View tvAddView;
  private View tvCompleteView;

  /**
   * Must run on the UI thread, after the popup layout has been inflated into source. Every lookup
   * below is required, so a missing id or a view of another type stops binding with an error
   * naming the field.
   */
  @UiThread
  public QuickOrderAct$GoodsPop_ViewBinding(final QuickOrderAct.GoodsPop target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped so it can take the listener, then cast
    // separately into the target's field.
    View view;
    // Non-clickable views are found and cast in one step, because no listener needs the raw view.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    // The description names both the field and the method, so a failed lookup reports everything
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onViewClicked'");
    target.tv0 = Utils.castView(view, R.id.tv_0, "field 'tv0'", AppCompatTextView.class);
    tv0View = view;
    // The listener captures the final target, so this view keeps a reference to the popup until
    // unbind removes it. The debouncing drops repeated taps that come too fast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 14 listeners call the same method with the clicked view. onViewClicked has to tell
        // the keys apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Each digit key from 1 to 9 follows the same pattern as tv_0: required lookup, cast into its
    // field, stored for unbind, then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", AppCompatTextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", AppCompatTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", AppCompatTextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", AppCompatTextView.class);
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", AppCompatTextView.class);
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv_6, "field 'tv6'", AppCompatTextView.class);
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv_7, "field 'tv7'", AppCompatTextView.class);
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "field 'tv8' and method 'onViewClicked'");
    target.tv8 = Utils.castView(view, R.id.tv_8, "field 'tv8'", AppCompatTextView.class);
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "field 'tv9' and method 'onViewClicked'");
    target.tv9 = Utils.castView(view, R.id.tv_9, "field 'tv9'", AppCompatTextView.class);
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The point key is wired like the digits and reaches the same handler.
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tvPoint' and method 'onViewClicked'");
    target.tvPoint = Utils.castView(view, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the keys before it, this one is an AppCompatImageView. Its cast has to match that
    // type in the layout, or binding fails.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add key goes to the same handler as the digits, so the handler is what separates it from
    // them.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", AppCompatTextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The complete key is the last view that gets a listener. The views after it are only stored.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", AppCompatTextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // XEditText comes from a separate UI package. The element in the layout must be that type for
    // the cast to succeed.
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", XEditText.class);
    // This is the support library GridLayout, not android.widget.GridLayout, so the layout must
    // use the support element.
    target.glContent = Utils.findRequiredViewAsType(source, R.id.gl_content, "field 'glContent'", GridLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickOrderAct.GoodsPop target = this.target;
    // Example: the first call finds the target, clears the field and tears everything down. A
    // second call finds null here and throws instead of failing on the stored views, which are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the teardown marks the binding as used, even if a later step were
    // to fail.
    this.target = null;

    // Nulling the fields keeps the popup from holding its views after the teardown.
    target.ivImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.etAmount = null;
    target.tv0 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;
    target.tvPoint = null;
    target.ivClose = null;
    target.tvAdd = null;
    target.tvComplete = null;
    target.etMemo = null;
    target.glContent = null;
    target.flContent = null;
    target.svContent = null;

    // Removing each listener drops the popup reference it captured. Each stored view is then
    // nulled, so this binding releases the views as well.
    tv0View.setOnClickListener(null);
    tv0View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    // tv_complete is the last of the 14 clickable views to be released.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
