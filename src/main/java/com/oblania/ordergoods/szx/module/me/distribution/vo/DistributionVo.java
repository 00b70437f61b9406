/*
 * Holds the figures of the distribution page as parsed. The fields are private and there are no
 * setters or constructor, so values arrive only through reflection-based parsing. Amounts and
 * member counts are Strings, returned as given. The new-order counts, the level and the two
 * visibility flags are ints, so an absent value reads as 0 and an absent String as null.
 */
package com.oblania.ordergoods.szx.module.me.distribution.vo;

/**
 * Figures of the distribution page.
 */
public class DistributionVo {
    private String FSumInCome;
    private String FSumJf;
    private String FEnGetMoney;
    private String FMyChildCount;
    private String FMyChildInCome;
    private String FMyChildJfInCome;
    private String FMyGroupCount;
    private String FMyGroupInCome;
    private String FMyGroupJfInCome;
    private int FMyChildNewOrderCount;
    private int FMyGroupNewOrderCount;
    /**
     * Flag values are ints and are returned as given. No mapping to visibility is made in this
     * class.
     */
    private int FBlankVisible;
    private int FLevel;
    private int FGetCashVisible;

    public String getFSumInCome() {
        return FSumInCome;
    }

    public String getFSumJf() {
        return FSumJf;
    }

    public String getFEnGetMoney() {
        return FEnGetMoney;
    }

    public String getFMyChildCount() {
        return FMyChildCount;
    }

    public String getFMyChildInCome() {
        return FMyChildInCome;
    }

    public String getFMyChildJfInCome() {
        return FMyChildJfInCome;
    }

    public String getFMyGroupCount() {
        return FMyGroupCount;
    }

    public String getFMyGroupInCome() {
        return FMyGroupInCome;
    }

    public String getFMyGroupJfInCome() {
        return FMyGroupJfInCome;
    }

    public int getFMyChildNewOrderCount() {
        return FMyChildNewOrderCount;
    }

    public int getFMyGroupNewOrderCount() {
        return FMyGroupNewOrderCount;
    }

    public int getFBlankVisible() {
        return FBlankVisible;
    }

    public int getFLevel() {
        return FLevel;
    }

    public int getFGetCashVisible() {
        return FGetCashVisible;
    }
}
