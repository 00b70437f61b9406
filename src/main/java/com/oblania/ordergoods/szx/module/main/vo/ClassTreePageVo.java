package com.oblania.ordergoods.szx.module.main.vo;

import java.util.List;

/**
 * The classes under one top class (FValue2), each with its children.
 */
public class ClassTreePageVo {
    private List<ClassTreeVo> FValue2;

    public List<ClassTreeVo> getFValue2() {
        return FValue2;
    }
}
