/*
 * Collects a complaint text and posts it with saveAppeal for the design whose uid came in the
 * launching intent, together with the signed-in user code. onCreate only wires the back and submit
 * buttons. submit builds the parameters, shows a progress dialog and hands the request's
 * subscription to the base class with addSubscription.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a complaint about the design of the extra "uid".
 */
public class MyAppealActivity extends SwipeRefreshBaseActivity {

    /**
     * Bound in onCreate and read on each submit, so submit depends on onCreate having run.
     */
    private EditText contentEt;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_my_appeal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        contentEt = findViewById(R.id.et);
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    private void submit() {
        HashMap<String, String> param = new HashMap<>();
        // The uid is read from the intent at submit time; if the extra is absent, the map holds
        // null for modelUid.
        param.put("modelUid", getIntent().getStringExtra("uid"));
        param.put("userCode", App.userCode);
        // Trimmed so outer spaces are not sent; an empty field is sent as an empty string.
        param.put("content", contentEt.getText().toString().trim());
        showProgress();
        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the toast and finish below run on the UI thread.
        addSubscription(new APIFactory().create(APIService.class)
                .saveAppeal(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Dismissed before branching so the progress dialog closes on success and on a
                    // failing code; network errors go to loadError instead.
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        ToastUtil.show("投诉已提交");
                        // Only a success code closes the screen; any other code keeps the typed
                        // text and shows the server's msg.
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(contentEt, throwable)));
    }
}
