/*
 * Holds one goods row for ordering lists, search results and the cart: a plain data holder whose
 * fields are filled and read through accessors. Prices, quantities and amounts are kept as text,
 * and two prices also have separate numeric fields. Only two members do more than get or set.
 * goodsSaveVo2Goods copies an edited price, quote price, unit and shopping quantity back onto the
 * row. getItemType turns the pre-send flag and the inherited shopping quantity into a layout type,
 * so a row can change type after either of those is set.
 */
package com.oblania.ordergoods.szx.module.goods.vo;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.oblania.ordergoods.szx.vo.ValueStrVo;

import java.util.List;

/**
 * Extends GoodsInputVo, which supplies the FShoppingQtyV accessors used below. Implementing
 * MultiItemEntity lets a multi-type list adapter ask each row for its layout type through
 * getItemType.
 */
public class GoodsVo extends GoodsInputVo implements MultiItemEntity {
    private String FNumber;
    private String FUnit;
    /**
     * Quote price as text. The numeric FBzkPriceV is a separate field, and neither setter updates
     * the other, so code that reads both must set both.
     */
    private String FBzkPrice;

    /**
     * Price as text. FPriceV holds the number independently, so changing one leaves the other
     * stale until it is set too.
     */
    private String FPrice;
    /**
     * Stays 0 until setFID is called, so 0 cannot be told apart from an unset row here.
     */
    private int FID;
    private String FUserMemo;
    //是否选择
    private boolean isSelect;
    private int FUseHisprice;

    private int FSelected;//起订

    private String FAuxQty;//单品购买数量
    private String FQtyMemo;

    private int FPreSend;//预约配送
    private int FDisDel;//下架
    private int FJdPay;//京东云仓
    private String FProfit;
    private String FSaleInfo;//优惠信息
    /**
     * Cart quantity and the two amounts below are stored as given. Nothing in this class parses
     * them or keeps them consistent with each other.
     */
    private String FQty;//购物车数量
    private String FAmount;//购物车订单金额
    private String FYhAmount;//购物车优惠金额

    private String FBuyUnit;
    private String FBuyUnitDesc;
    private String Fmemo;
    /**
     * Not the same field as the inherited FShoppingQtyV. getItemType and goodsSaveVo2Goods only
     * use FShoppingQtyV, so setting this one never changes the item type.
     */
    private String FShoppingQty;
    /**
     * Numeric twin of FPrice. It defaults to 0.0 when never set, so 0.0 may mean "unset" rather
     * than free.
     */
    private double FPriceV;//单价-数字
    private double FBzkPriceV;//报价-数字
    private int FUnitEntryID;
    private int FEditUnit;
    private int FStartChar;//是不是字符  1是1，其他是0
    private int FSdyhBillID;
    private String FValue1;//商品扩展:价格说明
    private String FValue2;//1预约送

    private String FHotValue;//热销
    private int FZpParentID;//0赠品 1 是买赠主商品
    /**
     * The list is held by reference. The getter returns this same list, may return null, and
     * changes made by a caller show up here.
     */
    private List<ValueStrVo> FCxLabel;


    //扫描搜索列表字段
    private int FMuliAttrib;
    private String FImageUrl;
    private String FStockQty;


    private String FJd;//不是京东 0或”“ 生成 京东 1 或京东
    private int FRowIndex;




    /**
     * Overwrites only price, quote price, unit and shopping quantity, and leaves every other field
     * as it was. FPriceV and FBzkPriceV are not touched, so they can disagree with the new text
     * prices.
     */
    public void goodsSaveVo2Goods(GoodsSaveVo goodsSaveVo) {
        setFPrice(goodsSaveVo.getFPrice());
        setFBzkPrice(goodsSaveVo.getFBzkPrice());
        setFUnit(goodsSaveVo.getFUnit());
        // Copying the quantity can switch the row's layout. For example, with FPreSend 0, going
        // from an empty quantity to "2" changes getItemType from 1 to 4.
        setFShoppingQtyV(goodsSaveVo.getFShoppingQtyV());
    }

    public List<ValueStrVo> getFCxLabel() {
        return FCxLabel;
    }

    public void setFCxLabel(List<ValueStrVo> FCxLabel) {
        this.FCxLabel = FCxLabel;
    }

    public int getFZpParentID() {
        return FZpParentID;
    }

    public void setFZpParentID(int FZpParentID) {
        this.FZpParentID = FZpParentID;
    }

    public int getFRowIndex() {
        return FRowIndex;
    }

    public void setFRowIndex(int FRowIndex) {
        this.FRowIndex = FRowIndex;
    }

    public String getFHotValue() {
        return FHotValue;
    }

    public void setFHotValue(String FHotValue) {
        this.FHotValue = FHotValue;
    }

    public String getFJd() {
        return FJd;
    }

    public int getFJdPay() {
        return FJdPay;
    }

    public void setFJdPay(int FJdPay) {
        this.FJdPay = FJdPay;
    }

    public void setFJd(String FJd) {
        this.FJd = FJd;
    }

    public String getFStockQty() {
        return FStockQty;
    }

    public void setFStockQty(String FStockQty) {
        this.FStockQty = FStockQty;
    }

    public int getFID() {
        return FID;
    }

    public void setFID(int FID) {
        this.FID = FID;
    }

    public String getFNumber() {
        return FNumber;
    }

