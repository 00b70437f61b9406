package com.oblania.ordergoods.szx.module.main.view;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder whose row can be hidden so that it takes no space in the list.
 */
public class HideViewHolder extends BaseViewHolder {

    public HideViewHolder(View view) {
        super(view);
    }

    /**
     * Hidden rows are GONE with zero size; shown rows get size (e.g. WRAP_CONTENT) both ways.
     */
    public void setVisibility(boolean visible, int size) {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = visible ? size : 0;
        params.height = visible ? size : 0;
        itemView.setLayoutParams(params);
        itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
