/*
 * Shows one change record: a horizontal strip of its plans and the full detail of the selected
 * plan. onResume sends two independent requests, one for the plan list (keyed by gModifyUid from
 * the intent) and one for a single plan's detail (keyed by uid). Each response is decrypted,
 * parsed with Gson and applied on the main thread by initView or initView1. Tapping a plan in the
 * strip stores its uid and repeats both requests. initView1 also copies the detail values into
 * fields, and Onclick forwards those fields to AgreeOrNotActivity or, for the attachment, to
 * ShowContractActivity.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeSchemeBean1;
import com.obtatix.huajianzhu.javabean.ChangeSchemeBean2;
import com.obtatix.huajianzhu.javabean.GActivityListDTO;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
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
 * The starting intent supplies "gModifyUid" (the change record) and "uid" (the plan selected
 * first).
 */
public class ChangeSchemeActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.crosswise_lv)
    RecyclerView crosswiseLv;
    @Bind(R.id.contract_name_tv)
    TextView contract_name_tv;
    @Bind(R.id.address_tv)
    TextView addressTv;
    @Bind(R.id.item_name_tv)
    TextView item_name_tv;
    @Bind(R.id.type_tv)
    TextView type_tv;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.item_number_tv)
    TextView item_numberTv;
    @Bind(R.id.item_state_tv)
    TextView stateTv;
    @Bind(R.id.tv4)
    TextView tv4;
    @Bind(R.id.tv5)
    TextView tv5;
    @Bind(R.id.tv6)
    TextView tv6;
    @Bind(R.id.tv7)
    TextView tv7;
    @Bind(R.id.change_money_ly)
    LinearLayout change_money_ly;
    @Bind(R.id.item_number_tv2)
    TextView item_number_tv2;
    @Bind(R.id.item_state_tv2)
    TextView item_state_tv2;
    @Bind(R.id.finish_back_img)
    ImageView finish_back_img;
    @Bind(R.id.pic_number_tv)
    TextView pic_numberTv;
    @Bind(R.id.visibility_ly)
    LinearLayout visibilityLy;

    /**
     * Set once from the intent in onCreate and sent with every list request, including the reloads
     * after a strip click.
     */
    private String gModifyUid = "";
    /**
     * Stays empty when no local user is stored; both requests send it in their parameter map.
     */
    private String userCode = "";
    private ChangeSchemeAdapter1 changeSchemeAdapter1;
    /**
     * Holds the latest successful list response. It is replaced on each load and read by initView.
     */
    private ChangeSchemeBean1 bean1;
    /**
     * This same list object is handed to the adapter in onCreate. The adapter's setData later
     * empties it when a new list arrives.
     */
    private List<ChangeSchemeBean1.ResultDTO.GModifyPlanListDTO> planList = new ArrayList<>();
    /**
     * Holds the latest successful detail response and is read throughout initView1.
     */
    private ChangeSchemeBean2 changeSchemeBean2;


    @Override
    public int providerLayoutId() {
        return R.layout.activity_change_scheme;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // getStringExtra returns null when the extra is missing, and that null replaces the ""
        // default for both ids.
        gModifyUid = getIntent().getStringExtra("gModifyUid");
        uid = getIntent().getStringExtra("uid");
        // The adapter starts with the empty planList, so the strip shows nothing until the first
        // list response reaches initView.
        changeSchemeAdapter1 = new ChangeSchemeAdapter1(this, planList);
        crosswiseLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        crosswiseLv.setAdapter(changeSchemeAdapter1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so coming back from AgreeOrNotActivity shows fresh
        // data. gModifyUid comes from the intent; uid follows the last plan picked in the strip.
        getListData(gModifyUid);// 查询列表列表
        getDataDetails(uid); // 查询详情
    }

    @OnClick({R.id.finish_back_img, R.id.pic_number_tv, R.id.go_amend_tv, R.id.submit_tv})
    public void Onclick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.pic_number_tv:
                // pic_number_tv is visible only when initView1 found a non-empty fileUrl, so
                // fileUrl and fileUrlName have been set by the time it can be tapped.
                intent = new Intent(ChangeSchemeActivity.this, ShowContractActivity.class);
                intent.putExtra("mDownloadUrl", fileUrl);
                intent.putExtra("name", fileUrlName);
                startActivity(intent);
                break;
            // go_amend_tv and submit_tv build the same intent and differ only in the "tyhpe"
            // extra, "0" or "1". Every other extra comes from the latest detail load and is ""
            // until a detail response has arrived.
            case R.id.go_amend_tv:
                intent = new Intent(ChangeSchemeActivity.this, AgreeOrNotActivity.class);
                intent.putExtra("tyhpe", "0");
                intent.putExtra("modifyType", modifyType);
                intent.putExtra("modifyArea", modifyArea);
                intent.putExtra("modifyAmount", modifyAmount);
                intent.putExtra("modifyProperties", modifyProperties);
                intent.putExtra("content", content);
                intent.putExtra("fileUrl", fileUrl);
                intent.putExtra("uid", intentUid);
                startActivity(intent);
                break;
            case R.id.submit_tv:
                intent = new Intent(ChangeSchemeActivity.this, AgreeOrNotActivity.class);
                intent.putExtra("tyhpe", "1");
                intent.putExtra("modifyType", modifyType);
                intent.putExtra("modifyArea", modifyArea);
                intent.putExtra("modifyAmount", modifyAmount);
                intent.putExtra("modifyProperties", modifyProperties);
                intent.putExtra("content", content);
                intent.putExtra("fileUrl", fileUrl);
                intent.putExtra("uid", intentUid);
                startActivity(intent);
                break;
        }
    }

    // 查询列表列表
    private void getListData(String gModifyUid) {
        // Every exit of this request, whether success, error code or failure, calls dismiss, so
        // the loading indicator does not stay up.
        showLoading();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("gModifyUid", gModifyUid);
        // The parameter map is encoded by AppHelper into a single argument. The device, version,
        // phone-type, request-type and user values go as separate arguments.
        api.gModifyPlanList(
                        AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType,
                        App.requestType,
                        App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // Only code 1001 is treated as carrying a payload; the data is decrypted and
                    // then parsed as JSON. Any other code only shows the server message and
                    // dismisses the loading indicator.
                    if (rbResponse.code == Constants.SUCCESS) {
                        dismiss();
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->" + str);
                        bean1 = new Gson().fromJson(str, ChangeSchemeBean1.class);
                        initView();
                    } else {
                        dismiss();
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> {
                    // A failed request is only logged. The strip and header keep whatever they
                    // showed before.
                    dismiss();
                    Log.e("查询配置数据", "gModifyPlanList failed", throwable);
                });
    }

    /**
     * Plan uid used for the highlight and the detail load. It starts from the intent and item
     * clicks overwrite it.
     */
    private String uid = "";

    private void initView() {
        // The header comes from the record part of the response: its name, then its code after the
        // "变更编号：" label.
        contract_name_tv.setText(bean1.result.getgModify().getModifyName());
        addressTv.setText("变更编号：" + bean1.result.getgModify().getModifyCode());
        // The field now points at the response's list, and the adapter takes that list in setData
        // below.
        planList = bean1.result.getgModifyPlanList();
        changeSchemeAdapter1.setData(planList);
        // Re-applies the selected uid as the highlight on each list load.
        changeSchemeAdapter1.setSelectedUid(uid);
        // A new listener is installed on every list load and replaces the previous one.
        changeSchemeAdapter1.setOnItemClickListener(new ChangeSchemeAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // The clicked plan's uid drives the highlight and the detail reload. The list
                // reload still sends the intent's gModifyUid.
                uid = result;
                changeSchemeAdapter1.setSelectedUid(result);
                getListData(gModifyUid);// 查询列表列表
                getDataDetails(result); // 查询详情
            }
        });
    }

    private void getDataDetails(String uid) {
        // Unlike getListData, this request shows no loading indicator. It is not chained to the
        // list request, so the two responses can arrive in either order.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        api.gModifyPlanDetail(
                        AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId,
                        AppHelper.getVersionName(),
                        App.phoneType,
                        App.requestType,
                        App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    // On an error code or a failure, the previous plan's detail and copied fields
                    // stay as they were.
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->" + str);
                        changeSchemeBean2 = new Gson().fromJson(str, ChangeSchemeBean2.class);
                        initView1();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> Log.e("查询配置数据", "gModifyPlanDetail failed", throwable));
    }

    private ChangeAdapter3 changeAdapter3;
    private List<GActivityListDTO> activityList = new ArrayList<>();
    private ArrayList<String> picList = new ArrayList<>();
    private PicListAdapter picListAdapter2;
    @Bind(R.id.recyclerview2)
    RecyclerView picLv;
    @Bind(R.id.recyclerview3)
    RecyclerView recyclerview3;
    private String modifyType = "";
    private String modifyArea = "";
    private String modifyAmount = "";
    private String modifyProperties = "";
    private String content = "";
    private String fileUrl = "";
    private String fileUrlName = "";
    private String intentUid = "";

    private void initView1() {
        // Every value below is read from the latest detail response, which initView1 needs
        // non-null down to getgModifyPlanDetail.
        item_name_tv.setText("方案编号：" + changeSchemeBean2.result.getgModifyPlanDetail().getPlanCode());
        type_tv.setText(changeSchemeBean2.result.getgModifyPlanDetail().getAuditStatus());
        // Maps the audit status to badge colors and to whether visibilityLy shows. "已通过" and "确认中"
        // show it, and "已驳回" hides it. Any other status leaves the color, background and
        // visibility from the previous load.
        if ("已通过".equals(changeSchemeBean2.result.getgModifyPlanDetail().getAuditStatus())) {
            visibilityLy.setVisibility(View.VISIBLE);
            type_tv.setTextColor(mContext.getResources().getColor(R.color.color_06BF62));
            type_tv.setBackgroundResource(R.drawable.bg_e3f7ed_radius_12dp);
        } else if ("确认中".equals(changeSchemeBean2.result.getgModifyPlanDetail().getAuditStatus())) {
            visibilityLy.setVisibility(View.VISIBLE);
            type_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            type_tv.setBackgroundResource(R.drawable.bg_f8efe9_radius_12dp);
        } else if ("已驳回".equals(changeSchemeBean2.result.getgModifyPlanDetail().getAuditStatus())) {
            visibilityLy.setVisibility(View.GONE);
            type_tv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            type_tv.setBackgroundResource(R.drawable.bg_f9edec_radius_12dp);
        }
        tv1.setText(changeSchemeBean2.result.getgModify().getModifyName());
        tv2.setText("业主姓名：" + changeSchemeBean2.result.getProprietor());
        // The creator text and the formatted date are joined directly, with no separator between
        // them.
        tv3.setText("提交时间：" + changeSchemeBean2.result.getgModifyPlanDetail().getCreateBy() + StringUtils.timedate(changeSchemeBean2.result.getgModifyPlanDetail().getCreateDate()));
        tv4.setText("变更类型：" + changeSchemeBean2.result.getgModifyPlanDetail().getModifyType());
        item_numberTv.setText(changeSchemeBean2.result.getgModifyPlanDetail().getModifyAmount() + "元");
        stateTv.setText(changeSchemeBean2.result.getgModifyPlanDetail().getModifyProperties());
        // stateTv and item_state_tv2 both show modifyProperties and get the same styling further
        // down.
        item_state_tv2.setText(changeSchemeBean2.result.getgModifyPlanDetail().getModifyProperties());
        tv6.setText("方案内容：" + changeSchemeBean2.result.getgModifyPlanDetail().getContent());
        // These copies are what Onclick forwards to AgreeOrNotActivity. modifyAmount carries the
        // unit, so an amount of 1200 is forwarded as "1200元".
        modifyType = changeSchemeBean2.result.getgModifyPlanDetail().getModifyType();
        modifyArea = changeSchemeBean2.result.getgModifyPlanDetail().getModifyArea();
        modifyAmount = changeSchemeBean2.result.getgModifyPlanDetail().getModifyAmount() + "元";
        modifyProperties = changeSchemeBean2.result.getgModifyPlanDetail().getModifyProperties();
        content = changeSchemeBean2.result.getgModifyPlanDetail().getContent();
        fileUrl = changeSchemeBean2.result.getgModifyPlanDetail().getFileUrl();
        // intentUid comes from the detail response itself, not from the activity's uid field.
        intentUid = changeSchemeBean2.result.getgModifyPlanDetail().getUid();
        // The file name is the text after the first "Pdf/". For "a/Pdf/b.pdf" the split gives
        // ["a/", "b.pdf"], so the name is "b.pdf". With no "Pdf/", or with "Pdf/" only at the end
        // (trailing empty pieces are dropped), the split has one element and the whole fileUrl is
        // used.
        if (!TextUtils.isEmpty(fileUrl)) {
            String[] split = fileUrl.split("Pdf/");
            fileUrlName = "" + (split.length > 1 ? split[1] : fileUrl);
            pic_numberTv.setText("附件：" + fileUrlName);
            pic_numberTv.setVisibility(View.VISIBLE);
        } else {
            pic_numberTv.setVisibility(View.GONE);
        }
        modifyProperties = changeSchemeBean2.result.getgModifyPlanDetail().getModifyProperties();
        // A null or empty confirmed amount hides the whole confirmed-amount row.
        if (TextUtils.isEmpty(changeSchemeBean2.result.getgModifyPlanDetail().getConfirmedAddModifyAmount())) {
            change_money_ly.setVisibility(View.GONE);
        } else {
            change_money_ly.setVisibility(View.VISIBLE);
            item_number_tv2.setText(changeSchemeBean2.result.getgModifyPlanDetail().getConfirmedAddModifyAmount() + "元");
        }
        // This only decides visibility; tv7's text is set below in either case.
        if (TextUtils.isEmpty(changeSchemeBean2.result.getgModifyPlanDetail().getConfirmedAddModifyArea())) {
            tv7.setVisibility(View.GONE);
        } else {
            tv7.setVisibility(View.VISIBLE);
        }
        // Only "追加" gets a "+" prefix and blue styling. Any other value, null included, gets "-"
        // and orange. For example, an area of 12 gives "变更面积：+12m²".
        if ("追加".equals(changeSchemeBean2.result.getgModifyPlanDetail().getModifyProperties())) {
            tv5.setText("变更面积：+" + changeSchemeBean2.result.getgModifyPlanDetail().getModifyArea() + "m²");
            tv7.setText("变更确认面积：+" + changeSchemeBean2.result.getgModifyPlanDetail().getConfirmedAddModifyArea() + "m²");
            stateTv.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            stateTv.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);
            item_state_tv2.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            item_state_tv2.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);
        } else {
            tv5.setText("变更面积：-" + changeSchemeBean2.result.getgModifyPlanDetail().getModifyArea() + "m²");
            tv7.setText("变更确认面积：-" + changeSchemeBean2.result.getgModifyPlanDetail().getConfirmedAddModifyArea() + "m²");
            stateTv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            stateTv.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);
            item_state_tv2.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            item_state_tv2.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);
        }

        // picList is cleared and rebuilt only when imgUrl is non-empty. The other branch only
        // hides the grid.
        if (!TextUtils.isEmpty(changeSchemeBean2.result.getgModifyPlanDetail().getImgUrl())) {
            picList.clear();
            String[] sourcePicsAry;
            // The separator is "|" when one is present, otherwise ",". So "a.jpg|b.jpg" gives two
            // entries, and "a.jpg" with neither separator gives one.
            if (changeSchemeBean2.result.getgModifyPlanDetail().getImgUrl().contains("|")) {
                sourcePicsAry = changeSchemeBean2.result.getgModifyPlanDetail().getImgUrl().split("\\|");//有些是以“|”分割，有些以“,”
            } else {
                sourcePicsAry = changeSchemeBean2.result.getgModifyPlanDetail().getImgUrl().split("\\,");//有些是以“|”分割，有些以“,”
            }
            // String.split drops trailing empty pieces but keeps inner ones, so "a,,b" adds an
            // empty entry between a and b.
            for (int j = 0; j < sourcePicsAry.length; j++) {
                String picUrl = sourcePicsAry[j];
                picList.add(picUrl);
            }
            // Each detail load builds a new adapter and a three-column grid rather than updating
            // the old one.
            picListAdapter2 = new PicListAdapter(ChangeSchemeActivity.this, picList);
            picListAdapter2.setData(picList);
            picLv.setLayoutManager(new GridLayoutManager(mContext, 3));
            picLv.setAdapter(picListAdapter2);
            picLv.setVisibility(View.VISIBLE);
            picListAdapter2.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(ChangeSchemeActivity.this, SeeMorePicAcitivity3.class);
                    // The viewer gets the unsplit imgUrl and the index of the tapped picture.
                    intent.putExtra("picList", changeSchemeBean2.result.getgModifyPlanDetail().getImgUrl());
                    intent.putExtra("clickPosition", position);
                    startActivity(intent);
                }
            });
        } else {
            // Shown again when a plan with pictures is loaded.
            picLv.setVisibility(View.GONE);
        }


        // When the activity list is null, recyclerview3 keeps the adapter from the previous plan,
        // if it had one.
        if (changeSchemeBean2.result.getgModifyPlanDetail().getgActivityList() != null) {
            activityList = changeSchemeBean2.result.getgModifyPlanDetail().getgActivityList();
            changeAdapter3 = new ChangeAdapter3(this, activityList);
            recyclerview3.setLayoutManager(new LinearLayoutManager(this));
            recyclerview3.setAdapter(changeAdapter3);
        }
    }


    /**
     * Lists the plans as buttons. The item whose uid matches the stored uid is drawn highlighted,
     * and a tap reports that plan's uid through OnItemClickListener.
     */
    public static class ChangeSchemeAdapter1 extends RecyclerView.Adapter<ChangeSchemeAdapter1.viewHolder> {
        private Context mContext;
        private List<ChangeSchemeBean1.ResultDTO.GModifyPlanListDTO> listData;
        /**
         * The selected plan's uid. It is compared against each item's uid on every bind.
         */
        private String uid;

        public ChangeSchemeAdapter1(Context context, List<ChangeSchemeBean1.ResultDTO.GModifyPlanListDTO> listData) {
            this.mContext = context;
            this.listData = listData;
        }

        @NonNull
        @Override
        public ChangeSchemeAdapter1.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Items use item_button_tv; viewHolder finds name_tv and type_tv in it.
            return new ChangeSchemeAdapter1.viewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_button_tv, parent, false));
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        private OnItemClickListener onItemClickListener;

        @Override
        public void onBindViewHolder(@NonNull ChangeSchemeAdapter1.viewHolder holder, @SuppressLint("RecyclerView") int position) {
            // uid starts null, so setSelectedUid must be called before the first bind.
            if (uid.equals(listData.get(position).getUid())) {
                // Only the item matching the selected uid gets the filled background and red text;
                // every other item gets the outlined style.
                holder.nameTv.setBackgroundResource(R.drawable.bg_ff6a00_shixin_8dp);
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_FF2B1B));
            } else {
                holder.nameTv.setBackgroundResource(R.drawable.bg_008bff_kongxin_8dp);
                holder.nameTv.setTextColor(mContext.getResources().getColor(R.color.color_191636));
            }
            holder.nameTv.setText(listData.get(position).getName());
            holder.typeTv.setText(listData.get(position).getAuditStatus());
            // Three statuses get badge backgrounds. With any other status, the recycled holder
            // keeps the background from its last bind.
            if ("已驳回".equals(listData.get(position).getAuditStatus())) {
                holder.typeTv.setBackgroundResource(R.drawable.bg_ff2b1b_radius_8dp);
            } else if ("已通过".equals(listData.get(position).getAuditStatus())) {
                holder.typeTv.setBackgroundResource(R.drawable.bg_06bf62_radius_12dp);
            } else if ("确认中".equals(listData.get(position).getAuditStatus())) {
                holder.typeTv.setBackgroundResource(R.drawable.bg_e77227_radius_12dp);
            }

            // Items appear only after initView's setData, which is followed by
            // setOnItemClickListener in the same call, so the listener is set by the time a tap
            // can arrive. The position is captured when the item is bound.
            holder.nameTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter stores the uid before calling back. The activity then calls
                    // setSelectedUid with the same value and starts both reloads, and
                    // notifyDataSetChanged redraws every item so the highlight moves.
                    uid = listData.get(position).getUid();
                    onItemClickListener.onClickItem(v, position, uid);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Empties the list object the adapter held before switching to mData. Passing the list it
         * already holds would therefore empty it.
         */
        public void setData(List<ChangeSchemeBean1.ResultDTO.GModifyPlanListDTO> mData) {
            listData.clear();
            this.listData = mData;
            notifyDataSetChanged();
        }

        /**
         * Sets the selected uid, then redraws every item so the highlight moves.
         */
        public void setSelectedUid(String selectedUid) {
            uid = selectedUid;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // This is 0 before the first list response and whenever the server returns an empty
            // list.
            return listData.size();
        }

        /**
         * Holds the two text views of one plan button, looked up once when the holder is created.
         */
        public class viewHolder extends RecyclerView.ViewHolder {

            TextView nameTv;
            TextView typeTv;

            public viewHolder(@NonNull View itemView) {
                super(itemView);
                nameTv = itemView.findViewById(R.id.name_tv);
                typeTv = itemView.findViewById(R.id.type_tv);
            }
        }

        /**
         * result is the uid of the tapped plan.
         */
        public interface OnItemClickListener {
            void onClickItem(View v, int position, String result);
        }
    }

}
