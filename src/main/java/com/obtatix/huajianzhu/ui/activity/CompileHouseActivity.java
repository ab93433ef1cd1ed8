/*
 * Loads one pending listing by "sourceCode", fills its name, address and nightly price into
 * editable fields, and submits the edits for review. param builds the userCode and sourceCode pair
 * that both requests share. getData decodes the detail through the nested Bean wrapper. submit
 * checks the three fields in order before adding them to a fresh param map. A successful submit
 * toasts and closes the screen; failures toast the server message or go to loadError.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AlreadyGroundingBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 完善房源：补全待上架房源的名称、地址和价格，提交审核
 */
public class CompileHouseActivity extends SwipeRefreshBaseActivity {

    private String sourceCode;
    /**
     * Set once in onCreate and sent by both requests through param.
     */
    private String userCode;
    private EditText nameEt, addressEt, priceEt;
    private TextView tishiTv;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_compile_house;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceCode = getIntent().getStringExtra("sourceCode");
        // Empty when no user is stored, so the requests can still be built.
        userCode = SPUitl.getLocalUser() == null ? "" : SPUitl.getLocalUser().getUser().getUserCode();
        nameEt = findViewById(R.id.et_hourse);
        addressEt = findViewById(R.id.et_input);
        priceEt = findViewById(R.id.money_et);
        tishiTv = findViewById(R.id.tishi_tv);
        findViewById(R.id.finish_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        getData();
    }

    /**
     * Returns a new map on each call, so submit can add its fields without touching the map
     * getData used.
     */
    private HashMap<String, String> param() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("sourceCode", sourceCode);
        return param;
    }

    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        api.selectSourceDetail(AppHelper.enCodeParamForRetrofit(param()), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The detail arrives wrapped under "source", so it is parsed through
                            // the Bean holder rather than as a ListDTO directly.
                            AlreadyGroundingBean.ListDTO source = new Gson().fromJson(s, Bean.class).source;
                            nameEt.setText(source.getSourceName());
                            addressEt.setText(source.getDetailAddress());
                            // The price is shown as a whole number through intValue, which
                            // truncates; for example 199.9 shows as "199". A null price leaves the
                            // field empty.
                            priceEt.setText(source.getOrdinaryPrice() == null ? "" : source.getOrdinaryPrice().intValue() + "");
                            // City and district are joined with no separator for the hint text.
                            tishiTv.setText(source.getCityName() + source.getDistrictName());
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(nameEt, throwable);
                    }
                });
    }

    private void submit() {
        String name = nameEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        String price = priceEt.getText().toString().trim();
        // Checks run in the order name, address, price, and only the first empty one is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入房源名称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.show("请输入每晚价格");
            return;
        }
        HashMap<String, String> param = param();
        param.put("sourceName", name);
        param.put("detailAddress", address);
        // The price is sent as the trimmed text typed, without being parsed into a number here.
        param.put("ordinaryPrice", price);
        APIService api = new APIFactory().create(APIService.class);
        api.compileSource(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The reply body is not decrypted here; only the code decides the outcome.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("提交成功，请等待审核");
                            finish();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(nameEt, throwable);
                    }
                });
    }

    /**
     * Gson target for the detail reply; only its "source" object is read.
     */
    static class Bean {
        @SerializedName("source")
        AlreadyGroundingBean.ListDTO source;
    }
}
