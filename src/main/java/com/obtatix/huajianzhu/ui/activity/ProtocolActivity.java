/*
 * Displays the 庄家协议 screen. It supplies BaseActivity with the activity_protocol layout and the
 * title, and onCreate adds nothing beyond the base setup.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base2.BaseActivity;

/**
 * 庄家协议
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    public int setLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    public String setTitle() {
        return "庄家协议";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
