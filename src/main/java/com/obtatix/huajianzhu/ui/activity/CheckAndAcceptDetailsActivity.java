/*
 * Shows one acceptance check of a project and lets the user act on it according to its check and
 * payment status. On creation it reads the project code and record uid from the intent and
 * requests the details; a successful, decrypted response is parsed into bean, which fills the
 * header, the status badge, the photo grid and the rejection list. The action button's click
 * branches on the same status codes that chose its label: it opens the accept screen, opens
 * payment, or sends an urge-rectification request. Both the detail request and the urge request
 * reload the screen after success, so the views always reflect the last response.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ActivityListDTO;
import com.obtatix.huajianzhu.javabean.CheckAndAcceptDetailsBean;
import com.obtatix.huajianzhu.javabean.CheckOperateBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.CheckAcceptAdapter2;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CheckAndAcceptDetailsActivity extends SwipeRefreshBaseActivity {

    /**
     * Rows for the recyclerview3 adapter; each successful load replaces this reference with the
     * server's activityList.
     */
    private List<ActivityListDTO> listData = new ArrayList<>();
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
    @Bind(R.id.type_tv)
    TextView type_tv;
    @Bind(R.id.item_time_tv)
    TextView item_time_tv;
    @Bind(R.id.item_time_tv2)
    TextView item_time_tv2;
    @Bind(R.id.item_principal_tv)
    TextView item_principal_tv;
    @Bind(R.id.urge_he_tv)
    TextView urge_he_tv;
    @Bind(R.id.submit_check_accept_tv)
    TextView submit_check_accept_tv;
    @Bind(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @Bind(R.id.rl_rv)
    LinearLayout rl_rv;
    @Bind(R.id.rv_pic)
    RecyclerView rv_pic;
    @Bind(R.id.pic_number)
    TextView numberTv;
    @Bind(R.id.remark_tv)
    TextView remark_tv;
    @Bind(R.id.item_state_tv)
    TextView item_state_tv;
    @Bind(R.id.item_money_tv)
    TextView item_money_tv;
    @Bind(R.id.disqualification_ly)
    LinearLayout disqualificationLy;
    @Bind(R.id.disqualification_lv)
    RecyclerView disqualification_lv;
    CheckAcceptAdapter2 adapter;
    /**
     * Filled from the intent extras in onCreate and sent with every detail request; a missing
     * extra becomes null.
     */
    private String projectCode = "";

    private String uid = "";

    /**
     * Taken from the locally stored user, or the empty string when no user is stored, and sent
     * with the checkOperate requests.
     */
    private String userCode;
    private ArrayList<String> listPic = new ArrayList<>();
    private List<CheckAndAcceptDetailsBean.ObjDTO.ActivitiesDTO> disqualificationList = new ArrayList<>();
    private String picString = "";
    /**
     * The last successfully parsed detail response, null until the first load succeeds; initView,
     * onClick and urgeRectificate all read their data from it.
     */
    CheckAndAcceptDetailsBean bean;
    @Override
    public int providerLayoutId() {
        return R.layout.activity_check_and_accept_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            // getLocalUser is called a second time here; the null check above only guards that
            // first call.
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        uid = getIntent().getStringExtra("uid");
        projectCode = getIntent().getStringExtra("projectCode");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The adapter starts with the empty list; later loads hand it the new list through
        // setData.
        adapter = new CheckAcceptAdapter2(this, listData);
        recyclerview3.setLayoutManager(layoutManager);
        recyclerview3.setAdapter(adapter);

        // First load; initView runs only after this request succeeds.
        getData();
    }


    /**
     * @param typeStr 操作类型，如 催他整改-urgeRectificate
     * @param uidStr  验收记录uid
     */
    private void getData1(String typeStr, String uidStr) {
        // Sends a checkOperate request with the caller's operation type and record uid; on success
        // it reloads the details through getData, and otherwise shows the server message.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("type", typeStr);
        param.put("uid", uidStr);
        api.checkOperate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            public void call(RBResponse rbResponse) {
                // The payload arrives encrypted and is decrypted before the code is checked, so it
                // is decrypted and logged on both paths.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("jindu==", s);
                if (rbResponse.code == Constants.SUCCESS) {
                    CheckOperateBean bean = new Gson().fromJson(s, CheckOperateBean.class);

                    getData();
                } else {
                    ToastUtil.show(rbResponse.msg);

                }
            }
        });
    }

    /**
     * Both ids are also wired by the generated binder, which calls this method for each click.
     */
    @OnClick({R.id.finish_back_img, R.id.urge_he_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.urge_he_tv:
                // The branches use the same status codes as initView: a pending check opens the
                // accept screen with type "sub" and the record uid as relationId.
                if ("449700380001".equals(bean.obj.gProjectCheck.getCheckStatus())) {//去验收
                    Intent intent = new Intent(this, GoCheckAcceptActivity.class);
                    intent.putExtra("relationId", bean.obj.gProjectCheck.getUid());
                    intent.putExtra("type", "sub");
                    intent.putExtra("projectCode", bean.obj.gProjectCheck.getProjectCode());
                    startActivity(intent);
                } else if ("449700380002".equals(bean.obj.gProjectCheck.getCheckStatus()) && "449700390001".equals(bean.obj.gProjectCheck.getPayStatus())) {//去付款
                    Intent intent = new Intent(mContext, GoPayActivity.class);
                    intent.putExtra("price", "" + bean.obj.gProjectCheck.getPrice());
                    intent.putExtra("paymentUid", bean.obj.gProjectCheck.getOpId());
                    mContext.startActivity(intent);
                } else if ("449700380003".equals(bean.obj.gProjectCheck.getCheckStatus())) {

                    // A failed check sends the urge request; any other status does nothing on
                    // click.
                    urgeRectificate();

                }
                break;
        }
    }

    private void getData() {
        // The progress indicator is dismissed in both the success and the error callback.
        showProgress();
        listData.clear();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", projectCode);
        param.put("uid", uid);
        // The subscription is handed to the base class through addSubscription, unlike the two
        // checkOperate requests.
        addSubscription(api.checkAcceptDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            public void call(RBResponse rbResponse) {
                dismiss();
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("jindu==", s);
                if (rbResponse.code == Constants.SUCCESS) {
                    bean = new Gson().fromJson(s, CheckAndAcceptDetailsBean.class);

                    // The list reference is replaced, not copied into, and then passed to the
                    // adapter.
                    listData = bean.obj.activityList;
                    adapter.setData(listData);


                    // Runs only after bean is set, because every view update reads from it.
                    initView();
                } else {
                    ToastUtil.show(rbResponse.msg);

                }
            }
        }, new Action1<Throwable>() {
            // Any network or parsing error lands here and shows a generic network-error toast.
            public void call(Throwable throwable) {
                dismiss();
                ToastUtil.show("网络异常");
            }
        }));

    }

    /**
     * Runs after each successful load; for a status or pay code that no branch matches, the view
     * keeps whatever an earlier run set.
     */
    private void initView() {
        projectNameTv.setText(bean.obj.gProject.getProjectName());
        // With a completion rate of 40 the header reads "总进度：40%".
        schedule_tv.setText("总进度：" + bean.obj.getCompletionRate() + "%");
        projectLeaderNameTv.setText(bean.obj.gProject.getProjectManager());
        planStartTimeTv.setText(StringUtils.timedate3(bean.obj.gProject.getPlanStartDate()));
        planOverTimeTv.setText(StringUtils.timedate3(bean.obj.gProject.getPlanEndDate()));

        item_name_tv.setText(bean.obj.gProjectCheck.getProcedureName());
        // Start and end dates are formatted by timedate2 and joined with "-"; the next line
        // appends the day unit to the time limit.
        item_time_tv.setText(StringUtils.timedate2(bean.obj.orderProject.getPlanStarDate()) + "-" + StringUtils.timedate2(bean.obj.orderProject.getPlanEndDate()));
        item_time_tv2.setText(bean.obj.orderProject.getTimeLimit() + "天");
        item_money_tv.setText(bean.obj.gProjectCheck.getPrice() + "元");

        // Records of type "sub" hide both the payment state and the amount.
        if ("sub".equals(bean.obj.gProjectCheck.getType())) {
            item_state_tv.setVisibility(View.GONE);
            item_money_tv.setVisibility(View.GONE);
        } else {
            item_state_tv.setVisibility(View.VISIBLE);
            item_money_tv.setVisibility(View.VISIBLE);
        }

        // Only these three pay codes set a label; the colour marks pending payment apart from the
        // two paid states.
        if ("449700390001".equals(bean.obj.gProjectCheck.getPayStatus())) {
            item_state_tv.setText("待支付");
            item_state_tv.setTextColor(getResources().getColor(R.color.color_FFB100));
        } else if ("449700390002".equals(bean.obj.gProjectCheck.getPayStatus())) {
            item_state_tv.setText("线上已付");
            item_state_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
        } else if ("449700390003".equals(bean.obj.gProjectCheck.getPayStatus())) {
            item_state_tv.setText("线下已付");
            item_state_tv.setTextColor(getResources().getColor(R.color.color_06BF62));
        }
        // Each check status sets the badge text, colour and background, and decides whether the
        // action button shows and what it says.
        if ("449700380001".equals(bean.obj.gProjectCheck.getCheckStatus())) {//待验收
            type_tv.setText("待验收");
            type_tv.setTextColor(getResources().getColor(R.color.color_FFB100));
            type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
            urge_he_tv.setVisibility(View.VISIBLE);
            urge_he_tv.setText("去验收");
        } else if ("449700380002".equals(bean.obj.gProjectCheck.getCheckStatus())) {//合格
            type_tv.setText("合格");
            type_tv.setTextColor(getResources().getColor(R.color.blue));
            type_tv.setBackgroundResource(R.drawable.bg_eff4ff_12dp);

            // Unpaid qualified records offer payment except for type "sub", where the label is set
            // but the button stays hidden.
            if ("449700390001".equals(bean.obj.gProjectCheck.getPayStatus())) {//待支付
                if("sub".equals(bean.obj.gProjectCheck.getType())){ //sub 类型隐藏付款按钮
                    urge_he_tv.setVisibility(View.GONE);
                    urge_he_tv.setText("去付款");
                }else{
                    urge_he_tv.setVisibility(View.VISIBLE);
                    urge_he_tv.setText("去付款");
                }

            } else {
                urge_he_tv.setVisibility(View.GONE);
            }

        } else if ("449700380003".equals(bean.obj.gProjectCheck.getCheckStatus())) { //不合格
            type_tv.setText("不合格");
            type_tv.setTextColor(getResources().getColor(R.color.color_FF2B1B));
            type_tv.setBackgroundResource(R.drawable.bg_fff0ed_12dp);
            urge_he_tv.setVisibility(View.VISIBLE);
            urge_he_tv.setText("催TA整改");
        } else if ("449700380004".equals(bean.obj.gProjectCheck.getCheckStatus())) { //整改中
            type_tv.setText("整改中");
            urge_he_tv.setVisibility(View.GONE);
            type_tv.setTextColor(getResources().getColor(R.color.color_FFB100));
            type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        }

        item_name_tv.setText(bean.obj.gProjectCheck.getProcedureName());//验收项目名称
        remark_tv.setText("备注：" + bean.obj.gProjectCheck.getRemarks());//备注
        item_principal_tv.setText(bean.obj.orderProject.getCommander());//验收负责人

        // The submit line appears only when a creator is present, e.g. creator name, then the
        // formatted create time, then 提交验收, with no separator between them.
        if (TextUtils.isEmpty(bean.obj.gProjectCheck.getCreateBy())) {
            submit_check_accept_tv.setVisibility(View.GONE);
        } else {
            submit_check_accept_tv.setVisibility(View.VISIBLE);
            String time = StringUtils.timedate(bean.obj.gProjectCheck.getCreateDate());
            submit_check_accept_tv.setText(bean.obj.gProjectCheck.getCreateBy() + time + "提交验收");
        }

        if (TextUtils.isEmpty(bean.obj.gProjectCheck.getImgUrl())) {
            rl_rv.setVisibility(View.GONE);
        } else {
            rl_rv.setVisibility(View.VISIBLE);
            listPic.clear();
            // Both "|" and "," act as separators: "a|b,c" becomes "a,b,c" and splits into three
            // URLs, and split drops trailing empty entries.
            picString = bean.obj.gProjectCheck.getImgUrl().replaceAll("\\|", ",");
            String[] sourcePicsAry = picString.split("\\,");
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                listPic.add(picUrl);
            }

            // The grid has three columns, so only more than three photos show the counter, which
            // holds the total, e.g. 5 URLs show "+5".
            if (listPic.size() > 3) {
                numberTv.setVisibility(View.VISIBLE);
                numberTv.setText("+" + listPic.size());
            } else {
                numberTv.setVisibility(View.GONE);
            }

            PicListAdapter picListAdapter = new PicListAdapter(mContext, listPic);
            picListAdapter.setData(listPic);
            rv_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv_pic.setAdapter(picListAdapter);
            // A tap opens the viewer with the whole comma-joined list and the tapped position.
            picListAdapter.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int i) {
                    // Derived from bean again rather than from picString, so it gives the same
                    // value as long as bean is unchanged.
                    String picStr = bean.obj.gProjectCheck.getImgUrl().replaceAll("\\|", ",");

                    Intent intent = new Intent(mContext, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", picStr);
                    intent.putExtra("clickPosition", i);
                    mContext.startActivity(intent);
                }
            });
        }

        // The rejection section shows only when the activities list is present and non-empty;
        // otherwise it is hidden.
        if (bean.obj.activities != null) {
            if (bean.obj.activities.size() > 0) {
                disqualificationLy.setVisibility(View.VISIBLE);
                disqualificationList = bean.obj.activities;
                DisqualificationAdapter disqualificationAdapter = new DisqualificationAdapter(this, disqualificationList);
                disqualification_lv.setLayoutManager(new LinearLayoutManager(this));
                disqualification_lv.setAdapter(disqualificationAdapter);
                disqualificationAdapter.setData(disqualificationList);
            } else {
                disqualificationLy.setVisibility(View.GONE);
            }
        } else {
            disqualificationLy.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to urge rectification of the current record, sending its uid, the user code
     * and the fixed type "urgeRectificate".
     */
    private void urgeRectificate() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();

        param.put("uid", bean.obj.gProjectCheck.getUid());
        param.put("userCode", userCode);
        param.put("type", "urgeRectificate");

        api.checkOperate(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            public void call(RBResponse rbResponse) {
                dismiss();
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("jindu==", s);
                if (rbResponse.code == Constants.SUCCESS) {

                    // The result is parsed into BeanEntity because only its Boolean obj is needed.
                    BeanEntity checkOperate = new Gson().fromJson(s, BeanEntity.class);

                    // Only a true obj counts as success, showing a toast and reloading the screen;
                    // a false obj changes nothing and shows no message.
                    if (true == checkOperate.getObj()) {
                        ToastUtil.show("催促成功！");
                        getData();
                    }

                } else {
                    ToastUtil.show(rbResponse.msg);

                }
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                dismiss();
                ToastUtil.show("网络异常");
            }
        });
    }

    /**
     * Minimal response shape for the urge request, mapping the JSON key "obj" to a Boolean.
     */
    public class BeanEntity implements Serializable {
        public Boolean getObj() {
            return obj;
        }

        @SerializedName(value = "obj")
        public Boolean obj;


    }

}
