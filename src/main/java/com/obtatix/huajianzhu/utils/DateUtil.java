package com.obtatix.huajianzhu.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /** The date that many calendar days after the given one. */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
