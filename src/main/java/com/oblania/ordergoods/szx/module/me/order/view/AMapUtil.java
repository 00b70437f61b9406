package com.oblania.ordergoods.szx.module.me.order.view;

/**
 * Route figures as shown to the user: a distance in metres or kilometres, a time in hours and
 * minutes.
 */
public class AMapUtil {

    public static String getFriendlyLength(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        return String.format("%.1f公里", meters / 1000.0);
    }

    public static String getFriendlyTime(int seconds) {
        int minutes = (seconds + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "");
    }
}
