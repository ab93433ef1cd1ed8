/*
 * Shows a project's payment summary and its list of payments. createView reads the logged-in
 * user's code and attaches an adapter with an empty list to the RecyclerView. Each onResume then
 * calls getData, which sends the user and project codes on an I/O thread and handles the reply on
 * the main thread. A successful reply is decrypted, parsed with Gson, written into the text views,
 * and its payment list is handed to the adapter; any other code shows the server's message.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrdeProjectBean1;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity1;
import com.obtatix.huajianzhu.ui.adapter.PayMentAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyitemFragment5 extends SwipeRefreshBaseFragment {

    @Bind(R.id.contract_name_tv)
    TextView contract_name_tv;
    @Bind(R.id.address_tv)
    TextView address_tv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.discount_tv)
    TextView discount_tv;
    @Bind(R.id.paidAmount_tv)
    TextView paidAmountTv;
    @Bind(R.id.grid_view_rl1)
    RecyclerView recyclerView1;
    /**
     * Holds the most recently parsed response and is replaced on each successful load.
     */
    PayMentAdapter paymentAdapter;
    OrdeProjectBean1 bean;
    /**
     * Read once in createView and left empty when no user is stored locally; that empty code is
     * then what getData sends.
     */
    private String userCode = "";
    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment5;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";

        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The adapter starts on the empty paymentList. Rows only appear once a response passes a
        // list to setData.
        paymentAdapter = new PayMentAdapter(getActivity(), paymentList);
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView1.setAdapter(paymentAdapter);
    }

    /**
     * Reloading on every resume refreshes the figures each time the fragment comes back to the
     * foreground, not only on first display.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Starts empty so the adapter has a list before any response arrives; a successful response
     * that carries a payment list replaces this reference.
     */
    private List<OrdeProjectBean1.ResultDTO.MapListDTO> paymentList = new ArrayList<>();
    private void getData(){
        HashMap<String,Object> param = new HashMap<>();
        param.put("userCode",userCode);
        // The project code is read from MyitemActivity1's static field when the request is built,
        // so it must be set before this fragment resumes.
        param.put("projectCode",MyitemActivity1.projectCode);
        APIService api = new APIFactory().create(APIService.class);
        // The request is registered through addSubscription from the base fragment. Results are
        // observed on the main thread because the callbacks write to views.
        addSubscription(api.orderProjectlist(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                // The payload is decrypted before the code check, so it is logged
                                // even for responses that failed.
                                String s = AESUtils.desAESCode(rbResponse.data);
                                Log.d("createOrder====",s);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    bean = new Gson().fromJson(s, OrdeProjectBean1.class);
                                    contract_name_tv.setText(bean.result.getName());
                                    address_tv.setText("项目："+bean.result.getProjectName());
                                    tv1.setText(""+bean.result.getTotalPrice());
                                    tv2.setText(""+bean.result.getPaidAmount());
                                    tv3.setText(""+bean.result.getPendingPayment());
                                    // The same paint is reused across reloads, so any
                                    // strike-through from an earlier response is cleared first.
                                    // Without this step, a later response with no discount would
                                    // still show a struck-out total.
                                    paidAmountTv.getPaint().setFlags(paidAmountTv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                    // The discount is compared as text, and only the exact string
                                    // "0.0" hides it, so a value such as "0" or null shows the
                                    // discount row. For example, "0.0" hides discount_tv and puts
                                    // the placeholder character in paidAmountTv. "12.5" shows
                                    // discount_tv and, when the all-in total is non-empty, shows
                                    // that total struck through.
                                    if (!"0.0".equals(bean.result.getTotalDiscountPrice())){
                                        discount_tv.setVisibility(View.VISIBLE);
                                        if (!TextUtils.isEmpty(bean.result.getAllTotalPrice())){
                                            paidAmountTv.setText(""+bean.result.getAllTotalPrice());
                                            // This strikes through the undiscounted total as the
                                            // original price, keeping the paint's other flags.
                                            paidAmountTv.getPaint().setFlags(paidAmountTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        }else{
                                            paidAmountTv.setText("一");
                                        }
                                    }else{
                                        discount_tv.setVisibility(View.GONE);
                                        paidAmountTv.setText("一");
                                    }
                                    // When the response has no payment list, the adapter keeps the
                                    // rows it already had.
                                    if (bean.result.getMapList() != null) {
                                        paymentList = bean.result.getMapList();
                                        paymentAdapter.setData(paymentList);
                                    }
                                }else{
                                    ToastUtil.show(rbResponse.msg);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Failures are only logged. The views keep their previous values
                                // and the user sees no message.
                                Log.e("createOrder====", "request failed", throwable);
                            }
                        }
                ));
    }
}
