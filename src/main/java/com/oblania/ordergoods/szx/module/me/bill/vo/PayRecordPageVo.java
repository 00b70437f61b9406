/*
 * Holds one page of payment records as received: a memo, a count and sums as strings, a flag for
 * whether the date range may be changed, the range itself and the list of records. The nested
 * PayRecordVo describes a single record, and neither class has setters.
 */
package com.oblania.ordergoods.szx.module.me.bill.vo;

import java.util.List;

/**
 * A page of payment records with totals and the date range.
 */
public class PayRecordPageVo {
    private String FMemo;
    private String FCount;
    private String FSumAmount;
    private String FSumOddMent;
    /**
     * A missing value becomes the default 0, not 1.
     */
    private int FEditDate;//1 可改日期
    /**
     * The range dates are plain strings; nothing here parses them or checks that FFromDate comes
     * before FToDate.
     */
    private String FFromDate;
    private String FToDate;
    private List<PayRecordVo> FData;

    public String getFMemo() {
        return FMemo;
    }

    public String getFCount() {
        return FCount;
    }

    public String getFSumAmount() {
        return FSumAmount;
    }

    public String getFSumOddMent() {
        return FSumOddMent;
    }

    public int getFEditDate() {
        return FEditDate;
    }

    public String getFFromDate() {
        return FFromDate;
    }

    public String getFToDate() {
        return FToDate;
    }

    public List<PayRecordVo> getFData() {
        return FData;
    }

    /**
     * A payment.
     */
    public static class PayRecordVo {
        /**
         * If the source omits this field it is 0, so the record is not marked as new.
         */
        private int FNew;//1 新
        private String FBillNo;
        private String FAmount;
        private String FOddMent;
        private String FAcctDesc;
        private String FDate;

        public int getFNew() {
            return FNew;
        }

        public String getFBillNo() {
            return FBillNo;
        }

        public String getFAmount() {
            return FAmount;
        }

        public String getFOddMent() {
            return FOddMent;
        }

        public String getFAcctDesc() {
            return FAcctDesc;
        }

        public String getFDate() {
            return FDate;
        }
    }
}
