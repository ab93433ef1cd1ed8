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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pays an order: WeChat Pay through the WeChat SDK, Alipay through its billing stand-in (PayTask).
 * The payment app is asked off the main thread; a paid order goes on to PayResultActivity, any
 * other answer leaves the order unpaid and says so.
 */
public class PayHelper {

    /** A payment app taking the order; answers whether the order got paid. */
    public interface PayApp {
        boolean pay(Activity activity, OrderDetailEntity.OrderBean order);
    }

    /** Where orders go. With no payment app on the phone both answer unpaid. */
    public static PayApp wechat = PayHelper::payByWechat;
    public static PayApp alipay = PayHelper::payByAlipay;

    private final Activity activity;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    public void wechatPay(OrderDetailEntity.OrderBean order) {
        pay(wechat, order, "微信");
    }

    public void alipay(OrderDetailEntity.OrderBean order) {
        pay(alipay, order, "支付宝");
    }

    private void pay(PayApp app, OrderDetailEntity.OrderBean order, String name) {
        Observable.fromCallable(() -> app.pay(activity, order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paid -> answer(paid, name), throwable -> answer(false, name));
    }

    private void answer(boolean paid, String app) {
        if (paid) {
            activity.startActivity(new Intent(activity, PayResultActivity.class));
        } else {
            ToastUtil.show(app + "支付未完成，订单待支付");
        }
    }

    /** Hands the order to WeChat; its answer would come back later, so until then it is unpaid. */
    private static boolean payByWechat(Activity activity, OrderDetailEntity.OrderBean order) {
        String appId = activity.getString(R.string.wechat_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (api.isWXAppInstalled()) {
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
        return false;
    }

    /** Alipay through PayTask: only its "9000" answer means paid ("8000" is still waiting for the platform). */
    private static boolean payByAlipay(Activity activity, OrderDetailEntity.OrderBean order) {
        String orderInfo = "out_trade_no=" + order.getOrderCode()
                + "&total_amount=" + new DecimalFormat("0.00").format(order.getPayPrice())
                + "&subject=" + order.getBusinessType();
        return "9000".equals(new PayTask(activity).payV2(orderInfo, true).get("resultStatus"));
    }
}
