/*
 * Shows the current user's saved classic cases as a paged list with pull-to-refresh and load-more.
 * createView sets up the list and requests page one. requestDataRefresh resets to page one and
 * loadMore moves to the next page, and both then call getData. getData sends the encoded paging
 * query on an IO thread and handles the reply on the main thread, where the decrypted JSON either
 * replaces the shown rows or adds to them. pageNo is the state that these paths share.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClassicsFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.classics_collect_recyclerview)
    EmptyRecyclerView recyclerView;
    private HouseCollectAdapter adapter;
    /**
     * Starts empty and is given to the adapter when the adapter is first created.
     */
    private List<SelectUserCollectionListBean.UserCollectionListDTO> list = new ArrayList<>();
    private String userCode;
    /**
     * Rows per request and the page to fetch, counted from 1. Refresh, load-more and the error
     * rollback all move pageNo.
     */
    private int pageSize = 10, pageNo = 1;
    private SelectUserCollectionListBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classics_collect;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser() == null) {
            // Without a saved user the request is sent with an empty userCode instead of failing.
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter is built only once, so if the view is created again the existing adapter and
        // its rows are attached again.
        if (adapter == null) {
            adapter = new HouseCollectAdapter(getContext(), list);
        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        getData();

    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "classicCase");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        APIService api = new APIFactory().create(APIService.class);
        api.myDesignerCollection(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType,
                App.requestType,
                App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            bean = new Gson().fromJson(s, SelectUserCollectionListBean.class);
                            if (bean.userCollectionList != null) {
                                list = bean.userCollectionList;
                                // Page one replaces the shown rows, as a refresh does. Any later
                                // page is added below them.
                                if (pageNo == 1) {
                                    adapter.setData(bean.userCollectionList);
                                } else {
                                    adapter.addData(bean.userCollectionList);
                                }
                                // A short page means there is no more data. With pageSize 10, a
                                // reply of 7 rows turns load-more off, while exactly 10 rows keeps
                                // it on even if the next page turns out to be empty.
                                if (bean.userCollectionList.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        // Undoes the increment made by loadMore so the failed page is fetched
                        // again next time. For example, a failed request for page 3 leaves pageNo
                        // at 2, and the next loadMore asks for page 3 again. Page one is never
                        // lowered.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });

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
