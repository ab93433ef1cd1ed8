package com.obtatix.huajianzhu.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * A dialog showing one layout at the given gravity; the last argument says whether it goes back
 * on the back key.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int layoutResId, int gravity, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(gravity);
        setCancelable(cancelable);
    }
}
