/*
 * Shows the details of one change record. onCreate reads the user code and the uid extra, sets up
 * the two record lists with empty adapters and starts getData. getData sends both values to
 * modifyDetail on an IO thread, then decrypts and parses the reply on the main thread and hands
 * the parsed bean to initView. initView fills the header, status badge, area and amount rows,
 * attached pictures and the two lists. The bean field is shared by initView and the picture click
 * handler, so initView must run only after a successful reply has set it.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeDetilsBean;
import com.obtatix.huajianzhu.javabean.GActivityListDTO;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ChangeAdapter2;
import com.obtatix.huajianzhu.ui.adapter.ChangeAdapter3;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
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
import rx.schedulers.Schedulers;

/**
 * 变更详情页
 */
public class ChangeDetilsActivity1 extends SwipeRefreshBaseActivity {
    @Bind(R.id.finish_back_img)
    ImageView finish_back_img;
    @Bind(R.id.contract_name_tv)
    TextView contract_nameTv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.tag_tv)
    TextView tagTv;
    @Bind(R.id.item_name_tv)
    TextView itemNameTv;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.item_number_tv1)
    TextView item_number_tv1;
    @Bind(R.id.item_state_tv1)
    TextView item_state_tv1;
    @Bind(R.id.change_money_ly)
    LinearLayout change_money_ly;
    @Bind(R.id.item_number_tv2)
    TextView item_number_tv2;
    @Bind(R.id.item_state_tv2)
    TextView item_state_tv2;
    @Bind(R.id.confirmed_tv)
    TextView confirmedTv;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.img_qr)
    ImageView imgQr;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.tv8)
    TextView tv8;
    @Bind(R.id.tv9)
    TextView tv9;
    @Bind(R.id.pic_number_tv)
    TextView pic_number_tv;
    @Bind(R.id.recyclerview1)
    RecyclerView picLv;
    private PicListAdapter picListAdapter1; //附件图片
    @Bind(R.id.recyclerview2)
    RecyclerView recyclerview2;
    private ChangeAdapter2  changeAdapter2;
    @Bind(R.id.recyclerview3)
    RecyclerView recyclerview3;
    private ChangeAdapter3  changeAdapter3;

    private ChangeDetilsBean bean;

    /**
     * Record id taken from the launching intent's uid extra; getStringExtra gives null when the
     * extra is missing, and that value goes into the request map as is.
     */
    String uid = "";
    /**
     * Empty string when no local user is stored, otherwise that user's code; it is sent with uid
     * in the request body.
     */
    String userCode = "";

    /**
     * Filled from the comma-separated image string in initView and shared with the picture
     * adapter.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * These start empty so the adapters can be built in onCreate before any data arrives; initView
     * later replaces these references with the server's lists.
     */
    private List<ChangeDetilsBean.ResultDTO.GModifyPlanListDTO> planList = new ArrayList<>();
    private List<GActivityListDTO> activityList=new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_change_detils2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guards the chained getUser call: with no local user, the request still goes out with an
        // empty user code.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        uid = getIntent().getStringExtra("uid");

        // Adapters are attached to empty lists now so the RecyclerViews have an adapter at layout
        // time; the real rows arrive through setData once the reply is parsed.
        changeAdapter2 = new ChangeAdapter2(this, planList);
        recyclerview2.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        recyclerview2.setAdapter(changeAdapter2);

        changeAdapter3=new ChangeAdapter3(this,activityList);
        recyclerview3.setLayoutManager(new LinearLayoutManager(this));
        recyclerview3.setAdapter(changeAdapter3);

        // Called after the adapters exist, because initView pushes data into them from the reply
        // callback.
        getData();

        finish_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }


    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();

        param.put("userCode", userCode);
        param.put("uid", uid);

        // The parameter map is encoded by AppHelper. The device id, version name, phone type,
        // request type and user code held by App go along as the other arguments.
        api.modifyDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
                    // Work runs on an IO thread and results come back on the main thread, which
                    // initView needs because it touches views; any code other than
                    // Constants.SUCCESS only shows the server message.
                    if (rbResponse.code == Constants.SUCCESS) {
                        // The payload is AES-encrypted and must be decrypted before Gson can parse
                        // it into ChangeDetilsBean.
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->" + str);
                        bean = new Gson().fromJson(str, ChangeDetilsBean.class);

                        initView();

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> Log.e("查询配置数据", "modifyDetail request failed", throwable));
    }

    /**
     * Requires bean.result to have non-null project and modify objects, since every text below
     * reads through them.
     */
    private void initView() {

        contract_nameTv.setText(bean.result.getgProject().getProjectNumber() + "的变更");
        addressTv.setText("项目：" + bean.result.getgProject().getProjectName());
        itemNameTv.setText("变更编号：" + bean.result.getgModify().getModifyCode());

        // The tag is shown only when the isDelete flag is exactly the string "1"; null or any
        // other value hides it.
        if ("1".equals(bean.result.getgModify().getIsDelete())) {
            tagTv.setVisibility(View.VISIBLE);
        } else {
            tagTv.setVisibility(View.GONE);
        }

        // The raw audit status is shown as the badge text and the chain below picks its colours; a
        // status matching none of the six strings keeps the layout's default colours and QR
        // visibility.
        typeTv.setText(bean.result.getgModify().getAuditStatus());

        if ("通过".equals(bean.result.getgModify().getAuditStatus())) {
            // Only the passed status shows the QR image; every other listed status hides it.
            imgQr.setVisibility(View.VISIBLE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
            typeTv.setBackgroundResource(R.drawable.bg_e3f7ed_radius_12dp);
        } else if ("审核中".equals(bean.result.getgModify().getAuditStatus())) {
            imgQr.setVisibility(View.GONE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            typeTv.setBackgroundResource(R.drawable.bg_f8efe9_radius_12dp);
        } else if ("未通过".equals(bean.result.getgModify().getAuditStatus())) {
            imgQr.setVisibility(View.GONE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            typeTv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        } else if ("变更设计中".equals(bean.result.getgModify().getAuditStatus())) {

            imgQr.setVisibility(View.GONE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            typeTv.setBackgroundResource(R.drawable.bg_eaeef8_radius_12dp);

        } else if ("业主确认中".equals(bean.result.getgModify().getAuditStatus())) {
            imgQr.setVisibility(View.GONE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            typeTv.setBackgroundResource(R.drawable.bg_f8efe9_radius_12dp);
        } else if ("业主已驳回".equals(bean.result.getgModify().getAuditStatus())) {
            imgQr.setVisibility(View.GONE);
            typeTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            typeTv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        }


        tv1.setText(bean.result.getgModify().getModifyName());//变更名称
        tv2.setText("变更原因：" + bean.result.getgModify().getReason()); //变更原因
        tv3.setText("变更类型：" + bean.result.getgModify().getModifyType()); //变更类型

        // A non-empty confirmed plan is wrapped in brackets, so A becomes (A); null or empty
        // clears the text.
        if (TextUtils.isEmpty(bean.result.getConfirmPlan())) {
            confirmedTv.setText("");
        } else {
            confirmedTv.setText("(" + bean.result.getConfirmPlan() + ")");
        }



        // Only visibility is decided here; tv5's text is still set below in either case.
        if (TextUtils.isEmpty(bean.result.getgModify().getConfirmedAddModifyArea())) {
            tv5.setVisibility(View.GONE);
        } else {
            tv5.setVisibility(View.VISIBLE);
        }

        item_number_tv1.setText(bean.result.getgModify().getModifyAmount() + "元"); //变更金额
        item_state_tv1.setText(bean.result.getgModify().getModifyProperties()); //变更属性


        // Any properties value other than 追加, null included, takes the minus branch. For example,
        // area 12.5 with 追加 gives 变更面积：+12.5m², and otherwise 变更面积：-12.5m². Each branch also sets
        // the colour and outline of both property badges.
        if ("追加".equals(bean.result.getgModify().getModifyProperties())) {
            tv4.setText("变更面积：+" + bean.result.getgModify().getModifyArea() + "m²"); //变更面积
            tv5.setText("变更确认面积：+" + bean.result.getgModify().getConfirmedAddModifyArea() + "m²"); //变更确认面积


            item_state_tv1.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            item_state_tv1.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);

            item_state_tv2.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            item_state_tv2.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);

        } else {
            tv4.setText("变更面积：-" + bean.result.getgModify().getModifyArea() + "m²"); //变更面积
            tv5.setText("变更确认面积：-" + bean.result.getgModify().getConfirmedAddModifyArea() + "m²"); //变更确认面积

            item_state_tv1.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            item_state_tv1.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);

            item_state_tv2.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            item_state_tv2.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);


        }

        // The second amount row appears only when a confirmed amount exists; item_state_tv2 was
        // coloured above either way but only gets its text here.
        if (TextUtils.isEmpty(bean.result.getgModify().getConfirmedAddModifyAmount())) {
            change_money_ly.setVisibility(View.GONE);
        } else {
            change_money_ly.setVisibility(View.VISIBLE);

            item_state_tv2.setText(bean.result.getgModify().getModifyProperties()); //变更属性
            item_number_tv2.setText(bean.result.getgModify().getConfirmedAddModifyAmount() + "元"); //变更确认金额

        }


        tv6.setText("变更内容：" + bean.result.getgModify().getContent());//变更内容

        tv7.setText("变更发起人：" + bean.result.getgModify().getApplicant()); //变更发起人
        tv8.setText("录入人：" + bean.result.getgModify().getCreateBy()); //录入人
        // The creation date goes through StringUtils.timedate before display.
        tv9.setText("录入时间：" + StringUtils.timedate(bean.result.getgModify().getCreateDate())); //录入时间



        //附件图片
        if (!TextUtils.isEmpty(bean.result.getgModify().getImgUrl())) {
            // Cleared first so a repeated call does not append the same pictures twice.
            picList.clear();
            //图片路径
            String[] sourcePicsAry = bean.result.getgModify().getImgUrl().split("\\,");
            // Each comma-separated piece becomes one entry, so a.jpg,b.jpg gives two entries and
            // the label 附件（2/50）. The 50 is a fixed figure in the label and is not checked against
            // the list.
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                picList.add(picUrl);
            }
            pic_number_tv.setText("附件（" + picList.size() + "/" + "50" + "）");
            // The adapter receives picList in its constructor and again through setData, and the
            // grid shows three pictures per row.
            picListAdapter1 = new PicListAdapter(ChangeDetilsActivity1.this, picList);
            picListAdapter1.setData(picList);
            picLv.setLayoutManager(new GridLayoutManager(mContext, 3));
            picLv.setAdapter(picListAdapter1);
            picListAdapter1.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    //启动多图界面
                    Intent intent = new Intent(ChangeDetilsActivity1.this, SeeMorePicAcitivity3.class);
                    // The viewer gets the original comma-separated string, not picList, and the
                    // position of the tapped item as its start position.
                    intent.putExtra("picList", bean.result.getgModify().getImgUrl());// url地址 用逗号(,)分隔
                    intent.putExtra("clickPosition", position);
                    startActivity(intent);
                }
            });

        } else {
            // With no image string, the counter reads 0/50 and the picture grid is hidden.
            pic_number_tv.setText("附件（" + "0" + "/" + "50" + "）");
            picLv.setVisibility(View.GONE);
        }


        // 列表

        if(bean.result.getgModifyPlanList()!=null){
            // The field is re-pointed at the server's list and passed to the adapter; a null list
            // leaves the empty list from onCreate in place.
            planList = bean.result.getgModifyPlanList();
            changeAdapter2.setData(planList);

        }

        // The same rule applies to the activity records shown in the vertical list.
        if(bean.result.getActivityList()!=null){
            activityList = bean.result.getActivityList();
            changeAdapter3.setData(activityList);

        }

    }

}
