/*
 * Keeps at most one horizontal ProgressDialog in a static field. Showing one dismisses the
 * previous dialog; setProgress is ignored when none is open, and cancel dismisses and forgets it.
 */
package com.obtatix.huajianzhu.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The horizontal progress dialog of the app's update download.
 */
public class HProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void showHorizontalProgressDialog(Context context, String title, boolean cancelable) {
        // Dismisses any earlier dialog so only one is ever open.
        cancel();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        // Progress is a percentage from 0 to 100.
        dialog.setMax(100);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void setProgress(long progress) {
        if (dialog != null) {
            // The long is cast to int; percentages fit.
            dialog.setProgress((int) progress);
        }
    }

    public static void cancel() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
