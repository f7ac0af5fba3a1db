/*
 * Turns timestamps into display strings and compares dates, with date formatting and parsing in
 * the default time zone and locale. The relative labels from getTimeRange, getTimeRange24 and
 * getTimeString compare a time with the current clock against the second-count constants.
 * Countdown text comes from getCountDownString, which getDaysLaterTime reuses for the part below
 * one day. Date formatters are created per call and never shared.
 */
package com.quatato.handbookImpl.utils;

import android.util.Log;

import cn.hutool.core.util.ObjectUtil;

import com.umeng.umcrash.UMCrash;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间工具类简介
 */

public class DateUtils {

    private static final String TAG = "DateUtils";

    public static final int SEC = 1000;
    public static final int seconds_of_1minute = 60;// 一分钟有60秒钟
    public static final int CONSTANT_60 = 60;
    /**
     * Thresholds in seconds used by the relative-time methods.
     */
    public static final int seconds_of_30minutes = 30 * 60;// 三十分钟的秒数
    public static final int seconds_of_1hour = 60 * 60;// 一个小时的秒数
    public static final int seconds_of_1day = 24 * 60 * 60;// 一天的秒数
    public static final int seconds_of_15days = seconds_of_1day * 15; // 半个月
    /**
     * A month is fixed at 30 days and a year at twelve such months, 360 days, so long spans are
     * counted in those units.
     */
    public static final int seconds_of_30days = seconds_of_1day * 30;// 一个月的秒数
    public static final int seconds_of_6months = seconds_of_30days * 6;// 半年的秒数
    public static final int seconds_of_1year = seconds_of_30days * 12;// 一年的秒数

    public static final int seconds_of_2day = seconds_of_1day * 2; // 两天的秒数

    public static String YYYY = "yyyy";
    public static String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";
    public static String YYYY_MM = "yyyy-MM";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    /**
     * Milliseconds in a day as a long, so day counts multiplied by it stay in long arithmetic.
     */
    public static final long MILLIS_IN_DAY = 86400000L;

    public static String getTimeRange(String mTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // The current time is formatted and parsed back so that, like the parsed input, it holds
        // whole seconds.
        String curDate = format.format(date);//获取当前时间
        Date finDate = null;
        try {
            date = format.parse(curDate);
            finDate = format.parse(mTime);
        } catch (ParseException e) {
            Log.e(TAG, "getTimeRange: ", e);
            UMCrash.generateCustomLog(e, "getTimeRange");
        }
        // A time later than now gives a negative difference and falls into 刚刚.
        long diff = (date.getTime() - finDate.getTime()) / 1000;//除以1000是为了转换成秒
        int second = (int) (diff);
        // Bucket examples: 1200 s gives 20分钟前, 2700 s gives the fixed 30分钟前, 10 days gives 10天前,
        // 20 days gives 半个月前, 90 days gives 3月前, 200 days gives 半年前, and 400 days gives 1年前.
        if (second < seconds_of_1minute) {//一分钟以内
            return "刚刚";
        } else if (second < seconds_of_30minutes) {//半小时以内
            int minuter = second / seconds_of_1minute;
            return minuter + "分钟前";
        } else if (second < seconds_of_1hour) {//一小时以内
            return "30分钟前";
        } else if (second < seconds_of_1day) {//24小时以内
            int hour = second / seconds_of_1hour;
            return hour + "小时前";
        } else if (second < seconds_of_15days) {//15日以内
            int day = second / seconds_of_1day;
            return day + "天前";
        } else if (second < seconds_of_30days) {//30日以内
            return "半个月前";
        } else if (second < seconds_of_6months) {//6个月以内
            int month = second / seconds_of_30days;
            return month + "月前";
        } else if (second < seconds_of_1year) {//12个月以内
            return "半年前";
        } else if (second >= seconds_of_1year) {//12个月以上
            int year = second / seconds_of_1year;
            return year + "年前";
        }
        return "";
    }

    public static String getTimeRange24(long mTime) {
        // The millisecond timestamp goes through a formatted string, which drops its milliseconds
        // so both sides compare in whole seconds.
        String timeStr = longToDateStr(mTime, "yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String curDate = dateFormat.format(date);//获取当前时间
        Date finDate = null;
        try {
            date = dateFormat.parse(curDate);
            finDate = dateFormat.parse(timeStr);
        } catch (ParseException e) {
            Log.e(TAG, "getTimeRange24: ", e);
            UMCrash.generateCustomLog(e, "getTimeRange24");
            // A parse failure gives 未知.
            return "未知";
        }
        long diff = (date.getTime() - finDate.getTime()) / 1000;//除以1000是为了转换成秒
        int second = (int) (diff);
        if (second < seconds_of_1minute) {//一分钟以内
            return "刚刚";
        } else if (second < seconds_of_30minutes) {//半小时以内
            int minuter = second / seconds_of_1minute;
            return minuter + "分钟前";
        } else if (second < seconds_of_1hour) {//一小时以内
            return "半小时前";
        } else if (second < seconds_of_1day) {//24小时以内
            int hour = second / seconds_of_1hour;
            return hour + "小时前";
        } else {
            SimpleDateFormat dd = new SimpleDateFormat("MM-dd");
            // Formats the original millisecond value, not the reparsed one.
            Date d1 = new Date(mTime);
            return dd.format(d1);
        }
    }

    /**
     * 按今天、昨天、日期格式化时间
     */
    public static String getTimeString(String inputTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());
        Date houyiDate = null;
        try {
            houyiDate = dateFormat.parse(inputTime);
        } catch (ParseException e) {
            Log.e(TAG, "getTimeString: ", e);
            UMCrash.generateCustomLog(e, "getTimeString");
            return "未知";
        }
        int second = (int) ((curDate.getTime() - houyiDate.getTime()) / 1000);
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat format3 = new SimpleDateFormat("MM-dd HH:mm");

        // Within two days, the label depends on the day numbers from toDay: the same day gives 今天
        // plus HH:mm, one day apart gives 昨天 plus HH:mm, and otherwise MM-dd HH:mm. Up to a
        // 360-day year it is MM-dd HH:mm, and beyond that yyyy-MM-dd.
        if (second < seconds_of_2day) { //两天内
            long startDay = toDay(curDate.getTime() / 1000);
            long endDay = toDay(houyiDate.getTime() / 1000);
            if (endDay == startDay) { //同一天
                return "今天 " + format2.format(houyiDate); //今天
            } else {
                long subDay = startDay - endDay;
                if (subDay == 1) {
                    return "昨天 " + format2.format(houyiDate); //昨天
                }
                return format3.format(houyiDate);
            }
        } else if (second < seconds_of_1year) {
            return format3.format(houyiDate);
        } else {
            SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd");
            return format4.format(houyiDate);
        }
    }

