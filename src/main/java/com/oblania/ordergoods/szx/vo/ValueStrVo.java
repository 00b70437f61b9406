package com.oblania.ordergoods.szx.vo;

/**
 * General text row: FValue is a label, FValue1 to FValue3 are values whose meaning each call
 * gives.
 */
public class ValueStrVo {
    private String FValue;
    private String FValue1;
    private String FValue2;
    private String FValue3;

    public String getFValue() {
        return FValue;
    }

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
