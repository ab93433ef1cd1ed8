/*
 * Lists modification records for the project code held statically in MyitemActivity1, ten at a
 * time. SmartRefreshLayout pull-to-refresh resets to page 1 and load-more advances a page, and
 * both go through getData. Tapping a row sends that record's modifyCode to confirmModify, which
 * reloads page 1 on success. getData keeps listData as all rows received so far, alongside the
 * adapter, so a tap position maps to the right record.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ModifyList2Bean;
import com.obtatix.huajianzhu.javabean.ProjectDowntimeDetailBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.adapter.ChangeAdapter4;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangeFragment extends SwipeRefreshBaseFragment {

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Rebuilt on every createView from the current listData.
     */
    private ChangeAdapter4 changeAdapter4;
    /**
     * Rows from every page loaded so far; the click listener resolves positions against it, so it
     * has to stay in step with the adapter's rows.
     */
    private List<ModifyList2Bean.ListDTO> listData = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Ten rows per request, so page n fills positions 10·(n−1) to 10·n−1; page 2 covers positions
     * 10 to 19.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {

        changeAdapter4 = new ChangeAdapter4(getActivity(), listData);
        recyclerview.addOnScrollListener(onRcvScrollListener);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(changeAdapter4);

        //变更详情点击事件
        changeAdapter4.setOnItemClickListener(new OnItemClickListener() {
            // The position is looked up in listData, which getData keeps as all rows received
            // so far.
            @Override
            public void onClickItem(View v, int position) {
                // Example: after pages 1 and 2 have loaded, tapping position 15 sends the
                // sixteenth row's modifyCode.
                String modifyCode = listData.get(position).getModifyCode();
                confirmModify(modifyCode);

            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before getData so the response replaces listData and the adapter rows.
                pageNo = 1;
                getData();
                // Closes the refresh animation after 500 ms without waiting for the response; the
                // last argument false leaves the no-more-data state off.
                smartRefreshLayout.finishRefresh(500,true,false);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before fetching; getData's error handler rolls it back if the
                // request fails.
                pageNo ++;
                getData();
                // Ends the load-more animation after 500 ms on a fixed timer, not when the data
                // arrives.
                smartRefreshLayout.finishLoadMore(500,true,false);
            }
        });
        getData();
    }

    /**
     * Sends the tapped record's modifyCode with auditStatus 1. On success it reloads the list from
     * page 1 so it reflects the change.
     */
    private void confirmModify(String modifyCode) {
        APIService apiService=new APIFactory().create(APIService.class);
        HashMap<String,String> param=new HashMap<>();
        // Reads MyitemActivity1's static userCode at call time; this fragment stores no user of
        // its own.
        param.put("userCode", MyitemActivity1.userCode);
        param.put("modifyCode",modifyCode);
        param.put("auditStatus","1");
        apiService.confirmModify(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        String s = AESUtils.desAESCode(rbResponse.data);
                        // Only a success code triggers the reload; other codes and errors leave
                        // the list as it is.
                        if (rbResponse.code==Constants.SUCCESS){
                            ProjectDowntimeDetailBean bean=new Gson().fromJson(s,ProjectDowntimeDetailBean.class);
                            Log.d("projectDowntimeDetail--",s);
                            pageNo = 1;
                            getData();



                        }



                    }
                },throwable -> {
                });
    }

    private void getData() {
        // Shown on every fetch and dismissed inside the response and error callbacks.
        showProgress();
        HashMap<String, String> param = new HashMap<>();
        // The project is read from MyitemActivity1's static field each time a request is built.
        param.put("projectCode", MyitemActivity1.projectCode);
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        Log.d("param--", param + "");
        APIService apiService = new APIFactory().create(APIService.class);
        apiService.modifyList2(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Both indicators close before the code check, so they stop on success and
                        // on error codes.
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("modifyList2--", s);
                            ModifyList2Bean modifyList2Bean = new Gson().fromJson(s, ModifyList2Bean.class);
                            // Page 1 builds listData fresh; later pages copy the old list and add
                            // the new rows, so a full page 2 grows it from 10 to 20.
                            if (pageNo == 1) {
                                listData = new ArrayList<>(modifyList2Bean.list);
                            } else {
                                listData = new ArrayList<>(listData);
                                listData.addAll(modifyList2Bean.list);
                            }
                            // The adapter gets the response list directly, while listData is a
                            // separate list; both grow in the same order, so positions line up.
                            if (pageNo == 1) {
                                changeAdapter4.setData(modifyList2Bean.list);
                            } else {
                                changeAdapter4.addData(modifyList2Bean.list);
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                },throwable -> {
                    // Rolls back a failed load-more so the next one asks for the same page;
                    // failing page 3 leaves pageNo at 2, and page 1 is never decremented.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    dismiss();
                    setCancleState();
                });
    }
}
