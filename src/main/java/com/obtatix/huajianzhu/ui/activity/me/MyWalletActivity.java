/*
 * Shows the logged-in user's wallet: the available balance, this month's amount and a list of
 * transactions. onCreate titles the toolbar and at once calls findUserWallet, which fetches the
 * encrypted wallet record and fills the two text views and the inherited recycler view from it.
 * The recycler view gets its layout manager and adapter only after a successful response, so it
 * stays empty until then.
 */
package com.obtatix.huajianzhu.ui.activity.me;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.SelectUserWalletBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.LandlordCashboxAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_price)
    TextView tvPrice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mToolBarTtitle.setText("我的钱包");

        findUserWallet();
    }

    @Override
    public int providerLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @OnClick({R.id.rl_wallet, R.id.rl_transaction_record,
            R.id.rl_income})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_wallet:
                break;
            case R.id.rl_transaction_record:
                break;
            case R.id.rl_income:
                break;
        }
    }

    /**
     * 查看用户钱包
     */
    private void findUserWallet() {
        showProgress();
        // The user code goes both inside the encoded parameters and as the last plain argument of
        // the request.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        Subscription s = api.findUserWallet(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, SPUitl.getLocalUser().getUser().getUserCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    // Data is decrypted only after the code is checked, so a failure shows the
                    // server message without decrypting anything.
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("ss", "ss-->" + str);
                        SelectUserWalletBean.UserWalletDTO wallet = new Gson().fromJson(str, SelectUserWalletBean.class).userWallet;
                        // DecimalFormat("0.00") always prints two decimals and no grouping, so
                        // 1234.5 becomes "1234.50" and 3 becomes "3.00".
                        tvBalance.setText(new DecimalFormat("0.00").format(wallet.availableBalance));
                        tvPrice.setText(new DecimalFormat("0.00").format(wallet.thisMonthPrice));
                        // Each successful call builds a new adapter from userTransactList,
                        // replacing any list shown before.
                        recyclerView.setLayoutManager(new LinearLayoutManager(this));
                        recyclerView.setAdapter(new LandlordCashboxAdapter(this, wallet.userTransactList));

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, (Throwable throwable) -> {
                    dismiss();
                    // The balance view is passed to loadError as the view to report the failure
                    // against, and progress was already dismissed on the line above.
                    loadError(tvBalance, throwable);
                });

        addSubscription(s);
    }
}
