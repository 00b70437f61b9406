package com.oblania.ordergoods.szx.module.main.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A promotion of the cart with its gifts (FZpList) and coupons (FCouponList). isAll() tells
 * whether all optional gifts are chosen. Serializable: the list travels as an extra.
 */
public class CartPromotionVo implements Serializable {
    private String FGroupID;
    private String FCxtype;//促销类型
    private String FTitle;
    private String FYhAmount;//优惠金额
    private int FAllowSelZp;//1 可选赠品
    private int FMaxZsQty;//最大赠品数
    private List<CartPromotionGoodsVo> FZpList;
    private List<CartPromotionCouponVo> FCouponList;
    private boolean all;

    public String getFGroupID() {
        return FGroupID;
    }

    public String getFCxtype() {
        return FCxtype;
    }

    public String getFTitle() {
        return FTitle;
    }

    public String getFYhAmount() {
        return FYhAmount;
    }

    public int getFAllowSelZp() {
        return FAllowSelZp;
    }

    public int getFMaxZsQty() {
        return FMaxZsQty;
    }

    public List<CartPromotionGoodsVo> getFZpList() {
        return FZpList;
    }

    public void setFZpList(List<CartPromotionGoodsVo> FZpList) {
        this.FZpList = FZpList;
    }

    public List<CartPromotionCouponVo> getFCouponList() {
        return FCouponList;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }
}
