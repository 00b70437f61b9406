/*
 * Binds one cart promotion per row. convert picks a badge label, background and width from the
 * promotion's FCxtype, decides whether the amount row, gift button and goods list show, then
 * builds a fresh nested adapter listing the promotion's FZpList goods. The isShowGet flag from
 * construction is applied last, so it can only hide a gift button that the type branch made
 * visible. Gift-button taps are not handled here; they go to the outer adapter's child-click
 * listener.
 */
package com.oblania.ordergoods.szx.module.main.adapter;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.oblania.ordergoods.R;
import com.oblania.ordergoods.szx.base.adapter.BaseAdapter;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionGoodsVo;
import com.oblania.ordergoods.szx.module.main.vo.CartPromotionVo;
import com.szx.common.component.img.ImgLoad;
import com.szx.common.utils.DimenUtils;

import java.util.ArrayList;

public class CartPromotionAdapter extends BaseAdapter<CartPromotionVo> {

    /**
     * When false, the gift button stays hidden on every row whatever FAllowSelZp says; when true,
     * the type branch decides.
     */
    private boolean isShowGet;

    public CartPromotionAdapter(boolean isShowGet) {
        super(R.layout.item_cart_promotion);
        this.isShowGet = isShowGet;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartPromotionVo item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_promotion_des = helper.getView(R.id.tv_promotion_des);
        TextView tv_name = helper.getView(R.id.tv_name);
        LinearLayout ll_promotion = helper.getView(R.id.ll_promotion);
        TextView tv_promotion = helper.getView(R.id.tv_promotion);
        TextView tv_gift = helper.getView(R.id.tv_gift);
        RecyclerView rv_goods = helper.getView(R.id.rv_goods);

        // Every branch sets the visibility of tv_gift, rv_goods and ll_promotion, because row
        // views are recycled and any value left unset would keep what the previous row bound. The
        // first type gets a 40dp badge and every other type 30dp.
        if ("满送券".equals(item.getFCxtype())) {
            tv_type.setText("满送券");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_pink);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(40);
            tv_gift.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.GONE);
        } else if ("整单满送".equals(item.getFCxtype())) {
            tv_type.setText("整单满送");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_red_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            ll_promotion.setVisibility(View.GONE);
            // The gift button shows only when FAllowSelZp is exactly 1; any other value hides it.
            if(item.getFAllowSelZp()==1){
                tv_gift.setVisibility(View.VISIBLE);
            }else{
                tv_gift.setVisibility(View.GONE);
            }
            rv_goods.setVisibility(View.VISIBLE);
        } else if ("混搭满减".equals(item.getFCxtype())) {
            tv_type.setText("满减");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_blue);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            // tv_promotion is filled only in the two branches that show ll_promotion, with the
            // amount placed between the currency sign and the trailing character.
            tv_promotion.setText(String.format("¥%s元", item.getFYhAmount()));
            tv_gift.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.VISIBLE);
        } else if ("整单满减".equals(item.getFCxtype())) {
            tv_type.setText("整单满减");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_red_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            tv_promotion.setText(String.format("¥%s元", item.getFYhAmount()));
            tv_gift.setVisibility(View.GONE);
            rv_goods.setVisibility(View.GONE);
            ll_promotion.setVisibility(View.VISIBLE);
        } else if ("混搭满额送".equals(item.getFCxtype()) || "混搭满量送".equals(item.getFCxtype())) {
            tv_type.setText("满送");
            tv_type.setBackgroundResource(R.drawable.img_text_bg_blue_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            ll_promotion.setVisibility(View.GONE);
            if(item.getFAllowSelZp()==1){
                tv_gift.setVisibility(View.VISIBLE);
            }else{
                tv_gift.setVisibility(View.GONE);
            }
            rv_goods.setVisibility(View.VISIBLE);
        } else {
            // Unknown types show the raw FCxtype string as the badge text, styled like the gift
            // types.
            tv_type.setText(item.getFCxtype());
            tv_type.setBackgroundResource(R.drawable.img_text_bg_blue_1);
            tv_type.getLayoutParams().width = DimenUtils.dp2px(30);
            ll_promotion.setVisibility(View.GONE);
            if(item.getFAllowSelZp()==1){
                tv_gift.setVisibility(View.VISIBLE);
            }else{
                tv_gift.setVisibility(View.GONE);
            }
            rv_goods.setVisibility(View.VISIBLE);
        }

        // Vertical scrolling is switched off so the nested goods list does not scroll on its own
        // inside the outer list.
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new adapter is created on every bind, and its convert reads the outer item captured
        // here, so each nested list follows the FAllowSelZp of its own promotion.
        BaseAdapter<CartPromotionGoodsVo> adapter = new BaseAdapter<CartPromotionGoodsVo>(R.layout.item_goods_promotion) {
            @Override
            protected void convert(BaseViewHolder helper, CartPromotionGoodsVo cartPromotionGoodsVo) {
                ImageView iv_img = helper.getView(R.id.iv_img);
                TextView tv_name = helper.getView(R.id.tv_name);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tv_price_start = helper.getView(R.id.tv_price_start);
                View view_line = helper.getView(R.id.view_line);

                ImgLoad.loadImg(cartPromotionGoodsVo.getFImageUrl(), iv_img, R.mipmap.img_goods_default_1);
                tv_name.setText(cartPromotionGoodsVo.getFName());
                // With FAllowSelZp 1 the line shows FQty followed by FUnit; otherwise it shows
                // FZsQty.
                if(item.getFAllowSelZp()==1){
                    tv_price.setText(cartPromotionGoodsVo.getFQty() + cartPromotionGoodsVo.getFUnit());
                }else{
                    tv_price.setText(cartPromotionGoodsVo.getFZsQty());
                }
                // setFlags replaces all paint flags with strike-through alone, which is why
                // anti-aliasing is switched back on right after; swapping the two calls would lose
                // it.
                tv_price_start.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tv_price_start.getPaint().setAntiAlias(true);// 抗锯齿
                tv_price_start.setText("¥" + cartPromotionGoodsVo.getFPrice());

                // Only the last goods row hides its divider: with three goods, positions 0 and 1
                // show it and position 2 hides it.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    view_line.setVisibility(View.GONE);
                } else {
                    view_line.setVisibility(View.VISIBLE);
                }

            }
        };
        adapter.bindToRecyclerView(rv_goods);
        // A null gift list is replaced with an empty one and stored back on the item, so the
        // nested adapter and later reads of the item get a non-null list.
        if(item.getFZpList()==null){
            item.setFZpList(new ArrayList<>());
        }
        adapter.setNewData(item.getFZpList());
        tv_name.setText(item.getFTitle());

        helper.addOnClickListener(R.id.tv_gift);
        tv_gift.setVisibility( isShowGet ? tv_gift.getVisibility() : View.GONE);

    }
}
