package com.oblania.ordergoods.szx.module.order.vo;

/**
 * What the app needs to sign an Alipay order: notify URL, partner, private key and seller.
 */
public class AliPayVo {
    private String FCallUrl;
    private String FAliPayPID;
    private String FAliPayPrivate;//PKCS8 私钥 Base64
    private String FAliPayAccting;

    public String getFCallUrl() {
        return FCallUrl;
    }

    public String getFAliPayPID() {
        return FAliPayPID;
    }

    public String getFAliPayPrivate() {
        return FAliPayPrivate;
    }

    public String getFAliPayAccting() {
        return FAliPayAccting;
    }
}
