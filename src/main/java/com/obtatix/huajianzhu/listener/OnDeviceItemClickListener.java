/*
 * Callback carrying a clicked view, its position and a text result.
 */
package com.obtatix.huajianzhu.listener;

import android.view.View;

public interface OnDeviceItemClickListener {
    void onClickItem(View v, int position, String result);
}
