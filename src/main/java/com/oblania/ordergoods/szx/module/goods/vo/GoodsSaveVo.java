/*
 * A read-mostly result of a cart save: only FItemID and FShoppingQtyV can be set, and every price
 * and total is kept as text.
 */
package com.oblania.ordergoods.szx.module.goods.vo;

/**
 * Answer of adding to the cart: the row (FID), the price and unit now in force, and the cart
 * totals.
 */
public class GoodsSaveVo {
    private String FID;//购物车行id
    /**
     * An int, like GoodsInputVo.FItemID, so the two can be compared directly.
     */
    private int FItemID;
    private String FShoppingQtyV;
    private String FPrice;
    private String FUnit;
    private String FBzkPrice;
    private int FUpdatePrice;//1 价格已变
    /**
     * The totals are strings, so callers parse them if they need numbers; each is null when
     * absent.
     */
    private String FCount;
    private String FSumAmount;
    private String FSumAmountV;
    private String FSumQty;
    private String FSumAuxQty;

    public String getFID() {
        return FID;
    }

    public int getFItemID() {
        return FItemID;
    }

    /**
     * One of the two setters, letting a caller fill in the goods id or the quantity on the result.
     */
    public void setFItemID(int FItemID) {
        this.FItemID = FItemID;
    }

    public String getFShoppingQtyV() {
        return FShoppingQtyV;
    }

    public void setFShoppingQtyV(String FShoppingQtyV) {
        this.FShoppingQtyV = FShoppingQtyV;
    }

    public String getFPrice() {
        return FPrice;
    }

    public String getFUnit() {
        return FUnit;
    }

    public String getFBzkPrice() {
        return FBzkPrice;
    }

    public int getFUpdatePrice() {
        return FUpdatePrice;
    }

    public String getFCount() {
        return FCount;
    }

    public String getFSumAmount() {
        return FSumAmount;
    }

    public String getFSumAmountV() {
        return FSumAmountV;
    }

    public String getFSumQty() {
        return FSumQty;
    }

    public String getFSumAuxQty() {
        return FSumAuxQty;
    }
}
