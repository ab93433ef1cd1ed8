package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a change or a change plan decision is submitted. 完成 posts the "finish" event the
 * submitting screen listens for, so both close.
 */
public class ChangeSucceedActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_change_succeed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        findViewById(R.id.submit_tv).setOnClickListener(v -> {
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setMessageType("finish");
            EventBus.getDefault().post(messageEvent);
            finish();
        });
    }
}
