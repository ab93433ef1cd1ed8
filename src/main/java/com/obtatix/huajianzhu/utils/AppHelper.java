/*
 * Static helpers for request-parameter encryption, version details, dialing, phone masking, HTML
 * wrapping, Glide cache clearing and APK install. Parameter maps become JSON through Gson and then
 * AES text through AESUtils, the form the fragments' API calls send. Methods without a context
 * argument use App.getContext(), so they start activities with FLAG_ACTIVITY_NEW_TASK.
 */
package com.obtatix.huajianzhu.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppHelper {

    /** The request map as the backend takes it: its JSON, AES-encrypted. */
    public static String enCodeParamForRetrofit(Map<String, String> param) {
        // Gson leaves out null values by default; an encryption failure yields empty text.
        return AESUtils.enAESCode(new Gson().toJson(param));
    }

    public static String enCodeParamForRetrofitObject(HashMap<String, Object> param) {
        return AESUtils.enAESCode(new Gson().toJson(param));
    }

    private static PackageInfo packageInfo() {
        try {
            Context context = App.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed; rethrown unchecked so callers need no
            // catch.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return packageInfo().versionName;
    }

    public static int getVersionCode() {
        return packageInfo().versionCode;
    }

    /** Dials the service hotline. */
    public static void callPhone() {
        callPhone(App.getContext().getString(R.string.service_phone));
    }

    /** Opens the dialer on the number; the user places the call. */
    public static void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because the application context is not an activity, and startActivity from it
        // needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }

    public static void showLogin(Context context) {
        IntentHelper.gotoLoginActivity(context);
    }

    /** 13812345678 is shown as 138****5678. */
    public static String hidePhoneNum(String phone) {
        // Null or too-short numbers come back unchanged; at exactly 7 characters 1234567 becomes
        // 123****4567.
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Wraps an HTML fragment so that its pictures fit the screen's width. */
    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
    }

    public static void clearGlideCache(Context context) {
        final Glide glide = Glide.get(context);
        glide.clearMemory();
        // Glide clears memory on the main thread but its disk cache off it, hence the new thread.
        new Thread(glide::clearDiskCache).start();
    }

    /** Hands the downloaded APK to the system installer. */
    public static void installApp(Context context, File apk) {
        // The authority must match a FileProvider declared as the package name plus .fileprovider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
