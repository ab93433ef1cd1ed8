/*
 * Shows one order, found by the "orderCode" extra and the kept user's code, and lets the landlord
 * confirm it. getData fetches the order and fills the text views. affirm sends the same two values
 * to landlordSure and, on success, calls getData again, so the status and the confirm button are
 * refreshed from the server. The reply wraps the order under an "order" key and is parsed through
 * the nested Bean. Both requests run on an IO thread, and their replies are handled on the main
 * thread.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LandlordAllOrderBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.AllOrderAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 房东订单详情：入住人、日期、金额和状态；已支付的订单由房东确认
 */
public class LandLordOrderDetailsActivity extends SwipeRefreshBaseActivity {

    /**
     * Taken from the intent; it is null if the extra is missing and is sent as it is.
     */
    private String orderCode;
    private String userCode;
    private TextView statusTv, houserNameTv, timeTv, numberTv, userNameTv, phoneTv, moneyTv, affirmTv;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_landlord_order_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderCode = getIntent().getStringExtra("orderCode");
        // When no local user is kept, this is an empty string and both requests are sent with it.
        userCode = SPUitl.getLocalUser() == null ? "" : SPUitl.getLocalUser().getUser().getUserCode();
        statusTv = findViewById(R.id.order_type1);
        houserNameTv = findViewById(R.id.houser_name_tv);
        timeTv = findViewById(R.id.order_time_tv);
        numberTv = findViewById(R.id.order_number_tv);
        userNameTv = findViewById(R.id.order_username_tv);
        phoneTv = findViewById(R.id.phone_tv);
        moneyTv = findViewById(R.id.order_money);
        affirmTv = findViewById(R.id.affirm_tv);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm request is sent for orderCode whatever the status; after a load, the button
        // is visible only for paid orders.
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                affirm();
            }
        });
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("orderCode", orderCode);
        APIService api = new APIFactory().create(APIService.class);
        api.landlordOrderDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decoded before the code check, although only the success
                        // branch uses it.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The reply JSON, shaped as {"order":{...}}, is parsed into Bean, and
                            // its order field gives the order.
                            LandlordAllOrderBean.ListDTO order = new Gson().fromJson(s, Bean.class).order;
                            // The status text comes from AllOrderAdapter.statusName, applied to
                            // the raw orderStatus.
                            statusTv.setText(AllOrderAdapter.statusName(order.orderStatus));
                            houserNameTv.setText(order.sourceName);
                            // For example, start A, end B and days 2 are shown as "A至B  共2晚".
                            timeTv.setText(order.startDate + "至" + order.endDate + "  共" + order.days + "晚");
                            numberTv.setText("订单号：" + order.orderCode);
                            userNameTv.setText("入住人：" + order.userName);
                            phoneTv.setText("联系电话：" + order.phone);
                            // The pattern "0.##" drops trailing zeros: 128.0 becomes "¥128", 99.5
                            // becomes "¥99.5" and 99.456 becomes "¥99.46".
                            moneyTv.setText("¥" + new DecimalFormat("0.##").format(order.price));
                            // Because equals is called on the constant, a null orderStatus simply
                            // hides the button.
                            affirmTv.setVisibility(Constants.ORDER_STATUS_PAID.equals(order.orderStatus) ? View.VISIBLE : View.GONE);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(statusTv, throwable);
                    }
                });
    }

    //确认订单
    private void affirm() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("orderCode", orderCode);
        APIService api = new APIFactory().create(APIService.class);
        api.landlordSure(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // On success the order is reloaded rather than changed locally, so the
                        // screen shows the status the server holds.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("确认成功！");
                            getData();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(affirmTv, throwable);
                    }
                });
    }

    /**
     * Matches the reply's top-level "order" object; being static lets Gson build it without an
     * outer activity instance.
     */
    static class Bean {
        @SerializedName("order")
        LandlordAllOrderBean.ListDTO order;
    }
}
