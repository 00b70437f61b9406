/*
 * Holds one unit option of a goods item. Every field is exposed only through a getter except FSel,
 * which alone has a setter, so FSel is the only value that can be changed after the object is
 * built.
 */
package com.oblania.ordergoods.szx.module.goods.vo;

/**
 * A unit of a goods: FExchange base units each; FSel 1 for the current one.
 */
public class GoodsUnitVo {
    private int FUnitEntryID;
    private String FUnitName;
    private String FPackages;
    private String FText;
    private int FExchange;
    private int FSel;

    public int getFUnitEntryID() {
        return FUnitEntryID;
    }

    public String getFUnitName() {
        return FUnitName;
    }

    public String getFPackages() {
        return FPackages;
    }

    public String getFText() {
        return FText;
    }

    public int getFExchange() {
        return FExchange;
    }

    public int getFSel() {
        return FSel;
    }

    public void setFSel(int FSel) {
        this.FSel = FSel;
    }
}
