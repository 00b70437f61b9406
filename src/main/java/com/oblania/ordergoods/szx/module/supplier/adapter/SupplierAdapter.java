/*
 * Fills each item_supplier row with the supplier's name and user name. It registers child clicks
 * on three parts of the row, ll_content, iv_logo and ll_del. What those clicks do is left to the
 * child-click listener set on the adapter by the screen that uses it.
 */
package com.oblania.ordergoods.szx.module.supplier.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.vo.SupplierVo;

/**
 * 我的供应商：点行登录，点图标看信息，删除
 */
public class SupplierAdapter extends BaseAdapter<SupplierVo> {

    public SupplierAdapter() {
        super(R.layout.item_supplier);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierVo item) {
        helper.setText(R.id.tv_name, item.getFName())
                .setText(R.id.tv_user, item.getFUserName())
                .addOnClickListener(R.id.ll_content)
                .addOnClickListener(R.id.iv_logo)
                .addOnClickListener(R.id.ll_del);
    }
}
