/*
 * Carries a withdrawal list and its total as parsed. Each row holds a bill number, amount, dates,
 * bank, a status code and a status text. Nothing is computed here.
 */
package com.oblania.ordergoods.szx.module.me.distribution.vo;

import java.util.List;

/**
 * Withdrawals (FValue2) and their total (FValue1).
 */
public class WithdrawOrderVo {
    /**
     * Kept as a String, and it is not summed from the rows here.
     */
    private String FValue1;
    private List<Data> FValue2;

    public String getFValue1() {
        return FValue1;
    }

    public List<Data> getFValue2() {
        return FValue2;
    }

    /**
     * A withdrawal; FStatus 1, 2 or 3.
     */
    public static class Data {
        private String FBillNO;
        private String FAmount;
        private String FDate;
        private String FBank;
        /**
         * An int, so a row without a status reads 0, outside the listed 1 to 3.
         */
        private int FStatus;
        private String FStatusMemo;
        private String FAskTime;

        public String getFBillNO() {
            return FBillNO;
        }

        public String getFAmount() {
            return FAmount;
        }

        public String getFDate() {
            return FDate;
        }

        public String getFBank() {
            return FBank;
        }

        public int getFStatus() {
            return FStatus;
        }

        public String getFStatusMemo() {
            return FStatusMemo;
        }

        public String getFAskTime() {
            return FAskTime;
        }
    }
}
