/*
 * Pages through the signed-in user's orders in a RecyclerView with pull-to-refresh and load-more.
 * pageNo and pageSize come from the base activity. requestDataRefresh resets pageNo to 1 and
 * loadMore increments it, and both call getData. onCreate does not fetch; onResume triggers the
 * refresh, so the list loads on first start and reloads each time the screen returns to the front.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomizeListBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.CustomizeListAdapter11;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 查看订单: the signed-in user's orders, newest first, paged; a row opens the order.
 */
public class CustomizeListActivity extends SwipeRefreshBaseActivity {

    private final List<CustomizeListBean.ListDTO> list = new ArrayList<>();
    private CustomizeListAdapter11 adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_customize_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        adapter = new CustomizeListAdapter11(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on return, so an order evaluated meanwhile shows as such.
        requestDataRefresh();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", App.userCode);
        // An empty orderStatus sends no status value with the request.
        param.put("orderStatus", "");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        addSubscription(new APIFactory().create(APIService.class)
                .getOrderList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    setCancleState();
                    if (rbResponse.code == Constants.SUCCESS) {
                        CustomizeListBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), CustomizeListBean.class);
                        // On the first page the list is cleared and set on the adapter again
                        // before appending, so a refresh replaces old rows instead of adding to
                        // them.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setData(list);
                        }
                        adapter.addData(bean.list);
                        // Load-more stays enabled only while a page comes back full; for example,
                        // if pageSize were 10, a reply of 7 rows turns it off.
                        setLoadEnable(bean.list.size() >= pageSize);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                        // A failed load-more takes back its increment, so the next attempt asks
                        // for the same page again; page 1 stays 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                }, throwable -> {
                    // The same rollback is applied for network or parse errors, before the error
                    // is reported.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    loadError(recyclerView, throwable);
                }));
    }

    @Override
    public void requestDataRefresh() {
        // Resetting to 1 makes getData clear the list when the reply arrives.
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        pageNo++;
        getData();
    }
}
