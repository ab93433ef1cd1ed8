/*
 * Shows a project's schedule: a header with the project name, overall progress, manager and
 * planned dates, followed by a list of schedule entries. createView reads the stored user code and
 * attaches an adapter to the list. Each onResume calls getData, which shows progress and requests
 * the schedule for MyitemActivity's project code. On success it decrypts and parses the reply into
 * bean, fills the header through initView, and passes the reply's list to the adapter.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.ScheduleBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.MyitemActivity;
import com.obtatix.huajianzhu.ui.adapter.ScheduleAdapter1;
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
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyitemFragment6 extends SwipeRefreshBaseFragment {
    @Bind(R.id.project_name_tv)
    TextView projectNameTv;
    @Bind(R.id.schedule_tv)
    TextView schedule_tv;
    @Bind(R.id.project_leader_name_tv)
    TextView projectLeaderNameTv;
    @Bind(R.id.plan_start_time_tv)
    TextView planStartTimeTv;
    @Bind(R.id.plan_over_time_tv)
    TextView planOverTimeTv;
    @Bind(R.id.order_recyclerview)
    RecyclerView recyclerView;
    private ScheduleAdapter1 scheduleAdapter1;
    private List<ScheduleBean.ScheduleListDTO> listData = new ArrayList<>();
    /**
     * Holds the latest parsed reply. initView reads from it, so it must be set before that call.
     */
    private ScheduleBean bean;
    private String userCode = "";
    /**
     * Public and static, so its value is shared by all instances and visible to other classes. It
     * is overwritten with the project code from each successful schedule reply.
     */
    public static String projectCode = "";
    @Override
    public int getLayoutId() {
        return R.layout.myitem_fragment6;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        if (SPUitl.getLocalUser() == null) {
            userCode = "";

        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        recyclerView.setFocusable(false);
        scheduleAdapter1 = new ScheduleAdapter1(getContext(),listData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(scheduleAdapter1);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    private void getDetils() {

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", "P20230223231447798");
        param.put("userCode", userCode);
        api.projectDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                dismiss();
                                String s = AESUtils.desAESCode(rbResponse.data);
                                Log.d("jindu==", s);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    bean = new Gson().fromJson(s, ScheduleBean.class);

                                    initView();
                                } else {
                                    ToastUtil.show(rbResponse.msg);
                                }
                            }
                        }
                );
    }

    private void getData() {
        // Both callbacks call dismiss, so the progress started here ends whether the request
        // succeeds or fails.
        showProgress();
        // Empties listData before the new request is sent; a successful reply then replaces
        // listData with the reply's own list.
        listData.clear();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // Reads MyitemActivity's static project code when the request is built, so that code must
        // be set before this fragment resumes.
        param.put("projectCode", MyitemActivity.projectCode);
        param.put("userCode", userCode);
        api.scheduleList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                dismiss();
                                String s = AESUtils.desAESCode(rbResponse.data);
                                Log.d("jindu==", s);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    bean = new Gson().fromJson(s, ScheduleBean.class);

                                    // The header is filled from bean first, and then the list and
                                    // the shared project code are taken from the same reply.
                                    initView();

                                    listData = bean.scheduleList;
                                    // Stores the reply's project code in the static field, so
                                    // other classes reading it see the project from the last
                                    // successful load.
                                    projectCode = bean.gProject.getProjectCode();
                                    scheduleAdapter1.setData(listData);
                                } else {
                                    ToastUtil.show(rbResponse.msg);
                                }
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                dismiss();
                                // On failure, the callback only dismisses the progress and logs
                                // the error; the user sees no message.
                                Log.e("jindu==", "scheduleList failed", throwable);
                            }
                        }
                );
    }
    /**
     * Requires bean and its gProject to be set. Progress is shown as the completion rate between a
     * label and a percent sign, so a rate of 45 displays as "总进度：45%". Both planned dates pass
     * through StringUtils.timedate2 before they are displayed.
     */
    private void initView(){
        projectNameTv.setText(bean.gProject.getProjectName());
        schedule_tv.setText("总进度："+bean.getCompletionRate()+"%");
        projectLeaderNameTv.setText(bean.gProject.getProjectManager());
        planStartTimeTv.setText(StringUtils.timedate2(bean.gProject.getPlanStartDate()));
        planOverTimeTv.setText(StringUtils.timedate2(bean.gProject.getPlanEndDate()));
    }
}
