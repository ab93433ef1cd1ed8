/*
 * Loads one change request by the uid from the intent and fills the detail text views. onCreate
 * sends userModifyDetail with the uid and the user code. On success the data field is decrypted
 * with AESUtils, parsed by Gson into the nested Detail class and handed to show, which writes the
 * title, the status and seven labelled lines. A failing code only shows the server message, and a
 * network error goes to loadError with no anchor view.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MychangeDTO;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One of the user's change requests (extra "uid"): what, where, why, by whom and its status.
 */
public class MychangeDetilsActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_mychange_detils;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", getIntent().getStringExtra("uid"));
        param.put("userCode", App.userCode);
        // Fired straight from onCreate with no progress dialog; the base class keeps the
        // subscription.
        addSubscription(new APIFactory().create(APIService.class)
                .userModifyDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The reply data is encrypted, so it is decrypted before Gson can parse
                        // it; its JSON keys have to match Detail's field names.
                        show(new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), Detail.class));
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable)));
    }

    /**
     * Reads d.detail without a null check. Each line is a fixed Chinese label plus the value, so a
     * null value shows as the text "null" through string concatenation.
     */
    private void show(Detail d) {
        MychangeDTO.ListDTO m = d.detail;
        this.<TextView>findViewById(R.id.title_tv).setText(m.getModifyName());
        this.<TextView>findViewById(R.id.flow_tv).setText(d.statusName);
        this.<TextView>findViewById(R.id.tv1).setText("编号：" + m.getModifyCode());
        this.<TextView>findViewById(R.id.tv2).setText("变更部位：" + m.getPosition());
        this.<TextView>findViewById(R.id.tv3).setText("变更原因：" + m.getReason());
        this.<TextView>findViewById(R.id.tv4).setText("变更内容：" + m.getContent());
        // The owner's name and phone are joined by one space, so owner "Li" with phone "123" gives
        // "业主：Li 123".
        this.<TextView>findViewById(R.id.tv5).setText("业主：" + d.ownerName + " " + d.ownerPhone);
        this.<TextView>findViewById(R.id.tv6).setText("项目地址：" + d.address);
        // createDate is turned into display text by StringUtils.timedate before the label is
        // added.
        this.<TextView>findViewById(R.id.tv7).setText("发起时间：" + StringUtils.timedate(m.getCreateDate()));
    }

    /** The reply of userModifyDetail. */
    static class Detail {
        /**
         * Gson fills these fields from the decrypted reply by their names, so renaming one leaves
         * it null. This one is the change request itself; show reads its name, code, position,
         * reason, content and creation date.
         */
        MychangeDTO.ListDTO detail;
        String statusName;
        String ownerName;
        String ownerPhone;
        String address;
    }
}
