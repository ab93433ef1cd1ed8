/*
 * Shows the stored user's browsing history in a single list. onCreate reads the user code, wires
 * the back button, attaches the adapter and starts one query. setData sends that query, decrypts
 * and parses the reply on the main thread, and hands the parsed list to the adapter. Refresh and
 * load-more both run the same query again.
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
import com.obtatix.huajianzhu.javabean.BrowsingHistoryBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.BrowsingHistoryAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

//浏览记录
public class BrowsingHistoryActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.browsing_history_recycleview)
    EmptyRecyclerView recyclerView;

    /**
     * Created in onCreate with the empty list. Later results reach it through setData, not through
     * the list field.
     */
    BrowsingHistoryAdapter adapter;

    private BrowsingHistoryBean bean;
    private List<BrowsingHistoryBean.ListDTO> list = new ArrayList<>();
    /**
     * Empty when no user is stored locally, and the query still runs with the empty code.
     */
    private String userCode;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_browsing_history;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // The back button is found directly rather than bound, so the layout must contain this id.
        findViewById(R.id.setting_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The field is still null on first creation, so this branch builds the adapter around the
        // empty list.
        if (adapter == null) {
            adapter = new BrowsingHistoryAdapter(this, list);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The scroll listener comes from the parent class.
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setAdapter(adapter);

        setData();
    }

    private void setData() {

        // The request carries only userCode, so every call asks for the same history whatever
        // pageNo holds.
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);

        APIService api = new APIFactory().create(APIService.class);
        api.queryBrowseSources(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Both calls run before the code is checked, so they also happen for
                        // failure replies.
                        setCancleState();
                        dismiss();

                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("queryBrowseSources====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, BrowsingHistoryBean.class);
                            // The field now points at the parsed list, and that list replaces the
                            // adapter's contents.
                            list = bean.list;
                            adapter.setData(list);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parsing errors are handed to loadError together with the
                        // list view.
                        loadError(recyclerView, throwable);
                    }
                });

    }

    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        setData();
    }


    @Override
    public void loadMore() {
        // Moves the shared page counter forward. setData itself does not read it.
        pageNo++;
        setData();
    }
}
