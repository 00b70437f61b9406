/*
 * Binds the member-profit screen's date, search and footer views from the inflated layout into the
 * target's fields, after the parent binding has handled the list views. Clicks on the two time
 * labels, the date icon and the search icon all go to the target's single onViewClicked handler.
 * unbind clears those fields and detaches the four listeners, and it needs the constructor to have
 * completed first.
 */
package com.oblania.ordergoods.szx.module.me.distribution;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class MemberProfitAct_ViewBinding<T extends MemberProfitAct> extends ListAct_ViewBinding<T> {
    /**
     * The clickable views are kept here as well as in the target because unbind still needs them
     * to remove their click listeners after the target's references are nulled.
     */
    private View tvTime1View;
    private View tvTime2View;
    private View ivDateView;
    private View ivSearchView;

    @UiThread
    public MemberProfitAct_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails with an error that quotes this description when the id is missing
        // from the layout, and castView fails the same way when the view has another type. A
        // layout change therefore shows up when the screen is created rather than as a null later
        // on.
        view = Utils.findRequiredView(source, R.id.tv_time_1, "field 'tvTime1' and method 'onViewClicked'");
        target.tvTime1 = Utils.castView(view, R.id.tv_time_1, "field 'tvTime1'", TextView.class);
        tvTime1View = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been dispatched, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time_2, "field 'tvTime2' and method 'onViewClicked'");
        target.tvTime2 = Utils.castView(view, R.id.tv_time_2, "field 'tvTime2'", TextView.class);
        tvTime2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onViewClicked'");
        target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", AppCompatImageView.class);
        ivDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFoot1 = Utils.findRequiredViewAsType(source, R.id.tv_foot_1, "field 'tvFoot1'", TextView.class);
        target.tvFoot2 = Utils.findRequiredViewAsType(source, R.id.tv_foot_2, "field 'tvFoot2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", AppCompatImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFoot3 = Utils.findRequiredViewAsType(source, R.id.tv_foot_3, "field 'tvFoot3'", TextView.class);
        target.tvFoot4 = Utils.findRequiredViewAsType(source, R.id.tv_foot_4, "field 'tvFoot4'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the parent's unbind runs, so the fields below can
        // still be cleared whatever that call does to the shared reference.
        T target = (T) this.target;
        super.unbind();

        target.tvTime1 = null;
        target.tvTime2 = null;
        target.ivDate = null;
        target.tvFoot1 = null;
        target.tvFoot2 = null;
        target.ivSearch = null;
        target.tvFoot3 = null;
        target.tvFoot4 = null;

        tvTime1View.setOnClickListener(null);
        tvTime1View = null;
        tvTime2View.setOnClickListener(null);
        tvTime2View = null;
        ivDateView.setOnClickListener(null);
        ivDateView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
    }
}
