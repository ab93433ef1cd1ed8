/*
 * Reuses the add-person form of AddCheckInPersonActivity to show one saved check-in person. After
 * the parent's onCreate runs, it stores the "uid" extra, retitles the screen and requests that
 * person's detail. The decrypted reply fills the inherited name, phone and ID-card fields, so the
 * data can be edited there.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.javabean.UserOccupantsBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 入住人信息: shows the frequent check-in person "uid" in the form of AddCheckInPersonActivity, so
 * it can be changed and saved.
 */
public class CheckInPersonActivity extends AddCheckInPersonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        setTitle("入住人信息");
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", uid);
        APIService api = new APIFactory().create(APIService.class);
        // The request goes through addSubscription rather than being left as a bare subscription.
        addSubscription(api.nUserOccupantsDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Decryption runs before the code check, so it also runs on failed replies.
                    String s = AESUtils.desAESCode(rbResponse.data);
                    if (rbResponse.code == Constants.SUCCESS) {
                        UserOccupantsBean bean = new Gson().fromJson(s, UserOccupantsBean.class);
                        // All three values are read straight off nUserOccupants, so a success
                        // reply must carry that object.
                        nameEt.setText(bean.nUserOccupants.userName);
                        phoneEt.setText(bean.nUserOccupants.phone);
                        idCardEt.setText(bean.nUserOccupants.idCardNumber);
                    } else {
                        // On a non-success code the form keeps whatever the parent put in it and
                        // only the server message is shown.
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable)));
    }
}
