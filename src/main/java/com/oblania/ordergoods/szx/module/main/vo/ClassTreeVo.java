/*
 * Holds a goods class whose FChild nests further ClassTreeVo, so one type serves every tree level.
 * Except FValue1 and FValue2, every field has a setter, so the tree can be built in code as well
 * as read from replies.
 */
package com.oblania.ordergoods.szx.module.main.vo;

import java.util.List;

/**
 * A goods class with its sub-classes. FValue1 is a brand filter and FValue2 its image where a
 * class stands for a brand.
 */
public class ClassTreeVo {
    private int treeId;
    private String treeName;
    private String FImageUrl;
    private String FValue1;
    private String FValue2;
    /**
     * Null means no children has been set, not an empty list.
     */
    private List<ClassTreeVo> FChild;
    /**
     * Selection flag for the UI; it starts false and is not part of any constructor.
     */
    private boolean select;

    /**
     * No-argument constructor; every field keeps its default until set.
     */
    public ClassTreeVo() {
    }

    /**
     * Sets only the id and name, leaving the image, FChild and both FValue fields null.
     */
    public ClassTreeVo(int treeId, String treeName) {
        this.treeId = treeId;
        this.treeName = treeName;
    }

    public int getTreeId() {
        return treeId;
    }

    public void setTreeId(int treeId) {
        this.treeId = treeId;
    }

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public String getFImageUrl() {
        return FImageUrl;
    }

    public void setFImageUrl(String FImageUrl) {
        this.FImageUrl = FImageUrl;
    }

    public String getFValue1() {
        return FValue1;
    }

    public String getFValue2() {
        return FValue2;
    }

    public List<ClassTreeVo> getFChild() {
        return FChild;
    }

    public void setFChild(List<ClassTreeVo> FChild) {
        this.FChild = FChild;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
