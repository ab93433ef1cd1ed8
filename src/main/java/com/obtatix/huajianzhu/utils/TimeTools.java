package com.obtatix.huajianzhu.utils;

import java.util.Locale;

public class TimeTools {

    /** A remaining time in milliseconds as hours:minutes:seconds, e.g. 90061000 gives "25:01:01". */
    public static String getCountTimeByLong(Long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
