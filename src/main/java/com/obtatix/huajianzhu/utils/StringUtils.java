package com.obtatix.huajianzhu.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date texts from the backend's millisecond times, and small text helpers.
 */
public class StringUtils {

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** A time given as text: milliseconds are formatted, any other text is shown as it is. */
    private static String format(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        try {
            return format(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    public static String timedate(Long time) {
        return time == null ? "" : format(time, "yyyy-MM-dd HH:mm");
    }

    public static String timedate(long time, String pattern) {
        return format(time, pattern);
    }

    public static String timedate1(Long time) {
        return time == null ? "" : format(time, "yyyy-MM-dd");
    }

    public static String timedate2(String time) {
        return format(time, "yyyy.MM.dd");
    }

    public static String timedate3(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** Whole days from the second time to the first: 0 the same day, above 0 later, below 0 earlier. */
    public static Integer compareTimedate(Long time, Long plan) {
        long day = TimeUnit.DAYS.toMillis(1);
        long offset = java.util.TimeZone.getDefault().getOffset(time);
        return (int) (Math.floorDiv(time + offset, day) - Math.floorDiv(plan + offset, day));
    }

    public static boolean checkStringEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text);
    }

    /** A JPEG of the bitmap, scaled down and compressed until it is at most maxSize KiB. */
    public static byte[] createBitmapThumbnail(Bitmap bitmap, int maxSize) {
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, Math.max(1, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
