/*
 * Holds the withdraw page's total, available, unavailable and minimum amounts as parsed Strings,
 * plus the int payout style. It computes nothing.
 */
package com.oblania.ordergoods.szx.module.me.distribution.vo;

/**
 * Amounts of the withdraw page; FGetStyle 1 needs no bank card.
 */
public class WithdrawPageVo {
    private String FSumAmount;
    private String FEnAmount;
    private String FEnAmountV;//可提现（数字）
    private String FUnEnAmount;
    /**
     * A String like the others, so any comparison with an entered amount needs parsing first.
     */
    private String FMinAmount;
    private int FGetStyle;

    public String getFSumAmount() {
        return FSumAmount;
    }

    public String getFEnAmount() {
        return FEnAmount;
    }

    public String getFEnAmountV() {
        return FEnAmountV;
    }

    public String getFUnEnAmount() {
        return FUnEnAmount;
    }

    public String getFMinAmount() {
        return FMinAmount;
    }

    public int getFGetStyle() {
        return FGetStyle;
    }
}
