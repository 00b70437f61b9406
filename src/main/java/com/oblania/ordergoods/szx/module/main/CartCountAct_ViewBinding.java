/*
 * Binds tv_total into CartCountAct.tvTotal on top of the list bindings. Binding fails if the
 * layout lacks that view, and the field is cleared again after the base unbind.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.ListAct_ViewBinding;

public class CartCountAct_ViewBinding<T extends CartCountAct> extends ListAct_ViewBinding<T> {

    @UiThread
    public CartCountAct_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.tvTotal = null;

    }

}
