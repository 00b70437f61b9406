/*
 * Holds a top-level class with its children for the left tree of Class3Fra. Only treeId, treeName
 * and FChild can be set, through the constructor.
 */
package com.oblania.ordergoods.szx.module.main.vo;

import java.util.List;

/**
 * A top-level class and the classes under it, as the class tree shows them.
 */
public class ClassLevelVo {
    private int treeId;
    private String treeName;
    /**
     * There is no setter, and the constructor leaves this null.
     */
    private String FImageUrl;
    private List<ClassTreeVo> FChild;
    /**
     * UI selection flag; it starts false and changes only through setSelect.
     */
    private boolean select;

    public ClassLevelVo(int treeId, String treeName, List<ClassTreeVo> FChild) {
        this.treeId = treeId;
        this.treeName = treeName;
        this.FChild = FChild;
    }

    public int getTreeId() {
        return treeId;
    }

    public String getTreeName() {
        return treeName;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public List<ClassTreeVo> getFChild() {
        return FChild;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
