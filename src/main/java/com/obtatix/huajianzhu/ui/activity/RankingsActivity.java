/*
 * Shows a paged list of hot-ranking entries for the modCode passed in the intent, using the base
 * class's recycler view, page counters and scroll listener. requestDataRefresh resets pageNo to 1
 * and loadMore advances it; both end in getData. getData posts modCode, pageSize and pageNo to
 * hotRankList, decrypts and parses the reply, and then either replaces or appends the rows. A
 * failed page is rolled back, so the next load-more asks for the same page again.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.HotRankEntity;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.HotRankAdapter;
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
 * 热销榜: the best-selling designs of the ranking named by the extra "modCode", paged; a row opens
 * the design.
 */
public class RankingsActivity extends SwipeRefreshBaseActivity {

    /**
     * Backing list handed to the adapter in onCreate; it is cleared when page one arrives.
     */
    private final List<HotRankEntity.ListDTO> list = new ArrayList<>();
    private HotRankAdapter adapter;
    /**
     * Defaults to the empty string so the request carries no null when the extra is missing.
     */
    private String modCode = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_rankings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getStringExtra("modCode") != null) {
            modCode = getIntent().getStringExtra("modCode");
        }
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        adapter = new HotRankAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setAdapter(adapter);
        // Loads page one at start through the same path a refresh takes.
        requestDataRefresh();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("modCode", modCode);
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        addSubscription(new APIFactory().create(APIService.class)
                .hotRankList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Called on every response before the code is checked.
                    setCancleState();
                    if (rbResponse.code == Constants.SUCCESS) {
                        HotRankEntity bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), HotRankEntity.class);
                        // Page one replaces the rows: the list is cleared and set again, then the
                        // new rows are appended, so a refresh does not keep old rows.
                        if (pageNo == 1) {
                            list.clear();
                            adapter.setData(list);
                        }
                        adapter.addData(bean.list);
                        // A full page means more may follow. If pageSize were 10, 10 rows would
                        // leave loading enabled and 7 rows would turn it off.
                        setLoadEnable(bean.list.size() >= pageSize);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                        // Undoes the increment from loadMore so the failed page is requested
                        // again; page one is never lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                }, throwable -> {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    loadError(recyclerView, throwable);
                }));
    }

    @Override
    public void requestDataRefresh() {
        // Reset before getData, which reads pageNo both for the request and for the
        // clear-on-page-one check.
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // Incremented before the request; getData lowers it again if the page fails.
        pageNo++;
        getData();
    }
}
