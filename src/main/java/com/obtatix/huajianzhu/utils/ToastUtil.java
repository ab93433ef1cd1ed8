/*
 * Shows a message as a short toast, using the context returned by App.getContext().
 */
package com.obtatix.huajianzhu.utils;

import android.widget.Toast;

import com.obtatix.huajianzhu.App;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
