package com.oblania.ordergoods.szx.module.me.distribution.vo;

import java.io.Serializable;

/**
 * A bank card for withdrawals. Serializable: it travels as an extra.
 */
public class BankCardVo implements Serializable {
    private int FID;
    private String FOwner;
    private String FAccounting;//卡号
    private String FBank;
    private String FRtnValue;//显示文本

    public int getFID() {
        return FID;
    }

    public String getFOwner() {
        return FOwner;
    }

    public String getFAccounting() {
        return FAccounting;
    }

    public String getFBank() {
        return FBank;
    }

    public String getFRtnValue() {
        return FRtnValue;
    }
}
