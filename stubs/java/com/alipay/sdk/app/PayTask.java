// Stands in for the Alipay SDK's PayTask (no registry serves it): a plain billing stand-in. Paying is the
// Alipay app's work: with no Alipay app on the device the answer is "6001" (not paid); with one, the order
// is handed to it and the answer is "8000" (waiting for the platform's result).
package com.alipay.sdk.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Keys of the answer: resultStatus, memo, result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        try {
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            answer.put("resultStatus", "6001");
            answer.put("memo", "未安装支付宝");
            answer.put("result", "");
            return answer;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?" + orderInfo));
        intent.setPackage(ALIPAY_PACKAGE);
        activity.startActivity(intent);
        answer.put("resultStatus", "8000");
        answer.put("memo", "支付结果确认中");
        answer.put("result", "");
        return answer;
    }
}
