/*
 * Shows a paged list of log entries for the order id passed in the intent. onCreate sets up the
 * back button, list and adapter, then requests the first page. requestDataRefresh and loadMore set
 * the inherited pageNo and call the same getAcLog. A successful reply is decrypted, parsed with
 * Gson and written to the adapter, and a failure on a later page steps pageNo back so that page
 * can be requested again.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ActivityLogBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.DesignJournalAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DesignJournalActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.recyclerView)
    EmptyRecyclerView recyclerView;
    DesignJournalAdapter designJournalAdapter;
    private String orderDegsinId = "";
    private List<ActivityLogBean.ResultDTO> listData = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_design_journal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the empty default; getStringExtra yields null when the caller sent no such
        // extra.
        orderDegsinId = getIntent().getStringExtra("orderDegsinId");
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The scroll listener is inherited, as are the pageNo and pageSize fields used below.
        recyclerView.addOnScrollListener(onRcvScrollListener);

        // The adapter must exist before getAcLog runs, since its reply handler calls setData or
        // addData on it.
        designJournalAdapter = new DesignJournalAdapter(this, listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(designJournalAdapter);
        getAcLog();
    }

    private void getAcLog() {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderDegsinId", orderDegsinId);
        param.put("pageSize", "" + pageSize);
        param.put("pageNo", "" + pageNo);
        APIService api = new APIFactory().create(APIService.class);
        // The request runs on an io thread and the reply on the main thread, so the handlers can
        // update views; addSubscription keeps the subscription with the activity.
        addSubscription(api.activityLog(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                setCancleState();
                // Only code 1001 leads to decrypting and parsing data. Any other code shows msg
                // and, on a later page, steps pageNo back.
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    Log.d("imgData--", s);
                    ActivityLogBean activityLogBean = new Gson().fromJson(s, ActivityLogBean.class);
                    listData = activityLogBean.result;
                    // Page 1 replaces the rows, so a refresh drops older entries; later pages are
                    // appended.
                    if (pageNo == 1) {
                        designJournalAdapter.setData(listData);
                    } else {
                        designJournalAdapter.addData(listData);
                    }

                    // A short page marks the end: with pageSize 10 and 7 rows returned, loading
                    // more is switched off.
                    if (listData.size() < pageSize) {
                        setLoadEnable(false);
                    } else {
                        setLoadEnable(true);
                    }
                } else {
                    ToastUtil.show(rbResponse.msg);
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // loadMore raised pageNo before the call, so a failure undoes it: 3 becomes 4, the
                // call fails, and it returns to 3 for the retry.
                if (pageNo > 1) {
                    pageNo--;
                }
                dismiss();
                setCancleState();
            }
        }));
    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getAcLog();
    }

    @Override
    public void loadMore() {
        pageNo++;
        getAcLog();
    }
}
