/*
 * Loads the current user's browsing history in one request and shows it in a list. createView
 * creates the adapter and fetches. Refresh and load-more both repeat the same full fetch. No page
 * number is kept, so each successful response replaces all rows.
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
import com.obtatix.huajianzhu.javabean.BrowsingHistoryBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.BrowsingHistoryAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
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

//浏览历史
public class BrowsingHistoryFragment extends SwipeRefreshBaseFragment {
    /**
     * Created once and kept, so a recreated view reuses the rows already loaded.
     */
    private BrowsingHistoryAdapter adapter;
    @Bind(R.id.browsing_history_recycleview)
    EmptyRecyclerView recyclerView;
    private List<BrowsingHistoryBean.ListDTO> list = new ArrayList<>();
    private BrowsingHistoryBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browsing_history;
    }

    /**
     * Empty when no local user is stored; set in createView before getData runs.
     */
    private String userCode;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Only the first createView builds the adapter; later calls reattach the existing one.
        if (adapter == null) {
            adapter = new BrowsingHistoryAdapter(getContext(), list);

        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        getData();

    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // Only userCode is sent, with no page number or size, so each call returns the history as
        // one list.
        param.put("userCode", userCode);
        APIService apiService = new APIFactory().create(APIService.class);
        apiService.queryBrowseSources(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Both indicators close before the code check, so they stop on success and
                        // on error codes.
                        setCancleState();
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("queryBrowseSources====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, BrowsingHistoryBean.class);
                            // Replaces rather than appends; list then refers to the same object
                            // handed to the adapter.
                            list = bean.list;
                            adapter.setData(list);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Closes the indicators on a failed request; the rows shown stay as they
                        // were.
                        setCancleState();
                        dismiss();
                    }
                });
    }


    @Override
    public void requestDataRefresh() {
        // With no paging, a refresh is just another full fetch.
        getData();
    }

    /**
     * Load-more repeats the full fetch, so reaching the end reloads the same rows instead of
     * appending.
     */
    @Override
    public void loadMore() {
        //加载更多数据时激活
        getData();
    }

}
