/*
 * Holds the delivery centre's figures with getters only: two pending counts as ints, which are 0
 * when absent, and three income values as strings that are shown as received and never parsed.
 */
package com.oblania.ordergoods.szx.module.me.delivery.vo;

/**
 * Figures of the delivery centre.
 */
public class CenterVo {
    private int FDshCount;//待送货
    private int FDthCount;//待提货
    private String FInComePeriod;
    private String FInComeSum;
    private String FInComeBal;

    public int getFDshCount() {
        return FDshCount;
    }

    public int getFDthCount() {
        return FDthCount;
    }

    public String getFInComePeriod() {
        return FInComePeriod;
    }

    public String getFInComeSum() {
        return FInComeSum;
    }

    public String getFInComeBal() {
        return FInComeBal;
    }
}
