/*
 * Gives the current time as a Date, and yesterday in the system time zone as a yyyy-MM-dd string.
 */
package com.weltatro.common.utils;

import java.time.LocalDate;
import java.util.Date;

/**
 * 时间工具类
 */
public class DateUtils
{
    /**
     * 当前时间
     */
    public static Date getNowDate()
    {
        return new Date();
    }

    /**
     * 昨天，yyyy-MM-dd
     */
    public static String getPreDateStr()
    {
        return LocalDate.now().minusDays(1).toString();
    }
}
