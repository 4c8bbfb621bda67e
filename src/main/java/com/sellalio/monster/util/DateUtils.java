/*
 * Formats and parses dates with fixed Chinese-oriented patterns. The three shared patterns live in
 * ThreadLocal SimpleDateFormat instances, since that class is not safe for concurrent use, while
 * the one-off patterns build a new formatter per call. Epoch inputs come in two units:
 * longToDataStr takes milliseconds, whereas longToDataStr2 and convertTimeToFormat take seconds.
 */
package com.sellalio.monster.util;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final int WEEKDAYS = 7;
    private static final ThreadLocal<SimpleDateFormat> secondFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    private static final ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };

    /**
     * Type 1 gives yyyy-MM-dd, type 2 yyyy-MM-dd HH:mm, and any other value falls back to full
     * seconds.
     */
    public static String getDateFormater(Date date, int type) {

        if (type == 1) {
            return dayFormat.get().format(date);
        } else if (type == 2) {
            return minuteFormat.get().format(date);
        } else {
            return secondFormat.get().format(date);
        }

    }

    /**
     * 根据date 获取 MM月dd日
     *
     * @param date Date对象
     */
    public static String getDateMMDD(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }

    /**
     * 根据date 获取 星期 HH:mm
     *
     * @param date Date对象
     */
    public static String getDateHHMM(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String time = format.format(date);
        // EEEE yields the full weekday name in the default locale, placed before the time, so a
        // Chinese locale gives something like 星期三 14:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE");
        String weekStr = simpleDateFormat.format(date);
        return weekStr + " " + time;

    }


    /**
     * 根据date 获取 MM:dd HH:mm
     *
     * @param date Date对象
     */
    public static String getDateMMDDHHMM(Date date) {
        // The pattern separates month and day with a colon, so May 31 at 14:20 prints 05:31 14:20.
        SimpleDateFormat format = new SimpleDateFormat("MM:dd HH:mm");
        return format.format(date);

    }


    /**
     * 计算两个时间差，返回 HH:mm 或 " N天HH:mm"
     */
    public static String getTimeInterval(Date date1, Date date2) {

        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Subtracts date2 from date1 and peels off whole days, hours and minutes; e.g. 93,900,000
        // ms is 1 day, 2 h, 5 min, giving " 1天02:05", while leftover seconds are dropped.
        long diff = date1.getTime() - date2.getTime();
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
        if (days == 0) {
            return decimalFormat.format(hours) + ":" + decimalFormat.format(minutes);
        } else {
            return " " + days + "天" + decimalFormat.format(hours) + ":" + decimalFormat.format(minutes);
        }

    }

    public static String longToDataStr(Long date) {
        return secondFormat.get().format(new Date(date));
    }

    public static String longToDataStr2(Long date) {
        if (date == 0) {
            return "";
        }

        // The value is in seconds, hence the multiplication to milliseconds; 0 maps to an empty
        // string before any formatting.
        return minuteFormat.get().format(new Date(date * 1000));
    }

    public static Date toDate(String sdate) {
        try {
            return minuteFormat.get().parse(sdate);
        } catch (ParseException e) {
            return null;
        }
    }


    /**
     * 秒级时间戳转换为相对时间描述（刚刚、N分钟前……）
     */
    public static String convertTimeToFormat(long timestamp) {

        long currentSeconds = System.currentTimeMillis() / 1000;
        // A negative gap, meaning a timestamp in the future, matches no branch and keeps 刚刚; e.g.
        // a 7200 s gap gives 2小时前, and months and years count as 30 and 360 days.
        long timeGap = currentSeconds - timestamp;// 与现在时间相差秒数
        String timeStr = "刚刚";

        if (timeGap < 60 && timeGap >= 0) {
            timeStr = "刚刚";
        } else if (timeGap >= 60 && timeGap < 3600) {// 1小时内
            timeStr = timeGap / 60 + "分钟前";
        } else if (timeGap >= 3600 && timeGap < 3600 * 24) {// 1~24小时
            timeStr = timeGap / 3600 + "小时前";
        } else if (timeGap >= 3600 * 24 && timeGap < 3600 * 24 * 30) {// 1~30天
            timeStr = timeGap / 3600 / 24 + "天前";
        } else if (timeGap >= 3600 * 24 * 30 && timeGap < 3600 * 24 * 30 * 12) {// 1-12月
            timeStr = timeGap / 3600 / 24 / 30 + "个月前";
        } else if (timeGap >= 3600 * 24 * 30 * 12) {
            timeStr = timeGap / 3600 / 24 / 30 / 12 + "年前";
        }
        return timeStr;
    }


    public static String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String dateToWeek(Date datetime) {
        Calendar c = Calendar.getInstance();
        c.setTime(datetime);
        // 一周第一天是否为星期天
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek >= 1 && dayOfWeek <= 7) {
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEK
            // directly.
            return WEEK[dayOfWeek - 1];
        } else {
            return null;
        }
    }

    /**
     * Adds 100 years, not one, by mutating the passed Calendar and returning that same instance.
     */
    public static Calendar addYear(Calendar date) {
        date.add(Calendar.YEAR, 100);
        return date;
    }
}
