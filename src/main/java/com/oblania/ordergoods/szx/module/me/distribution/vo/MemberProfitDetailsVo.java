/*
 * Carries one bill's amount, date, profit and remark with a list of goods lines, all as parsed.
 * The class only exposes values and computes nothing.
 */
package com.oblania.ordergoods.szx.module.me.distribution.vo;

import java.util.List;

/**
 * A bill's profit with its goods lines.
 */
public class MemberProfitDetailsVo {
    private String FBuyAmount;
    private String FDate;
    private String FInCome;
    private String FRemark;
    /**
     * Left null when the parsed data has no list, so callers must check it before iterating.
     */
    private List<Data> FData;

    public String getFBuyAmount() {
        return FBuyAmount;
    }

    public String getFDate() {
        return FDate;
    }

    public String getFInCome() {
        return FInCome;
    }

    public String getFRemark() {
        return FRemark;
    }

    public List<Data> getFData() {
        return FData;
    }

    /**
     * A goods line; FPresend 1 for a gift.
     */
    public static class Data {
        private String FName;
        private String FImageUrl;
        private String FQty;
        /**
         * Amount and income are Strings returned as given, and no arithmetic is done on them here.
         */
        private String FAmount;
        private String FInCome;
        /**
         * An int, so a line without the flag reads 0.
         */
        private int FPresend;

        public String getFName() {
            return FName;
        }

        public String getFImageUrl() {
            return FImageUrl;
        }

        public String getFQty() {
            return FQty;
        }

        public String getFAmount() {
            return FAmount;
        }

        public String getFInCome() {
            return FInCome;
        }

        public int getFPresend() {
            return FPresend;
        }
    }
}
