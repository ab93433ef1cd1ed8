/*
 * Shows a list of monthly store figures and four totals for the stored user. onCreate reads the
 * user's code, wires the back and "see all" views, asks the server for data and attaches the list
 * adapter. setData sends userCode and sourceCode, decrypts the reply on the main thread and fills
 * the adapter and the four text views. A result coming back from AllHouserActivity passes through
 * onActivityResult, which stores the new sourceCode and calls setData again, so these two fields
 * are the state that every request reads.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MannageDataBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.MannageDataAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MannageDataActivity extends SwipeRefreshBaseActivity {

    private String userCode;
    /**
     * Starts empty, so the first request sends an empty sourceCode; only a result with extras
     * replaces it.
     */
    private String sourceCode="";

    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.see_all_houser)
    TextView seeAllHouse;
    @Bind(R.id.finish_back_img)
    RelativeLayout backImg;
    @Bind(R.id.one_tv)
    TextView oneTv;
    @Bind(R.id.two_tv)
    TextView twoTv;
    @Bind(R.id.three_tv)
    TextView threeTv;
    @Bind(R.id.four_tv)
    TextView fourTv;
    /**
     * Replaced wholesale by each successful response, and the new list is handed to the adapter
     * through setData.
     */
    private List<MannageDataBean.StoreManagementDTO.MonthDataDTO> list = new ArrayList<>();
    MannageDataAdapter adapter;
    private MannageDataBean bean;

    public int providerLayoutId() {
        return R.layout.activity_mannage_data;
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no stored user, the request still goes out, with an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode ="";
        } else {
            userCode= SPUitl.getLocalUser().getUser().getUserCode();
        }

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        seeAllHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MannageDataActivity.this,AllHouserActivity.class);
                // onActivityResult does not check request code 1; any result that carries extras
                // triggers a reload.
                startActivityForResult(intent,1);
            }
        });

        // setData runs before the adapter exists. Its response is delivered on the main thread,
        // which is still busy in onCreate, so the adapter below is built before the callback uses
        // it.
        setData();
        if (adapter == null) {
            adapter = new MannageDataAdapter(this, list);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回时未带数据则不刷新
        if (data == null || data.getExtras() == null) {
            return;
        }
        // A Bundle without the "sourceCode" key returns null here, and the next request sends that
        // null.
        sourceCode= data.getExtras().getString("sourceCode");
        setData();
    }


    /**
     * Builds a fresh APIService on each call. The parameters are encoded by AppHelper and sent
     * with the device, version, phone-type, request-type and user values from App. The call runs
     * on an io thread, and the reply is handled on the main thread so that views can be updated.
     */
    private void setData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("sourceCode", sourceCode);

        APIService api = new APIFactory().create(APIService.class);
        api.selectStoreManagement(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted and logged before the code is checked, so
                        // failed responses are logged too.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectStoreM====", s);
                        // Any code other than SUCCESS just shows the server message.
                        if (rbResponse.code == Constants.SUCCESS) {//返回success

                            bean = new Gson().fromJson(s, MannageDataBean.class);
                            list =bean.storeManagement.getMonthData();

                            adapter.setData(list);
                            oneTv.setText(bean.storeManagement.getMonthTotalData().getExposureNum());
                            twoTv.setText(bean.storeManagement.getMonthTotalData().getBrowseNum());
                            threeTv.setText(bean.storeManagement.getMonthTotalData().getCheckinDay());
                            // Appending "" turns the waitCheck value into text before it reaches
                            // setText.
                            fourTv.setText(bean.storeManagement.getMonthTotalData().getWaitCheck()+"");
                        } else {
                            ToastUtil.show(rbResponse.msg);

                        }
                    }


                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only logged; the list and totals keep whatever the last
                        // successful response set.
                        Log.e("selectStoreM====", "load failed", throwable);
                    }
                });
    }





}
