/*
 * Shows one withdrawal record fetched by the "billNumber" extra: amount, state, bank card, time
 * and bill number. onCreate binds the five text views and starts getData, which posts the local
 * user's code and the bill number to transactDetail. On success the reply is decrypted, parsed
 * into WithdrawDepositBean, and its transact part is written to the views. A failing code shows
 * the server message, and a network error goes to loadError.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.WithdrawDepositBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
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
 * 提现详情：金额、状态、到账银行卡、时间和单号
 */
public class WithdrawDepositActivity extends SwipeRefreshBaseActivity {

    /**
     * Bound in onCreate before getData starts, since the response handler writes into them.
     */
    private TextView moneyTv, stateTv, bankTv, timeTv, numberTv;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moneyTv = findViewById(R.id.money_tv);
        stateTv = findViewById(R.id.pay_state_tv);
        bankTv = findViewById(R.id.name_tv);
        timeTv = findViewById(R.id.time_tv);
        numberTv = findViewById(R.id.odd_number_tv);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData(getIntent().getStringExtra("billNumber"));
    }

    private void getData(String billNumber) {
        HashMap<String, String> param = new HashMap<>();
        // Takes the user code from the stored local user, while the header still sends
        // App.userCode.
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        param.put("billNumber", billNumber);
        APIService api = new APIFactory().create(APIService.class);
        addSubscription(api.transactDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decrypted before the code check; the result is used only in the success
                        // branch.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            WithdrawDepositBean.TransactDTO transact = new Gson().fromJson(s, WithdrawDepositBean.class).transact;
                            // Always two decimals with a leading minus for money going out: 1500
                            // becomes "-1500.00" and 0.5 becomes "-0.50".
                            moneyTv.setText("-" + new DecimalFormat("0.00").format(transact.transactPrice));
                            stateTv.setText(transact.state);
                            // Without a cashOut part, the bank line keeps its layout text.
                            if (transact.cashOut != null) {
                                String card = transact.cashOut.cardNumber;
                                // Only the last four card digits are shown, so bank "ABC" with
                                // card "123456789" gives "ABC（6789）". Math.max keeps a card
                                // shorter than four digits whole.
                                bankTv.setText(transact.cashOut.bankName + "（" + card.substring(Math.max(0, card.length() - 4)) + "）");
                            }
                            timeTv.setText(transact.createDate);
                            numberTv.setText("单号：" + transact.billNumber);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(moneyTv, throwable);
                    }
                }));
    }
}
