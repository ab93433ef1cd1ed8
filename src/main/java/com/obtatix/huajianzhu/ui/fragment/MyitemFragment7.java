/*
 * Shows one project's acceptance checks: a header with name, completion rate, manager and planned
 * start and end, and a list of checks. createView finds the views and sets up the list. onResume
 * fetches again on every return to the page, using the project code held statically by
 * MyitemActivity and the signed-in user's code. On success the decrypted reply fills the header
 * and replaces the list's rows. Any other code shows the server's message, and a request error
 * goes to loadError.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CheckAndAcceptBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.ui.adapter.CheckAcceptAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acceptance page (验收) of the project chosen in MyitemActivity: the project header and its
 * acceptance checks, reloaded on every resume.
 */
public class MyitemFragment7 extends SwipeRefreshBaseFragment {
    private TextView projectNameTv, scheduleTv, projectLeaderNameTv, planStartTimeTv, planOverTimeTv;
    private CheckAcceptAdapter checkAcceptAdapter;
    private List<CheckAndAcceptBean.CheckListDTO> listData = new ArrayList<>();
    /**
     * Stays empty when no user is signed in; read once in createView.
     */
    private String userCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment7;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        if (SPUitl.getLocalUser() != null) {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        projectNameTv = parentView.findViewById(R.id.project_name_tv);
        scheduleTv = parentView.findViewById(R.id.schedule_tv);
        projectLeaderNameTv = parentView.findViewById(R.id.project_leader_name_tv);
        planStartTimeTv = parentView.findViewById(R.id.plan_start_time_tv);
        planOverTimeTv = parentView.findViewById(R.id.plan_over_time_tv);
        RecyclerView recyclerView = parentView.findViewById(R.id.order_recyclerview);
        recyclerView.setFocusable(false);
        checkAcceptAdapter = new CheckAcceptAdapter(getContext(), listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(checkAcceptAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // createView has already found the views when this first runs, so the reply can write to
        // them; refetching here shows changes made on other screens.
        getData();
    }

    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", MyitemActivity.projectCode);
        param.put("userCode", userCode);
        // Parameters travel as AES-encrypted JSON; the other arguments are device and app details
        // kept in App.
        api.checkList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Decrypted before the code check, so the log shows the payload on failures
                    // too; a missing or bad payload gives empty text.
                    String s = AESUtils.desAESCode(rbResponse.data);
                    Log.d("checkList==", s);
                    if (rbResponse.code == Constants.SUCCESS) {
                        CheckAndAcceptBean bean = new Gson().fromJson(s, CheckAndAcceptBean.class);
                        projectNameTv.setText(bean.gProject.getProjectName());
                        // Example: a rate of 45 shows 总进度：45%.
                        scheduleTv.setText("总进度：" + bean.getCompletionRate() + "%");
                        projectLeaderNameTv.setText(bean.gProject.getProjectManager());
                        // timedate2 formats millisecond text as yyyy.MM.dd and shows any other
                        // text unchanged.
                        planStartTimeTv.setText(StringUtils.timedate2(bean.gProject.getPlanStartDate()));
                        planOverTimeTv.setText(StringUtils.timedate2(bean.gProject.getPlanEndDate()));
                        // The field is pointed at the new list, which is then handed to the
                        // adapter.
                        listData = bean.getCheckList();
                        checkAcceptAdapter.setData(listData);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(null, throwable));
    }
}
