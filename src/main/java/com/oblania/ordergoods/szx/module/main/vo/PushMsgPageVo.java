package com.oblania.ordergoods.szx.module.main.vo;

import java.util.List;

/**
 * Unread count (FValue1) and the messages to show (FValue2).
 */
public class PushMsgPageVo {
    private int FValue1;//未读数
    private List<PushMsgVo> FValue2;

    public int getFValue1() {
        return FValue1;
    }

    public List<PushMsgVo> getFValue2() {
        return FValue2;
    }
}
