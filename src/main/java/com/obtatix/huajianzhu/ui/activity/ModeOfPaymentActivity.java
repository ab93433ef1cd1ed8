/*
 * The screen keeps the chosen method in paytype, which starts as WeChat. Tapping either row checks
 * its radio button, unchecks the other and updates paytype. Submit passes the order model to the
 * PayHelper method matching paytype. The activity registers with the EventBus in onCreate and
 * unregisters in onDestroy, and onEvent runs on the main thread.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.PayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式: pays the order given as "model" (amount "price") by WeChat or Alipay through PayHelper;
 * closes when the payment result page posts "finish".
 */
public class ModeOfPaymentActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.wxpay_radiobt)
    RadioButton wxpay_radiobt;
    @Bind(R.id.alipay_radiobtn)
    RadioButton alipay_radiobt;
    @Bind(R.id.price_tv1)
    TextView priceTv1;
    private PayHelper payHelper;
    /**
     * This string is also the key compared at submit, so the literals here and in onClick must
     * match exactly.
     */
    private String paytype = "微信支付";
    private OrderDetailEntity.OrderBean model;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_mode_of_payment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        payHelper = new PayHelper(this);
        // The order is read as a Serializable extra and passed unchanged to whichever PayHelper
        // method is chosen.
        model = (OrderDetailEntity.OrderBean) getIntent().getSerializableExtra("model");
        // The price is shown as it was received, for example "128" becomes "128元".
        priceTv1.setText(getIntent().getStringExtra("price") + "元");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Other message types are ignored, and "finish".equals also tolerates a null type.
        if ("finish".equals(messageEvent.getMessageType())) {
            finish();
        }
    }

    @OnClick({R.id.wxpay_ly, R.id.alipay_ly, R.id.pay_submit_tv, R.id.pay_way_back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_way_back_img:
                finish();
                break;
            case R.id.wxpay_ly:
                // Both buttons are set by hand, so exactly one is checked after either row is
                // tapped.
                wxpay_radiobt.setChecked(true);
                alipay_radiobt.setChecked(false);
                paytype = "微信支付";
                break;
            case R.id.alipay_ly:
                wxpay_radiobt.setChecked(false);
                alipay_radiobt.setChecked(true);
                paytype = "支付宝支付";
                break;
            case R.id.pay_submit_tv:
                // Any paytype other than the WeChat literal goes to Alipay.
                if ("微信支付".equals(paytype)) {
                    payHelper.wechatPay(model);
                } else {
                    payHelper.alipay(model);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
