package com.oblania.ordergoods.szx.module.me.distribution.vo;

/**
 * A profit row of a member (the screens show placeholders and read no figure).
 */
public class MemberProfitVo {

    /**
     * A profit row.
     */
    public static class Data {
    }
}
