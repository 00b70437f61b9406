/*
 * Describes the settlement page: summary amounts and flags, plus the unsettled bills as
 * SettlementVo items. A bill's FSelected is the only field with a setter, so the page can tick and
 * untick bills in place. SettlementVo1 takes the same three values as a bill's FTrantype, FInterID
 * and FAmountUnCplV, and holds nothing more.
 */
package com.oblania.ordergoods.szx.module.me.bill.vo;

import java.util.List;

/**
 * Unsettled bills with the prepayment, balance and totals.
 */
public class SettlementPageVo {
    private String FRemark;
    private String FCount;
    private String FFkAmount;//预付款
    private String FBal;//结余
    private String FJhAmount;//未结算合计
    private int FShowBal;
    private int FUsePayMent;
    private List<SettlementVo> FData;

    public String getFRemark() {
        return FRemark;
    }

    public String getFCount() {
        return FCount;
    }

    public String getFFkAmount() {
        return FFkAmount;
    }

    public String getFBal() {
        return FBal;
    }

    public String getFJhAmount() {
        return FJhAmount;
    }

    public int getFShowBal() {
        return FShowBal;
    }

    public int getFUsePayMent() {
        return FUsePayMent;
    }

    public List<SettlementVo> getFData() {
        return FData;
    }

    /**
     * An unsettled bill; FSelected 1 when ticked for payment.
     */
    public static class SettlementVo {
        private int FTrantype;//单据类型 2222/2224/2323
        private int FInterID;
        private String FBillNo;
        private String FType;
        private String FDate;
        private String FAmount;
        private String FAmountUnCpl;//未结金额
        /**
         * This is the numeric form that SettlementVo1 carries. As a string it is passed on exactly
         * as received, without going through a floating-point value.
         */
        private String FAmountUnCplV;//未结金额（数字）
        private String FRemark;
        /**
         * Starts at the value the source sent, or 0 if absent; setFSelected changes only this
         * object in memory and sends nothing by itself.
         */
        private int FSelected;

        public int getFTrantype() {
            return FTrantype;
        }

        public int getFInterID() {
            return FInterID;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public String getFType() {
            return FType;
        }

        public String getFDate() {
            return FDate;
        }

        public String getFAmount() {
            return FAmount;
        }

        public String getFAmountUnCpl() {
            return FAmountUnCpl;
        }

        public String getFAmountUnCplV() {
            return FAmountUnCplV;
        }

        public String getFRemark() {
            return FRemark;
        }

        public int getFSelected() {
            return FSelected;
        }

        public void setFSelected(int FSelected) {
            this.FSelected = FSelected;
        }
    }

    /**
     * A bill to pay as sent to the server (JSON list).
     */
    public static class SettlementVo1 {
        /**
         * SettlementVo1 has no getters, so its fields can only be read by reflection, such as JSON
         * serialization.
         */
        private int FTrantype;
        private int FInterID;
        private String FAmountUnCplV;

        /**
         * The values are stored as passed, with no check that the amount is numeric or that the
         * type is one of the listed kinds.
         */
        public SettlementVo1(int FTrantype, int FInterID, String FAmountUnCplV) {
            this.FTrantype = FTrantype;
            this.FInterID = FInterID;
            this.FAmountUnCplV = FAmountUnCplV;
        }
    }
}
