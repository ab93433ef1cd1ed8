/*
 * Payment screen. It takes a price and payment id from the launching intent and fetches the
 * coupons available for that payment. A dialog lets the user pick a coupon, which recomputes the
 * payable amount. On submit it creates an order on the server and hands the returned order to
 * PayHelper for the selected method. The dialog's item clicks write finalPrice, reduction and
 * couponUid, and submitData reads them. EventBus registration in onCreate is paired with
 * unregistration in onDestroy, and a "finish" message closes the screen.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CouponListBean;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.OrderCreateEntity;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.DiscountCouponAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.PayHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoPayActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.wxpay_radiobt)
    RadioButton wxpay_radiobt;
    @Bind(R.id.alipay_radiobtn)
    RadioButton alipay_radiobt;
    @Bind(R.id.price_tv1)
    TextView priceTv1;
    @Bind(R.id.price_tv2)
    TextView priceTv2;
    @Bind(R.id.price_tv3)
    TextView priceTv3;
    @Bind(R.id.price_tv4)
    TextView priceTv4;
    /**
     * Created in onCreate; used only after createOrder succeeds.
     */
    private PayHelper payHelper;
    /**
     * Starts on the same label onClick sets for wxpay_ly. submitData routes an exact match to
     * wechatPay and any other value to alipay.
     */
    private String paytype = "微信支付";
    private String userCode = "";

    /**
     * Read from the intent and sent with both the coupon query and the order.
     */
    private String paymentUid = "";
    private DiscountCouponAdapter discountCouponAdapter;
    /**
     * Adapter positions index into this list. getData swaps in the server's list and passes the
     * same list to the adapter, so the two stay in step.
     */
    private List<CouponListBean.ListDTO> listData = new ArrayList<>();
    /**
     * Amount sent as the order price: equal to price until a coupon is applied, never below zero
     * after one.
     */
    private String finalPrice = "";
    private String couponUid = "";
    private String price = "";
    /**
     * Shown in priceTv2 on confirm and sent with the order; it stays "" if no coupon item was ever
     * tapped.
     */
    private String reduction = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_go_pay;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in onCreate, so no event
        // reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so a "finish" event can close the screen at any point in its life.
        EventBus.getDefault().register(this);
        payHelper = new PayHelper(GoPayActivity.this);
        // Without a local user, userCode stays "" and is sent that way in both requests.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        price = getIntent().getStringExtra("price");
        paymentUid = getIntent().getStringExtra("paymentUid");
        // priceTv1 keeps the original price, while priceTv3 and priceTv4 follow finalPrice once a
        // coupon is chosen.
        finalPrice = price;
        priceTv1.setText(price + "元");
        priceTv3.setText(price + "元");
        priceTv4.setText(price + "");
        priceTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        discountCouponAdapter = new DiscountCouponAdapter(this, listData);
        // Runs after the adapter exists, because the response handler calls
        // discountCouponAdapter.setData.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) throws JSONException {

        String messageType = messageEvent.getMessageType();
        // Only a "finish" message acts; any other type is just logged. ThreadMode.MAIN delivers it
        // on the UI thread, where finish may be called.
        if ("finish".equals(messageType)) {
            finish();
        }

        Log.i("eventbus", messageType + "=====返回来了");
    }

    private void showPopupWindow() {
        // Builds a new dialog each time, reusing the single adapter and replacing its item
        // listener.
        final View layout = getLayoutInflater().inflate(R.layout.dialog_discount_coupon, null);
        final Dialog dialog1 = new Dialog(GoPayActivity.this);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable());
        // requestWindowFeature has to come before show and setContentView, or Android rejects the
        // feature request.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog1.isShowing()) {
            dialog1.dismiss();
        }
        dialog1.show();
        dialog1.getWindow().setContentView(layout);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout colse_ry = layout.findViewById(R.id.close_ry);
        TextView affirmTv = layout.findViewById(R.id.create_tv);
        RecyclerView recycler = layout.findViewById(R.id.recycler_detail);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(discountCouponAdapter);
        discountCouponAdapter.setOnDeviceItemClickListener(new DiscountCouponAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String name) {
                // If the adapter's name argument matches the tapped coupon's uid, the coupon is
                // cleared: no coupon uid, the placeholder reduction, and the full price again.
                if (name == listData.get(position).getUid()) {
                    discountCouponAdapter.setResult("");
                    reduction = "请选择";
                    couponUid = "";
                    finalPrice = price;
                    priceTv3.setText(price + "元");
                    priceTv4.setText(price + "");

                } else {
                    reduction = "-" + listData.get(position).getMoney();
                    couponUid = listData.get(position).getUid();
                    // price must parse as a number or Double.valueOf throws. Example: price "100"
                    // and coupon money 30 give 100.0 − 30.0 = "70.0"; coupon money 150 gives
                    // −50.0, which max turns into "0".
                    Double money = Double.valueOf(price);
                    Double couponMoney = Double.valueOf(listData.get(position).getMoney());
                    finalPrice = BigDecimal.valueOf(money).subtract(BigDecimal.valueOf(couponMoney)).max(BigDecimal.ZERO).toPlainString();
                    priceTv3.setText(finalPrice + "元");
                    priceTv4.setText(finalPrice + "");

                }


            }
        });

        // Closing keeps whatever the item clicks already set in finalPrice and couponUid; only
        // priceTv2's text waits for the confirm button.
        colse_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The placeholder reduction is shown grey; a real reduction is shown red.
                if ("请选择".equals(reduction)) {
                    priceTv2.setTextColor(getResources().getColor(R.color.color_999aa8));
                } else {
                    priceTv2.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                }
                priceTv2.setText(reduction);
                dialog1.dismiss();
            }
        });
        // Touches outside do not close the dialog; only close_ry and the confirm button do.
        dialog1.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.wxpay_ly, R.id.alipay_ly, R.id.pay_submit_tv, R.id.pay_way_back_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_way_back_img:
                finish();
                break;
            case R.id.wxpay_ly:
                // Both radio buttons are set explicitly so only the chosen method shows checked,
                // and paytype is kept in step.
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
                submitData();
                break;
        }
    }

    private void getData() {


        // The parameters are encoded by AppHelper before sending; the device and app fields travel
        // as separate arguments.
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("paymentUid", paymentUid);


        APIService api = new APIFactory().create(APIService.class);
        api.couponList(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {

                // data is decrypted before the code is checked, so failure responses are decrypted
                // and logged too.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("createOrder====", s);
                if (rbResponse.code == Constants.SUCCESS) {

                    CouponListBean bean = new Gson().fromJson(s, CouponListBean.class);
                    // An empty list makes priceTv2 unclickable, so tapping it no longer opens the
                    // coupon dialog.
                    if (bean.getList().size() > 0) {
                        listData = bean.list;
                        priceTv2.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                        priceTv2.setText("请选择");
                        priceTv2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        priceTv2.setClickable(true);
                        discountCouponAdapter.setData(listData);

                    } else {
                        priceTv2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        priceTv2.setText("暂无优惠券");
                        priceTv2.setTextColor(getResources().getColor(R.color.color_999aa8));
                        priceTv2.setClickable(false);


                    }
                } else {
                    // A non-success code shows the server's message, and priceTv2 keeps its layout
                    // text.
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Network errors are only logged; the user sees nothing.
                Log.e("couponList====", "request failed", throwable);
            }
        });
    }

    private void submitData() {
        // Locale.US keeps '.' as the decimal separator, so the formatted text can be parsed back
        // by Double.parseDouble.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        HashMap<String, Object> param = new HashMap<>();
        // Fixed business type code sent with every order from this screen.
        param.put("businessType", "449700260018");
        param.put("userCode", userCode);
        // Sends the coupon-adjusted amount together with couponUid and reduction. When no coupon
        // was chosen, both are "".
        param.put("price", finalPrice);
        param.put("paymentUid", paymentUid);
        param.put("reduction", reduction + "");
        param.put("couponUid", couponUid + "");

        APIService api = new APIFactory().create(APIService.class);
        // Unlike the coupon query, this subscription is handed to addSubscription.
        addSubscription(api.createOrder(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {

                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("createOrder====", s);
                if (rbResponse.code == Constants.SUCCESS) {

                    // The order code and business type come from the server's response, not from
                    // local state.
                    OrderCreateEntity ocEntity = new Gson().fromJson(s, OrderCreateEntity.class);
                    String orderCode = ocEntity.getOrder().getOrderCode();
                    OrderDetailEntity.OrderBean ob = new OrderDetailEntity.OrderBean();
                    ob.setCheckUserName(SPUitl.getLocalUser() == null ? "" : SPUitl.getLocalUser().getUser().getUserName());
                    // Rounds the server's pay price to two decimals, for example 9.999 to "10.00"
                    // and then 10.0.
                    ob.setPayPrice(Double.parseDouble(df.format(ocEntity.getOrder().getPayPrice())));
                    ob.setOrderCode(orderCode);
                    ob.setBusinessPhone(SPUitl.getLocalUser() == null ? "" : SPUitl.getLocalUser().getUser().getPhone());
                    ob.setBusinessType(ocEntity.getOrder().getBusinessType());
                    if ("微信支付".equals(paytype)) {
                        payHelper.wechatPay(ob);
                    } else {
                        payHelper.alipay(ob);
                    }
                    // The success toast appears as soon as the order is handed to payHelper,
                    // without waiting for the payment result.
                    ToastUtil.show("提交成功！");
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("createOrder====", "request failed", throwable);
                // A network error is logged and also shown to the user as a toast.
                ToastUtil.show("提交失败，请稍后重试");
            }
        }));
    }
}
