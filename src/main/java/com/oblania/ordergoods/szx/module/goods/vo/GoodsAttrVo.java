package com.oblania.ordergoods.szx.module.goods.vo;

import com.oblania.ordergoods.szx.vo.ValueVo;

import java.util.List;

/**
 * A spec group of a goods: its options in FChildrenList (ValueVo: FValue1 the option, FValue2
 * "1" when chosen).
 */
public class GoodsAttrVo {
    private String FFieldName;
    private String FCaption;
    private List<ValueVo> FChildrenList;

    public String getFFieldName() {
        return FFieldName;
    }

    public String getFCaption() {
        return FCaption;
    }

    public List<ValueVo> getFChildrenList() {
        return FChildrenList;
    }

    public void setFChildrenList(List<ValueVo> FChildrenList) {
        this.FChildrenList = FChildrenList;
    }
}
