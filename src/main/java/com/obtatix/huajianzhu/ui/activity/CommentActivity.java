/*
 * Collects a star rating and a text remark and posts them as an evaluation for the "uid" design
 * and the "orderCode" order from the intent. onCreate only wires the views. submit builds the
 * request and shows progress. On success it toasts and finishes; otherwise it toasts the server
 * message and leaves the screen open.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;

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
 * Writes an evaluation of the design of the extra "uid": a score and a text. It then shows among
 * the design's evaluations.
 */
public class CommentActivity extends SwipeRefreshBaseActivity {

    private EditText contentEt;
    private RatingBar ratingBar;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        contentEt = findViewById(R.id.et);
        ratingBar = findViewById(R.id.rating_bar);
        findViewById(R.id.submit_tv).setOnClickListener(v -> submit());
    }

    private void submit() {
        HashMap<String, String> param = new HashMap<>();
        param.put("modelUid", getIntent().getStringExtra("uid"));
        // A missing orderCode extra is put into the map as null.
        param.put("orderCode", getIntent().getStringExtra("orderCode"));
        param.put("userCode", App.userCode);
        // The rating is truncated to an int, so for example 3.5 stars is sent as "3".
        param.put("score", String.valueOf((int) ratingBar.getRating()));
        // Trimmed; an empty remark is sent as is, since nothing here checks it.
        param.put("remarks", contentEt.getText().toString().trim());
        showProgress();
        addSubscription(new APIFactory().create(APIService.class)
                .saveEvaluate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // The progress shown before the request is dismissed first, whatever the
                    // result code.
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        ToastUtil.show("评价成功");
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(contentEt, throwable)));
    }
}
