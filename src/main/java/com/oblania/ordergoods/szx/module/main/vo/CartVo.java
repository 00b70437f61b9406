package com.oblania.ordergoods.szx.module.main.vo;

import java.util.List;

/**
 * Replies of the cart screen.
 */
public class CartVo {

    /**
     * Cart totals.
     */
    public static class PageData {
        private int FCount;//购物车商品行数
        private int FItemsCount;//选中商品数
        private String FSumAmount;//合计（显示）
        private String FSumAmountdbl;//合计（数字）
        private String FSumBzkAmountdbl;//报价合计（数字）
        private String FSumYh;//已优惠
        private String FSumQty;
        private String FSumAuxQty;
        private String FSumQtyStr;//数量说明

        public int getFCount() {
            return FCount;
        }

        public int getFItemsCount() {
            return FItemsCount;
        }

        public String getFSumAmount() {
            return FSumAmount;
        }

        public String getFSumAmountdbl() {
            return FSumAmountdbl;
        }

        public String getFSumBzkAmountdbl() {
            return FSumBzkAmountdbl;
        }

        public String getFSumYh() {
            return FSumYh;
        }

        public String getFSumQty() {
            return FSumQty;
        }

        public String getFSumAuxQty() {
            return FSumAuxQty;
        }

        public String getFSumQtyStr() {
            return FSumQtyStr;
        }
    }

    /**
     * Promotions the cart takes part in, the flash-sale time left and the odd amount.
     */
    public static class PromotionPageData {
        private int FLimitBuySeconds;//抢购剩余秒数，0 无
        private String FOddMent;//抹零
        private String FCxLabel;//抹零说明
        private List<CartPromotionVo> FZpList;

        public int getFLimitBuySeconds() {
            return FLimitBuySeconds;
        }

        public String getFOddMent() {
            return FOddMent;
        }

        public String getFCxLabel() {
            return FCxLabel;
        }

        public List<CartPromotionVo> getFZpList() {
            return FZpList;
        }
    }

    /**
     * Answer of the order check: FValue1 the code ("1" go on), FValue2 the message, FValue3 a
     * phone number.
     */
    public static class SaveOrderCheck {
        private String FValue1;
        private String FValue2;
        private String FValue3;

        public String getFValue1() {
            return FValue1;
        }

        public String getFValue2() {
            return FValue2;
        }

        public String getFValue3() {
            return FValue3;
        }
    }
}
