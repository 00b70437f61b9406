package com.oblania.ordergoods.szx.module.delivery.vo;

import com.oblania.ordergoods.bean.MapModel;

/**
 * Delivery style for the current position, with the place it was asked for.
 */
public class DeliveryVo {
    private String FDeliverName;
    private MapModel mapModel;

    public String getFDeliverName() {
        return FDeliverName;
    }

    public MapModel getMapModel() {
        return mapModel;
    }

    public void setMapModel(MapModel mapModel) {
        this.mapModel = mapModel;
    }
}
