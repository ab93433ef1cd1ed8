/*
 * Lists the user's sources for one fixed status value in pages of 100. getData sends userCode,
 * status, pageSize and pageNo; page 1 replaces the adapter rows and later pages are appended.
 * Resume and pull-to-refresh reset pageNo to 1, load-more advances it, and a rejected or failed
 * reply steps it back so the next load asks for the same page again.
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
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.StayGroundingBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.StayGroundingAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;
import com.obtatix.huajianzhu.widget.MultiSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StayGroundingFrgment extends SwipeRefreshBaseFragment {

    @Bind(R.id.swipe_refresh_layout)
    MultiSwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.stay_grounding_recyclerview)
    EmptyRecyclerView recyclerView;
    StayGroundingAdapter adapter;
    /**
     * Holds only the latest page, because each reply reassigns it, while the adapter keeps the
     * accumulated rows.
     */
    private List<StayGroundingBean.ListDTO> list = new ArrayList<>();
    private StayGroundingBean bean;
    private int pageNo = 1;
    private int pageSize = 100;
    /**
     * Set only in createView; onResume and later requests reuse that value.
     */
    private String userCode;

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        adapter = new StayGroundingAdapter(getContext(), list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // getData only subscribes and its reply arrives later on the main thread, so loading is
        // enabled here before any rows exist.
        getData();
        setLoadEnable(true);
    }

    /**
     * Reloads from page 1 on every resume, so the reply replaces the rows through setData.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stay_grounding;
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("status", "449700030003");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        APIService api = new APIFactory().create(APIService.class);
        api.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setCancleState();
                        // Decryption happens before the code check, so error replies are decrypted
                        // too and the final log prints the result either way.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, StayGroundingBean.class);
                            if (null != bean.list) {
                                list = bean.list;
                                // pageNo 1 comes from createView, onResume or refresh and replaces
                                // the rows; pageNo 3, after two load-mores, appends to them.
                                if (pageNo == 1) {
                                    adapter.setData(bean.list);
                                } else {
                                    adapter.addData(bean.list);
                                }
                                // A short page ends paging: 37 rows is less than 100 and disables
                                // loading, while exactly 100 rows calls setLoadingMore(true)
                                // instead.
                                if (bean.list.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadingMore(true);
                                }

                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                            // Rolls back the page that loadMore advanced, for example from 3 to 2,
                            // so the next load-more asks for page 3 again; page 1 is never
                            // lowered.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }

                        Log.d("selectSourceByU2====", s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error rolls the page back the same way as a rejected reply, but
                        // shows no toast.
                        setCancleState();
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Log.e("selectSourceByU2====", "request failed", throwable);
                    }
                });
    }

    /**
     * Refresh drops any appended pages by starting again at page 1.
     */
    @Override
    public void requestDataRefresh() {
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        ToastUtil.show("上拉加载");
        // The page advances before the request, and a failed reply moves it back.
        pageNo++;
        getData();
    }
}
