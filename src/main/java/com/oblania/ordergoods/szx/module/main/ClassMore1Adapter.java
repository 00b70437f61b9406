/*
 * Renders each class as an optional title above a three-column grid of its child classes with
 * images, and turns a child tap into a goods search. convert builds a new inner adapter for each
 * bound row, fills it from item.getFChild(), and hides the grid's container when there are no
 * children. Title taps are registered as child clicks for whatever listener is set on this
 * adapter.
 */
package com.oblania.ordergoods.szx.module.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.goods.GoodsSearchListAct;
import com.oblania.ordergoods.szx.module.main.adapter.ClassMoreAdapter;
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.szx.common.component.img.ImgLoad;

public class ClassMore1Adapter extends ClassMoreAdapter {


    public ClassMore1Adapter() {
        super(R.layout.item_goods_class_title_list_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTreeVo item) {
        LinearLayout llHead = helper.getView(R.id.ll_head);
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView rvClass = helper.getView(R.id.rv_class);
        tvTitle.setText(item.getTreeName());
        helper.addOnClickListener(R.id.tv_title);
        // An empty or null name hides the title, leaving only the grid for that row.
        if (TextUtils.isEmpty(item.getTreeName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }
        rvClass.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter is created each time a row is bound, so a recycled row never keeps
        // the previous item's children or click target.
        final BaseAdapter<ClassTreeVo> adapter = new BaseAdapter<ClassTreeVo>(R.layout.item_goods_class_v) {
            @Override
            protected void convert(BaseViewHolder helper, ClassTreeVo item) {
                TextView textView = helper.getView(R.id.tv_name);
                ImageView iv_img = helper.getView(R.id.iv_img);
                textView.setText(item.getTreeName());
                // The image view is always shown, and img_goods_default_1 is passed to ImgLoad
                // alongside the URL.
                iv_img.setVisibility(View.VISIBLE);
                ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ClassTreeVo classTreeVo = adapter.getData().get(position);
                // A child with a nonzero id is searched by its own id. With id 0, the search uses
                // the parent row's id and passes the child's FValue1 as the third argument.
                if (classTreeVo.getTreeId() != 0) {
                    GoodsSearchListAct.action(classTreeVo.getTreeId(), "", "", mContext);
                } else {
                    GoodsSearchListAct.action(item.getTreeId(), "", classTreeVo.getFValue1(), mContext);

                }

            }
        });
        adapter.bindToRecyclerView(rvClass);
        adapter.setNewData(item.getFChild());
        // The grid's parent, not the grid itself, is hidden when the child list is empty, so any
        // surrounding frame disappears as well.
        View parentView = (View) rvClass.getParent();
        if (adapter.getData().size() == 0) {
            parentView.setVisibility(View.GONE);
        } else {
            parentView.setVisibility(View.VISIBLE);
        }
    }
}
