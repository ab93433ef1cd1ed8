/*
 * Lists the signed-in user's collected items of type superiorDesign, ten per page. createView
 * builds the list and loads page 1. A pull resets pageNo to 1 and reloads, while the base class's
 * scroll listener calls loadMore, which moves to the next page. getData sends the page request;
 * page 1 replaces the rows and later pages are appended, and further loading stays on only after a
 * full page. A failed later page steps pageNo back so the same page is asked for again.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SelectUserCollectionListBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.HouseCollectAdapter;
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
import rx.schedulers.Schedulers;

/**
 * 我的收藏 page 0: the collected featured designs (collection type "superiorDesign"), paged, in
 * the same rows as the classic cases page.
 */
public class HouseCollectFragment extends SwipeRefreshBaseFragment {
    private HouseCollectAdapter adapter;
    /**
     * Given to the adapter as its starting rows.
     */
    private final List<SelectUserCollectionListBean.UserCollectionListDTO> list = new ArrayList<>();
    private final int pageSize = 10;
    /**
     * One-based page: raised by loadMore, reset by requestDataRefresh, lowered again when a later
     * page fails.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        EmptyRecyclerView recyclerView = parentView.findViewById(R.id.house_collect_recyclerview);
        adapter = new HouseCollectAdapter(getContext(), list);
        // The base class's listener, which calls loadMore.
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The first load runs with pageNo 1, so its reply replaces the rows.
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // With nobody signed in the request is sent with an empty userCode instead of failing.
        param.put("userCode", SPUitl.getLocalUser() == null ? "" : SPUitl.getLocalUser().getUser().getUserCode());
        param.put("collectionType", "superiorDesign");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        addSubscription(new APIFactory().create(APIService.class)
                .myDesignerCollection(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Stops the refresh and load-more indicators first, whatever the reply code.
                    setCancleState();
                    if (rbResponse.code == Constants.SUCCESS) {
                        // data is AES text; it is decrypted, then parsed as JSON.
                        SelectUserCollectionListBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), SelectUserCollectionListBean.class);
                        // A null list leaves the rows and loadEnable as they were.
                        if (bean.userCollectionList != null) {
                            if (pageNo == 1) {
                                adapter.setData(bean.userCollectionList);
                            } else {
                                adapter.addData(bean.userCollectionList);
                            }
                            // Example: 10 rows back equals pageSize, so scrolling may fetch the
                            // next page; 7 rows marks the last page and turns load-more off.
                            setLoadEnable(bean.userCollectionList.size() >= pageSize);
                        }
                    } else {
                        ToastUtil.show(rbResponse.msg);
                        // Undoes loadMore's increment so the next scroll retries this page; page 1
                        // never drops to 0.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                }, throwable -> {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    // Stops the indicators and shows the network-error toast.
                    loadError(null, throwable);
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
