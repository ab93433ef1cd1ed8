package com.obtatix.huajianzhu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Small dialogs shared by the screens.
 */
public class DialogUtils {

    public interface OnDialogListener {
        void onListener(View v);
    }

    /** Offers to call the number; 呼叫 hands over to the listener. */
    public static void showCallDialogView(Activity activity, String phone, OnDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("拨打电话")
                .setMessage(phone)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onListener(v);
        }));
        dialog.show();
    }
}
