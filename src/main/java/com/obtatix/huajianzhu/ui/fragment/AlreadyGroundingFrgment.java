/*
 * Fetches the current user's sources for one fixed status page by page and shows them in a list.
 * createView builds the adapter and starts the first fetch. Refresh and resume reset pageNo to 1,
 * while loadMore increments it before fetching. Each response is decrypted and parsed: page 1
 * replaces the adapter's rows, later pages append, and a short page turns load-more off. A failed
 * or unsuccessful request steps pageNo back, so the next loadMore asks for the same page again.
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
import com.obtatix.huajianzhu.javabean.AlreadyGroundingBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.AlreadyGroundingAdapter;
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
 * 已上架
 */
public class AlreadyGroundingFrgment extends SwipeRefreshBaseFragment {
    /**
     * Built only once in createView, so a recreated view reuses this adapter and the rows it
     * already holds.
     */
    AlreadyGroundingAdapter adapter;


    @Bind(R.id.already_grounding_recyclerview)
    EmptyRecyclerView recyclerView;
    /**
     * Empty string when no local user is stored; set in createView before the first request goes
     * out.
     */
    private String userCode;
    private List<AlreadyGroundingBean.ListDTO> list=new ArrayList<>();
    private AlreadyGroundingBean bean;
    /**
     * 1-based page index sent to the server; changed by requestDataRefresh, loadMore and the
     * rollback in both callbacks.
     */
    private int pageNo=1;
    /**
     * Rows per request and also the full-page threshold: fewer rows than this means the last page
     * was reached.
     */
    private int pageSize=100;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_already_grounding;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        if (adapter==null){
            adapter=new AlreadyGroundingAdapter(getContext(),list);
        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);


        getData();
    }

    /**
     * Reloads from page 1 each time the fragment resumes, in addition to
     * the fetch in createView.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestDataRefresh();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode",userCode);
        // Fixed status value that separates this list from the other status that
        // AlreadySoldOutFrgment requests from the same endpoint.
        param.put("status","449700030001");
        param.put("pageSize",""+pageSize);
        param.put("pageNo",""+pageNo);
        APIService apiService = new APIFactory().create(APIService.class);
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch the adapter and refresh state directly.
        apiService.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code==Constants.SUCCESS){
                            setCancleState();
                            bean = new Gson().fromJson(s,AlreadyGroundingBean.class);
                            // A null list leaves the adapter rows and the load-more state
                            // unchanged.
                            if (bean.list!=null){
                                list=bean.list;
                                // Example: refresh sets pageNo to 1, so setData replaces the rows;
                                // a loadMore that moves to page 2 appends through addData.
                                if (pageNo==1){
                                    adapter.setData(bean.list);

                                }else {
                                    adapter.addData(bean.list);
                                }
                                // Example: 100 rows back keeps load-more on; 37 rows means there
                                // is no further page, so load-more is switched off.
                                if (bean.list.size()<pageSize){
                                    setLoadEnable(false);
                                }else {
                                    setLoadEnable(true);
                                }
                            }


                        }else {
                              ToastUtil.show(rbResponse.msg);
                            // Keeps pageNo at the last page that loaded: a failed page 3 returns
                            // it to 2, so the next loadMore requests 3 again. Page 1 is never
                            // decremented.
                            if (pageNo>1){
                                pageNo--;
                            }
                            setLoadEnable(false);
                            setLoadEnable(true);
                        }
                        Log.d("selectSourc====",s);


                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stops the refresh indicator and applies the same page rollback as an
                        // unsuccessful response code.
                        setCancleState();
                        if (pageNo>1){
                            pageNo--;
                        }
                    }
                });
    }



    @Override
    public void requestDataRefresh() {
        // Resetting pageNo before getData makes the callback take the setData branch, which
        // replaces the rows.
        pageNo = 1;
        getData();

    }

    @Override
    public void loadMore() {
    //加载更多数据时激活
        ToastUtil.show("上拉加载");
        // Incremented before the request; both callbacks undo this if the page fails.
        pageNo++;
        getData();
    }

}
