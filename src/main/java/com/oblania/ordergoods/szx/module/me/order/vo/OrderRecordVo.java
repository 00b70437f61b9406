/*
 * Read-only holder of one order record: its ids, its times at each stage and its amounts as
 * strings, plus the goods and receipt photo lists and a nested OutStock holding the delivery
 * details. No getter copies or wraps what it returns.
 */
package com.oblania.ordergoods.szx.module.me.order.vo;

import com.oblania.ordergoods.szx.vo.ValueVo;

import java.util.List;

/**
 * An order record with its goods images, delivery (FOutStock) and receipt.
 */
public class OrderRecordVo {
    /**
     * Kept as an int, unlike FOrderNo, which is a string.
     */
    private int FInterID;
    private String FOrderNo;
    private String FOrderDate;
    private String FOrderTime;
    private String FCheckTime;
    private String FOutTime;
    private String FConfirmTime;
    private String FDeliveryStyle;
    /**
     * Amounts are strings, so any sum or comparison has to parse them first.
     */
    private String FOrderAmount;
    private String FSettleAmount;
    private String FGoodsCount;
    private int FPaymentID;
    /**
     * An int flag rather than a boolean; which values mean what is left to the callers.
     */
    private int FShowConfirmButton;
    private String FconfirmMemo;
    /**
     * The list is returned as stored, so callers share it and any change they make shows up here
     * too.
     */
    private List<ValueVo> FGoodsList;
    private List<ValueVo> FConfirmPhoto;
    private OutStock FOutStock;//may be null

    public int getFInterID() {
        return FInterID;
    }

    public String getFOrderNo() {
        return FOrderNo;
    }

    public String getFOrderDate() {
        return FOrderDate;
    }

    public String getFOrderTime() {
        return FOrderTime;
    }

    public String getFCheckTime() {
        return FCheckTime;
    }

    public String getFOutTime() {
        return FOutTime;
    }

    public String getFConfirmTime() {
        return FConfirmTime;
    }

    public String getFDeliveryStyle() {
        return FDeliveryStyle;
    }

    public String getFOrderAmount() {
        return FOrderAmount;
    }

    public String getFSettleAmount() {
        return FSettleAmount;
    }

    public String getFGoodsCount() {
        return FGoodsCount;
    }

    public int getFPaymentID() {
        return FPaymentID;
    }

    public int getFShowConfirmButton() {
        return FShowConfirmButton;
    }

    public String getFconfirmMemo() {
        return FconfirmMemo;
    }

    public List<ValueVo> getFGoodsList() {
        return FGoodsList;
    }

    public List<ValueVo> getFConfirmPhoto() {
        return FConfirmPhoto;
    }

    public OutStock getFOutStock() {
        return FOutStock;
    }

    /**
     * The delivery of an order.
     */
    public static class OutStock {
        /**
         * The delivery fields are all strings, including the time and the package count, so they
         * are shown as received.
         */
        private String FTime;
        private String FName;
        private String FPhone;
        private String FPackages;
        private String FBillNo;

        public String getFTime() {
            return FTime;
        }

        public String getFName() {
            return FName;
        }

        public String getFPhone() {
            return FPhone;
        }

        public String getFPackages() {
            return FPackages;
        }

        public String getFBillNo() {
            return FBillNo;
        }
    }
}
