/*
 * Collects a check-in person's name, phone and ID card number on one screen and sends them to the
 * server under the signed-in user's code. Tapping submit runs save(), which checks the fields,
 * posts them off the main thread and closes the screen once the server reports success.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * 添加入住人: saves a frequent check-in person (name, phone, ID card) of the signed-in user.
 */
public class AddCheckInPersonActivity extends SwipeRefreshBaseActivity {
    /**
     * Bound in onCreate; save() reads and trims their text.
     */
    EditText nameEt, phoneEt, idCardEt;
    /** The person being changed; empty when a new one is added. */
    String uid = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_add_check_in_person;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameEt = findViewById(R.id.name_et);
        phoneEt = findViewById(R.id.phone_et);
        idCardEt = findViewById(R.id.id_card_et);
        findViewById(R.id.setting_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Puts the given text into the layout's title view.
     */
    void setTitle(String title) {
        ((TextView) findViewById(R.id.title_tv)).setText(title);
    }

    /**
     * Only the name and the ID card are required, so a blank phone is sent as an empty string.
     */
    private void save() {
        String name = nameEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String idCard = idCardEt.getText().toString().trim();
        // Fields are checked in order and the first missing one stops the save with a toast, so an
        // empty name is reported even if the ID card is also empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请填写入住人姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show("请填写身份证号");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        param.put("uid", uid);
        param.put("userName", name);
        param.put("phone", phone);
        param.put("idCardNumber", idCard);
        // The map is encoded by AppHelper before sending, and device and app details go as
        // separate arguments.
        APIService api = new APIFactory().create(APIService.class);
        api.saveNUserOccupants(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    AESUtils.desAESCode(rbResponse.data);
                    // Only the success code closes the screen. Any other code shows the server's
                    // message and keeps the typed values so the user can retry.
                    if (rbResponse.code == Constants.SUCCESS) {
                        ToastUtil.show("保存成功");
                        finish();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable));
    }
}
