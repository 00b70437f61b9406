/*
 * Adapts ClassVo items to single-text rows of item_view_text, each showing the class name and
 * nothing else.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassVo;

/**
 * One row per goods class, showing its name.
 */
public class ClassAdapter extends BaseAdapter<ClassVo> {

    public ClassAdapter() {
        super(R.layout.item_view_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassVo item) {
        // Only FGroupName is shown; FGroupID and FHasChild are not used for display here.
        helper.setText(R.id.tv_text, item.getFGroupName());
    }
}
