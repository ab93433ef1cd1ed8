package com.obtatix.huajianzhu;

import android.app.Application;
import android.content.Context;

import com.obtatix.huajianzhu.utils.AppInfoUtil;
import com.obtatix.huajianzhu.utils.SPUitl;

/**
 * The application: keeps the values every backend call sends with its request.
 */
public class App extends Application {

    public static String deviceId = "";
    public static String phoneType = "android";
    public static String requestType = "app";
    /** The signed-in user's code; SPUitl keeps it in step with the stored user. */
    public static String userCode = "";
    public static String city;
    public static String locationCity = "";

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        deviceId = AppInfoUtil.getIMEI(this);
        if (SPUitl.getLocalUser() != null) {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
    }
}
