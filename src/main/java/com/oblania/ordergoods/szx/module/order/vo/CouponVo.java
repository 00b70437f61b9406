/*
 * Holds the coupon data for the coupon screens in three pairs of shapes: Item for coupons the user
 * owns, ItemPush and ItemPushList for coupons to claim, and ItemSelect and ItemSelectList for
 * choosing coupons on an order. The two MultiItemEntity classes let one list adapter mix coupon
 * rows and group header rows. A row reports type 2 (header) when any of its transient fields is
 * non-null, and type 1 otherwise. Because those fields are transient, they stay out of the
 * object's serialized form and are only filled by setters on the client.
 */
package com.oblania.ordergoods.szx.module.order.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Coupon rows of the coupon screens.
 */
public class CouponVo {

    /**
     * A coupon of the user.
     */
    public static class Item {
        private String FOwner;
        /**
         * The amount is kept as display text, so any arithmetic on it needs parsing first.
         */
        private String FValue;//金额
        private String FCouponText;
        private String FLimitDate;
        private int FQty;
        /**
         * The usable flag is an int compared against 1; any other value means the coupon is not
         * usable.
         */
        private int FInUse;//1 可用
        private int FCheck;

        public String getFOwner() {
            return FOwner;
        }

        public String getFValue() {
            return FValue;
        }

        public String getFCouponText() {
            return FCouponText;
        }

        public String getFLimitDate() {
            return FLimitDate;
        }

        public int getFQty() {
            return FQty;
        }

        public int getFInUse() {
            return FInUse;
        }

        public int getFCheck() {
            return FCheck;
        }
    }

    /**
     * A coupon offered to claim (type 1), or a group header (type 2) built with setMaxOffset and
     * setOffset: the group's claim limit and the amount claimed so far.
     */
    public static class ItemPush implements MultiItemEntity {
        private String FRowKey;
        private String FOwner;
        private String FValue;
        private String FCouponText;
        private String FLimitDate;
        private int FQty;
        /**
         * The only server field with a setter in this class, so the claimed state of a row can be
         * changed in place without rebuilding the list.
         */
        private int FCheck;//1 已领取
        /**
         * Header-only data. Setting it, or offset, to any non-null value, even an empty string,
         * turns the row into a type 2 header.
         */
        private transient String maxOffset;
        private transient String offset;

        public String getFRowKey() {
            return FRowKey;
        }

        public String getFOwner() {
            return FOwner;
        }

        public String getFValue() {
            return FValue;
        }

        public String getFCouponText() {
            return FCouponText;
        }

        public String getFLimitDate() {
            return FLimitDate;
        }

        public int getFQty() {
            return FQty;
        }

        public int getFCheck() {
            return FCheck;
        }

        public void setFCheck(int FCheck) {
            this.FCheck = FCheck;
        }

        public String getMaxOffset() {
            return maxOffset;
        }

        public void setMaxOffset(String maxOffset) {
            this.maxOffset = maxOffset;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        /**
         * Chooses the row layout for the multi-type adapter. The choice depends only on whether a
         * value is present, not on what it is.
         */
        @Override
        public int getItemType() {
            // For example, a row with FRowKey filled and both offsets null is type 1. The same
            // object after setOffset("0") is type 2, so the adapter must not be given coupon rows
            // with an offset set.
            return maxOffset != null || offset != null ? 2 : 1;
        }
    }

    /**
     * A group of coupons to claim (FValue1) with its claim limit (FValue2).
     */
    public static class ItemPushList {
        /**
         * The coupons of this group. Each is a type 1 row unless a header field is set on it.
         */
        private List<ItemPush> FValue1;
        /**
         * The claim limit is kept as text. It is the value a type 2 header ItemPush shows through
         * maxOffset.
         */
        private String FValue2;

        public List<ItemPush> getFValue1() {
            return FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }
    }

    /**
     * A coupon to choose for the order (type 1, FStatus 1 chosen), or a group header (type 2) built
     * with the cart amount, the amount used and the balance.
     */
    public static class ItemSelect implements MultiItemEntity {
        /**
         * The id of the coupon used to choose it for the order.
         */
        private String FCouponID;
        private String FOwner;
        private String FValue;
        private String FCouponText;
        private String FLimitDate;
        private int FStatus;//1 已选
        /**
         * Kept as text, like every amount in this class.
         */
        private String FUseValue;//抵用金额
        /**
         * These three header-only fields follow the same rule as ItemPush, with one more field. A
         * non-null value in any of them makes the row a header.
         */
        private transient String maxOffset;
        private transient String offset;
        private transient String offsetBalance;

        public String getFCouponID() {
            return FCouponID;
        }

        public String getFOwner() {
            return FOwner;
        }

        public String getFValue() {
            return FValue;
        }

        public String getFCouponText() {
            return FCouponText;
        }

        public String getFLimitDate() {
            return FLimitDate;
        }

        public int getFStatus() {
            return FStatus;
        }

        public String getFUseValue() {
            return FUseValue;
        }

        public String getMaxOffset() {
            return maxOffset;
        }

        public void setMaxOffset(String maxOffset) {
            this.maxOffset = maxOffset;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public String getOffsetBalance() {
            return offsetBalance;
        }

        public void setOffsetBalance(String offsetBalance) {
            this.offsetBalance = offsetBalance;
        }

        @Override
        public int getItemType() {
            // With three header fields, setting only offsetBalance is already enough to get type
            // 2. A chosen coupon (FStatus 1) with all three null stays type 1.
            return maxOffset != null || offset != null || offsetBalance != null ? 2 : 1;
        }
    }

    /**
     * A group of coupons for the order with the cart amount it applies to and the amount used.
     */
    public static class ItemSelectList {
        /**
         * The amounts are text as they came in. FCartAmount is the amount this group of coupons
         * applies to, and FUsedAmount is how much of it is already used.
         */
        private String FCartAmount;
        private String FUsedAmount;
        private List<ItemSelect> FCouponList;

        public String getFCartAmount() {
            return FCartAmount;
        }

        public String getFUsedAmount() {
            return FUsedAmount;
        }

        public List<ItemSelect> getFCouponList() {
            return FCouponList;
        }
    }
}
