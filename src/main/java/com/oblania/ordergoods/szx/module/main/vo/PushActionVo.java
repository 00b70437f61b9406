package com.oblania.ordergoods.szx.module.main.vo;

/**
 * What a push or message leads to: typeId 1 order, 2 customer service, 3 promotion; promotionId
 * names the kind; id is the order or promotion.
 */
public class PushActionVo {
    private int id;
    private int typeId;
    private int promotionId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(int promotionId) {
        this.promotionId = promotionId;
    }
}
