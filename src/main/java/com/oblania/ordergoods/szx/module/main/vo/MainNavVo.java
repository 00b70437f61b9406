package com.oblania.ordergoods.szx.module.main.vo;

import android.graphics.drawable.Drawable;

/**
 * One item of the bottom navigation bar. type is the key the screen switches on; groupType picks
 * the category page; the icon is a state list (normal/selected) and the two colours colour the title.
 */
public class MainNavVo {
    private String title;
    private String type;
    private int groupType;
    private Drawable icon;
    private String normalColor;
    private String selectedColor;

    public MainNavVo(String title, String type, int groupType, Drawable icon, String normalColor, String selectedColor) {
        this.title = title;
        this.type = type;
        this.groupType = groupType;
        this.icon = icon;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getGroupType() {
        return groupType;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }
}
