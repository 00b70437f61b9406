/*
 * Holds one gift goods of a cart promotion as the server sends it; counts other than the item id
 * and chosen amount arrive as strings. It is Serializable, so it can travel inside
 * CartPromotionVo.
 */
package com.oblania.ordergoods.szx.module.main.vo;

import java.io.Serializable;

/**
 * A gift goods of a cart promotion; FQty is the amount chosen.
 */
public class CartPromotionGoodsVo implements Serializable {
    private int FItemID;
    private String FName;
    private String FImageUrl;
    private String FPrice;
    private String FUnit;
    private String FStockQty;//库存
    private String FZsQty;//赠送数量说明
    /**
     * This is the only mutable field; setFQty updates the chosen amount in place.
     */
    private int FQty;//已选数量

    public int getFItemID() {
        return FItemID;
    }

    public String getFName() {
        return FName;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public String getFPrice() {
        return FPrice;
    }

    public String getFUnit() {
        return FUnit;
    }

    public String getFStockQty() {
        return FStockQty;
    }

    public String getFZsQty() {
        return FZsQty;
    }

    public int getFQty() {
        return FQty;
    }

    public void setFQty(int FQty) {
        this.FQty = FQty;
    }
}
