/*
 * Shows the user's points balance, its cash offset and a paged list of point records. onCreate
 * reads the stored user code, wires the recycler view to the adapter, and requests the first page
 * through getData. getData sends the user code with pageNo and pageSize, both inherited from
 * SwipeRefreshBaseActivity, to userPointsRecord. The request runs on an IO thread, and the reply
 * is handled on the main thread. Pull-to-refresh resets pageNo to 1, and load-more increments it;
 * both then call getData. A rejected or failed reply for a later page steps pageNo back, so the
 * same page is requested again.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MyVirtualCurrencyBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.MyVirtualCurrencyAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyVirtualCurrencyActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.finish_back_img)
    ImageView back;
    @Bind(R.id.number_tv)
    TextView numberTv;
    @Bind(R.id.money_tv)
    TextView moneyTv;
    @Bind(R.id.recyclerview)
    EmptyRecyclerView recycler;
    MyVirtualCurrencyAdapter adapter;
    /**
     * Holds the last successfully decoded response; it is reassigned on each SUCCESS reply.
     */
    MyVirtualCurrencyBean bean;
    /**
     * Stays empty when no user is stored locally, and is sent as the userCode parameter either
     * way.
     */
    private String userCode = "";
    /**
     * The adapter is built over this list, but it is later reassigned to each page's record list,
     * so it does not always point at the list the adapter was built with.
     */
    private List<MyVirtualCurrencyBean.UserPointsRecordDTO.NUserPointsRecordListDTO> listData = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_my_virtual_currency;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        adapter = new MyVirtualCurrencyAdapter(this, listData);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The scroll listener is inherited from SwipeRefreshBaseActivity.
        recycler.addOnScrollListener(onRcvScrollListener);
        recycler.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        // pageNo and pageSize are inherited numeric fields, sent as decimal strings.
        param.put("pageSize", pageSize + "");
        param.put("pageNo", pageNo + "");
        // The parameter map is encoded by AppHelper, and the device, version, phone type, request
        // type and user code go alongside it.
        api.userPointsRecord(AppHelper.enCodeParamForRetrofit(param),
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
                        // Both indicators are stopped before the response code is checked, so a
                        // reply other than SUCCESS still ends the spinner.
                        setRefresh(false);
                        setLoadingMore(false);
                        listData.clear();
                        // The payload is decrypted before the code check, so it is decrypted and
                        // logged even for rejected replies.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        // Codes other than SUCCESS leave the balance and the list untouched.
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, MyVirtualCurrencyBean.class);
                            numberTv.setText(bean.userPointsRecord.getAvailablePoints());
                            // The offset is shown as a sentence; a replace price of 5 displays as
                            // 购买商品可抵5元.
                            moneyTv.setText("购买商品可抵"+bean.userPointsRecord.getReplacePrice()+"元");
                            if (bean.userPointsRecord.getnUserPointsRecordList() != null) {
                                listData = bean.userPointsRecord.getnUserPointsRecordList();
                                // Page 1 replaces the adapter's rows, while later pages append to
                                // them.
                                if (pageNo == 1) {
                                    adapter.setData(listData);
                                } else {
                                    adapter.addData(listData);
                                }

                                // A short page means no more data; with a pageSize of 10, 7
                                // records disable loading more, while 10 records keep it on.
                                if (listData.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
                            }
                        } else if (pageNo > 1) {
                            // Undoes the increment from loadMore; if page 3 is rejected, pageNo
                            // returns to 2, and the next loadMore asks for 3 again.
                            pageNo--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // dismiss comes from the base activity; the success path does not call it.
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // The base activity reports the error against the recycler view.
                        loadError(recycler, throwable);
                    }
                });

    }

    @Override
    public void requestDataRefresh() {
        // Starting again from page 1 makes the success handler replace the list instead of
        // appending to it.
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // pageNo is incremented before the request, and getData's failure paths roll it back.
        pageNo++;
        getData();
    }
}
