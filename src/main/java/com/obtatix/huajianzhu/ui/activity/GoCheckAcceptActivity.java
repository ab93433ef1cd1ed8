/*
 * The verdict form sends userCode taken from the kept user (empty if there is none), the
 * relationId extra under the key uid, the chosen type and the remarks text. A progress dialog is
 * shown until the reply arrives. Every reply is decoded and logged; a success shows a toast and
 * closes the screen, a failure shows the server message, and transport errors go to loadError.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The owner's acceptance of a schedule item ("relationId"): 合格 or 不合格 with remarks, sent as a
 * check operation.
 */
public class GoCheckAcceptActivity extends SwipeRefreshBaseActivity {

    private EditText remarksEt;
    /**
     * The empty default is overwritten in onCreate by the extra, which is null if the extra is
     * absent.
     */
    private String relationId = "";
    /**
     * Stays empty when no local user is kept, and the empty value is then sent.
     */
    private String userCode = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_go_check_accept;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() != null) {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        relationId = getIntent().getStringExtra("relationId");
        remarksEt = findViewById(R.id.et_comment);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        // go_amend_tv sends "unqualified" and submit_tv sends "qualified"; both call the same
        // request.
        findViewById(R.id.go_amend_tv).setOnClickListener(v -> submitData("unqualified"));
        findViewById(R.id.submit_tv).setOnClickListener(v -> submitData("qualified"));
    }

    private void submitData(String type) {
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", relationId);
        param.put("type", type);
        // The remarks are sent untrimmed and may be empty.
        param.put("remarks", remarksEt.getText().toString());
        addSubscription(api.checkOperate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    // The reply data is decoded and logged on every reply, before the code check.
                    Log.d("checkOperate==", AESUtils.desAESCode(rbResponse.data));
                    if (rbResponse.code == Constants.SUCCESS) {
                        ToastUtil.show("提交成功！");
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(remarksEt, throwable)));
    }
}
