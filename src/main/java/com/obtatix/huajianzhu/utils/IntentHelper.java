/*
 * Opens the login activity from the given context with a plain explicit intent, adding no flags or
 * extras.
 */
package com.obtatix.huajianzhu.utils;

import android.content.Context;
import android.content.Intent;

import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;

public class IntentHelper {

    public static void gotoLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }
}
