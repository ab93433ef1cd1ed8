/*
 * Shows the signed-in user's consultation records in a list with pull-to-refresh. onCreate
 * attaches ConsultRecordAdapter over list and fetches once, and requestDataRefresh repeats the
 * same fetch. Each reply is decrypted, parsed into ConsultingListBean, and its list handed to the
 * adapter whole.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ConsultingListBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ConsultRecordAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 咨询记录, for consultants: the users who asked, each with their latest question; a row opens
 * that user's conversation.
 */
public class ConsultRecordActivity extends SwipeRefreshBaseActivity {

    /**
     * Only passed to the adapter's constructor; later data reaches the adapter through setData.
     */
    private final List<ConsultingListBean.ListDTO> list = new ArrayList<>();
    private ConsultRecordAdapter adapter;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_consult_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.finish_back_img).setOnClickListener(v -> finish());
        adapter = new ConsultRecordAdapter(this, list);
        // recyclerView is inherited from the base activity rather than looked up here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // The request carries only userCode, with no page parameters, so every fetch asks for the
        // whole set.
        param.put("userCode", App.userCode);
        addSubscription(new APIFactory().create(APIService.class)
                .consultingList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Runs before the code check, so it happens for error replies as well as
                    // successes.
                    setCancleState();
                    if (rbResponse.code == Constants.SUCCESS) {
                        ConsultingListBean bean = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), ConsultingListBean.class);
                        // A new ArrayList copy of the reply's list is passed in, so the adapter
                        // does not hold the parsed bean's own list.
                        adapter.setData(new ArrayList<>(bean.list));
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable)));
    }

    @Override
    public void requestDataRefresh() {
        getData();
    }
}
