package com.oblania.ordergoods.szx.module.me.distribution.vo;

/**
 * A profit row of a member (the screens show placeholders; no figure is read yet).
 */
public class MemberProfitVo {

    /**
     * A profit row.
     */
    public static class Data {
    }
}
