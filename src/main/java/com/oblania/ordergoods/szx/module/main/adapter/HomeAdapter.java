/*
 * Fills item_home rows from HomeItemVo: the title text and a picture loaded from the item's image
 * URL. The paging fields FGetNextPage and FRowID are not shown.
 */
package com.oblania.ordergoods.szx.module.main.adapter;


import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.main.vo.HomeItemVo;
import com.szx.common.component.img.ImgLoad;

/**
 * Home and find feed: one block per item, its picture and its title.
 */
public class HomeAdapter extends BaseAdapter<HomeItemVo> {

    public HomeAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeItemVo item) {
        helper.setText(R.id.tv_title, item.getFTitle());
        // img_goods_default_1 is passed as the default image for the loader.
        ImgLoad.loadImg(item.getFImageUrl(), helper.getView(R.id.iv_img), R.mipmap.img_goods_default_1);
    }
}
