/*
 * Acts as a plain NestedScrollView; only the constructor used when inflating from XML is declared.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
