/*
 * Supplies the activity_certainly_cease layout to the swipe-refresh base activity; its private
 * data method has an empty body.
 */
package com.obtatix.huajianzhu.ui.activity;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

public class CertainlyCeaseActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_certainly_cease;
    }


    private void getData() {


    }


}
