/*
 * Lists the user's saved occupant entries and opens a screen for adding a new one. onCreate reads
 * the stored user code, sets up the back and add buttons, and attaches an adapter to a vertical
 * RecyclerView. Each onResume reloads the list from the server, and onPause unsubscribes from the
 * latest request. A successful reply has its data field AES-decoded, parsed with Gson and pushed
 * into the adapter.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CommonInformationBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.CommonInformationAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommonInformationActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.setting_back_img)
    ImageView backImg;
    @Bind(R.id.add_linkman)
    LinearLayout addLinkman;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    CommonInformationAdapter adapter;
    private CommonInformationBean bean;
    private String userCode;
    /**
     * Starts empty so the adapter has a list to show before the first response arrives. The parsed
     * list later replaces it.
     */
    private List<CommonInformationBean.NUserOccupantsListDTO> list = new ArrayList<>();
    private Subscription subscription;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_common_information;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, the request is still sent, carrying an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addLinkman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommonInformationActivity.this, AddCheckInPersonActivity.class);
                startActivity(intent);
            }
        });
        if (adapter == null) {
            adapter = new CommonInformationAdapter(this, list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, such as after AddCheckInPersonActivity closes.
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unsubscribing keeps a late response from reaching the adapter after the screen leaves
        // the foreground. subscription stays null until getData has run.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void getData() {
        // Only userCode goes into the encoded parameter map. The device ID, version name, phone
        // type, request type and App.userCode are passed as separate arguments.
        Map<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        Observable<RBResponse> rbResponseObservable = new APIFactory()
                .create(APIService.class)
                .nUserOccupantsList(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode);
        // The request runs on the io scheduler, and results come back on the main thread, where
        // updating the adapter is allowed.
        subscription = rbResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Only a code equal to Constants.SUCCESS is decoded. Any other code shows
                        // the server's msg as a toast and leaves the list as it was.
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            bean = new Gson().fromJson(s, CommonInformationBean.class);
                            // The field now refers to the parsed list instead of the initial empty
                            // one, and setData passes that list to the adapter.
                            list = bean.nUserOccupantsList;
                            adapter.setData(list);
                            Log.d("nUserOccupantsList====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged, so the screen keeps whatever list it showed
                        // before.
                        Log.e("nUserOccupantsList====", "request failed", throwable);
                    }
                });
    }
}
