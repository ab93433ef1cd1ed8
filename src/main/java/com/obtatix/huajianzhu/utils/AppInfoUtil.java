package com.obtatix.huajianzhu.utils;

import android.content.Context;
import android.provider.Settings;

public class AppInfoUtil {

    /** The device's id as the backend knows it: the Android id (IMEI is closed to apps). */
    public static String getIMEI(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