    /**
     * Formats a millisecond time with the given pattern in the default zone; getTimeRange24 uses
     * it to turn its timestamp into the pattern it parses.
     */
    public static String longToDateStr(long time, String pattern) {
        SimpleDateFormat dd = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        return dd.format(date);
    }

    public static String getDateStr(Date date, String pattern) {
        SimpleDateFormat dd = new SimpleDateFormat(pattern);
        return dd.format(date);
    }

    public static boolean isSameDayOfMillis(final long ms1, final long ms2) {
        final long interval = ms1 - ms2;
        return interval < seconds_of_1day
                && interval > -seconds_of_1day
                && toDay(ms1) == toDay(ms2);
    }

    /**
     * 获得周几
     *
     * @return
     */
    public static int getDayOfWeek(Date date) {

        // The calendar follows the device's default locale and zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //这里需要注意，Calendar.DAY_OF_WEEK数据会被-1
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1, so the result runs from Monday 1 to Sunday 7; a Wednesday,
        // which Calendar gives as 4, returns 3.
        if (day == Calendar.SUNDAY) {
            return 7;
        }

        return day - 1;
    }

    public static Date string2Date(String source) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Returns null when the text does not match yyyy-MM-dd HH:mm:ss.
            return dateFormat.parse(source);
        } catch (ParseException e) {
            e.printStackTrace();
            UMCrash.generateCustomLog(e, "异常");
        }
        return null;
    }

    private static long toDay(long millis) {
        return (millis + TimeZone.getDefault().getOffset(millis)) / seconds_of_1day;
    }

    /**
     * 判断两个日期是否是同一天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameDay(Date date1, Date date2) {
        // The dates are compared as formatted strings in the default zone, so the result follows
        // local calendar days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String strDate1 = sdf.format(date1);
        String strDate2 = sdf.format(date2);

        if (strDate1.equals(strDate2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断两个日期是否是同一个月
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameMonths(Date date1, Date date2) {
        // The pattern includes the year, so the same month in different years does not match.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String strDate1 = sdf.format(date1);
        String strDate2 = sdf.format(date2);

        if (strDate1.equals(strDate2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断两个日期是否是同一年
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isSameYear(Date date1, Date date2) {
        // Only the four-digit year strings are compared.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate1 = sdf.format(date1);
        String strDate2 = sdf.format(date2);

        if (strDate1.equals(strDate2)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param timeMillis long类型，单位毫秒
     * @return 返回格式化这个long类型时间，显示时分秒
     */
    public static String getCountDownString(long timeMillis) {
        DecimalFormat format = new DecimalFormat("#00");
        // Hours are not wrapped at 24. For example, 3,725,000 ms gives 01:02:05, and 100 hours
        // gives 100:00:00.
        String hour_t = format.format(timeMillis / 1000L / 3600L);
        String minute_t = format.format(timeMillis / 1000L / 60L % 60L);
        String second_t = format.format(timeMillis / 1000L % 60L);
        return hour_t + ":" + minute_t + ":" +
                second_t;
    }

    public static String getDaysLaterTime(String sTime) {
        StringBuilder result = new StringBuilder();
        Date startTime = string2Date(sTime);
        // A start time that cannot be parsed yields an empty string.
        if (ObjectUtil.isNull(startTime)) return "";

        // Remaining milliseconds from now until the given time.
        long daysTime = startTime.getTime() - System.currentTimeMillis();

        // Any remainder above this fixed threshold is shown as 永久.
        if (daysTime > 1039228928L) {  //永久
            return "永久";
        }

        int day = (int) (daysTime / MILLIS_IN_DAY);
        // With at least one whole day left, the text is the day count plus the countdown of the
        // rest; for 93,600,000 ms that is 1天 02:00:00. Otherwise only the countdown is shown.
        if (day > 0) {
            long itemTime = day * MILLIS_IN_DAY;

            result.append(day + "").append("天 ");

            result.append(getCountDownString(daysTime - itemTime));
        } else {
            result.append(getCountDownString(daysTime));
        }

        return result.toString();
    }
}
