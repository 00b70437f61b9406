/*
 * Binds one category section per row: a title from the tree name and a three-column grid of its
 * FChild entries, each shown either as an image or as its name. Tapping a grid cell opens
 * GoodsSearchListAct. A section's container is hidden when it has no children. Title taps go to
 * the outer adapter's child-click listener.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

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
import com.oblania.ordergoods.szx.module.main.vo.ClassTreeVo;
import com.szx.common.component.img.ImgLoad;

public class ClassMoreAdapter extends BaseAdapter<ClassTreeVo> {

    public ClassMoreAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTreeVo item) {
        LinearLayout llHead = helper.getView(R.id.ll_head);
        TextView tvTitle = helper.getView(R.id.tv_title);
        RecyclerView rvClass = helper.getView(R.id.rv_class);
        tvTitle.setText(item.getTreeName());
        helper.addOnClickListener(R.id.tv_title);
        // An empty or null tree name hides the title instead of leaving a blank line.
        if (TextUtils.isEmpty(item.getTreeName())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
        }

        rvClass.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Rows are recycled, so the divider is added only once per grid; adding it on every bind
        // would stack one more decoration each time.
        if (rvClass.getItemDecorationCount() == 0) {
            rvClass.addItemDecoration(new ClassGridDividerItemDecoration(1));
        }
        BaseAdapter<ClassTreeVo> adapter = new BaseAdapter<ClassTreeVo>(R.layout.item_goods_class_v_1) {
            @Override
            protected void convert(BaseViewHolder helper, ClassTreeVo item) {
                TextView textView = helper.getView(R.id.tv_name);
                ImageView iv_img = helper.getView(R.id.iv_img);

                textView.setText(item.getTreeName());
                // FValue1 decides between image and text, while the image URL itself is read from
                // FValue2.
                if (TextUtils.isEmpty(item.getFValue1())) {
                    iv_img.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    iv_img.setVisibility(View.VISIBLE);
                    textView.setVisibility(View.GONE);
                    ImgLoad.loadImg(item.getFValue2(), iv_img, R.mipmap.img_goods_default_1);
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ClassTreeVo classTreeVo = adapter.getData().get(position);
                // A child with a non-zero id is searched by its own id. A child with id 0 is
                // searched by the section's id, with the child's FValue1 as the third argument.
                if (classTreeVo.getTreeId() != 0) {
                    GoodsSearchListAct.action(classTreeVo.getTreeId(),"","", mContext);
                } else {//其他
                    GoodsSearchListAct.action(item.getTreeId(), "", classTreeVo.getFValue1(), mContext);
                }

            }
        });
        adapter.bindToRecyclerView(rvClass);
        adapter.setNewData(item.getFChild());
        View parentView = (View) rvClass.getParent();
        // The check runs after setNewData, so it reflects the list just bound; it hides the grid's
        // parent view rather than the whole row.
        if (adapter.getData().size() == 0) {
            parentView.setVisibility(View.GONE);
        } else {
            parentView.setVisibility(View.VISIBLE);
        }
    }

}
