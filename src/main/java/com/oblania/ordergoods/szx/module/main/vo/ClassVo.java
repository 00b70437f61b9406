package com.oblania.ordergoods.szx.module.main.vo;

/**
 * One class of a class list; FHasChild 1 when it has sub-classes.
 */
public class ClassVo {
    private int FGroupID;
    private String FGroupName;
    private int FHasChild;

    public int getFGroupID() {
        return FGroupID;
    }

    public String getFGroupName() {
        return FGroupName;
    }

    public int getFHasChild() {
        return FHasChild;
    }
}
