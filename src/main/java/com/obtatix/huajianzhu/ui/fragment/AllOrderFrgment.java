/*
 * Shows the stored user's landlord orders in a list. createView resolves the user code, starts
 * getData, and attaches an adapter over the current list. When the reply comes back on the main
 * thread, it is decoded, parsed with Gson, and installed as a new list with a new adapter. pageNo
 * and pageSize never change in this class, so every request asks for page 1 with 10 items.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordAllOrderBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.AllOrderAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AllOrderFrgment extends SwipeRefreshBaseFragment {

    private int pageNo=1;
    private int pageSize=10;
    private List<LandlordAllOrderBean.ListDTO> list=new ArrayList<>();
    private AllOrderAdapter adapter;
    private String userCode;
    /**
     * Holds the last parsed reply. It is set only when the code is a success.
     */
    private LandlordAllOrderBean bean;

    @Bind(R.id.all_order_recyclerview)
    EmptyRecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allorder;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {

        if (SPUitl.getLocalUser()==null){
            userCode= "";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // getData starts before the adapter exists. Its reply is handled on the main thread after
        // createView returns, and the reply sets up an adapter of its own.
        getData(userCode);
        // An adapter kept from an earlier view of the same instance is reused with the list it
        // holds.
        if (adapter==null){
            adapter = new AllOrderAdapter(getContext(), list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The userCode sent is the argument passed in, not the field.
     */
    public void getData(String userCode){
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize",pageSize+"");
        param.put("pageNo",pageNo+"");
        // businessType is a fixed value sent with every request.
        param.put("businessType","449700210001");
        api.landlordlist(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                // The data is decoded and logged before the code is checked.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("landlordlistall--",s);
                // Only code 1001 replaces the list. Other codes leave the current rows and show
                // nothing; errors leave them too and are reported by loadError.
                if (rbResponse.code==Constants.SUCCESS){
                    bean=new Gson().fromJson(s,LandlordAllOrderBean.class);
                    list=bean.list;
                    // A new adapter and a new layout manager replace the current ones; the
                    // existing adapter is not updated.
                    adapter = new AllOrderAdapter(getContext(), list);
                    adapter.setData(list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(adapter);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadError(recyclerView, throwable);
            }
        });
    }

}
