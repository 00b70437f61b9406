/*
 * Every field is plain state with a getter. All but FItemID, FName, FOrderMinQtyReal, FCxLimitQty
 * and FCxLimitQtyText also have setters, so the input can rewrite a goods' quantity, caps and
 * flags in place.
 */
package com.oblania.ordergoods.szx.module.goods.vo;

/**
 * What the quantity input needs of a goods: the cart quantity, the stock cap, the unit factor, the
 * minimum order and the promotion limit, plus the input's own state (submit, editStatus,
 * submitCxLimitQtyText).
 */
public class GoodsInputVo {
    private int FItemID;
    private String FName;
    private int FNoQtyImageID;//0 有货 1 无货 2 到货通知
    /**
     * Quantities and caps here are text, so readers must parse them and handle null when unset.
     */
    private String FShoppingQtyV;//购物车数量
    private String FStockQtyCheck;//最大可订数量
    private String FOverQtyActionText;//超量提示
    /**
     * An int, so only whole factors can be stored.
     */
    private int FExchange;//单位换算
    private double FOrderMinQty;//起订量
    /**
     * Read-only here, unlike FOrderMinQty, which has a setter.
     */
    private double FOrderMinQtyReal;//<0 起订后按1递增
    private String FCxLimitQty;//促销限购数量
    private String FCxLimitQtyText;//超出限购提示
    /**
     * All three flags start false on a new object.
     */
    private boolean submitCxLimitQtyText;
    private boolean submit;
    private boolean editStatus;

    public int getFItemID() {
        return FItemID;
    }

    public String getFName() {
        return FName;
    }

    public int getFNoQtyImageID() {
        return FNoQtyImageID;
    }

    public void setFNoQtyImageID(int FNoQtyImageID) {
        this.FNoQtyImageID = FNoQtyImageID;
    }

    public String getFShoppingQtyV() {
        return FShoppingQtyV;
    }

    public void setFShoppingQtyV(String FShoppingQtyV) {
        this.FShoppingQtyV = FShoppingQtyV;
    }

    public String getFStockQtyCheck() {
        return FStockQtyCheck;
    }

    public void setFStockQtyCheck(String FStockQtyCheck) {
        this.FStockQtyCheck = FStockQtyCheck;
    }

    public String getFOverQtyActionText() {
        return FOverQtyActionText;
    }

    public void setFOverQtyActionText(String FOverQtyActionText) {
        this.FOverQtyActionText = FOverQtyActionText;
    }

    public int getFExchange() {
        return FExchange;
    }

    public void setFExchange(int FExchange) {
        this.FExchange = FExchange;
    }

    public double getFOrderMinQty() {
        return FOrderMinQty;
    }

    public void setFOrderMinQty(double FOrderMinQty) {
        this.FOrderMinQty = FOrderMinQty;
    }

    public double getFOrderMinQtyReal() {
        return FOrderMinQtyReal;
    }

    public String getFCxLimitQty() {
        return FCxLimitQty;
    }

    public String getFCxLimitQtyText() {
        return FCxLimitQtyText;
    }

    public boolean isSubmitCxLimitQtyText() {
        return submitCxLimitQtyText;
    }

    public void setSubmitCxLimitQtyText(boolean submitCxLimitQtyText) {
        this.submitCxLimitQtyText = submitCxLimitQtyText;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }
}
