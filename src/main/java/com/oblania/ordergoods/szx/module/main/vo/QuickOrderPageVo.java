/*
 * Carries one page of the quick order list together with the cart totals. The totals are strings
 * with getters only, so they are displayed as received, and FSumAmount and FSumAmountV are kept as
 * two separate fields.
 */
package com.oblania.ordergoods.szx.module.main.vo;

import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;

import java.util.List;

/**
 * A page of the quick order list with the cart totals.
 */
public class QuickOrderPageVo {
    /**
     * This list is null when the source omits it, so callers must check it before iterating.
     */
    private List<GoodsVo> FGoodsList;
    private String FCount;
    private String FSumAmount;
    private String FSumAmountV;
    private String FSumQty;
    private String FSumAuxQty;

    public List<GoodsVo> getFGoodsList() {
        return FGoodsList;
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
