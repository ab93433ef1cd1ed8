/*
 * Lists every listing of the signed-in landlord in a RecyclerView and returns the tapped one's
 * sourceCode to the caller as an activity result. onCreate binds the views, builds an adapter over
 * the list field and then calls getData. getData fetches one page of up to 100 listings, decrypts
 * the reply, and refills that same list in place before notifying the adapter. Tapping a row sets
 * RESULT_OK with the "sourceCode" extra and finishes. The back button finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 全部房源：列出房东的所有房源，点选一个后把它的 sourceCode 带回店铺管理
 */
public class AllHouserActivity extends SwipeRefreshBaseActivity {

    RecyclerView recycler;
    RelativeLayout backImg;

    /**
     * getData clears and refills this instance in place and then only calls notifyDataSetChanged,
     * so it must stay the list the adapter was built with.
     */
    private List<AlreadyGroundingBean.ListDTO> list = new ArrayList<>();
    private CommonAdapter<AlreadyGroundingBean.ListDTO> adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_all_houser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recycler = findViewById(R.id.recycler);
        backImg = findViewById(R.id.finish_back_img);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CommonAdapter<AlreadyGroundingBean.ListDTO>(this, R.layout.item_all_houser, list) {
            @Override
            protected void convert(ViewHolder holder, final AlreadyGroundingBean.ListDTO bean, int position) {
                holder.setText(R.id.houser_name_tv, bean.getSourceName());
                // City name and detail address are joined with no separator; a null part would
                // show as the text "null".
                holder.setText(R.id.address_tv, bean.getCityName() + bean.getDetailAddress());
                // The listener is set again on every bind, so a recycled row always returns the
                // bean it currently shows, not an earlier one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("sourceCode", bean.getSourceCode());
                        // The caller reads the "sourceCode" extra from this RESULT_OK intent;
                        // finishing right away delivers it.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        getData();
    }

    /**
     * 不带状态查询，得到房东全部房源
     */
    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // With no stored user the userCode is sent as an empty string rather than dereferencing
        // null.
        param.put("userCode", SPUitl.getLocalUser() == null ? "" : SPUitl.getLocalUser().getUser().getUserCode());
        param.put("status", "");
        // Only page 1 of size 100 is requested and nothing here loads more, so listings past the
        // hundredth are not shown.
        param.put("pageSize", "100");
        param.put("pageNo", "1");
        APIService api = new APIFactory().create(APIService.class);
        api.selectSourceByUserCode(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted before the code check, so this also runs for
                        // failed replies.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            AlreadyGroundingBean bean = new Gson().fromJson(s, AlreadyGroundingBean.class);
                            // Clearing before adding makes a repeated call replace rows instead of
                            // appending; a null list in the reply leaves the screen empty.
                            list.clear();
                            if (bean.list != null) {
                                list.addAll(bean.list);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network or parse failures go to the base class's loadError, with the
                        // recycler passed as its view argument.
                        loadError(recycler, throwable);
                    }
                });
    }
}
