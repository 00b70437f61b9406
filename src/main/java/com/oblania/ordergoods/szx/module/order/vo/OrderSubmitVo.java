/*
 * Carries the server's defaults for the order submit page: the delivery address and contact,
 * delivery mode and time, the list of delivery options, the goods pictures, the currency, and the
 * balances that can pay for the order. The int FUse* fields are the switches that turn each
 * section on or off, and FPayOption picks how payment goes. Amounts and rates are kept as strings,
 * so the page has to parse them before any arithmetic.
 */
package com.oblania.ordergoods.szx.module.order.vo;

import com.oblania.ordergoods.szx.vo.ValueVo;

import java.util.List;

/**
 * Defaults and switches of the order submit page: address, delivery, balance, coupons, gold
 * beans and how payment goes (FPayOption).
 */
public class OrderSubmitVo {
    private String FDeliverAddress;
    private String FDeliverAttacher;
    private String FDeliverPhone;
    private String FDeliveryMode;//交货方式
    private String FDeliveryTime;//yyyy-MM-dd HH:mm
    /**
     * Each option pairs a name in FValue1 with a description in FValue2, as the field's note says.
     * The delivery mode shown is kept separately in FDeliveryMode.
     */
    private List<ValueVo> FDeliveryListNew;//交货方式 FValue1 名称 FValue2 说明
    private List<ValueVo> FbuyGoodsList;//商品图片 FValue
    private String FCurrName;
    /**
     * The currency id is numeric, while FCurrName holds its display name.
     */
    private int FCurrID;
    private String FBal;//余额
    private String FCouponBal;
    private String FVRMoneyBal;//金豆余额
    /**
     * The rate is text and has to be parsed before it is applied to an amount.
     */
    private String FDerateRate;//在线支付优惠率
    /**
     * These switches are ints rather than booleans, so the page compares them against a value
     * instead of testing them directly.
     */
    private int FUseDeliveryTime;
    private int FUseDelivery;
    private int FUseBal;
    private int FUseVRMoney;
    private int FUseCoupon;
    private int FUseAdd;
    private int FPayOption;//1 不支付 2 可稍后支付 4 确定支付

    public String getFDeliverAddress() {
        return FDeliverAddress;
    }

    public String getFDeliverAttacher() {
        return FDeliverAttacher;
    }

    public String getFDeliverPhone() {
        return FDeliverPhone;
    }

    public String getFDeliveryMode() {
        return FDeliveryMode;
    }

    /**
     * This is the only setter in the class. The delivery mode is therefore the one default that
     * can change after the object is filled; the other fields stay as read.
     */
    public void setFDeliveryMode(String FDeliveryMode) {
        this.FDeliveryMode = FDeliveryMode;
    }

    public String getFDeliveryTime() {
        return FDeliveryTime;
    }

    public List<ValueVo> getFDeliveryListNew() {
        return FDeliveryListNew;
    }

    public List<ValueVo> getFbuyGoodsList() {
        return FbuyGoodsList;
    }

    public String getFCurrName() {
        return FCurrName;
    }

    public int getFCurrID() {
        return FCurrID;
    }

    public String getFBal() {
        return FBal;
    }

    public String getFCouponBal() {
        return FCouponBal;
    }

    public String getFVRMoneyBal() {
        return FVRMoneyBal;
    }

    public String getFDerateRate() {
        return FDerateRate;
    }

    public int getFUseDeliveryTime() {
        return FUseDeliveryTime;
    }

    public int getFUseDelivery() {
        return FUseDelivery;
    }

    public int getFUseBal() {
        return FUseBal;
    }

    public int getFUseVRMoney() {
        return FUseVRMoney;
    }

    public int getFUseCoupon() {
        return FUseCoupon;
    }

    public int getFUseAdd() {
        return FUseAdd;
    }

    public int getFPayOption() {
        return FPayOption;
    }
}
