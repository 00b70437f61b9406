/*
 * Field bag for a user. It holds identity, the service URL and supplier the user belongs to, login
 * and temporary-user flags, and per-user settings such as price hiding, order minimums, allowed
 * order hours, a key==value parameter list and display options. Many fields have only getters, so
 * they get values from deserialization (ModelRulesTest builds users with Gson) or keep their
 * defaults of 0 or null.
 */
package com.oblania.ordergoods.szx.vo;

import java.io.Serializable;

/**
 * The signed-in user with the settings the server hands out at login. Serializable because
 * SPManager stores it under "user"; an empty one (blank id) means not signed in.
 */
public class UserVo implements Serializable {
    private String id;
    private String userName;
    private String serviceUrl;
    private String supplierId;
    private int loginType;//1 登录成功
    /**
     * ModelRulesTest shows that isTempUser 1 bars ordering even when no time range is set.
     */
    private int isTempUser;//1 临时用户
    private String portrait;//头像
    private String FXcxProgID;
    private int FXcxPayMentUseWx;//支付方式 2/4/5
    private int FHidePrice;//1 隐藏价格
    private String FAppVer;//最新版本号
    /**
     * As ModelRulesTest reads this through UserModel, the first entry for a key wins over later
     * duplicates. A value keeps everything after the first "==", so "Note==a==b" gives "a==b", and
     * an absent key reads as "" or 0.
     */
    private String FParaList;//参数 key==value|key==value
    /**
     * Per ModelRulesTest, an empty string means no limit. Ranges split on ';', and the two times
     * in a range split on ',' or the full-width '，'. Ordering is allowed if now falls in any
     * range. A range whose end is before its start runs past midnight, so 22:00,02:00 covers
     * 01:00.
     */
    private String FAllowOrderTimeRange;//下单时段 HH:mm,HH:mm;...
    private int FGroupType;//分类页样式
    private String FLogoImageUrl;
    private String FMinOrderAmount;//起订金额
    private String FMinOrderQty;
    private String FMinOrderAuxQty;
    private int FMustModifyPwd;//1 必须修改密码
    private String FRecommerID;
    private int FStockID;//仓库
    private int FZpMustSelect;//赠品必选 1/2/3
    private int inputQtyBtnVisible;//1 显示数量输入

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getIsTempUser() {
        return isTempUser;
    }

    public void setIsTempUser(int isTempUser) {
        this.isTempUser = isTempUser;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getFXcxProgID() {
        return FXcxProgID;
    }

    public void setFXcxProgID(String FXcxProgID) {
        this.FXcxProgID = FXcxProgID;
    }

    public int getFXcxPayMentUseWx() {
        return FXcxPayMentUseWx;
    }

    public int getFHidePrice() {
        return FHidePrice;
    }

    public String getFAppVer() {
        return FAppVer;
    }

    public String getFParaList() {
        return FParaList;
    }

    public String getFAllowOrderTimeRange() {
        return FAllowOrderTimeRange;
    }

    public int getFGroupType() {
        return FGroupType;
    }

    public void setFGroupType(int FGroupType) {
        this.FGroupType = FGroupType;
    }

    public String getFLogoImageUrl() {
        return FLogoImageUrl;
    }

    public void setFLogoImageUrl(String FLogoImageUrl) {
        this.FLogoImageUrl = FLogoImageUrl;
    }

    public String getFMinOrderAmount() {
        return FMinOrderAmount;
    }

    public String getFMinOrderQty() {
        return FMinOrderQty;
    }

    public String getFMinOrderAuxQty() {
        return FMinOrderAuxQty;
    }

    public int getFMustModifyPwd() {
        return FMustModifyPwd;
    }

    public String getFRecommerID() {
        return FRecommerID;
    }

    public int getFStockID() {
        return FStockID;
    }

    public int getFZpMustSelect() {
        return FZpMustSelect;
    }

    public int getInputQtyBtnVisible() {
        return inputQtyBtnVisible;
    }
}
