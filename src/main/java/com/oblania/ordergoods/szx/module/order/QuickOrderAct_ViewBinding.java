/*
 * Binds the quick-order screen's views onto the activity's fields and routes taps on seven of them
 * to one `onViewClicked` handler. Three `FrameLayout` containers are each bound next to a text
 * view, followed by the search entry, the totals, the settle and cart controls, a mask and a tips
 * row. A missing or wrongly typed view stops construction with an exception naming the field. The
 * seven clickable views are also kept in this binding's own fields, so `unbind` can detach their
 * listeners after nulling the activity's fields.
 */
package com.oblania.ordergoods.szx.module.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.szx.ui.DrawableView.DrawableTextView;

public class QuickOrderAct_ViewBinding<T extends QuickOrderAct> extends ListAct_ViewBinding<T> {
    /**
     * These seven fields hold each view given a listener. They are the only references `unbind`
     * uses to detach them.
     */
    private View oftenView;
    private View collectView;
    private View classView;
    private View searchView;
    private View settleView;
    private View cartView;
    private View maskView;

    @UiThread
    public QuickOrderAct_ViewBinding(final T target, View source) {
        // The list base binding runs first, so the parent's fields are set before the ones below.
        super(target, source);

        target.tvOften = Utils.findRequiredViewAsType(source, R.id.tv_often, "field 'tvOften'", AppCompatTextView.class);
        View view;
        // The untyped lookup lets one reference serve as both the cast `flOften` field and the
        // stored view for `unbind`.
        view = Utils.findRequiredView(source, R.id.fl_often, "field 'flOften' and method 'onViewClicked'");
        target.flOften = Utils.castView(view, R.id.fl_often, "field 'flOften'", FrameLayout.class);
        oftenView = view;
        // The debouncing listener drops a tap that arrives before the previous tap's handling has
        // let the main thread run on. It keeps `target` referenced until `unbind` removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.fl_collect, "field 'flCollect' and method 'onViewClicked'");
        target.flCollect = Utils.castView(view, R.id.fl_collect, "field 'flCollect'", FrameLayout.class);
        collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.fl_class, "field 'flClass' and method 'onViewClicked'");
        target.flClass = Utils.castView(view, R.id.fl_class, "field 'flClass'", FrameLayout.class);
        classView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // `tv_search` must be a `DrawableTextView`, or a subclass, in the layout, because
        // `castView` checks the class and throws otherwise.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", DrawableTextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The amount and money texts are display-only, so they get fields but no listener.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_settle, "field 'tvSettle' and method 'onViewClicked'");
        target.tvSettle = Utils.castView(view, R.id.tv_settle, "field 'tvSettle'", AppCompatTextView.class);
        settleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cart, "field 'tvCart' and method 'onViewClicked'");
        target.tvCart = Utils.castView(view, R.id.tv_cart, "field 'tvCart'", AppCompatTextView.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // `v_mask` is stored as a plain `View` with no cast, so any view class works for that id.
        // It still gets the same debounced listener.
        view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
        target.vMask = view;
        maskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The tips row and its two texts are bound for display only.
        target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
        target.tvAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips, "field 'tvAmountTips'", AppCompatTextView.class);
        target.tvAmountTipsUnit = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips_unit, "field 'tvAmountTipsUnit'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // `target` is copied into a local before `super.unbind()`, so the clears below do not
        // depend on the inherited reference after the parent's teardown.
        T target = (T) this.target;
        super.unbind();

        // Every activity field bound in the constructor is nulled here, so later reads from the
        // activity get null.
        target.tvOften = null;
        target.flOften = null;
        target.tvCollect = null;
        target.flCollect = null;
        target.tvClass = null;
        target.flClass = null;
        target.tvSearch = null;
        target.tvAmount = null;
        target.tvMoney = null;
        target.tvSettle = null;
        target.llParent = null;
        target.tvCart = null;
        target.vMask = null;
        target.llTips = null;
        target.tvAmountTips = null;
        target.tvAmountTipsUnit = null;

        // Listeners come off through this binding's copies, since the activity fields are already
        // null. A repeated `unbind` would meet these nulled fields and throw
        // `NullPointerException`.
        oftenView.setOnClickListener(null);
        oftenView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        classView.setOnClickListener(null);
        classView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        settleView.setOnClickListener(null);
        settleView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        maskView.setOnClickListener(null);
        maskView = null;
    }
}
