/*
 * Acts as a plain SwipeRefreshLayout; only the constructor used when inflating from XML is
 * declared.
 */
package com.obtatix.huajianzhu.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
