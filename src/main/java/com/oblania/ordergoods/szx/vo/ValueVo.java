package com.oblania.ordergoods.szx.vo;

/**
 * General value row. FValue1 is the value or id, FValue2 its text (or "1"/"0" for a selected
 * option); FValue is an image URL; FCxType and FSubject label a promotion.
 */
public class ValueVo {
    private String FValue;
    private String FValue1;
    private String FValue2;
    private String FCxType;
    private String FSubject;

    public String getFValue() {
        return FValue;
    }

    public String getFValue1() {
        return FValue1;
    }

    public String getFValue2() {
        return FValue2;
    }

    public void setFValue2(String FValue2) {
        this.FValue2 = FValue2;
    }

    public String getFCxType() {
        return FCxType;
    }

    public String getFSubject() {
        return FSubject;
    }
}
