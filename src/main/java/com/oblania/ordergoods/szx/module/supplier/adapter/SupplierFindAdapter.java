/*
 * Fills each item_supplier_find row with the supplier's name and phone. It registers a child click
 * on tv_join, which the using screen handles through the adapter's child-click listener.
 */
package com.oblania.ordergoods.szx.module.supplier.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.vo.SupplierVo;

/**
 * 发现供应商：每行可加入
 */
public class SupplierFindAdapter extends BaseAdapter<SupplierVo> {

    public SupplierFindAdapter() {
        super(R.layout.item_supplier_find);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierVo item) {
        helper.setText(R.id.tv_name, item.getFName())
                .setText(R.id.tv_phone, item.getFPhone())
                .addOnClickListener(R.id.tv_join);
    }
}
