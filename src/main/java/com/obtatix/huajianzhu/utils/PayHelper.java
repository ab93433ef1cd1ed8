package com.obtatix.huajianzhu.utils;

import android.app.Activity;
import android.content.Intent;

import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.ui.activity.PayResultActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Pays an order: WeChat Pay through the WeChat SDK, Alipay through a plain billing stand-in (its
 * SDK is not to be had). A paid order goes on to PayResultActivity; any other answer leaves the
 * order unpaid and says so.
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
        answer(wechat.pay(activity, order), "微信");
    }

    public void alipay(OrderDetailEntity.OrderBean order) {
        answer(alipay.pay(activity, order), "支付宝");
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
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        if (api.isWXAppInstalled()) {
            PayReq req = new PayReq();
            req.prepayId = order.getOrderCode();
            req.packageValue = "Sign=WXPay";
            api.sendReq(req);
        }
        return false;
    }

    /** Billing stand-in for Alipay: with its SDK not to be had, no Alipay app takes the order here. */
    private static boolean payByAlipay(Activity activity, OrderDetailEntity.OrderBean order) {
        return false;
    }
}
