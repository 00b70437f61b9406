/*
 * Describes one running promotion as a list row. The kind is an int, while the id, caption, date
 * range, memo and goods count are all strings. The class has getters only, so a row is read-only
 * once it is filled.
 */
package com.oblania.ordergoods.szx.module.promotion.vo;

/**
 * A running promotion: FTypeID its kind, FInterID its id.
 */
public class PolicyVo {
    private int FTypeID;//促销类型 1-7
    private String FInterID;
    private String FCaption;
    private String FDateRange;
    private String FMemo;
    private String FCount;//商品条数

    public int getFTypeID() {
        return FTypeID;
    }

    public String getFInterID() {
        return FInterID;
    }

    public String getFCaption() {
        return FCaption;
    }

    public String getFDateRange() {
        return FDateRange;
    }

    public String getFMemo() {
        return FMemo;
    }

    public String getFCount() {
        return FCount;
    }
}
