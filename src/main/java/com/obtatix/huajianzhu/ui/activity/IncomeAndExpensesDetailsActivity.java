/*
 * Fetches one transaction by the "billNumber" extra, then shows its name, amount, time and bill
 * number and lists its orders through IncomeAndExpensesDetailsAdapter. The adapter starts with an
 * empty list and receives transact.orderList when the reply arrives. The request runs on an IO
 * thread and its reply is handled on the main thread. A failed reply shows the server message, and
 * transport errors go to loadError.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.IncomeAndExpensesDetailBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.IncomeAndExpensesDetailsAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 收支明细：一笔房费收入的金额、时间和它结算的订单
 */
public class IncomeAndExpensesDetailsActivity extends SwipeRefreshBaseActivity {

    private TextView nameTv, moneyTv, timeTv, numberTv;
    private IncomeAndExpensesDetailsAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_income_and_expenses_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameTv = findViewById(R.id.name_tv);
        moneyTv = findViewById(R.id.money_tv);
        timeTv = findViewById(R.id.time_tv);
        numberTv = findViewById(R.id.odd_number_tv);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter starts empty so the RecyclerView has an adapter before the data arrives.
        adapter = new IncomeAndExpensesDetailsAdapter(this, new ArrayList<IncomeAndExpensesDetailBean.TransactDTO.OrderDTO>());
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // A missing extra gives a null billNumber, which is sent as it is.
        getData(getIntent().getStringExtra("billNumber"));
    }

    private void getData(String billNumber) {
        HashMap<String, String> param = new HashMap<>();
        // The kept user is dereferenced directly, so a signed-in user is expected; App.userCode is
        // also passed separately as the last argument.
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        param.put("billNumber", billNumber);
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.transactDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decoded before the code check, so this runs for failing
                        // replies too, although only the success branch uses it.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // Only the transact part of the parsed bean is used.
                            IncomeAndExpensesDetailBean.TransactDTO transact = new Gson().fromJson(s, IncomeAndExpensesDetailBean.class).transact;
                            nameTv.setText(transact.transactName);
                            // The pattern "0.00" always gives two decimals and no grouping: 12.5
                            // becomes "+12.50", 3 becomes "+3.00" and 12345.6 becomes "+12345.60".
                            moneyTv.setText("+" + new DecimalFormat("0.00").format(transact.transactPrice));
                            // The creation date is shown exactly as the server sends it.
                            timeTv.setText(transact.createDate);
                            numberTv.setText("单号：" + transact.billNumber);
                            // Replaces the adapter's empty list with the transaction's orders.
                            adapter.setData(transact.orderList);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(nameTv, throwable);
                    }
                }));
    }
}
