/*
 * Read-only page of the user's coupons: the CouponVo items of the current tab, a total, and the
 * in-use, expired and used counts for the three tabs, all kept as strings.
 */
package com.oblania.ordergoods.szx.module.me.vo;

import com.oblania.ordergoods.szx.module.order.vo.CouponVo;

import java.util.List;

/**
 * The user's coupons of one tab with the counts of the three tabs.
 */
public class CouponPageVo {
    private String FTotal;
    /**
     * Returned as stored, so callers share the list.
     */
    private List<CouponVo.Item> FData;
    private String FInUseCount;
    private String FOvertimeCount;
    private String FUsedCount;

    public String getFTotal() {
        return FTotal;
    }

    public List<CouponVo.Item> getFData() {
        return FData;
    }

    public String getFInUseCount() {
        return FInUseCount;
    }

    public String getFOvertimeCount() {
        return FOvertimeCount;
    }

    public String getFUsedCount() {
        return FUsedCount;
    }
}
