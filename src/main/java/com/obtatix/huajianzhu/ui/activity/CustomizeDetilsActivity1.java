/*
 * Fetches one order by the "orderCode" extra and shows its design picture and name, code, status,
 * amount and creation time. The reply is decrypted and parsed through the nested Detail wrapper.
 * Its result object goes to show, which fills the views; a non-success reply only toasts the
 * message.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CustomizeListBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One order of the 查看订单 list (extra "orderCode"): the design, the price, the status and when.
 */
public class CustomizeDetilsActivity1 extends SwipeRefreshBaseActivity {

    @Override
    public int providerLayoutId() {
        return R.layout.activity_customize_detils1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", getIntent().getStringExtra("orderCode"));
        addSubscription(new APIFactory().create(APIService.class)
                .orderDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        show(new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), Detail.class).result);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable)));
    }

    private void show(CustomizeListBean.ListDTO order) {
        // Picture and name are set only when the order carries orderModelVO; otherwise those views
        // keep what the layout gives them.
        if (order.orderModelVO != null) {
            Glide.with(this).load(order.orderModelVO.getMainPic()).into(this.<ImageView>findViewById(R.id.iv_image));
            this.<TextView>findViewById(R.id.houser_name_tv).setText(order.orderModelVO.getModelName());
        }
        this.<TextView>findViewById(R.id.tv1).setText("订单编号：" + order.orderCode);
        // Two fixed status codes map to 已支付 and 已取消; any other value, null included, reads 待支付.
        this.<TextView>findViewById(R.id.tv2).setText("订单状态：" + ("449700180002".equals(order.orderStatus) ? "已支付"
                : "449700180003".equals(order.orderStatus) ? "已取消" : "待支付"));
        // price is concatenated as is, so its text follows the field's own string form.
        this.<TextView>findViewById(R.id.tv3).setText("订单金额：" + order.price + "元");
        // createDate is turned into display text by StringUtils.timedate before being shown.
        this.<TextView>findViewById(R.id.tv4).setText("下单时间：" + (StringUtils.timedate(order.createDate)));
    }

    /** The reply of orderDetail: the order as the list shows it. */
    static class Detail {
        /**
         * Gson fills this from the reply's "result" key, since the field name is the JSON key.
         */
        CustomizeListBean.ListDTO result;
    }
}
