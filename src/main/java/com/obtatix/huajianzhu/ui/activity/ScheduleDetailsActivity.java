/*
 * Shows progress details for one project work item: the project header, planned versus actual
 * duration, start and end dates, pay and acceptance status, and a list of check-and-accept
 * activities. onCreate reads the user code from local storage and projectCode, id and type from
 * the launching intent, sets up the list, then calls getData. getData sends those four values to
 * the schedule detail endpoint off the main thread. On the main thread it decrypts and parses the
 * reply into bean, calls initView to fill the labels, and hands the activity list to the adapter.
 * The pay button reads bean, so it relies on a successful load having happened first.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ActivityListDTO;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.ScheduleDetailsBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.CheckAcceptAdapter2;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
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

public class ScheduleDetailsActivity extends SwipeRefreshBaseActivity {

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
    @Bind(R.id.item_name_tv)
    TextView item_name_tv;
    @Bind(R.id.start_time_plan_tv)
    TextView start_time_plan_tv;
    @Bind(R.id.start_time_practical_tv)
    TextView start_time_practical_tv;
    @Bind(R.id.start_time_comparison_tv)
    TextView start_time_comparison_tv;
    @Bind(R.id.over_time_plan_tv)
    TextView over_time_plan_tv;
    @Bind(R.id.over_time_practical_tv)
    TextView over_time_practical_tv;
    @Bind(R.id.over_time_comparison_tv)
    TextView over_time_comparison_tv;
    @Bind(R.id.plan_time_tv)
    TextView plan_time_tv;
    @Bind(R.id.practical_time_tv)
    TextView practical_time_tv;
    @Bind(R.id.comparison_time_tv)
    TextView comparison_time_tv;
    @Bind(R.id.go_pay_tv)
    TextView go_pay_tv;
    @Bind(R.id.schedule_details_check_img)
    ImageView schedule_details_check_img;
    @Bind(R.id.schedule_details_pay_img)
    ImageView schedule_details_pay_img;
    @Bind(R.id.schedule_details_remark)
    TextView schedule_details_remark;
    @Bind(R.id.recyclerview3)
    RecyclerView recyclerview;
    @Bind(R.id.check_accept_ly)
    LinearLayout checkAcceptLy;
    /**
     * Request parameters: userCode comes from the stored login (empty when there is none) and the
     * other three from intent extras. All four go into getData's request map, and type also
     * decides whether the pay button may show.
     */
    private String userCode,projectCode,id,type;
    /**
     * Parsed server reply. It stays null until getData succeeds, and both initView and the pay
     * button read it.
     */
    private ScheduleDetailsBean bean;

    private CheckAcceptAdapter2 adapter;
    /**
     * Starts empty and is handed to the adapter in onCreate; getData replaces it with the server
     * list on success.
     */
    private List<ActivityListDTO> listData = new ArrayList<>();
    /**
     * Layout id supplied to the base class; it must contain every id the binder requires.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_schedule_details;
    }

    @Override
    public void onCreate(Bundle state) {
        // recyclerview and go_pay_tv are used below, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(state);
        // With no stored login, the user code is sent as an empty string.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // A missing extra makes getStringExtra return null, and that null is put into the request
        // map as is.
        projectCode = getIntent().getStringExtra("projectCode");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Auto-measure together with disabled nested scrolling makes the list measure its whole
        // content and not take scroll gestures itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The adapter receives the initial empty list. Later data reaches it only through setData,
        // because getData reassigns the field rather than filling this same list.
        adapter = new CheckAcceptAdapter2(this, listData);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(adapter);
        // Runs before the pay listener is attached; the listener only needs bean at click time,
        // not now.
        getData();
        // The pay button is wired here in code rather than through the binder.
        go_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScheduleDetailsActivity.this, GoPayActivity.class);
                // Whatever getPrice returns is turned into a string by appending an empty string
                // before it goes into the extra.
                intent.putExtra("price", bean.orderProject.getPrice()+"");
                intent.putExtra("paymentUid", bean.orderProject.getUid());
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.finish_back_img)
    public void onClick(View view){
        // The binder routes only the back image here, so the switch has one case and it closes the
        // screen.
        switch (view.getId()){
            case R.id.finish_back_img:
                finish();
                break;
        }
    }

    private void getData(){
        // Progress is shown before the request; both callbacks dismiss it, so it clears on success
        // and on failure.
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        // Map keys are the server's parameter names. enCodeParamForRetrofit encodes the map as the
        // first argument, and the device id, version name, phone type, request type and
        // App.userCode are sent alongside it.
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode",projectCode);
        param.put("userCode",userCode);
        param.put("uid",id);
        param.put("type",type);
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so both callbacks may touch views directly.
        api.scheduleDetail(
                AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {

                    @Override
                    public void call(RBResponse rbResponse) {
                        // Progress is dismissed before anything else, so a failure later in this
                        // callback still leaves it closed.
                        dismiss();
                        // data is decrypted before the code is checked, so the log shows the
                        // decrypted reply even for error codes.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("jindu==", s);
                        // Only a code equal to Constants.SUCCESS leads to parsing; any other code
                        // shows the server's msg as a toast and leaves the screen unchanged.
                        if (rbResponse.code==Constants.SUCCESS){
                            bean = new Gson().fromJson(s,ScheduleDetailsBean.class);
                            // initView runs right after bean is assigned, because every label it
                            // fills reads from bean.
                            initView();
                            // An empty activity list hides the check-and-accept container; a
                            // non-empty one shows it and swaps the adapter's data.
                            if (bean.activityList.size()>0){
                                checkAcceptLy.setVisibility(View.VISIBLE);
                                listData = bean.activityList;
                                adapter.setData(listData);
                            }else {
                                checkAcceptLy.setVisibility(View.GONE);
                            }
                        }else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
            }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // Failure only dismisses the progress; no message is shown and the labels
                        // keep their layout defaults.
                        dismiss();
                    }
            });
    }

    private void initView(){
        // Header: the project name, manager and planned dates come from gProject. These dates go
        // through timedate2, while the item dates below use timedate1.
        projectNameTv.setText(bean.gProject.getProjectName());
        // The completion rate is shown as a percent, e.g. 45 becomes 总进度：45%.
        schedule_tv.setText("总进度："+bean.getCompletionRate()+"%");
        projectLeaderNameTv.setText(bean.gProject.getProjectManager());
        planStartTimeTv.setText(StringUtils.timedate2(bean.gProject.getPlanStartDate()));
        planOverTimeTv.setText(StringUtils.timedate2(bean.gProject.getPlanEndDate()));
        item_name_tv.setText(bean.orderProject.getProcedureName());
        // A pay status equal to this code counts as paid: the paid icon shows and the pay button
        // is hidden.
        if ("449700180002".equals(bean.orderProject.getPayStatus())){
            go_pay_tv.setVisibility(View.GONE);
            schedule_details_pay_img.setImageResource(R.drawable.icon_cw_yes);
        }else if ("449700180002".equals(bean.orderProject.getPayStatus())){
            go_pay_tv.setVisibility(View.GONE);
        }else {
            // Any other pay status shows the unpaid icon; the pay button then appears unless type
            // is "sub".
            schedule_details_pay_img.setImageResource(R.drawable.icon_cw_no);
            if("sub".equals(type)){
                go_pay_tv.setVisibility(View.GONE);
            }else {
                go_pay_tv.setVisibility(View.VISIBLE);
            }
        }
        // Only this exact acceptance code shows icon_cw_yes; any other value, including null,
        // shows icon_cw_no.
        if("449700380002".equals(bean.orderProject.getAcceptanceCheckStatus())){
            schedule_details_check_img.setImageResource(R.drawable.icon_cw_yes);
        }else {
            schedule_details_check_img.setImageResource(R.drawable.icon_cw_no);
        }
        // Person in charge, prefixed with 负责人：.
        schedule_details_remark.setText("负责人："+bean.orderProject.getCommander());
        // The actual duration is shown whether or not the planned one is null. Both are null-checked
        // before the subtraction, so unboxing cannot fail here.
        if (bean.orderProject.getTimeLimit()!=null){
            // The planned duration is shown first, then the actual one; the comparison label uses
            // actual minus planned.
            plan_time_tv.setText(bean.orderProject.getTimeLimit()+"");
            if (bean.orderProject.getRealTimeLimit()!=null) {
                practical_time_tv.setText(bean.orderProject.getRealTimeLimit() + "");
                // Example: actual 12 and planned 10 give 2, labelled 滞后 (behind) in color_E06240.
                // Actual 10 and planned 12 give -2, labelled 提前 (ahead). Equal values give 0,
                // labelled 正常 (normal).
                Double timeDouble = bean.orderProject.getRealTimeLimit() - bean.orderProject.getTimeLimit();
                if (timeDouble == 0) {
                    comparison_time_tv.setText("正常");
                    comparison_time_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
                } else if (timeDouble > 0) {
                    comparison_time_tv.setText("滞后");
                    comparison_time_tv.setTextColor(getResources().getColor(R.color.color_E06240));
                } else if (timeDouble < 0) {
                    comparison_time_tv.setText("提前");
                    comparison_time_tv.setTextColor(getResources().getColor(R.color.color_00ADFF));
                }
            }else {
                // When the planned duration is known but the actual one is missing, both actual
                // and comparison show 暂无 in color_191636.
                practical_time_tv.setText("暂无");
                comparison_time_tv.setText("暂无");
                comparison_time_tv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        }else {
            plan_time_tv.setText("暂无");
            // With no planned duration, the actual one is still shown if present, but the
            // comparison stays 暂无.
            practical_time_tv.setText(bean.orderProject.getRealTimeLimit()!=null ? bean.orderProject.getRealTimeLimit()+"" : "暂无");
            comparison_time_tv.setText("暂无");
            comparison_time_tv.setTextColor(getResources().getColor(R.color.color_191636));
        }
        // First pass over start dates, keyed on the planned date. When the planned date is null,
        // the actual-start label is left for the second pass further down.
        if (bean.orderProject.getPlanStarDate()!=null){
            start_time_plan_tv.setText(StringUtils.timedate1(bean.orderProject.getPlanStarDate()));
            if (bean.orderProject.getStartDate()!=null){
                start_time_practical_tv.setText(StringUtils.timedate1(bean.orderProject.getStartDate()));
                // compareTimedate takes the actual date first and the planned date second. A
                // positive result is labelled 滞后, a negative one 提前, and zero 正常 in blue.
                Integer startDayDiff = StringUtils.compareTimedate(bean.orderProject.getStartDate(),bean.orderProject.getPlanStarDate());
                if(startDayDiff == 0){
                    start_time_comparison_tv.setText("正常");
                    start_time_comparison_tv.setTextColor(getResources().getColor(R.color.blue));
                }else if(startDayDiff > 0){
                    start_time_comparison_tv.setText("滞后");
                    start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_E06240));
                }else if(startDayDiff < 0 ){
                    start_time_comparison_tv.setText("提前");
                    start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
                }
            }else {
                start_time_practical_tv.setText("暂无");
                start_time_comparison_tv.setText("暂无");
                start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        }else {
            start_time_plan_tv.setText("暂无");
            start_time_comparison_tv.setText("暂无");
            start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
        }
        // End dates follow the same pattern as start dates, with the same label and colour rules.
        if (bean.orderProject.getPlanEndDate()!=null){
            over_time_plan_tv.setText(StringUtils.timedate1(bean.orderProject.getPlanEndDate()));
            if (bean.orderProject.getEndDate()!=null){
                over_time_practical_tv.setText(StringUtils.timedate1(bean.orderProject.getEndDate()));
                Integer endDayDiff = StringUtils.compareTimedate(bean.orderProject.getEndDate(),bean.orderProject.getPlanEndDate());
                if(endDayDiff == 0){
                    over_time_comparison_tv.setText("正常");
                    over_time_comparison_tv.setTextColor(getResources().getColor(R.color.blue));
                }else if(endDayDiff > 0){
                    over_time_comparison_tv.setText("滞后");
                    over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_E06240));
                }else if(endDayDiff < 0 ){
                    over_time_comparison_tv.setText("提前");
                    over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
                }
            }else {
                over_time_practical_tv.setText("暂无");
                over_time_comparison_tv.setText("暂无");
                over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        }else {
            over_time_plan_tv.setText("暂无");
            over_time_comparison_tv.setText("暂无");
            over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
        }

        // Second pass over start dates, keyed on the actual date. Because it runs last, it sets
        // the final text: an actual start with no planned start is shown here, while the
        // comparison shows 暂无.
        if (bean.orderProject.getStartDate()!=null){
            start_time_practical_tv.setText(StringUtils.timedate1(bean.orderProject.getStartDate()));
            if (bean.orderProject.getPlanStarDate()!=null){
                start_time_plan_tv.setText(StringUtils.timedate1(bean.orderProject.getPlanStarDate()));
                Integer startDayDiff = StringUtils.compareTimedate(bean.orderProject.getStartDate(),bean.orderProject.getPlanStarDate());
                if(startDayDiff == 0){
                    start_time_comparison_tv.setText("正常");
                    start_time_comparison_tv.setTextColor(getResources().getColor(R.color.blue));
                }else if(startDayDiff > 0){
                    start_time_comparison_tv.setText("滞后");
                    start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_E06240));
                }else if(startDayDiff < 0 ){
                    start_time_comparison_tv.setText("提前");
                    start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
                }
            }else {
                start_time_plan_tv.setText("暂无");
                start_time_comparison_tv.setText("暂无");
                start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        }else {
            start_time_practical_tv.setText("暂无");
            start_time_comparison_tv.setText("暂无");
            start_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
        }
        // Same second pass for end dates: the actual end shows whenever it is present, and the
        // comparison only when both dates exist.
        if (bean.orderProject.getEndDate()!=null){
            over_time_practical_tv.setText(StringUtils.timedate1(bean.orderProject.getEndDate()));
            if (bean.orderProject.getPlanEndDate()!=null){
                over_time_plan_tv.setText(StringUtils.timedate1(bean.orderProject.getPlanEndDate()));
                Integer endDayDiff = StringUtils.compareTimedate(bean.orderProject.getEndDate(),bean.orderProject.getPlanEndDate());
                if(endDayDiff == 0){
                    over_time_comparison_tv.setText("正常");
                    over_time_comparison_tv.setTextColor(getResources().getColor(R.color.blue));
                }else if(endDayDiff > 0){
                    over_time_comparison_tv.setText("滞后");
                    over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_E06240));
                }else if(endDayDiff < 0 ){
                    over_time_comparison_tv.setText("提前");
                    over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
                }
            }else {
                over_time_plan_tv.setText("暂无");
                over_time_comparison_tv.setText("暂无");
                over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
            }
        }else {
            over_time_practical_tv.setText("暂无");
            over_time_comparison_tv.setText("暂无");
            over_time_comparison_tv.setTextColor(getResources().getColor(R.color.color_191636));
        }
    }
}
