/*
 * Loads the evaluations of one design page by page into a single list that backs EvaluateAdapter.
 * pageNo, pageSize, recyclerView and onRcvScrollListener come from the base activity.
 * requestDataRefresh resets pageNo to 1 and loadMore increments it, and each then calls getData.
 * When a later page fails, pageNo is stepped back so the same page is requested the next time.
 * Load-more stays enabled only while a page comes back full.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.EvaluateBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.EvaluateAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All evaluations of the design of the extra "uid", paged.
 */
public class EvaluateActivity extends SwipeRefreshBaseActivity {

    /**
     * One list is kept across pages; the adapter is given this same list.
     */
    private final List<EvaluateBean.ResultDTO.EvaluateListDTO> list = new ArrayList<>();
    private EvaluateAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        adapter = new EvaluateAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // The "uid" extra is sent under the key modelUid.
        param.put("modelUid", getIntent().getStringExtra("uid"));
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        addSubscription(new APIFactory().create(APIService.class)
                .selectEvaluateList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Called first on every reply, whether it succeeded or not.
                    setCancleState();
                    if (rbResponse.code == Constants.SUCCESS) {
                        EvaluateBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), EvaluateBean.class);
                        // Page 1 replaces the contents, which is what a refresh needs; later pages
                        // are appended.
                        if (pageNo == 1) {
                            list.clear();
                        }
                        list.addAll(bean.result.evaluateList);
                        // Hands the adapter the list it already holds, which causes a redraw.
                        adapter.setData(list);
                        // For example, with a pageSize of 10, a page of 10 items keeps load-more
                        // on, while a page of 7 is taken as the last page and turns it off.
                        setLoadEnable(bean.result.evaluateList.size() >= pageSize);
                    } else if (pageNo > 1) {
                        // Undoes the increment made by loadMore; page 1 is never decremented.
                        pageNo--;
                    }
                }, throwable -> {
                    // The same rollback applies to network and parsing errors, so a retry asks for
                    // the same page again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    loadError(recyclerView, throwable);
                }));
    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        pageNo++;
        getData();
    }
}
