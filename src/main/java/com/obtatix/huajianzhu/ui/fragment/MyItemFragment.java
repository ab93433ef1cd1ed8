/*
 * Shows a paged list of project entries under a row of amount totals, all loaded through
 * projectDesignList. Every fetch goes through getData. It sends userCode, pageSize and pageNo as
 * encoded parameters, decrypts the response data and parses it as MyItemBean1. On page 1 the
 * response replaces the adapter data, and later pages are appended. pageNo is reset to 1 by
 * onResume, onHiddenChanged and requestDataRefresh, raised by the scroll listener at the bottom,
 * and lowered again when a later page fails. isLoading and hasMore keep the scroll listener from
 * requesting while a fetch runs or after a short page.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MyItemBean1;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.MyItemAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyItemFragment extends SwipeRefreshBaseFragment {
    @Bind(R.id.my_item_lv)
    RecyclerView recyclerView;
    @Bind(R.id.warrantyDeposit_tv)
    TextView warrantyDepositTv;
    @Bind(R.id.paidAmount_tv)
    TextView paidAmountTv;
    @Bind(R.id.unpaidAmount_tv)
    TextView unpaidAmountTv;
    @Bind(R.id.modifyAmount_tv)
    TextView modifyAmountTv;
    @Bind(R.id.agreedAmount_tv)
    TextView agreedAmountTv;
    @Bind(R.id.contractAmount_tv)
    TextView contractAmountTv;
    @Bind(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    private MyItemAdapter1 myItemAdapter;

    private MyItemBean1 bean;
    /**
     * Starts as the empty list handed to the adapter; each successful response points it at that
     * response's page, which the adapter then takes as replacement or addition.
     */
    private List<MyItemBean1.ProjectDTO.ListDTO> listData = new ArrayList<>();

    /**
     * Sent as the userCode request parameter; onResume sets it before the fetch it starts.
     */
    private String userCode = "";
    /**
     * A page holding fewer than this many items is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * 1-based page index sent with each request.
     */
    private int pageNo = 1;
    /**
     * True from the start of getData until either callback runs; the scroll listener skips while
     * it is set.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_item_list;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception{
        // The bottom is reached only when scrollY exactly equals content height minus viewport
        // height. Each time that happens while no request is running and more pages remain,
        // pageNo goes up by one and the next page is fetched.
        nestedscrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //measuredHeight获取的是控件的总高度 getScrollY()容器滚动的长度
                if (!isLoading && hasMore && scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    //已经滚动到底部  刷新数据
                    pageNo++;
                    getData();
                }
            }
        });

        // Turning off the list's own nested scrolling leaves scrolling to the outer
        // NestedScrollView, whose listener drives paging.
        recyclerView.setNestedScrollingEnabled(false);
        myItemAdapter = new MyItemAdapter1(getContext(), listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(myItemAdapter);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The visibility hint follows the hidden flag, and every change reloads page 1, whether
        // the fragment is hidden or shown.
        super.setUserVisibleHint(!hidden);
        Log.d("状态刷新了", "setUserVisibleHint");
        pageNo = 1;
        getData();
    }

    @Override
    public void requestDataRefresh() {
        Log.d("状态刷新了", "requestDataRefresh");
        // Pull-to-refresh starts again from page 1, so the response replaces the list rather than
        // appending to it.
        pageNo = 1;
        getData();
    }

    /**
     * userCode is read again on every resume and is empty when no local user is stored. The fetch
     * starts again from the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(SPUitl.getLocalUser() == null){
            userCode = "";
        }else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        pageNo = 1;
        getData();
    }

    private void getData() {
        isLoading = true;
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        // Parameters go through AppHelper.enCodeParamForRetrofit, with device id, version name,
        // phone type, request type and App.userCode passed alongside. The request runs on the io
        // scheduler, and results return on the main thread, where the callbacks update views.
        api.projectDesignList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The refresh and load-more indicators and isLoading are cleared before
                        // the code is checked, so they also stop for failed codes.
                        setRefresh(false);
                        setLoadingMore(false);
                        isLoading = false;
                        // The data field is decrypted and logged before the success check.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, MyItemBean1.class);
                            // With no project in the response, nothing on screen, in the list or
                            // in hasMore changes.
                            if(bean.project != null){
                                listData = bean.project.getList();
                                // The deposit, modify and contract amounts are always shown as 0元;
                                // only the paid, unpaid and total amounts come from the response.
                                warrantyDepositTv.setText("0元");
                                modifyAmountTv.setText("0元");
                                Double paid = bean.project.getTotalPaidAmount().doubleValue();
                                // A value of 10,000,000 or more is shown in 万元: it is divided by
                                // 10,000 and shown with at most two decimals, so 12,345,678
                                // becomes 1234.57万元 and 10,000,000 becomes 1000万元. Smaller values
                                // are printed as returned, followed by 元.
                                if(paid > 10000000|| paid == 10000000){
                                    paidAmountTv.setText(new DecimalFormat("#.##").format(paid/10000) + "万元");

                                }else{
                                    paidAmountTv.setText(bean.project.getTotalPaidAmount() + "元");
                                }
                                Double unpaid = bean.project.getTotalNoPaidAmount().doubleValue();
                                if(unpaid > 10000000|| unpaid == 10000000){
                                    unpaidAmountTv.setText(new DecimalFormat("#.##").format(unpaid/10000) + "万元");

                                }else{
                                    unpaidAmountTv.setText(bean.project.getTotalNoPaidAmount() + "元");
                                }
                                Double agreed = bean.project.getTotalAmount().doubleValue();
                                if(agreed > 10000000|| agreed == 10000000){
                                    agreedAmountTv.setText(new DecimalFormat("#.##").format(agreed/10000) + "万元");

                                }else{
                                    agreedAmountTv.setText(bean.project.getTotalAmount() + "元");
                                }
                                contractAmountTv.setText("0元");

                                // Page 1 replaces the adapter contents; later pages are appended.
                                if (pageNo == 1) {
                                    myItemAdapter.setData(listData);
                                } else {
                                    myItemAdapter.addData(listData);
                                }
                                // A short page ends paging. With pageSize 10, a page of 7 items
                                // disables load-more and sets hasMore false, so bottom scrolls
                                // stop fetching, while a full page of 10 keeps both on.
                                if (listData.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                                hasMore = listData.size() >= pageSize;
                            }

                        } else if (pageNo > 1) {
                            // Undoing the scroll listener's increment means the next bottom scroll
                            // asks for the same page again.
                            pageNo--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        isLoading = false;
                        // The same rollback as for a failed response code lets a failed later page
                        // be retried; page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // loadError receives the list view along with the error.
                        loadError(recyclerView, throwable);
                    }
                });
    }
}
