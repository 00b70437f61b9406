/*
 * Groups three read-only row types: Item for an order in the list, Trace for where an order is,
 * and TraceItem for one point of its route. Trace holds its route as a list of TraceItem, and each
 * TraceItem tells by FStatus whether it is the start, a passed-by point or the end.
 */
package com.oblania.ordergoods.szx.module.me.order.vo;

import com.oblania.ordergoods.szx.vo.ValueStrVo;

import java.util.List;

/**
 * Rows of the order list and the order trace.
 */
public class OrderVo {

    /**
     * An order of the list. The Visible flags (1) show its buttons.
     */
    public static class Item {
        private int FInterID;
        private String FOrderNo;
        private String FDate;
        private String FGoodsName;
        private String FGoodsImageUrl;
        private String FGoodsAmount;
        private String FGoodsQty;
        private String FDes;
        private String FOrderAmount;
        private int FPaymentID;
        /**
         * The three Visible flags are ints. Only the value 1 is described as showing the matching
         * button.
         */
        private int FCancelVisible;
        private int FEditVisible;
        private int FPayVisible;

        public int getFInterID() {
            return FInterID;
        }

        public String getFOrderNo() {
            return FOrderNo;
        }

        public String getFDate() {
            return FDate;
        }

        public String getFGoodsName() {
            return FGoodsName;
        }

        public String getFGoodsImageUrl() {
            return FGoodsImageUrl;
        }

        public String getFGoodsAmount() {
            return FGoodsAmount;
        }

        public String getFGoodsQty() {
            return FGoodsQty;
        }

        public String getFDes() {
            return FDes;
        }

        public String getFOrderAmount() {
            return FOrderAmount;
        }

        public int getFPaymentID() {
            return FPaymentID;
        }

        public int getFCancelVisible() {
            return FCancelVisible;
        }

        public int getFEditVisible() {
            return FEditVisible;
        }

        public int getFPayVisible() {
            return FPayVisible;
        }
    }

    /**
     * Where an order is: status rows, driver and the route points.
     */
    public static class Trace {
        private List<ValueStrVo> FOrderStatusList;//FValue1 状态 FValue2 时间 FValue3 说明
        private String FDriverName;
        private String FDriverPhone;
        private String FDriverIcon;
        /**
         * These points carry the start, passed-by and end roles through FStatus, which fit the
         * start, end and passedBy arguments of DrivingRouteOverlay.
         */
        private List<TraceItem> FLogisticsInfoList;
        /**
         * This value is in minutes. A formatter that takes seconds, such as
         * AMapUtil.getFriendlyTime, needs it multiplied by 60 first: 25 minutes becomes 1500
         * seconds, which gives 25分钟.
         */
        private int FLoadingUseTime;//装卸分钟

        public List<ValueStrVo> getFOrderStatusList() {
            return FOrderStatusList;
        }

        public String getFDriverName() {
            return FDriverName;
        }

        public String getFDriverPhone() {
            return FDriverPhone;
        }

        public String getFDriverIcon() {
            return FDriverIcon;
        }

        public List<TraceItem> getFLogisticsInfoList() {
            return FLogisticsInfoList;
        }

        public int getFLoadingUseTime() {
            return FLoadingUseTime;
        }
    }

    /**
     * A route point: FStatus 0 start, 1 passed by, 2 end.
     */
    public static class TraceItem {
        /**
         * Here X is the latitude and Y the longitude, the reverse of the usual x for longitude. A
         * LatLonPoint(latitude, longitude) therefore takes FGpsX first and FGpsY second.
         */
        private double FGpsX;//纬度
        private double FGpsY;//经度
        private int FStatus;

        public double getFGpsX() {
            return FGpsX;
        }

        public double getFGpsY() {
            return FGpsY;
        }

        public int getFStatus() {
            return FStatus;
        }
    }
}
