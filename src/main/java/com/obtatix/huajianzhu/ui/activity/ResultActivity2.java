/*
 * Static result screen for a submitted change request. The back arrow and the submit button both
 * just close it, returning to the previous screen.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

/**
 * The result of a submitted change request.
 */
public class ResultActivity2 extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_result2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> finish());
    }
}
