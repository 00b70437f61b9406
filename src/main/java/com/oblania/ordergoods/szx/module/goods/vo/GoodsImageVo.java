package com.oblania.ordergoods.szx.module.goods.vo;

/**
 * A detail image of a goods, with a video when FVideoUrl is set.
 */
public class GoodsImageVo {
    private String FImageUrl;
    private String FVideoUrl;

    public String getFImageUrl() {
        return FImageUrl;
    }

    public String getFVideoUrl() {
        return FVideoUrl;
    }
}