    public void setFNumber(String FNumber) {
        this.FNumber = FNumber;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The property is exposed as isSelect/setSelect. The flag starts false.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getFUseHisprice() {
        return FUseHisprice;
    }

    public void setFUseHisprice(int FUseHisprice) {
        this.FUseHisprice = FUseHisprice;
    }

    public String getFUserMemo() {
        return FUserMemo;
    }

    public void setFUserMemo(String FUserMemo) {
        this.FUserMemo = FUserMemo;
    }

    public String getFQtyMemo() {
        return FQtyMemo;
    }

    public void setFQtyMemo(String FQtyMemo) {
        this.FQtyMemo = FQtyMemo;
    }

    public String getFAuxQty() {
        return FAuxQty;
    }

    public void setFAuxQty(String FAuxQty) {
        this.FAuxQty = FAuxQty;
    }

    public int getFSelected() {
        return FSelected;
    }

    public void setFSelected(int FSelected) {
        this.FSelected = FSelected;
    }

    public String getFQty() {
        return FQty;
    }

    public void setFQty(String FQty) {
        this.FQty = FQty;
    }

    public String getFAmount() {
        return FAmount;
    }

    public void setFAmount(String FAmount) {
        this.FAmount = FAmount;
    }

    public String getFYhAmount() {
        return FYhAmount;
    }

    public void setFYhAmount(String FYhAmount) {
        this.FYhAmount = FYhAmount;
    }

    public int getFPreSend() {
        return FPreSend;
    }

    public void setFPreSend(int FPreSend) {
        this.FPreSend = FPreSend;
    }

    public int getFDisDel() {
        return FDisDel;
    }

    public void setFDisDel(int FDisDel) {
        this.FDisDel = FDisDel;
    }

    public String getFSaleInfo() {
        return FSaleInfo;
    }

    public void setFSaleInfo(String FSaleInfo) {
        this.FSaleInfo = FSaleInfo;
    }

    public String getFBuyUnit() {
        return FBuyUnit;
    }

    public void setFBuyUnit(String FBuyUnit) {
        this.FBuyUnit = FBuyUnit;
    }

    public String getFBuyUnitDesc() {
        return FBuyUnitDesc;
    }

    public void setFBuyUnitDesc(String FBuyUnitDesc) {
        this.FBuyUnitDesc = FBuyUnitDesc;
    }

    public int getFEditUnit() {
        return FEditUnit;
    }

    public void setFEditUnit(int FEditUnit) {
        this.FEditUnit = FEditUnit;
    }

    public double getFPriceV() {
        return FPriceV;
    }

    public void setFPriceV(double FPriceV) {
        this.FPriceV = FPriceV;
    }

    public double getFBzkPriceV() {
        return FBzkPriceV;
    }

    public void setFBzkPriceV(double FBzkPriceV) {
        this.FBzkPriceV = FBzkPriceV;
    }

    public int getFUnitEntryID() {
        return FUnitEntryID;
    }

    public void setFUnitEntryID(int FUnitEntryID) {
        this.FUnitEntryID = FUnitEntryID;
    }

    public int getFSdyhBillID() {
        return FSdyhBillID;
    }

    public void setFSdyhBillID(int FSdyhBillID) {
        this.FSdyhBillID = FSdyhBillID;
    }

    public int getFMuliAttrib() {
        return FMuliAttrib;
    }

    public void setFMuliAttrib(int FMuliAttrib) {
        this.FMuliAttrib = FMuliAttrib;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public String getFBzkPrice() {
        return FBzkPrice;
    }

    @Override
    public int getItemType() {
        // Order matters here, because the pre-send check wins over quantity. For example, FPreSend
        // 1 with quantity "3" gives 2, FPreSend 0 with "3" gives 4, and FPreSend 0 with null or ""
        // gives 1.
        int itemType;
        if (getFPreSend() == 1) {
            itemType = 2;
        } else {
            // TextUtils.isEmpty treats null and "" the same. A quantity of "0" is non-empty, so it
            // still yields type 4.
            if (!TextUtils.isEmpty(getFShoppingQtyV())) {
                itemType = 4;
            } else {
                itemType = 1;
            }
        }
        return itemType;
    }

    public void setFBzkPrice(String FBzkPrice) {
        this.FBzkPrice = FBzkPrice;
    }

    public String getFPrice() {
        return FPrice;
    }

    public void setFPrice(String FPrice) {
        this.FPrice = FPrice;
    }

    public int getFStartChar() {
        return FStartChar;
    }

    public void setFStartChar(int FStartChar) {
        this.FStartChar = FStartChar;
    }

    public String getFUnit() {
        return FUnit;
    }

    public void setFUnit(String FUnit) {
        this.FUnit = FUnit;
    }

    public String getFmemo() {
        return Fmemo;
    }

    public void setFmemo(String fmemo) {
        Fmemo = fmemo;
    }

    public String getFShoppingQty() {
        return FShoppingQty;
    }

    public void setFShoppingQty(String FShoppingQty) {
        this.FShoppingQty = FShoppingQty;
    }

    public String getFProfit() {
        return FProfit;
    }

    public void setFProfit(String FProfit) {
        this.FProfit = FProfit;
    }

    public String getFValue1() {
        return FValue1;
    }

    public void setFValue1(String FValue1) {
        this.FValue1 = FValue1;
    }

    public String getFValue2() {
        return FValue2;
    }

    public void setFValue2(String FValue2) {
        this.FValue2 = FValue2;
    }
}
