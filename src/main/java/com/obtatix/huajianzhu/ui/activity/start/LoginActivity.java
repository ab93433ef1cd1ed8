/*
 * Signs the user in with a phone number and a verification code through the login request. On
 * success the decrypted reply is parsed into a UserEntity and saved with SPUitl, RESULT_OK is set
 * for the caller, and the screen closes. A failing code shows the server message and keeps the
 * form. Both inputs are sent trimmed, with no check in this class.
 */
package com.obtatix.huajianzhu.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.UserEntity;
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
 * Signs in with a phone number and a code; keeps the user with SPUitl and returns to the screen
 * that asked for it.
 */
public class LoginActivity extends SwipeRefreshBaseActivity {

    private EditText phoneEt;
    private EditText codeEt;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phoneEt = findViewById(R.id.phone_et);
        codeEt = findViewById(R.id.code_et);
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        TextView loginTv = findViewById(R.id.login_tv);
        loginTv.setOnClickListener(v -> login());
    }

    private void login() {
        HashMap<String, String> param = new HashMap<>();
        param.put("phone", phoneEt.getText().toString().trim());
        param.put("code", codeEt.getText().toString().trim());
        // The progress dialog stays up until a response arrives; dismiss runs for both success and
        // a failing code, and loadError handles network errors.
        showProgress();
        addSubscription(new APIFactory().create(APIService.class)
                .login(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        // This stored user is what SettingActivity and WebViewDetailActivity later
                        // read through getLocalUser.
                        SPUitl.saveLocalUser(new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), UserEntity.class));
                        ToastUtil.show("登录成功");
                        // Set before finish so the calling screen learns that the sign-in
                        // succeeded.
                        setResult(RESULT_OK);
                        // The main screen's tab gate (type "5") closed the main screen: open it again.
                        if ("5".equals(getIntent().getStringExtra("type"))) {
                            startActivity(new Intent(this, MainActivity.class));
                        }
                        // Closing returns to the screen that opened this one, or to the newly
                        // started main screen.
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(phoneEt, throwable)));
    }
}
