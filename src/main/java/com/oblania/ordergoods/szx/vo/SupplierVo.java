/*
 * One supplier entry: its id, the service URL its requests go to, its display name and phone, and
 * the saved login name and password with the remember-password flag. It has only getters and
 * setters, and nothing is validated or defaulted. Unset strings stay null and FRemainPwd starts at
 * 0.
 */
package com.oblania.ordergoods.szx.vo;

import java.io.Serializable;

/**
 * A supplier (the service the user orders from) with the login kept for it. Serializable because
 * SPManager stores the last one used under "supplier".
 */
public class SupplierVo implements Serializable {
    /**
     * This is the only identifying field. The class defines no equals, so two entries with the
     * same id are still distinct objects.
     */
    private String supplierId;
    private String serviceUrl;//供应商服务地址
    private String FName;
    private String FPhone;
    private String FUserName;
    private String FPassword;
    private int FRemainPwd;//1 记住密码

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getFName() {
        return FName;
    }

    public void setFName(String FName) {
        this.FName = FName;
    }

    public String getFPhone() {
        return FPhone;
    }

    public void setFPhone(String FPhone) {
        this.FPhone = FPhone;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public String getFPassword() {
        return FPassword;
    }

    public void setFPassword(String FPassword) {
        this.FPassword = FPassword;
    }

    public int getFRemainPwd() {
        return FRemainPwd;
    }

    public void setFRemainPwd(int FRemainPwd) {
        this.FRemainPwd = FRemainPwd;
    }
}
