/*
 * Callback carrying the clicked view and its position, nothing more.
 */
package com.obtatix.huajianzhu.listener;

import android.view.View;

public interface OnItemClickListener {
    void onClickItem(View v, int position);
}
