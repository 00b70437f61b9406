/*
 * Holds one order for its detail screen: order number, status and time, delivery data, the money
 * breakdown, the payment channel, the switches for the cancel, edit and pay actions, and the goods
 * lines. It has getters only, so an instance does not change once it is filled. All money values
 * are preformatted text, and the channel and switches are ints.
 */
package com.oblania.ordergoods.szx.module.order.vo;

import com.oblania.ordergoods.szx.module.goods.vo.GoodsVo;

import java.util.List;

/**
 * An order's details.
 */
public class OrderVo {
    private String FOrderNo;
    private String FStatus;
    private String FOrderTime;
    private String FDeliveryStyle;
    private String FDeliveryPhone;
    private String FDeliveryAddress;
    private String FDeliveryTime;
    private String FRemark;
    /**
     * The order total and the deductions below it (coupon, gold beans, balance, payable, rounding,
     * online saving, paid amount) are all text. Computing with them means parsing each one.
     */
    private String FOrderAmount;
    private String FCoupon;
    private String FVRMoney;
    private String FBalPayMent;
    private String FYfBal;//应付
    private String FOddMent;//抹零
    private String FDerate;//立即支付可省
    private String FPayMentAmount;
    /**
     * Values outside the four listed codes are not mapped to any channel in this class.
     */
    private int FPaymentID;//1 微信 2 支付宝 3 pay 4 银联
    /**
     * The cancel, edit and pay actions each have their own int switch. FDeleted is kept next to
     * them as an int as well.
     */
    private int FCancelVisible;
    private int FEditVisible;
    private int FPayVisible;
    private int FDeleted;
    /**
     * Each goods line reuses GoodsVo from the goods module.
     */
    private List<GoodsVo> FGoodsList;

    public String getFOrderNo() {
        return FOrderNo;
    }

    public String getFStatus() {
        return FStatus;
    }

    public String getFOrderTime() {
        return FOrderTime;
    }

    public String getFDeliveryStyle() {
        return FDeliveryStyle;
    }

    public String getFDeliveryPhone() {
        return FDeliveryPhone;
    }

    public String getFDeliveryAddress() {
        return FDeliveryAddress;
    }

    public String getFDeliveryTime() {
        return FDeliveryTime;
    }

    public String getFRemark() {
        return FRemark;
    }

    public String getFOrderAmount() {
        return FOrderAmount;
    }

    public String getFCoupon() {
        return FCoupon;
    }

    public String getFVRMoney() {
        return FVRMoney;
    }

    public String getFBalPayMent() {
        return FBalPayMent;
    }

    public String getFYfBal() {
        return FYfBal;
    }

    public String getFOddMent() {
        return FOddMent;
    }

    public String getFDerate() {
        return FDerate;
    }

    public String getFPayMentAmount() {
        return FPayMentAmount;
    }

    public int getFPaymentID() {
        return FPaymentID;
    }

    public int getFCancelVisible() {
        return FCancelVisible;
    }

    public int getFEditVisible() {
        return FEditVisible;
    }

    public int getFPayVisible() {
        return FPayVisible;
    }

    public int getFDeleted() {
        return FDeleted;
    }

    public List<GoodsVo> getFGoodsList() {
        return FGoodsList;
    }
}
