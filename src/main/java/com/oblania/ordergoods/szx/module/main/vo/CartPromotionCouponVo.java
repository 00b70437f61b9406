package com.oblania.ordergoods.szx.module.main.vo;

import java.io.Serializable;

/**
 * A coupon a cart promotion gives; carried back to the server with the order.
 */
public class CartPromotionCouponVo implements Serializable {
    private String FCouponID;
    private int FQty;
}
