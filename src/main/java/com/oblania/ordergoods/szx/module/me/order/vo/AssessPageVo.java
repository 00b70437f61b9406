/*
 * Read-only holder of an order waiting for review: its number, date, amount and review reward, all
 * kept as strings.
 */
package com.oblania.ordergoods.szx.module.me.order.vo;

/**
 * The order to review.
 */
public class AssessPageVo {
    private String FOrderNo;
    private String FDate;
    private String FOrderAmount;
    private String FVRMoney;//评价奖励

    public String getFOrderNo() {
        return FOrderNo;
    }

    public String getFDate() {
        return FDate;
    }

    public String getFOrderAmount() {
        return FOrderAmount;
    }

    public String getFVRMoney() {
        return FVRMoney;
    }
}
