/*
 * Stores the signed-in user as Gson JSON under one key of a private SharedPreferences file, and
 * plain boolean and int settings in the same file. Saving or clearing the user also updates
 * App.userCode, which the API calls send. Writes use apply, so they reach disk in the background
 * while reads in this process see them at once.
 */
package com.obtatix.huajianzhu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.javabean.UserEntity;

/**
 * Keeps the signed-in user and small settings in SharedPreferences.
 */
public class SPUitl {
    private static final String FILE = "huajianzhu";
    private static final String KEY_USER = "user";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static UserEntity getLocalUser() {
        String json = prefs(App.getContext()).getString(KEY_USER, null);
        if (json == null) {
            return null;
        }
        UserEntity user = new Gson().fromJson(json, UserEntity.class);
        // A stored object without its inner user counts as signed out, so callers can call
        // getUser() on any non-null result.
        return user == null || user.getUser() == null ? null : user;
    }

    /** Keeps the user that signed in; null signs out. */
    public static void saveLocalUser(UserEntity user) {
        SharedPreferences.Editor editor = prefs(App.getContext()).edit();
        if (user == null) {
            editor.remove(KEY_USER);
            // Keeps App.userCode in step with the stored user.
            App.userCode = "";
        } else {
            editor.putString(KEY_USER, new Gson().toJson(user));
            App.userCode = user.getUser().getUserCode();
        }
        editor.apply();
    }

    /** The user's role: Constants.LANDLORD or, also for nobody signed in, Constants.USERTYPE. */
    public static String getRoleId() {
        UserEntity user = getLocalUser();
        // A user whose role is null also falls back to USERTYPE.
        return user == null || user.getUser().getRoleId() == null ? Constants.USERTYPE : user.getUser().getRoleId();
    }

    public static boolean getBooleanData(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void saveBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntData(Context context, String key, int def) {
        return prefs(context).getInt(key, def);
    }

    public static void saveIntData(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
