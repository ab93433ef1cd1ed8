/*
 * Shows the user comment screen. It only supplies the activity_user_comment layout to the base
 * activity and adds nothing in onCreate.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

/**
 *用户评价
 */
public class UserCommentActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_user_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
