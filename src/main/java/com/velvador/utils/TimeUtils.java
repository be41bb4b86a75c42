/*
 * Date helpers built on Calendar and SimpleDateFormat, using the default time zone and locale.
 * Most methods start from getCalendarOfCurrentMonth, which is just a Calendar set to the current
 * moment. They change day-of-month fields and let the lenient Calendar roll over into the next or
 * previous month. Other helpers format dates as "yyyy-MM-dd-HH-mm-ss" strings and parse them back,
 * or build short "M.d" labels whose weekday getWeekday looks up. The Between methods divide raw
 * millisecond gaps.
 */
package com.velvador.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * 时间工具类
 * 
 * 
 */

public class TimeUtils {

    private static final String TAG = "TimeUtils";

    /**
     * 获取当前月的Calendar对象
     * 
     * @return 当前月的Calendar对象
     */
    public static Calendar getCalendarOfCurrentMonth() {
        return Calendar.getInstance();
    }

    /**
     * 获取指定月的Calendar对象
     * 
     * @return 指定月的Calendar对象
     */
    public static Calendar getCalendarOfSpecifyMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so the result is midnight on day 1; month is zero-based, so
        // 0 means January.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return calendar;
    }

    /**
     * 取得本星期的第一天
     * 
     * @return 本星期第一天的日期
     */
    public static Date getFirstDayInWeek() {
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For a Wednesday the 15th (4), 15 -
        // 4 + 1 = 12 gives Sunday the 12th. A result of zero or below rolls back into the previous
        // month, and the current time of day is kept.
        int week = c.get(Calendar.DAY_OF_WEEK);
        int date = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, date - week + 1);
        return c.getTime();
    }

    /**
     * 取得本星期的最后一天
     * 
     * @return 本星期最后一天的日期
     */
    public static Date getLastDayInWeek() {
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        int week = c.get(Calendar.DAY_OF_WEEK);
        int date = c.get(Calendar.DAY_OF_MONTH);
        // With the same Wednesday the 15th, 15 - 4 + 7 = 18 gives Saturday the 18th; a value past
        // the month's length rolls into the next month.
        c.set(Calendar.DAY_OF_MONTH, date - week + 7);
        return c.getTime();
    }

    /**
     * 取得指定月的最后一天
     * 
     * @param date 指定的日期
     * @return 指定日期所在月的天数
     */
    public static int getLastDayInMonth(Date date) {
        Calendar cal = TimeUtils.getCalendarOfCurrentMonth();
        cal.setTime(date);
        // Returns the number of days in that date's month, for example 29 for February in a leap
        // year.
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @return 获取今天的日期
     */
    public static Date getDay() {
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        return c.getTime();
    }

    /**
     * 根据日期
     * 
     * @param date 指定的日期
     * @return 返回指定日期之后一天的日期
     */
    public static Date getTomorrow(Date date) {
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // On the last day of a month, day + 1 rolls over to the 1st of the next month; the time of
        // day is unchanged.
        c.set(Calendar.DAY_OF_MONTH, day + 1);
        return c.getTime();
    }
    
    /**
     * 获取指定日期往前五天的日期
     * 
     * @param date 指定的日期
     * @return 往前五天的日期
     */
    public static Date getPastSevenDay(Date date) {
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Moves back five days; on the 3rd, 3 - 5 = -2 rolls back into the end of the previous
        // month.
        c.set(Calendar.DAY_OF_MONTH, day - 5);
        return c.getTime();
    }
    
    /**
     * 
     * @return 返回今天的日期（MM.dd格式，去除零）
     */
    public static String getFirstLastDayInPastWeek() {
        SimpleDateFormat SDF = new SimpleDateFormat("MM.dd");
        Date d = new Date();
        // Today formatted as "03.05" comes back as "3.5".
        return getDateWithoutZero(SDF.format(d));
    }

    /**
     * 根据日期格式输出
     * 
     * @param date 指定的日期
     * @return 格式化后的字符串
     */
    public static String getDateForString(Date date) {
        // Uses the same pattern that getDateForDate parses, so the two round-trip down to whole
        // seconds.
        SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        return SDF.format(date);
    }

    /**
     * 根据日期格式解析字符串
     * 
     * @param date 日期字符串
     * @return 解析后的日期，字符串为空时返回null
     */
    public static Date getDateForDate(String date) throws ParseException {
        Date dateformat = null;
        // Null or empty input returns null; text that does not fit the pattern throws
        // ParseException.
        if (StringUtils.hasText(date)) {
            SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
            dateformat = SDF.parse(date);
        }
        return dateformat;
    }

    /**
     * 取得当前月天数
     * 
     * @return 当前月天数
     */
    public static int getDaysInCurrentMonth() {
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        return c.getActualMaximum(Calendar.DATE);
    }

    /**
     * 判断开始结束日期为星期几
     * 
     * @param date MM.dd格式的日期
     * @return 星期几
     */
    public static String getWeekday(String date) {
        // Accepts "03.05" or "3.5". Input without a dot throws ArrayIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        String[] temp = date.split("\\.");
        int month = Integer.parseInt(temp[0]);
        int day = Integer.parseInt(temp[1]);
        Calendar c = TimeUtils.getCalendarOfCurrentMonth();
        // Calendar months are zero-based, hence month - 1; the year stays the current one.
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, day);

        // "E" gives the short weekday name in the default locale.
        SimpleDateFormat sdw = new SimpleDateFormat("E");
        return sdw.format(c.getTime());
    }

    /**
     * 去除日期中的零
     * 
     * @param date MM.dd格式的日期
     * @return 去除零后的日期
     */
    public static String getDateWithoutZero(String date) {
        String dateFormat = date;
        if (StringUtils.hasText(date)) {
            // Trace for "03.05": the leading zero is dropped to give "3.05", then ".0" becomes "."
            // to give "3.5". "10.10" is left unchanged, and null or empty input is returned as is.
            if (date.startsWith("0")) {
                dateFormat = date.substring(1);
            }
            dateFormat = dateFormat.replaceAll("\\.0", ".");
        }
        return dateFormat;
    }

    /**
     * 获取给定时间之间的天数
     * 
     * @param startDate
     *            开始时间
     * @param endDate
     *            结束时间
     * @return 天数
     */
    public static long getDaysBetween(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        // Integer division truncates toward zero, so a 47-hour gap gives 1 day; an end before the
        // start gives a negative count.
        return (toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / (24 * 60 * 60 * 1000);
    }

    /**
     * 获取给定时间之间的小时数
     * 
     * @param startDate
     *            开始时间
     * @param endDate
     *            结束时间
     * @return 小时数
     */
    public static long getHoursBetween(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        // Same truncation as getDaysBetween: 119 minutes gives 1 hour.
        return (toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / (60 * 60 * 1000);
    }

    /**
     * 获取给定时间之间的分钟数
     * 
     * @param startDate
     *            开始时间
     * @param endDate
     *            结束时间
     * @return 分钟数
     */
    public static long getMinutesBetween(Date startDate, Date endDate) {
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(startDate);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(endDate);
        // Seconds are dropped, so a 90-second gap gives 1 minute.
        return (toCalendar.getTime().getTime() - fromCalendar.getTime()
                .getTime()) / (60 * 1000);
    }

}
