/*
 * Turns Unix timestamps given in seconds, as decimal strings, into display text in four fixed
 * patterns. Each method appends three zeros to get milliseconds, builds a Date, and formats it
 * with SimpleDateFormat in the default time zone.
 */
package com.tortelin.bodong.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * Date only. Assuming a UTC default zone, "86400" becomes 86400000 ms and formats as
     * "1970-01-02".
     */
    public static String stampToDate(String s) {
        String res;
        // Appending "000" multiplies by 1000 as text. Input that is not a whole number makes new
        // Long throw NumberFormatException.
        s = s + "000";
        Long lt = new Long(s);
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(simpleDateFormat.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        res = simpleDateFormat.format(date1);
        return res;
    }

    /**
     * Date with 24-hour time to the second, e.g. "1970-01-01 00:00:00" for "0" in UTC.
     */
    public static String stampToSec(String s) {

        String res;
        s = s + "000";
        Long lt = new Long(s);
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(simpleDateFormat.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        res = simpleDateFormat.format(date1);
        return res;
    }

    /**
     * <p>说明：将秒级别时间转换为中文格式</p>
     * @params 秒为单位的字符串时间
     * @return 转换为2017年12月11日 14:00:00格式
     */
    public static String stampToHan(String s){
        String res;
        s = s + "000";
        Long lt = new Long(s);
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(simpleDateFormat.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        res = simpleDateFormat.format(date1);
        return res;
    }

    /**
     * Dot-separated date with hours and minutes, e.g. "1970.01.01 00:00" for "0" in UTC.
     */
    public static String stampToHourMini(String s) {
        String res;
        s = s + "000";
        Long lt = new Long(s);
        Date date = new Date(lt);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(simpleDateFormat.format(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        res = simpleDateFormat.format(date1);
        return res;
    }
}
