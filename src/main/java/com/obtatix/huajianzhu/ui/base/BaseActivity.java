/*
 * Base screen that applies screen scaling, removes the title bar, lets the subclass build its
 * views, then reads the device id. initData runs on every onStart, so data is reloaded each time
 * the screen becomes visible again.
 */
package com.obtatix.huajianzhu.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.obtatix.huajianzhu.utils.AppInfoUtil;
import com.obtatix.huajianzhu.utils.ScreenMatcher;

import java.util.HashMap;

public abstract class BaseActivity extends FragmentActivity {

    public Context mContext = this;
    public HashMap<String,String> map = new HashMap<>();
    public String device_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenMatcher.fix(getApplication());
        // requestWindowFeature must come before any content is set, so it runs before initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        // device_id is read after initView, so it is still null inside initView.
        device_id = AppInfoUtil.getIMEI(mContext);
    }

    /**
     * 初始化界面相关操作
     */
    public abstract void initView();

    /**
     * 初始化数据操作
     */
    public abstract void initData();

    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }
}
