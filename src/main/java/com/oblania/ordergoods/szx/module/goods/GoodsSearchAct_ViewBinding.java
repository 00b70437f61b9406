/*
 * Binds the search screen's views to a GoodsSearchAct. The constructor looks up the edit box and
 * wires the search button's tap to onViewClicked. unbind later drops those references and the
 * listener.
 */
package com.oblania.ordergoods.szx.module.goods;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.BaseAct_ViewBinding;
import com.szx.ui.XEditText;

public class GoodsSearchAct_ViewBinding<T extends GoodsSearchAct> extends BaseAct_ViewBinding<T> {
    /**
     * Kept only so unbind can remove the click listener from this same view.
     */
    private View tvSearchView;

    @UiThread
    public GoodsSearchAct_ViewBinding(final T target, View source) {
        super(target, source);

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Read before super.unbind, so the target's fields can still be cleared even if the base
        // clears this.target.
        T target = this.target;

        super.unbind();

        target.etSearch = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
