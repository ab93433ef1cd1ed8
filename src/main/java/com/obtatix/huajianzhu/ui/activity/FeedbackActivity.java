/*
 * Collects feedback text from a signed-in user and posts it together with the user's code and
 * phone. onCreate wires the back and submit buttons and shows the stored user's phone. uploadata
 * sends the user to login when no local user exists, validates the text locally and only then
 * makes the request on the IO scheduler, reporting the result on the main thread.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.back_img)        ImageView backImg;
    @Bind(R.id.et)              EditText et;
    @Bind(R.id.submit_tv)       TextView submitTv;
    @Bind(R.id.phone_tv)        TextView phoneTv;

    private String userCode;


    @Override
    public int providerLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadata();
            }
        });

        // Without a stored user the phone view keeps its layout text.
        if (SPUitl.getLocalUser() != null) {
            phoneTv.setText(SPUitl.getLocalUser().getUser().getPhone());
        }


    }


    private void uploadata(){
        // With no local user, login opens and nothing is sent; the typed text stays in the box.
        if (SPUitl.getLocalUser() == null) {
            AppHelper.showLogin(this);
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
            String phone = SPUitl.getLocalUser().getUser().getPhone();
            // Trimming first makes whitespace-only input count as empty. length() counts UTF-16
            // units: 19 Chinese characters give 19 and are rejected, while 20 pass.
            String content = et.getText().toString().trim();

            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("反馈内容不能为空");
            } else if (content.length() < 20) {
                ToastUtil.show("内容至少20个字");
            } else {
                APIService api = new APIFactory().create(APIService.class);
                HashMap<String, String> param = new HashMap<>();
                param.put("userCode", userCode);
                param.put("phone", phone);
                param.put("content", content);

                // The parameter map goes through AppHelper.enCodeParamForRetrofit before sending;
                // device id, version name, phone type, request type and App.userCode are passed as
                // separate arguments.
                api.feedback(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                // data is decrypted before the code is checked, but the result is
                                // only logged on success.
                                String s = AESUtils.desAESCode(rbResponse.data);
                                // Any code other than SUCCESS shows the server's message.
                                if (rbResponse.code == Constants.SUCCESS) {
                                    ToastUtil.show("反馈成功！");
                                    Log.d("意见反馈====", s);
                                } else {
                                    ToastUtil.show(rbResponse.msg);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Request errors end here instead of in the success callback, and
                                // the user gets a generic network hint.
                                Log.e("意见反馈====", "feedback request failed", throwable);
                                ToastUtil.show("提交失败，请检查网络");
                            }
                        });
            }
        }

    }
}
