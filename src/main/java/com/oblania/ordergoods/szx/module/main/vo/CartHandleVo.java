package com.oblania.ordergoods.szx.module.main.vo;

import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;

import java.util.List;

/**
 * Rows to insert after a cart change (never null).
 */
public class CartHandleVo {
    private List<GoodsVo> FAddRowList;

    public List<GoodsVo> getFAddRowList() {
        return FAddRowList;
    }
}
