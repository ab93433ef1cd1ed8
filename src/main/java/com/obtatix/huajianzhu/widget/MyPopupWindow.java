package com.obtatix.huajianzhu.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/** A PopupWindow shown below an anchor and filling the rest of the screen down to its bottom. */
public class MyPopupWindow extends PopupWindow {

    public MyPopupWindow(Activity activity) {
        super(activity);
    }

    /**
     * Shows popup under anchor. From Android 7 a drop-down popup no longer stops at the anchor, so
     * its height is set to the space left below the anchor.
     */
    public void showAsDropDown(PopupWindow popup, View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom;
            popup.setHeight(height);
        }
        popup.showAsDropDown(anchor);
    }
}
