/*
 * Binds the goods search list screen's header, list and button views to a GoodsSearchListAct, and
 * routes taps on five of them to the target's single onViewClicked handler. The constructor runs
 * the base ListAct binding first, then looks up each view by id. unbind calls the base unbind
 * first, then nulls every bound field, then detaches the five listeners.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;
import com.oblania.ordergoods.szx.module.goods.view.GoodsSearchBar;
import com.szx.ui.DragFloatActionButton;
import com.szx.ui.XEditText;

public class GoodsSearchListAct_ViewBinding<T extends GoodsSearchListAct> extends ListAct_ViewBinding<T> {
    /**
     * Each of the five views that gets the click listener is kept here so unbind can detach it;
     * views bound only as fields need no copy.
     */
    private View ivMoreView;
    private View ibScanView;
    private View etSearchView;
    private View vMaskView;
    private View fbView;

    @UiThread
    public GoodsSearchListAct_ViewBinding(final T target, View source) {
        super(target, source);

        // One debouncing listener is shared by all five clickable views. The handler receives the
        // tapped view as its argument, and rapid repeat taps are dropped by ButterKnife's
        // debouncing.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // Views that are both a field and a click target are found once with findRequiredView and
        // then cast; a missing id or a wrong type throws while binding.
        View view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        ivMoreView = view;
        view.setOnClickListener(click);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
        target.gsbHeader = Utils.findRequiredViewAsType(source, R.id.gsb_header, "field 'gsbHeader'", GoodsSearchBar.class);
        view = Utils.findRequiredView(source, R.id.ib_scan, "field 'ibScan' and method 'onViewClicked'");
        target.ibScan = Utils.castView(view, R.id.ib_scan, "field 'ibScan'", AppCompatImageButton.class);
        ibScanView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", XEditText.class);
        etSearchView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
        // vMask is stored as a plain View, so no cast is needed.
        target.vMask = view;
        vMaskView = view;
        view.setOnClickListener(click);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fb, "field 'fb' and method 'onViewClicked'");
        target.fb = Utils.castView(view, R.id.fb, "field 'fb'", DragFloatActionButton.class);
        fbView = view;
        view.setOnClickListener(click);
        target.ivGradientDivider = Utils.findRequiredViewAsType(source, R.id.iv_gradient_divider, "field 'ivGradientDivider'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Taken before super.unbind, so the fields below can still be cleared even if the base
        // clears this.target.
        T target = this.target;

        super.unbind();

        target.ivMore = null;
        target.rvHead = null;
        target.gsbHeader = null;
        target.ibScan = null;
        target.etSearch = null;
        target.vMask = null;
        target.tvHeadTitle = null;
        target.fb = null;
        target.ivGradientDivider = null;

        // Detaching the listeners stops the views from holding the shared listener, which captures
        // the target.
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ibScanView.setOnClickListener(null);
        ibScanView = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        vMaskView.setOnClickListener(null);
        vMaskView = null;
        fbView.setOnClickListener(null);
        fbView = null;
    }
}
