/*
 * Carries one page of group members plus totals for MemberAct. FValue2 becomes the list rows, and
 * the three values of FValue1 fill the footer texts.
 */
package com.oblania.ordergoods.szx.module.me.distribution.vo;

import com.oblania.ordergoods.szx.vo.ValueStrVo;

import java.util.List;

/**
 * Members of a group (FValue2) with the totals (FValue1: count, FValue2, FValue3 bought).
 */
public class MemberVo {
    private ValueStrVo FValue1;
    /**
     * Each initial or further page load in MemberAct hands this list straight to the adapter.
     */
    private List<Data> FValue2;

    public ValueStrVo getFValue1() {
        return FValue1;
    }

    public List<Data> getFValue2() {
        return FValue2;
    }

    /**
     * A member.
     */
    public static class Data {
        private String FName;
        /**
         * Shown in the row's tv_time slot in MemberAct.
         */
        private String FAge;
        /**
         * Loaded into the portrait, with the default portrait resource passed alongside.
         */
        private String FPhotoUrl;
        private String FInComeMonth;
        private String FBuyAmountMonth;
        private String FBuyTimes;
        private String FLastBuyDate;
        private String FInComeSum;
        private String FBuyAmountSum;
        /**
         * Passed to PhoneUtils.call when the row's phone button is tapped.
         */
        private String FPhone;

        public String getFPhone() {
            return FPhone;
        }

        public String getFName() {
            return FName;
        }

        public String getFAge() {
            return FAge;
        }

        public String getFPhotoUrl() {
            return FPhotoUrl;
        }

        public String getFInComeMonth() {
            return FInComeMonth;
        }

        public String getFBuyAmountMonth() {
            return FBuyAmountMonth;
        }

        public String getFBuyTimes() {
            return FBuyTimes;
        }

        public String getFLastBuyDate() {
            return FLastBuyDate;
        }

        public String getFInComeSum() {
            return FInComeSum;
        }

        public String getFBuyAmountSum() {
            return FBuyAmountSum;
        }
    }
}
