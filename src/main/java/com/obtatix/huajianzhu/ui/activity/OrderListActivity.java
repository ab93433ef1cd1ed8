/*
 * Shows the local user's orders as a paged list, above a horizontal strip of three status tabs.
 * onCreate reads the user code, sends the first request, and wires up the list and tab adapters. A
 * tab click, onResume, pull-to-refresh and load-more each set pageNo or orderStatus and then call
 * getData. getData cancels any pending request, sends the encoded parameters, and decrypts and
 * parses the reply on the main thread. Page 1 replaces the adapter's rows and later pages append
 * to them; a page shorter than pageSize turns further loading off.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderListBean;
import com.obtatix.huajianzhu.javabean.OrderTitleBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.OrderDetailsAdapter;
import com.obtatix.huajianzhu.ui.adapter.OrderTitleAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderListActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.order_recyclerview)
    EmptyRecyclerView recyclerView;
    @Bind(R.id.finish_back_img)
    ImageView back;
    @Bind(R.id.title_lv)
    RecyclerView titleLv;
    OrderDetailsAdapter adapter;
    private String userCode;
    private OrderTitleAdapter1 orderTitleAdapter;
    /**
     * Tab entries in display order; the click listener maps a tab position straight to an index
     * here.
     */
    private List<OrderTitleBean> listBean = new ArrayList<>();
    /**
     * Holds only the most recently received page; on success it is replaced by the parsed list,
     * not added to.
     */
    private List<OrderListBean.ListDTO> list = new ArrayList<>();

    OrderListBean bean;
/**
 * Starts equal to the first tab's code, so requests made before any tab click match the
 * preselected first tab.
 */
private String orderStatus="";
    /**
     * The request in flight, kept so that a newer request or onDestroy can cancel it.
     */
    private Subscription subscription;
    @Override
    public int providerLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a stored user the code is blank, but the request is still sent.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // This runs before the adapter exists, which works because the reply is delivered on the
        // main thread only after onCreate returns.
        getData();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (adapter == null) {
            adapter = new OrderDetailsAdapter(OrderListActivity.this, list);
        }

        recyclerView.addOnScrollListener(onRcvScrollListener);
        recyclerView.setLayoutManager(new

                LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


        listBean.add(new OrderTitleBean("全部","")

        );
        listBean.add(new OrderTitleBean("待支付","449700180001")

        );
        listBean.add(new OrderTitleBean("已支付","449700180002")

        );

        orderTitleAdapter = new OrderTitleAdapter1(this, listBean);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleLv.setLayoutManager(layoutManager);
        titleLv.setAdapter(orderTitleAdapter);
        // Marks the first tab as selected by passing its name.
        orderTitleAdapter.setData(listBean, listBean.get(0).getName());
        orderTitleAdapter.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {

                // The position indexes listBean, so tab order and list order must stay the same;
                // switching tabs restarts at page 1 with 10 rows.
                orderStatus = listBean.get(position).getCode();
                pageNo=1;
                pageSize=10;
                getData();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On first launch this follows onCreate's request, and getData cancels that earlier one;
        // orderStatus keeps the last chosen tab.
        pageNo = 1;
        getData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks do not touch views after the screen is
        // gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void getData() {

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        param.put("orderStatus",orderStatus);
        // Only the newest request can update the list. For example, two quick tab switches drop
        // the first tab's reply.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Runs the call on an IO thread and delivers the result on the main thread, because the
        // callbacks update views.
        subscription = api.getOrderList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // Both spinners stop whatever the result code is.
                        setRefresh(false);
                        setLoadingMore(false);
                        list.clear();
                        // The data is decrypted and logged before the result code is checked.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, OrderListBean.class);
                            if (bean.list != null) {
                                list = bean.list;
                                // Page 1 replaces what is shown; any later page is appended to it.
                                if (pageNo == 1) {
                                    adapter.setData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                // With pageSize 10, a page of 7 rows turns load-more off, while a
                                // full page of 10 leaves it on.
                                if (list.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }

                        } else if (pageNo > 1) {
                            // Undoes the increment from loadMore: if page 3 fails, pageNo goes
                            // back to 2, so the next loadMore asks for page 3 again.
                            pageNo--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        // Applies the same page rollback as a failed result code, then shows the
                        // error on the list.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        loadError(recyclerView, throwable);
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
        // Increments before requesting; both failure paths undo this.
        pageNo++;
        getData();
    }
}
