/*
 * Holds the figures for the "me" page as read-only values. It has only private fields and getters,
 * with no setters and no constructor, so its values can only be filled in by reflection, such as
 * JSON deserialization; until then each field is null or 0.
 */
package com.oblania.ordergoods.szx.module.main.vo;

/**
 * Figures of the "me" page.
 */
public class MePageDataVo {
    private String FMyName;
    private String FMyPhoto;
    private String FBackGroundImage;
    private String FPhone;
    /**
     * The balances are strings, so they are shown as received and are never parsed or summed here;
     * each one is null when the source leaves it out.
     */
    private String FYfBal;//余额
    private String FCouponBal;
    private String FJfBal;
    private String FJdBal;
    /**
     * These counts are plain ints, so a missing value reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int FOrderCountDsl;//待收货
    private int FOrderCountEval;//待评价
    private int FJhCount;//进货记录
    private int FFkCount;//付款记录
    /**
     * FShowMyGroup and FShowMyFinance are ints rather than booleans, and the code that reads them
     * decides which value means shown.
     */
    private int FShowMyGroup;
    private int FNewJoinCount;
    private int FShowMyFinance;

    public String getFMyName() {
        return FMyName;
    }

    public String getFMyPhoto() {
        return FMyPhoto;
    }

    public String getFBackGroundImage() {
        return FBackGroundImage;
    }

    public String getFPhone() {
        return FPhone;
    }

    public String getFYfBal() {
        return FYfBal;
    }

    public String getFCouponBal() {
        return FCouponBal;
    }

    public String getFJfBal() {
        return FJfBal;
    }

    public String getFJdBal() {
        return FJdBal;
    }

    public int getFOrderCountDsl() {
        return FOrderCountDsl;
    }

    public int getFOrderCountEval() {
        return FOrderCountEval;
    }

    public int getFJhCount() {
        return FJhCount;
    }

    public int getFFkCount() {
        return FFkCount;
    }

    public int getFShowMyGroup() {
        return FShowMyGroup;
    }

    public int getFNewJoinCount() {
        return FNewJoinCount;
    }

    public int getFShowMyFinance() {
        return FShowMyFinance;
    }
}
