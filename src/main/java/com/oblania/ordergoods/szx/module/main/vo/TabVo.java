package com.oblania.ordergoods.szx.module.main.vo;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title and one icon for both states (0 for none).
 */
public class TabVo implements CustomTabEntity {
    private String title;
    private int icon;

    public TabVo(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return icon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return icon;
    }
}
