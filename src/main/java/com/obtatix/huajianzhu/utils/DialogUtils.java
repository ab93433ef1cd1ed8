/*
 * Holds shared dialog builders. showCallDialogView shows the number in a DialogTheme dialog and
 * routes its two buttons.
 */
package com.obtatix.huajianzhu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatix.huajianzhu.R;

/**
 * Shared dialogs.
 */
public class DialogUtils {

    public interface OnDialogListener {
        void onListener(View v);
    }

    /**
     * Shows the number to call; 呼叫 hands the tap to the listener (which dials), 取消 closes.
     */
    public static void showCallDialogView(Activity activity, String phone, OnDialogListener listener) {
        Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View view = View.inflate(activity, R.layout.dialog_call_phone, null);
        TextView phoneTv = view.findViewById(R.id.phone_tv);
        phoneTv.setText(phone);
        view.findViewById(R.id.no_tv).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.ok_tv).setOnClickListener(v -> {
            // Dismissed before the callback, so the dialog closes even if the listener opens
            // another screen or throws.
            dialog.dismiss();
            if (listener != null) {
                listener.onListener(v);
            }
        });
        dialog.setContentView(view);
        // Set after setContentView: full screen width, with height fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
