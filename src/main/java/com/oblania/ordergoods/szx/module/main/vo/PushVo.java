package com.oblania.ordergoods.szx.module.main.vo;

/**
 * A push notification as delivered to the app.
 */
public class PushVo extends PushActionVo {
    private String guid;
    private String title;
    private String content;

    public String getGuid() {
        return guid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
