package com.obtatix.huajianzhu.ui.activity.setthedate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the lists show them, counted from now.
 */
public class DateUtil {

    /** "刚刚", "5分钟前", "3小时前", "昨天", or the date for anything older. */
    public static String fromToday(Date date) {
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < 60 * minute) {
            return diff / minute + "分钟前";
        } else if (diff < 24 * 60 * minute) {
            return diff / (60 * minute) + "小时前";
        } else if (diff < 48 * 60 * minute) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
