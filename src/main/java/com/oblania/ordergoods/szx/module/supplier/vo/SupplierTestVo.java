/*
 * Holds one element of the listTestSupplier reply. Gson fills these private fields by reflection,
 * matching each JSON key to a field name exactly, case included, because the class has no setters
 * or constructors. Everything else only reads the values through the getters.
 */
package com.oblania.ordergoods.szx.module.supplier.vo;

/**
 * A trial supplier of one trade: opening it signs in as the organisation it names.
 */
public class SupplierTestVo {
    private String FYdhID;//供应商id
    private String FName;
    private String FImageUrl;
    private String FServerUrl;
    private String FPhone;
    private String FOrgaID;//体验用户id
    private String FOrgaName;
    /**
     * A key absent from the JSON leaves this int and FGroupType at 0 and any String field at null,
     * since nothing else assigns them.
     */
    private int FTempUser;
    private int FGroupType;
    private String FLogoImageUrl;
    private String FXcxProgID;

    public String getFYdhID() {
        return FYdhID;
    }

    public String getFName() {
        return FName;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public String getFServerUrl() {
        return FServerUrl;
    }

    public String getFPhone() {
        return FPhone;
    }

    public String getFOrgaID() {
        return FOrgaID;
    }

    public String getFOrgaName() {
        return FOrgaName;
    }

    public int getFTempUser() {
        return FTempUser;
    }

    public int getFGroupType() {
        return FGroupType;
    }

    public String getFLogoImageUrl() {
        return FLogoImageUrl;
    }

    public String getFXcxProgID() {
        return FXcxProgID;
    }
}
