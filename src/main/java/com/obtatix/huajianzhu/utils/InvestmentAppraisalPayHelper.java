/*
 * Asks the server how many free report uses the current user has left, then either reports
 * straight to a listener or shows a centred dialog with the remaining count. The request starts in
 * the constructor and its result is delivered on the main thread, so a listener set on the main
 * thread right after construction is in place before the response arrives. A count of -1 tells the
 * listener false with no dialog. Otherwise the dialog's button dismisses it and tells the listener
 * true. The context must be an Activity, because the dialog is sized from its window manager.
 */
package com.obtatix.huajianzhu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;

import java.util.HashMap;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvestmentAppraisalPayHelper {

    private double price;//支付金额
    private Context mContext;

    public void setOnClickFreePayListener(OnClickFreePayListener mOnClickFreePayListener) {
        this.mOnClickFreePayListener = mOnClickFreePayListener;
    }

    private OnClickFreePayListener mOnClickFreePayListener;

    /**
     * isConfirm is false when the server reports -1 remaining, and true when the user presses the
     * dialog's button.
     */
    public interface OnClickFreePayListener{
        void onClickFreePayListener(boolean isConfirm);
    }

    public InvestmentAppraisalPayHelper(Context mContext,double price) {
        this.mContext = mContext;
        this.price = price;
        requestData();
    }

    private void requestData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
        api.queryFreeSourceReport(AppHelper.enCodeParamForRetrofit(params), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, SPUitl.getLocalUser().getUser().getUserCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // The payload is decrypted and logged before the status code is checked, so
                    // this happens for failed responses too.
                    String desAESCode = AESUtils.desAESCode(rbResponse.data);
                    LogUtils.i("返回数据 == " + desAESCode);

                    if (rbResponse.code == Constants.SUCCESS){
                        try {
                            JSONObject jsonObject = new JSONObject(desAESCode);
                            String remainNumber =  jsonObject.get("remainNumber").toString();
                            // -1 is compared as text, so it must arrive exactly as -1; any other
                            // value goes to integer parsing, and a missing field or non-numeric
                            // value is caught below and only logged.
                            if ("-1".equals(remainNumber)){
                                if (mOnClickFreePayListener != null){
                                    mOnClickFreePayListener.onClickFreePayListener(false);
                                }
                            }else {
                                int num = Integer.valueOf(remainNumber);
                                showPriceDetail(price,num);
                            }
                        }catch (Exception e){
                            LogUtils.i("查询次数解析异常");
                        }
                    } else {
                        // Non-success codes and request errors only show a toast and never call
                        // the listener.
                        ToastUtil.show(rbResponse.msg);
                    }

                }, e -> {
                    LogUtils.i("查询次数请求失败: " + e.getMessage());
                    ToastUtil.show("网络请求失败");
                });
    }

    private void showPriceDetail(double price,int remainNumber){
        View view = View.inflate(mContext, R.layout.dialog_pay_investment_appraisal, null);
        Button bt_go_see = view.findViewById(R.id.bt_go_see);
        TextView tvb = view.findViewById(R.id.tv_b);

        tvb.setText("您目前剩余"+remainNumber+"次");

        final AlertDialog priceDialog =  new AlertDialog.Builder(mContext).create();
        if (!priceDialog.isShowing()) {
            priceDialog.show();
        }
        bt_go_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               priceDialog.dismiss();
                if (mOnClickFreePayListener != null){
                    mOnClickFreePayListener.onClickFreePayListener(true);
                }
            }
        });
        // The content view is set after show() because AlertDialog installs its own layout when it
        // is first shown, and that layout would replace one set earlier.
        priceDialog.getWindow().setContentView(view);
        priceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        priceDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lparams;
        lparams = priceDialog.getWindow().getAttributes();
        priceDialog.getWindow().setGravity(Gravity.CENTER);
        // Dialog width is 67.5% of the screen width, so a 1080 px screen gives 729 px; the height
        // is left unchanged.
        lparams.width = (int) (metrics.widthPixels * 0.675);
        priceDialog.getWindow().setAttributes(lparams);
    }
}
