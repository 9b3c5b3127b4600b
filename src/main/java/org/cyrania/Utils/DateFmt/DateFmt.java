/*
 * Converts date text between SimpleDateFormat patterns: formatDate parses with one pattern and
 * formats the resulting Date with another, and convertDate parses yyyy-MM-dd text into a Date.
 * Formatters are built fresh on each call, and a ParseException is passed on to the caller.
 */
package org.cyrania.Utils.DateFmt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 日期格式转换类
 *
 */
public class DateFmt
{
    /**
     *
     * @param timeToFormat 待转换类型的日期数据
     * @param originalType 原始日期数据的格式
     * @param newType 转换后日期的格式
     * @return 格式化后的日期数据
     * @throws ParseException 日期格式出错
     */
    public static String formatDate(String timeToFormat,String originalType,String newType) throws ParseException {
        DateFormat originalFmt = new SimpleDateFormat(originalType);
        DateFormat newFmt = new SimpleDateFormat(newType);
        Date newDate = originalFmt.parse(timeToFormat);
        return newFmt.format(newDate);
    }
    public static Date convertDate(String birthday) throws ParseException
    {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.parse(birthday);
    }
}
