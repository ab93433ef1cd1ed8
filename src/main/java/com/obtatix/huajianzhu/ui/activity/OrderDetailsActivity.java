/*
 * Shows one order's details, fetched from the server by the order code passed in the starting
 * Intent. onCreate reads the local user and the order code, sets up the materials list, then calls
 * setData. setData sends the encrypted request and, on a success code, decrypts and parses the
 * reply into bean before calling initView. initView fills the status, a three-step progress
 * timeline, the order fields and both lists from bean. OnClick later reads bean and orderStatus,
 * which hold their values only after a successful load.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.javabean.OrderDetailsBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ListAdapter;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderDetailsActivity extends SwipeRefreshBaseActivity {
    /**
     * Parsed reply, assigned only in setData on a success code; it stays null until then, and
     * initView and the payment branch of OnClick both read it.
     */
    private OrderDetailsBean bean;
    @Bind(R.id.title_name_tv)
    TextView titleTv;
    /*界面排序*/
    @Bind(R.id.accomplish_ly)
    LinearLayout accomplishLy;
    @Bind(R.id.three_step_ly)
    LinearLayout three_step_ly;
    @Bind(R.id.two_step_ly)
    LinearLayout two_step_ly;
    @Bind(R.id.one_step_ly)
    LinearLayout one_step_ly;

    @Bind(R.id.order_type1)
    TextView orderType1;
    @Bind(R.id.iv_image)
    RoundCornerImageView imger;
    /*完工时间*/
    @Bind(R.id.completeDate_minute_tv)
    TextView completeDate_minute_tv;
    @Bind(R.id.completeDate_year_tv)
    TextView completeDate_year_tv;
    @Bind(R.id.completeDate_stylist_tv)
    TextView completeDate_stylist_tv;
    /*分配设计师*/
    @Bind(R.id.allocateDate_stylist_tv)
    TextView allocateDate_stylist_tv;
    @Bind(R.id.allocateDate_year_tv)
    TextView allocateDate_year_tv;
    @Bind(R.id.allocateDate_minute_tv)
    TextView allocateDate_minute_tv;
    /*已下单*/
    @Bind(R.id.start_minute_tv)
    TextView start_minute_tv;
    @Bind(R.id.start_year_tv)
    TextView start_year_tv;
    @Bind(R.id.again_order_tv)
    TextView again_order_tv;
    @Bind(R.id.check_in_time)
    TextView checkInTime;
    @Bind(R.id.check_money_tv)
    TextView checkInMoney;


    @Bind(R.id.landlord_head_img)
    ImageView headLandlord;
    @Bind(R.id.landlord_name_tv)
    TextView landlordName;

    @Bind(R.id.order_number_tv)
    TextView orderNumer;
    @Bind(R.id.order_time_tv)
    TextView orderTime;

    @Bind(R.id.window_recycle)
    RecyclerView appearanceRecycle;
    @Bind(R.id.deliverystatus_tv)
    TextView deliveryStatusTv;
    @Bind(R.id.materialtype_tv)
    TextView materialTypeTv;
    @Bind(R.id.lv_materials)
    RecyclerView materialsRecycle;
    /**
     * Created only when the reply has at least one appearance item, so it stays null otherwise.
     */
    private SelectTypeAdapter appearanceAdapter;
    /**
     * Built in onCreate over the list field and refilled by initView through setData.
     */
    ListAdapter adapter;
    private List<DeBean> appearanceList = new ArrayList<>();

    private String orderCode;
    /**
     * Read from the local user in onCreate, or left empty when there is none.
     */
    private String userCode = "";
    private String uid;
    /**
     * Copied from the reply in initView and compared in OnClick. While it is null, a tap on
     * again_order_tv takes the urge branch.
     */
    private String orderStatus;
    @Override
    public int providerLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no local user, userCode stays empty rather than being read through a null object.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // No default is supplied, so if the Intent lacks the extra the value is null and is sent
        // as-is in the request.
        orderCode = getIntent().getStringExtra("orderCode");
        // The list field's initializer has already run by this point, so the adapter starts with
        // an empty ArrayList.
        adapter = new ListAdapter(this, list);

        // A one-column grid that refuses to scroll in either direction, so the materials list
        // never scrolls by itself.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        materialsRecycle.setLayoutManager(gridLayoutManager1);

        materialsRecycle.setAdapter(adapter);

        // setData runs after the adapter is attached, because initView hands the loaded rows to
        // that adapter.
        setData();
    }

    private void setData() {
        // The only request parameter is the order code. AppHelper encodes the map, and the device,
        // version, phone type, request type and user code go alongside it.
        HashMap<String, String> param = new HashMap<>();
        param.put("orderCode", orderCode);
        APIService api = new APIFactory().create(APIService.class);
        // Work is subscribed on the io scheduler and observed on the main thread, so the callback
        // that reaches initView can change views.
        addSubscription(api.orderDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted and logged before the code is checked, so the log
                        // shows the reply whatever its code.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("orderDetail====" + s);
                        // Only SUCCESS parses the body and fills the page; any other code just
                        // shows the server's msg and leaves bean unset.
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, OrderDetailsBean.class);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> {
                }));
    }
    /**
     * Needs bean set, as setData ensures. The status picks the label, the button text and which
     * timeline steps show, and the fields after the status block are filled in every case.
     */
    private void initView() {
        orderStatus = bean.result.orderStatus;
        // The branch its inline comment marks 待支付 turns the button into a pay action and hides
        // accomplishLy. A status matching neither branch leaves the label, button and timeline as
        // they are in the layout.
        if ("449700180001".equals(orderStatus)) { // 待支付
            orderType1.setText("待支付");
            again_order_tv.setText("立即支付");
            accomplishLy.setVisibility(View.GONE);
            orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
        } else if ("449700180002".equals(orderStatus)) { // 已支付
            orderType1.setText("已支付");
            again_order_tv.setText("催TA一下");
            accomplishLy.setVisibility(View.VISIBLE);
            orderType1.setTextColor(mContext.getResources().getColor(R.color.color_FF6A00));
                if (bean.result.getCompleteDate()!=null){
                    // Each timestamp is formatted by StringUtils.timedate and split on the space.
                    // Part 0 goes to the year view and part 1 to the minute view, and steps one
                    // and two are filled the same way.
                    String[] completeDateParts = StringUtils.timedate(bean.result.getCompleteDate()).split(" ");
                    completeDate_minute_tv.setText(completeDateParts[1]);
                    completeDate_year_tv.setText(completeDateParts[0]);
                    completeDate_stylist_tv.setText(bean.result.getDesigner().getLevel()+bean.result.getDesigner().getDesignerName()+"已开始设计，请您耐心等待");
                    String[] allocateDateParts = StringUtils.timedate(bean.result.getAllocateDate()).split(" ");
                    allocateDate_minute_tv.setText(allocateDateParts[1]);
                    allocateDate_year_tv.setText(allocateDateParts[0]);
                    allocateDate_stylist_tv.setText(bean.result.getDesigner().getLevel()+bean.result.getDesigner().getDesignerName()+"将为您设计，请您耐心等待");
                    String[] createDateParts = StringUtils.timedate(bean.result.getCreateDate()).split(" ");
                    start_minute_tv.setText(createDateParts[1]);
                    start_year_tv.setText(createDateParts[0]);
                }else {
                    // With no designer, steps two and three are hidden, so only the order-creation
                    // time is shown.
                    if (bean.result.getDesigner()==null){
                        three_step_ly.setVisibility(View.GONE);
                        two_step_ly.setVisibility(View.GONE);
                        String[] createDateParts = StringUtils.timedate(bean.result.getCreateDate()).split(" ");
                        start_minute_tv.setText(createDateParts[1]);
                        start_year_tv.setText(createDateParts[0]);
                    }else {
                        // Both steps are made visible again, so a refresh that follows a
                        // designer-less reply restores them.
                        three_step_ly.setVisibility(View.VISIBLE);
                        two_step_ly.setVisibility(View.VISIBLE);

                        // For example, formatting with this pattern and splitting on the space
                        // gives a yyyy-MM-dd part for the year view and an HH:mm:ss part for the
                        // minute view.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        String  str = formatter.format(curDate);//通过SimpleDateFormat的format方法将Date转为指定格式的date字符串

                    String[] nowParts = str.split(" ");
                    completeDate_minute_tv.setText(nowParts[1]);
                    completeDate_year_tv.setText(nowParts[0]);
                    completeDate_stylist_tv.setText(bean.result.getDesigner().getLevel()+bean.result.getDesigner().getDesignerName()+"已开始设计，请您耐心等待");
                    String[] allocateDateParts = StringUtils.timedate(bean.result.getAllocateDate()).split(" ");
                    allocateDate_minute_tv.setText(allocateDateParts[1]);
                    allocateDate_year_tv.setText(allocateDateParts[0]);
                    allocateDate_stylist_tv.setText(bean.result.getDesigner().getLevel()+bean.result.getDesigner().getDesignerName()+"将为您设计，请您耐心等待");
                    String[] createDateParts = StringUtils.timedate(bean.result.getCreateDate()).split(" ");
                    start_minute_tv.setText(createDateParts[1]);
                    start_year_tv.setText(createDateParts[0]);
                }
            }
        }
        // Glide loads both images into their views asynchronously.
        Glide.with(this).load(bean.result.orderModelVO.mainPic).into(imger);
        Glide.with(this).load(bean.result.getHeadPic()).into(headLandlord);
        titleTv.setText(bean.result.orderModelVO.modelName);
        // Joins the level, designer name and house type with " · " between them, in that order.
        String name1 = bean.result.orderModelVO.designerLevel + " · " + bean.result.orderModelVO.designerName
                + " · " + bean.result.orderModelVO.houseType;
        checkInTime.setText(name1);
        // For example, a payPrice of 500 shows as "定金500元".
        checkInMoney.setText("定金"+bean.result.payPrice+"元");
        landlordName.setText(bean.result.userName);
        orderNumer.setText("庄家订单号："+bean.result.orderCode);
        orderTime.setText("下单时间："+ StringUtils.timedate(bean.result.createDate));
        deliveryStatusTv.setText(bean.result.getDeliveryStatus());
        materialTypeTv.setText(bean.result.getMaterialType());
            //设施设备显示
        if (bean.result.getAppearanceList().size()>0){
            appearanceList = bean.result.getAppearanceList();
            // A three-column grid with scrolling turned off, unlike the one-column grid used for
            // materials.
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            appearanceAdapter = new SelectTypeAdapter(this, appearanceList);
            appearanceRecycle.setLayoutManager(gridLayoutManager1);
            appearanceRecycle.setAdapter(appearanceAdapter);
            appearanceAdapter.setData(appearanceList, "");
            appearanceAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
                @Override
                public void OnItemClickListener(View view, int position) {
                }
            });
        }
        // The field is replaced by the server's list, and setData passes that same list to the
        // adapter built in onCreate.
        list = bean.result.getOmList();
        adapter.setData(list);
    }


    /**
     * Reached through the binder's debounced listeners, and it branches on the clicked view's id.
     */
    @OnClick({R.id.again_order_tv,R.id.detils_tv,R.id.finish_back_img,R.id.call_service_img,R.id.phone_call_landlord_img})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.again_order_tv:
                // Uses the status saved by initView, so it only matches after a successful load.
                if ("449700180001".equals(orderStatus)) {
                    // 待支付
                    OrderDetailEntity.OrderBean ob = new OrderDetailEntity.OrderBean();
                ob.setCheckUserName(SPUitl.getLocalUser().getUser().getUserName());
                ob.setPayPrice(bean.result.getPayPrice());
                ob.setOrderCode(orderCode);
                ob.setBusinessPhone(SPUitl.getLocalUser().getUser().getPhone());
                ob.setBusinessType("449700200000");
                // The price goes as a string extra and the model as an extra, while the empty
                // Bundle is passed as start options.
                Intent intent = new Intent(this, ModeOfPaymentActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtra("price", "" + bean.result.getPayPrice());
                    intent.putExtra("model", ob);
                startActivity(intent, bundle);
                }else {
                    // 催单
                    getDistributionPhone();
                }

                break;
            case R.id.detils_tv:
                // Opens the second details screen for the same order code.
                Intent intent1 = new Intent(this, OrderDetailsTwoActivity.class);
                intent1.putExtra("orderCode", orderCode);
                startActivity(intent1);
                break;
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.call_service_img:
                // The service button and the landlord button both make the same no-argument
                // AppHelper.callPhone call.
                AppHelper.callPhone();
                break;
            case R.id.phone_call_landlord_img:
                AppHelper.callPhone();
                break;
        }
    }
    /**
     * Sends the urge request with an empty parameter map. Only SUCCESS gives feedback. The empty
     * error handler keeps RxJava 1 from throwing OnErrorNotImplementedException when the request
     * fails.
     */
    private void getDistributionPhone() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // The request is built and sent the same way as in setData, but with an empty parameter
        // map.
        api.urge(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("催TA成功！");
                        }
                    }
                }, throwable -> {
                });
    }

    /**
     * 以下订单内容适配器
     */
    private List<OrderDetailsBean.ResultDTO.OmListDTO> list = new ArrayList<>();




}
