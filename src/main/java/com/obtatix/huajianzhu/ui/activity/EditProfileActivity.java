/*
 * Fills the name field and the head picture from the locally kept user, then on submit sends the
 * trimmed name with App.userCode to updateUserInfo. The request runs on an IO thread and its reply
 * is handled on the main thread. A progress dialog opens before the request and is dismissed on
 * any reply. On success the reply data is AES-decoded and parsed as a UserEntity before the screen
 * closes; otherwise the server message is shown, and transport errors go to loadError.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.obtatix.huajianzhu.utils.GlideCircleTransform;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits the signed-in user's profile: shows the head picture and name and saves a changed name.
 * The reply's user becomes the kept local user, so the 我的 tab shows the new name.
 */
public class EditProfileActivity extends SwipeRefreshBaseActivity {

    private EditText nameEt;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        nameEt = findViewById(R.id.name_et);
        ImageView head = findViewById(R.id.head_img);
        // Precondition: a local user must be kept, because the result is dereferenced at once.
        UserEntity.UserBean u = SPUitl.getLocalUser().getUser();
        nameEt.setText(u.getUserName());
        // The login icon serves as both placeholder and error image, and the loaded picture passes
        // through GlideCircleTransform.
        Glide.with(this)
                .load(u.getHeadPic())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_login)
                        .error(R.drawable.ic_login)
                        .transform(new GlideCircleTransform(this)))
                .into(head);
        findViewById(R.id.submit_tv).setOnClickListener(v -> save());
    }

    private void save() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        // Surrounding spaces are trimmed before sending; an empty name is still sent as it is.
        param.put("userName", nameEt.getText().toString().trim());
        showProgress();
        addSubscription(new APIFactory().create(APIService.class)
                .updateUserInfo(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // The dialog is dismissed before the code check, so it closes on a server
                    // failure as well as on success.
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The reply data is AES-encoded JSON, so it is decoded before Gson parses
                        // it into the user that gets saved.
                        SPUitl.saveLocalUser(new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), UserEntity.class));
                        ToastUtil.show("保存成功");
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(nameEt, throwable)));
    }
}
