package com.oblania.ordergoods.szx.module.order.vo;

/**
 * Gold beans usable on the order: FVRMoney beans worth FExAmount.
 */
public class IntegralVo {
    private String FExAmount;
    private int FVRMoney;

    public String getFExAmount() {
        return FExAmount;
    }

    public int getFVRMoney() {
        return FVRMoney;
    }
}
