package com.oblania.ordergoods.szx.vo;

/**
 * A gift a new user gets with the first order: quantity, goods name and its value.
 */
public class NewUserPreSendListVo {
    private String FQty;
    private String FName;
    private String FAmount;

    public String getFQty() {
        return FQty;
    }

    public String getFName() {
        return FName;
    }

    public String getFAmount() {
        return FAmount;
    }
}
