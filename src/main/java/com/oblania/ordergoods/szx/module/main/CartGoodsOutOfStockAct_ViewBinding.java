/*
 * Connects CartGoodsOutOfStockAct's fields to its layout. btn_goods and btn_cart get debouncing
 * click listeners that forward to onViewClicked, and ll_foot and tv_head are looked up by id.
 * Every lookup is required, so a missing view makes binding fail. The two button views are kept in
 * fields so that unbind can remove their listeners.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class CartGoodsOutOfStockAct_ViewBinding<T extends CartGoodsOutOfStockAct> extends ListAct_ViewBinding<T> {

    /**
     * The btn_goods view, kept only so that unbind can detach its listener; view2131230820 does
     * the same for btn_cart.
     */
    private View view2131230826;
    private View view2131230820;

    @UiThread
    public CartGoodsOutOfStockAct_ViewBinding(final T target, View source) {
        super(target, source);

        View view = Utils.findRequiredView(source, R.id.btn_goods, "field 'btnGoods' and method 'onViewClicked'");
        target.btnGoods = Utils.castView(view, R.id.btn_goods, "field 'btnGoods'", AppCompatButton.class);
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cart, "field 'btnCart' and method 'onViewClicked'");
        target.btnCart = Utils.castView(view, R.id.btn_cart, "field 'btnCart'", AppCompatButton.class);
        view2131230820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The base bindings are released before this class nulls its own fields.
        super.unbind();

        target.btnGoods = null;
        target.btnCart = null;
        target.llFoot = null;
        target.tvHead = null;

        // Removing the listeners drops the views' references to the target activity, and nulling
        // the fields drops this binding's references to the views.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131230820.setOnClickListener(null);
        view2131230820 = null;

    }

}
