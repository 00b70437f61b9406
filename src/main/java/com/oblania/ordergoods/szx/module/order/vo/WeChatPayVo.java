/*
 * Holds a WeChat app-pay request with the fields the server prepared, including its sign, ready to
 * be handed on as they are. The class has getters only, so the values cannot be altered after
 * parsing.
 */
package com.oblania.ordergoods.szx.module.order.vo;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay request as the server prepares it.
 */
public class WeChatPayVo {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword and cannot be used as a field name. Gson therefore maps the JSON
     * key "package" to the field packages.
     */
    @SerializedName("package")
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
