/*
 * Orders a design's drawings and starts payment for it. onCreate reads the design uid, business
 * type and price from the intent and shows the three price lines. It also wires two rows that keep
 * the radio buttons exclusive while recording the choice in paytype. The submit button calls
 * submitData, which posts the order and decrypts the reply. It then copies the order code,
 * business type, a two-decimal pay price and the local user's name and phone into an OrderBean,
 * and passes it to PayHelper's wechatPay or alipay depending on paytype. The screen is on EventBus
 * from onCreate to onDestroy, so a "finish" message closes it.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.OrderCreateEntity;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.PayHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 购买图纸: orders a design's drawings ("uid", business type "businessTypes", price "price", list
 * price "handPrice", saving "reduction") and pays the order through PayHelper.
 */
public class BuyDrawingOrderActivity extends SwipeRefreshBaseActivity {
    private PayHelper payHelper;
    private RadioButton wxpayRadio;
    private RadioButton alipayRadio;
    /**
     * Defaults to 微信支付, matching the wechat row. It must equal the literal compared in submitData,
     * since any other value takes the alipay branch.
     */
    private String paytype = "微信支付";
    /**
     * Copied from intent extras in onCreate and sent unchanged as modelUid, businessType and
     * price; each is null when its extra is absent.
     */
    private String uid, businessTypes, price;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_buy_drawing_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets a "finish" event posted while this screen is open close it; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        payHelper = new PayHelper(this);
        uid = getIntent().getStringExtra("uid");
        businessTypes = getIntent().getStringExtra("businessTypes");
        price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.price_tv1)).setText(price + "元");
        ((TextView) findViewById(R.id.price_tv2)).setText("原价" + getIntent().getStringExtra("handPrice") + "元");
        ((TextView) findViewById(R.id.price_tv3)).setText("立减" + getIntent().getStringExtra("reduction") + "元");
        wxpayRadio = findViewById(R.id.wxpay_radiobt);
        alipayRadio = findViewById(R.id.alipay_radiobtn);
        findViewById(R.id.pay_way_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row sets both buttons and paytype together, so the visible check and the value
        // submitData reads stay in step.
        findViewById(R.id.wxpay_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxpayRadio.setChecked(true);
                alipayRadio.setChecked(false);
                paytype = "微信支付";
            }
        });
        findViewById(R.id.alipay_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxpayRadio.setChecked(false);
                alipayRadio.setChecked(true);
                paytype = "支付宝支付";
            }
        });
        findViewById(R.id.pay_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so finish can be called directly; messages
     * of any other type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if ("finish".equals(messageEvent.getMessageType())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** Creates the drawing order, then hands it to the chosen payment app. */
    private void submitData() {
        // Locale.US symbols force a '.' decimal separator, so Double.parseDouble can read the
        // formatted text back. The pattern always gives two decimals; for example 0.456 becomes
        // "0.46" and parses back to 0.46.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        param.put("modelUid", uid);
        param.put("businessType", businessTypes);
        // The price sent is the one the caller passed in; the amount handed to payment comes from
        // the server's reply below.
        param.put("price", price);
        APIService api = new APIFactory().create(APIService.class);
        api.createOrder(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            OrderCreateEntity ocEntity = new Gson().fromJson(s, OrderCreateEntity.class);
                            OrderDetailEntity.OrderBean ob = new OrderDetailEntity.OrderBean();
                            ob.setCheckUserName(SPUitl.getLocalUser().getUser().getUserName());
                            // The server's pay price is round-tripped through df, so the value
                            // given to the payment has at most two decimals.
                            ob.setPayPrice(Double.parseDouble(df.format(ocEntity.getOrder().getPayPrice())));
                            ob.setOrderCode(ocEntity.getOrder().getOrderCode());
                            ob.setBusinessPhone(SPUitl.getLocalUser().getUser().getPhone());
                            ob.setBusinessType(ocEntity.getOrder().getBusinessType());
                            // Only the exact 微信支付 literal picks wechatPay; anything else goes to
                            // alipay.
                            if ("微信支付".equals(paytype)) {
                                payHelper.wechatPay(ob);
                            } else {
                                payHelper.alipay(ob);
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(null, throwable));
    }
}
