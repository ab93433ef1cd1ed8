/*
 * Shows a paged list of contract entries for one project, fetched from the server and fed to a
 * ContractAdapter inside a swipe-refresh fragment. createView wires up the list and a call button,
 * then loads page 1; requestDataRefresh resets to page 1 and loadMore advances the page before
 * calling getData again. getData and its callbacks share pageNo, pageSize and listData: page 1
 * replaces the adapter's contents, later pages are appended, and a failed page request rolls
 * pageNo back.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ContractListBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.ui.adapter.ContractAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyitemFragment2 extends SwipeRefreshBaseFragment {

    private ContractAdapter contractAdapter;
    private ContractListBean bean;
    private List<ContractListBean.ResultDTO> listData = new ArrayList<>();
    /**
     * Page size sent to the server and also the threshold used to decide there are no more pages.
     */
    private int pageSize = 10;
    /**
     * 1-based page number of the request in flight or last loaded; changed by refresh, load-more
     * and the failure rollback.
     */
    private int pageNo = 1;
    private String projectCode;
    @Bind(R.id.recyclerview2)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.call_phone_img)
    ImageView callPhoneimg;

    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment2;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // Copied from MyitemActivity's static field before getData, which sends it as a request
        // parameter.
        projectCode = MyitemActivity.projectCode;
        contractAdapter = new ContractAdapter(getActivity(), listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setAdapter(contractAdapter);
        callPhoneimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.callPhone();
            }
        });
        // Initial load; pageNo is still 1 here, so the result replaces the adapter data.
        getData();
    }

    private void getData() {
        APIService apiService = new APIFactory().create(APIService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("userCode", MyitemActivity.userCode);
        map.put("pageSize", pageSize + "");
        map.put("pageNo", pageNo + "");
        map.put("projectCode", projectCode);
        // The parameter map goes through AppHelper.enCodeParamForRetrofit while device, version
        // and user details are separate arguments; the request runs on the io scheduler and both
        // callbacks run on the Android main thread, where the adapter and refresh state may be
        // touched.
        apiService.selectContractList(AppHelper.enCodeParamForRetrofit(map), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Indicators are stopped before the code check, so they also clear on a
                        // non-success response.
                        setRefresh(false);
                        setLoadingMore(false);
                        String data = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(data, ContractListBean.class);
                            // When result is null nothing changes: the list, pageNo and the
                            // load-more setting keep their previous values.
                            if (bean.result != null) {
                                // listData is reassigned to just this page, so the size check
                                // below measures the page, not the running total.
                                listData = bean.result;
                                if (pageNo == 1) {
                                    contractAdapter.setData(listData);
                                } else {
                                    contractAdapter.addData(listData);
                                }
                                // A short page marks the end: with pageSize 10, a page of 7 turns
                                // load-more off, while a full page of 10 keeps it on even if the
                                // next page turns out empty.
                                if (listData.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }

                        } else if (pageNo > 1) {
                            // Undoing the increment from loadMore means the next loadMore asks for
                            // the same page again.
                            pageNo--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        // Same rollback as for a non-success code; page 1 is never decremented, so
                        // pageNo stays at least 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        loadError(recyclerView, throwable);
                    }
                });

    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request; a non-success code or an error in getData
        // decrements it again.
        pageNo++;
        getData();
    }
}
