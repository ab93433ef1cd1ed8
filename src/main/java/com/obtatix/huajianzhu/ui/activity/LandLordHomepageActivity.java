/*
 * Requests one designer's detail using the "uid" extra and App.userCode, then lists the detail's
 * model rooms in StylistAdapter. The list is loaded once in onCreate; this class overrides neither
 * requestDataRefresh nor loadMore. A failed reply shows the server message, and transport errors
 * go to loadError.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandLordHomepageBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.StylistAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A designer's page (extra "uid"): the designs they made.
 */
public class LandLordHomepageActivity extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_homepage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        // The adapter starts empty and is held in a local variable that the reply lambda captures;
        // it receives its list only once.
        StylistAdapter adapter = new StylistAdapter(this, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", getIntent().getStringExtra("uid"));
        // App.userCode is sent both inside the encoded parameters and as the last argument.
        param.put("userCode", App.userCode);
        addSubscription(new APIFactory().create(APIService.class)
                .detail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The reply data is decoded before Gson parses it.
                        LandLordHomepageBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), LandLordHomepageBean.class);
                        // Only the model room list of the detail is shown; the rest of the bean is
                        // not read here.
                        adapter.setData(bean.detail.gettModelRoomList());
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable)));
    }
}
