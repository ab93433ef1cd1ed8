/*
 * Lists the current user's video collection in pages of ten, requested through an encrypted API
 * and shown in an EmptyRecyclerView. The base class drives paging through requestDataRefresh,
 * which resets pageNo to 1, and loadMore, which increments it. Both then call getData, whose
 * handler replaces the adapter's rows for page 1 and appends them otherwise. A failed or rejected
 * request steps pageNo back so the same page is retried.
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
import com.obtatix.huajianzhu.javabean.VideoListBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.VideoListAdapter;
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

public class VideoListFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.video_collect_recyclerview)
    EmptyRecyclerView recyclerView;
    private int pageSize=10;
    private int pageNo=1;
    private String userCode;
    private VideoListAdapter adapter;
    private VideoListBean bean;
    private  List<VideoListBean.UserCollectionListDTO> listData=new ArrayList<>();

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // With no stored local user, the request is still sent with an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter survives view recreation for the same fragment instance, so rows are
        // replaced by setData instead of creating a new adapter.
        if (adapter==null){
            adapter = new VideoListAdapter(getContext(),listData);

        }
        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Reset on each view creation, because the kept adapter is refilled from page 1.
        pageNo=1;
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCollect");
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        APIService api = new APIFactory().create(APIService.class);
        api.myDesignerCollection(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Indicators are cleared before the code check, so they stop on a failed
                        // response too.
                        setRefresh(false);
                        setLoadingMore(false);
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            bean = new Gson().fromJson(s, VideoListBean.class);
                            if (bean.userCollectionList!=null) {
                                // Holds only the latest page, while the adapter accumulates all
                                // pages.
                                listData = bean.userCollectionList;
                                if (pageNo == 1) {
                                    adapter.setData(bean.userCollectionList);
                                } else {
                                    adapter.addData(bean.userCollectionList);
                                }
                                // For example, a page of 4 rows turns load-more off, and a full
                                // page of 10 keeps it on.
                                if (bean.userCollectionList.size()<pageSize){
                                    setLoadEnable(false);
                                }else {
                                    setLoadEnable(true);
                                }

                            }
                        }else{
                            // A rejected request shows the server message and rolls back the
                            // load-more increment.
                            ToastUtil.show(rbResponse.msg);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        setRefresh(false);
                        setLoadingMore(false);
                        // A network error only rolls back the page and stops the indicators, with
                        // no message.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
    }

    @Override
    public void requestDataRefresh() {
        pageNo=1;
        getData();
    }

    @Override
    public void loadMore() {
        pageNo++;
        getData();
    }
}
