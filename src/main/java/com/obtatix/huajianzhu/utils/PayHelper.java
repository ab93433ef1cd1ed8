package com.obtatix.huajianzhu.utils;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.ui.activity.PayResultActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Hands an order to WeChat Pay or Alipay. The order stays unpaid until the payment platform says
 * otherwise; only a confirmed payment opens PayResultActivity.
 */
public class PayHelper {

    private final Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void wechatPay(OrderDetailEntity.OrderBean order) {
        String appId = activity.getString(R.string.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("未安装微信，支付未完成");
            return;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.prepayId = order.getOrderCode();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = String.valueOf(System.nanoTime());
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.extData = order.getBusinessType();
        api.sendReq(req);
    }

    public void alipay(OrderDetailEntity.OrderBean order) {
        String orderInfo = "out_trade_no=" + order.getOrderCode()
                + "&total_amount=" + new DecimalFormat("0.00").format(order.getPayPrice())
                + "&subject=" + order.getBusinessType();
        Observable.fromCallable(() -> new PayTask(activity).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onAlipayResult(result), throwable -> ToastUtil.show("支付未完成"));
    }

    private void onAlipayResult(Map<String, String> result) {
        String status = result.get("resultStatus");
        if ("9000".equals(status)) {
            activity.startActivity(new Intent(activity, PayResultActivity.class));
        } else if ("8000".equals(status)) {
            ToastUtil.show("支付结果确认中");
        } else {
            ToastUtil.show("支付未完成");
        }
    }
}
