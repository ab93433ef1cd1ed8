/*
 * Activity with no body beyond returning layout id 0 to its base class.
 */
package com.obtatix.huajianzhu.ui.activity;

import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

public class ForgetActivity extends SwipeRefreshBaseActivity {


    @Override
    public int providerLayoutId() {
        return 0;
    }
}
