/*
 * Formats, parses and shifts dates using SimpleDateFormat patterns given by the caller. It also
 * reads today's year, month and day from the default Calendar.
 */
package cn.bravidor.www.nggf.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    public static final String PATTERN_YYYYMMDD2 = "yyyy/MM/dd";
    public static final String PATTERN_YYYYMMDD = "yyyy-MM-dd";
    /**
     * Has two spaces between the date and the time, and input must match them when parsing.
     */
    public static final String PATTERN_YYYYMMDDHHMMSS = "yyyy-MM-dd  HH:mm:ss";
    public static final String PATTERN_YYYYMMDD3 = "yyyyMMdd";

    /**
     * A new formatter is made on each call, so no SimpleDateFormat instance is shared between
     * threads.
     */
    public static String getCurrentDateYMD(String prefix) {//"yyyy-MM-dd"
        SimpleDateFormat sdf = new SimpleDateFormat(prefix);
        return sdf.format(new Date());
    }

    /**
     * 获取某一包含相关格式的日期去年对应的日期
     * 参数: 日期字符， 日期格式的前缀，如:yyyy-MM-dd
     */
    public static String getLastYearYMD(String dateStr, String prefix) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(prefix);
        // Throws ParseException when dateStr does not match the prefix pattern.
        Date date = sdf.parse(dateStr);
        Calendar ca = getLastYearDate(date);
        return sdf.format(ca.getTime());
    }

    public static Calendar getLastYearDate(Date date) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar clamps the day, so 29 February becomes 28 February of the year before.
        ca.add(Calendar.YEAR, -1);
        return ca;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }


    /**
     * 解析日期字符串，为空时使用当前日期
     */
    public static Date str2Date(String date, String prefix) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(prefix);
        // Null or blank input parses today's date formatted in the same pattern, so with
        // "yyyy-MM-dd" the result is today at midnight.
        return sdf.parse((null == date || date.trim().length() == 0) ? getCurrentDateYMD(prefix) : date);
    }
}
