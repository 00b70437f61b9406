/*
 * Holds everything the goods details screen reads about one goods, on top of the quantity-input
 * data it inherits from GoodsInputVo. A details object can therefore go wherever a GoodsInputVo is
 * expected, such as GoodsListPopup.show. Most fields have only getters. Price text, unit, price
 * memo, numeric prices, spec groups, units, images, tiers and the collect flag also have setters,
 * so they can be replaced on the same object.
 */
package com.oblania.ordergoods.szx.module.goods.vo;

import com.oblania.ordergoods.szx.vo.ValueStrVo;
import com.oblania.ordergoods.szx.vo.ValueVo;

import java.util.List;

/**
 * The goods details page: prices (text and number), units, spec groups, price tiers, images,
 * parameters, promotions and which sections to show (FExists* 1).
 */
public class GoodsDetailsVo extends GoodsInputVo {
    private String FMemo;
    private String FVideoUrl;
    private String FBatchNo;
    private String FRetailprice;//建议零售价
    /**
     * Stock is kept as text.
     */
    private String FStockQty;
    private String FUserMemo;
    private String FBaseUnitName;
    private String FOrderMinQtyDesc;
    private String FSdyhPrice;
    private String FSdyhBzkPrice;
    /**
     * Held as a double, so a fractional minimum quantity is kept.
     */
    private double FSdyhMinQty;
    private String FJd;
    private String FHotValue;
    /**
     * A text price whose numeric partner FPriceV is a separate field; the setters do not keep the
     * two in step, so change both together. The same holds for FBzkPrice and FBzkPriceV.
     */
    private String FPrice;
    private String FUnit;
    private String FBzkPrice;
    private String FPriceMemo;//优惠简介
    private double FPriceV;
    private double FBzkPriceV;
    /**
     * The FExists flags and the other int flags below are 0 when never set, which is not the shown
     * value 1.
     */
    private int FExistsSame;
    private int FExistsMatch;
    private int FExistsPara;
    private int FExistsDetail;
    private int FShowPriceAndAmount;
    private int FSdyhBillID;
    private int FUseAuxPriceCacu;
    private int FJdPay;
    private int FUseHisPrice;
    private int FInCollect;//1 已收藏
    /**
     * May be null; nothing here gives it a default.
     */
    private ValueStrVo FLimitTime;//限时抢购 FValue1 -1无 0未开始; FValue2 结束时间
    /**
     * The list getters return these fields as they are, so any of them can be null rather than
     * empty.
     */
    private List<ValueVo> FImageList;
    private List<ValueStrVo> FGoodsParaList;
    private List<ValueVo> FCxInfoList;
    private List<GoodsAttrVo> FUsrDefInfo;//规格
    private List<GoodsUnitVo> FUnitList;
    private List<Price> FPriceDistance;//阶梯价

    public String getFMemo() {
        return FMemo;
    }

    public String getFVideoUrl() {
        return FVideoUrl;
    }

    public String getFBatchNo() {
        return FBatchNo;
    }

    public String getFRetailprice() {
        return FRetailprice;
    }

    public String getFStockQty() {
        return FStockQty;
    }

    public String getFUserMemo() {
        return FUserMemo;
    }

    public String getFBaseUnitName() {
        return FBaseUnitName;
    }

    public String getFOrderMinQtyDesc() {
        return FOrderMinQtyDesc;
    }

    public String getFSdyhPrice() {
        return FSdyhPrice;
    }

    public String getFSdyhBzkPrice() {
        return FSdyhBzkPrice;
    }

    public double getFSdyhMinQty() {
        return FSdyhMinQty;
    }

    public String getFJd() {
        return FJd;
    }

    public String getFHotValue() {
        return FHotValue;
    }

    public String getFPrice() {
        return FPrice;
    }

    /**
     * Replaces only the text price; FPriceV is left as it was.
     */
    public void setFPrice(String FPrice) {
        this.FPrice = FPrice;
    }

    public String getFUnit() {
        return FUnit;
    }

    public void setFUnit(String FUnit) {
        this.FUnit = FUnit;
    }

    public String getFBzkPrice() {
        return FBzkPrice;
    }

    public void setFBzkPrice(String FBzkPrice) {
        this.FBzkPrice = FBzkPrice;
    }

    public String getFPriceMemo() {
        return FPriceMemo;
    }

    public void setFPriceMemo(String FPriceMemo) {
        this.FPriceMemo = FPriceMemo;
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

    public int getFExistsSame() {
        return FExistsSame;
    }

    public int getFExistsMatch() {
        return FExistsMatch;
    }

    public int getFExistsPara() {
        return FExistsPara;
    }

    public int getFExistsDetail() {
        return FExistsDetail;
    }

    public int getFShowPriceAndAmount() {
        return FShowPriceAndAmount;
    }

    public int getFSdyhBillID() {
        return FSdyhBillID;
    }

    public int getFUseAuxPriceCacu() {
        return FUseAuxPriceCacu;
    }

    public int getFJdPay() {
        return FJdPay;
    }

    public int getFUseHisPrice() {
        return FUseHisPrice;
    }

    public int getFInCollect() {
        return FInCollect;
    }

    /**
     * Lets the collect state be switched on the same object.
     */
    public void setFInCollect(int FInCollect) {
        this.FInCollect = FInCollect;
    }

    public ValueStrVo getFLimitTime() {
        return FLimitTime;
    }

    public List<ValueVo> getFImageList() {
        return FImageList;
    }

    public void setFImageList(List<ValueVo> FImageList) {
        this.FImageList = FImageList;
    }

    public List<ValueStrVo> getFGoodsParaList() {
        return FGoodsParaList;
    }

    public List<ValueVo> getFCxInfoList() {
        return FCxInfoList;
    }

    /**
     * Returned as is, so a caller that edits an option edits the stored list.
     */
    public List<GoodsAttrVo> getFUsrDefInfo() {
        return FUsrDefInfo;
    }

    public void setFUsrDefInfo(List<GoodsAttrVo> FUsrDefInfo) {
        this.FUsrDefInfo = FUsrDefInfo;
    }

    public List<GoodsUnitVo> getFUnitList() {
        return FUnitList;
    }

    public void setFUnitList(List<GoodsUnitVo> FUnitList) {
        this.FUnitList = FUnitList;
    }

    public List<Price> getFPriceDistance() {
        return FPriceDistance;
    }

    public void setFPriceDistance(List<Price> FPriceDistance) {
        this.FPriceDistance = FPriceDistance;
    }

    /**
     * A price tier: from FExchange base units on, FPrice (FBzkPrice before discount).
     */
    public static class Price {
        /**
         * A double here, while GoodsInputVo.FExchange is an int.
         */
        private double FExchange;
        private String FPrice;
        private String FBzkPrice;

        public double getFExchange() {
            return FExchange;
        }

        /**
         * Both tier prices are text.
         */
        public String getFPrice() {
            return FPrice;
        }

        public String getFBzkPrice() {
            return FBzkPrice;
        }
    }
}
