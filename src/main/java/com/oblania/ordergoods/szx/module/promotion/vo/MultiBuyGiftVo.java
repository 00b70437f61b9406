package com.oblania.ordergoods.szx.module.promotion.vo;

/**
 * A buy-all promotion: the quantity preset (FBuyQty) and the stock cap (FStockQty).
 */
public class MultiBuyGiftVo {
    private int FStockQty;
    private int FBuyQty;

    public int getFStockQty() {
        return FStockQty;
    }

    public int getFBuyQty() {
        return FBuyQty;
    }
}
