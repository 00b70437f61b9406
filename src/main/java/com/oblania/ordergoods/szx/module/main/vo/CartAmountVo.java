package com.oblania.ordergoods.szx.module.main.vo;

/**
 * The amount the server takes for the order (FValue1).
 */
public class CartAmountVo {
    private String FValue1;

    public String getFValue1() {
        return FValue1;
    }
}
