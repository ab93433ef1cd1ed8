package com.obtatix.huajianzhu.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "huajianzhu";
    private static final int CHUNK = 3000;

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Logs a long text in pieces, since one log line is cut short. */
    public static void iFull(String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += CHUNK) {
            Log.i(TAG, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }
}
