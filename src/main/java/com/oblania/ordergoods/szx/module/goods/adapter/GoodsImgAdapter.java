/*
 * Loads the FValue of each ValueVo into the row's image view of item_img, passing a default goods
 * image resource to ImgLoad. A tap on any row opens PreViewActivity. It passes the FValue of every
 * item in the adapter and the position that was tapped.
 */
package com.oblania.ordergoods.szx.module.goods.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.old.PreViewActivity;
import com.oblania.ordergoods.szx.vo.ValueVo;
import com.smart.library.util.IntentUtil;
import com.szx.common.component.img.ImgLoad;

import java.util.ArrayList;

public class GoodsImgAdapter extends BaseAdapter<ValueVo> {

    public GoodsImgAdapter() {
        super(R.layout.item_img);
        //预览商品图片
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                ArrayList<String> list = new ArrayList<>();
                // The list is built in adapter order, so "position" points at the tapped image
                // inside imageList.
                for (int i = 0; i < getData().size(); i++) {
                    list.add(getData().get(i).getFValue());
                }
                bundle.putInt("position", position);
                bundle.putStringArrayList("imageList", list);
                IntentUtil.mStartActivityWithBundle(mContext, PreViewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueVo item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // The default resource is handed to ImgLoad together with the row's FValue.
        ImgLoad.loadImg(item.getFValue(), imageView, R.mipmap.img_goods_default_1);
    }

}
