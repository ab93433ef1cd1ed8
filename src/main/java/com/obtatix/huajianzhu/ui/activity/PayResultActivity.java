/*
 * Shows a payment result with two ways out. The back icon simply closes this screen. The confirm
 * label first posts a "finish" MessageEvent on the default EventBus and then closes.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.pay_result_back_img)
    ImageView banckImg;

    @Bind(R.id.pay_result_submit_tv)
    TextView submitTv;
    private String sourceCode;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        banckImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Any subscriber registered on the default EventBus for MessageEvent gets this "finish"
        // event before the screen closes.
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setMessageType("finish");
                EventBus.getDefault().post(messageEvent);
                finish();
            }
        });
    }
}
