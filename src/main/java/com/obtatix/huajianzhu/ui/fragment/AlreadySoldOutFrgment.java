/*
 * Fetches the current user's sources for a second fixed status in pages of 100 and lists them.
 * createView sets up the adapter and fetches once. Resume and refresh go back to page 1, and
 * loadMore moves forward one page. Page 1 replaces the adapter rows and later pages append. A
 * short page disables load-more, and a failed or unsuccessful request rolls pageNo back by one.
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
import com.obtatix.huajianzhu.javabean.AlreadySoldOutBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.AlreadySoldOutAdapter;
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

/**
 * 已下架
 */
public class AlreadySoldOutFrgment extends SwipeRefreshBaseFragment{

    /**
     * Created only when null, so the adapter and its rows survive view recreation.
     */
    AlreadySoldOutAdapter adapter;


    @Bind(R.id.already_soldout_recyclerview)
    EmptyRecyclerView recyclerView;
    /**
     * Empty when no local user is stored; filled in createView before any request.
     */
    private String userCode;
    private List<AlreadySoldOutBean.ListDTO> list=new ArrayList<>();
    private AlreadySoldOutBean bean;
    /**
     * 1-based page sent to the server; loadMore raises it, refresh and resume reset it, and the
     * failure paths lower it.
     */
    private int pageNo=1;
    /**
     * Page size and also the last-page test: a response with fewer rows than this ends load-more.
     */
    private int pageSize=100;
    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        if (adapter==null){
            adapter=new AlreadySoldOutAdapter(getContext(),list);
        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        getData();
    }

    /**
     * Refetches from the first page on every resume, besides the fetch in
     * createView.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The same reset-then-fetch steps as requestDataRefresh.
        pageNo = 1;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_already_soldout;
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode",userCode);
        // Status value that differs from AlreadyGroundingFrgment's, so the same endpoint returns
        // the other group of sources.
        param.put("status","449700030002");
        param.put("pageSize",""+pageSize);
        param.put("pageNo",""+pageNo);


        APIService apiService = new APIFactory().create(APIService.class);
        // Runs on the io scheduler with the callbacks delivered on the main thread, which lets
        // them update the adapter directly.
        apiService.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        // Runs for success and error codes alike, so the refresh indicator stops
                        // whatever the outcome.
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, AlreadySoldOutBean.class);
                            // With a null list, neither the adapter nor the load-more state
                            // changes.
                            if (bean.list != null) {
                                list = bean.list;
                                // Page 1 replaces the adapter rows; any later page is appended
                                // after them.
                                if (pageNo==1){
                                    adapter.setData(bean.list);

                                }else {
                                    adapter.addData(bean.list);
                                }
                                // Example: 100 rows back leaves load-more enabled; 12 rows marks
                                // the last page and disables it.
                                if (bean.list.size()<pageSize){
                                    setLoadEnable(false);
                                }else {
                                    setLoadEnable(true);
                                }
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                            // Undoes the loadMore increment, so a failed page 4 leaves pageNo at 3
                            // and the next loadMore asks for 4 again.
                            if (pageNo>1){
                                pageNo--;
                            }
                        }
                        Log.d("selectSource3====", s);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stops the indicator and rolls back the page the same way as an error
                        // code.
                        setCancleState();
                        if (pageNo>1){
                            pageNo--;
                        }
                        Log.e("selectSource3====", "request failed", throwable);
                    }
                });
    }


    @Override
    public void requestDataRefresh() {
        // Back to page 1 so the response replaces the rows instead of appending them.
        pageNo = 1;
        getData();

    }

    @Override
    public void loadMore() {
        //加载更多数据时激活
        pageNo++;
        // Requests the page after the pageNo increment above; a failure brings pageNo back.
        getData();
    }

}
