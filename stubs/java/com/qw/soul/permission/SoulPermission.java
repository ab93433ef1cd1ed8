// Stands in for the SoulPermission library: checks runtime permissions with ContextCompat and asks for the
// missing ones from the current activity through a headless support fragment.
package com.qw.soul.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SoulPermission {
    private static final SoulPermission INSTANCE = new SoulPermission();

    public static SoulPermission getInstance() {
        return INSTANCE;
    }

    public void checkAndRequestPermissions(Permissions permissions, CheckRequestPermissionsListener listener) {
        String[] names = permissions.getPermissionNames();
        Activity activity = topActivity();
        Context context = activity != null ? activity : application();
        List<String> missing = new ArrayList<>();
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            Permission[] all = new Permission[names.length];
            for (int i = 0; i < names.length; i++) {
                all[i] = new Permission(names[i], PackageManager.PERMISSION_GRANTED, false);
            }
            listener.onAllPermissionOk(all);
        } else if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            PermissionRequestFragment fragment = new PermissionRequestFragment();
            fragment.setRequest(names, listener);
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, PermissionRequestFragment.class.getName()).commitAllowingStateLoss();
        } else {
            // Without a live FragmentActivity on top, this stub reports the missing permissions as
            // denied without asking. SoulPermission itself also asks from a plain Activity,
            // through a platform fragment.
            Permission[] refused = new Permission[missing.size()];
            for (int i = 0; i < refused.length; i++) {
                boolean rationale = activity != null
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, missing.get(i));
                refused[i] = new Permission(missing.get(i), PackageManager.PERMISSION_DENIED, rationale);
            }
            listener.onPermissionDenied(refused);
        }
    }

    public void goPermissionSettings() {
        Context context = topActivity();
        if (context == null) {
            context = application();
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resumed (else any live) activity of this process, read from ActivityThread's activity records. */
    private static Activity topActivity() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = threadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Activity fallback = null;
            for (Object record : ((Map<?, ?>) activitiesField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity == null || activity.isFinishing()) {
                    continue;
                }
                if (!pausedField.getBoolean(record)) {
                    return activity;
                }
                fallback = activity;
            }
            return fallback;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
