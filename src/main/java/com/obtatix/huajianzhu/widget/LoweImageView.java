/*
 * Acts as a plain ImageView; only the constructor used for XML inflation is declared, and nothing
 * is drawn differently.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LoweImageView extends ImageView {

    public LoweImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
