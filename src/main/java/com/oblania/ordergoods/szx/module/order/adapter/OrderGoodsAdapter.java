/*
 * Fills one item_order_goods row for each GoodsVo: name, price joined to unit, quantity with an x,
 * and the picture loaded through ImgLoad.
 */
package com.oblania.ordergoods.szx.module.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;
import com.szx.common.component.img.ImgLoad;

/**
 * Goods rows of an order: picture, name, price with unit and quantity.
 */
public class OrderGoodsAdapter extends BaseAdapter<GoodsVo> {

    public OrderGoodsAdapter() {
        super(R.layout.item_order_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsVo item) {
        // Price and unit are joined with nothing between them. FPrice "12.50" with FUnit "/箱"
        // shows ¥12.50/箱, and FQty 3 shows x3. A null value is printed as the text "null".
        helper.setText(R.id.tv_name, item.getFName())
                .setText(R.id.tv_price, "¥" + item.getFPrice() + item.getFUnit())
                .setText(R.id.tv_amount, "x" + item.getFQty());
        ImageView iv_img = helper.getView(R.id.iv_img);
        // R.mipmap.img_goods_default_1 is passed to ImgLoad as the default image for this row.
        ImgLoad.loadImg(item.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);
    }
}
