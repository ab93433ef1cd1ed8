/*
 * Runtime permission requests, answered through a PermissionListener. requestPermission reports
 * success at once when every permission is already held, and reports refusal at once below Android
 * M. Otherwise it adds a view-less RequestFragment that carries the listener, the permissions and
 * the optional tip. The fragment asks in onCreate and removes itself when the answer arrives. It
 * then reports granted, shows the tip dialog, or reports denied. The fragment's fields are set in
 * code and are not saved, so a fragment the framework recreates finds a null listener and only
 * removes itself.
 */
package com.obtatix.huajianzhu.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

/**
 * Asks for runtime permissions through a headless fragment and reports the answer to a
 * PermissionListener. When the user refuses and showTip is set, a dialog explains why and can open
 * the app's settings page.
 */
public class PermissionsUtil {

    /**
     * Tag under which each request fragment is added; concurrent requests share it.
     */
    private static final String TAG = "PermissionsUtil.request";

    public static class TipInfo {
        public final String title;
        public final String content;
        public final String cancel;
        public final String ensure;

        public TipInfo(String title, String content, String cancel, String ensure) {
            this.title = title;
            this.content = content;
            this.cancel = cancel;
            this.ensure = ensure;
        }
    }

    /**
     * The listener must not be null; an empty permissions array counts as fully granted and is
     * reported at once.
     */
    public static void requestPermission(Activity activity, PermissionListener listener, String[] permissions,
                                         boolean showTip, TipInfo tip) {
        if (hasPermission(activity, permissions)) {
            listener.permissionGranted(permissions);
            return;
        }
        // Fragment.requestPermissions exists only from API 23, so older versions report refusal
        // without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.permissionDenied(permissions);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = permissions;
        // A null tip means a refusal goes straight to permissionDenied with no dialog.
        fragment.tip = showTip ? tip : null;
        // Allowing state loss keeps the add from throwing when the activity has already saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Stops at the first permission not granted; returns true for an empty array.
     */
    private static boolean hasPermission(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] permissions;
        TipInfo tip;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment lost its in-memory listener and permissions, so it removes
            // itself instead of asking again.
            if (listener == null) {
                remove();
                return;
            }
            // Request code 1 is fixed; onRequestPermissionsResult does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // The activity is read before remove() so the tip dialog can still use it; it is null
            // if the fragment is already detached.
            Activity activity = getActivity();
            remove();
            // An empty result array, from an interrupted request, counts as refused; e.g.
            // {GRANTED, DENIED} also gives false.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                listener.permissionGranted(permissions);
            } else if (tip != null && activity != null && !activity.isFinishing()) {
                showTip(activity);
            } else {
                listener.permissionDenied(permissions);
            }
        }

        /**
         * The dialog cannot be cancelled, so the listener hears exactly once, from one of the two
         * buttons. The positive button opens this app's settings page and still reports denied,
         * because nothing is granted yet; the caller has to check again later.
         */
        private void showTip(Activity activity) {
            new AlertDialog.Builder(activity)
                    .setTitle(tip.title)
                    .setMessage(tip.content)
                    .setCancelable(false)
                    .setNegativeButton(tip.cancel, (d, w) -> listener.permissionDenied(permissions))
                    .setPositiveButton(tip.ensure, (d, w) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                        listener.permissionDenied(permissions);
                    })
                    .show();
        }

        /**
         * getFragmentManager() is null once the fragment is detached, and then there is nothing to
         * remove.
         */
        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
