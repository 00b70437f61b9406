// Stand-in for the com.szx utility library's TimeUtils: parsing and formatting dates and times.
package com.szx.common.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Date parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(time.trim(), position);
        return position.getIndex() == time.trim().length() ? date : null;
    }

    /** Parses the text in whichever of the usual formats it is; null when none fits. */
    public static Date timeStr2DateAuto(String time) {
        for (String pattern : PATTERNS) {
            Date date = parse(time, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /** Epoch milliseconds of the date-time text, 0 when it does not parse. */
    public static long timeStr2TimeStamp(String time) {
        Date date = timeStr2DateAuto(time);
        return date == null ? 0 : date.getTime();
    }

    /** Now, in seconds. */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static String date2DateStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The time re-written from one pattern into another; "" when it does not parse. */
    public static String timeStr2TimeStr(String time, String fromPattern, String toPattern) {
        Date date = parse(time, fromPattern);
        return date == null ? "" : new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd of today and the following days, days entries. */
    public static List<String> getFutureDateList(int days) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            list.add(date2DateStr(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** Labels (month, day and weekday) for the same days as getFutureDateList. */
    public static List<String> getFuturetDateAndWeekList(int days) {
        List<String> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = 0; i < days; i++) {
            list.add(format.format(calendar.getTime()) + " " + WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
