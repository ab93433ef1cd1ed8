/*
 * Callback naming the FlowTagLayout, the clicked tag view and its position.
 */
package com.obtatix.huajianzhu.listener;

import android.view.View;

import com.obtatix.huajianzhu.widget.FlowTagLayout;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
