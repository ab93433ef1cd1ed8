/*
 * Shows one order's detail: the design model, the deposit, and a timeline of order steps whose
 * visible parts depend on whether the order has a completion date. onCreate reads orderCode from
 * the launching Intent and calls setData. setData requests the detail in the background, decrypts
 * the reply with AESUtils and, on success, parses it into bean and calls initView to fill the
 * bound views. OnClick handles back, the service call and opening CommentActivity with the uid and
 * orderCode taken from bean, so the comment action relies on setData having succeeded first.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.OrderDetailsBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderDetailsTwoActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.iv_image)
    RoundCornerImageView imger;
    @Bind(R.id.title_name_tv)
    TextView titleTv;
    @Bind(R.id.check_in_time)
    TextView checkInTime;
    @Bind(R.id.check_money_tv)
    TextView checkInMoney;


    @Bind(R.id.completeDate_minute_tv)
    TextView completeDate_minute_tv;
    @Bind(R.id.completeDate_year_tv)
    TextView completeDate_year_tv;


    @Bind(R.id.completeDate2_minute_tv)
    TextView completeDate2_minute_tv;

    @Bind(R.id.completeDate2_year_tv)
    TextView completeDate2_year_tv;


    @Bind(R.id.allocateDate_stylist_tv)
    TextView allocateDate_stylist_tv;

    @Bind(R.id.allocateDate_year_tv)
    TextView allocateDate_year_tv;
    @Bind(R.id.allocateDate_minute_tv)
    TextView allocateDate_minute_tv;


    @Bind(R.id.start_minute_tv)
    TextView start_minute_tv;
    @Bind(R.id.start_year_tv)
    TextView start_year_tv;


    @Bind(R.id.img_recycle)
    RecyclerView img_recycle;
    @Bind(R.id.img_number_tv)
    TextView img_number_tv;
    // 去评论按钮
    @Bind(R.id.go_comment)
    TextView goCommentTv;


    /**
     * Holds the plan image URLs split out of planPic; the same list is handed to PicListAdapter
     * and filled by initView.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private PicListAdapter picListAdapter;
    //接收带过来的  orderCode 参数
    private String orderCode;

    /**
     * Set only when the detail request returns SUCCESS; initView and the go_comment click both
     * read it.
     */
    private OrderDetailsBean bean;
    @Bind(R.id.complete_ly)
    LinearLayout complete_ly;
    @Bind(R.id.complete_img_ly)
    LinearLayout complete_img_ly;

    @Bind(R.id.createDate_ly)
    LinearLayout createDate_ly;
    @Bind(R.id.createDate_minute_tv)
    TextView createDate_minute_tv;

    @Bind(R.id.createDate_year_tv)
    TextView createDate_year_tv;
    @Bind(R.id.createDate_stylist_tv)
    TextView createDate_stylist_tv;

    /**
     * Gives the base activity the layout to inflate; every id bound above must exist in it or
     * binding fails.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_orderdetails1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the launcher passed no orderCode extra this is null, and it goes into the request map
        // as it is.
        orderCode = getIntent().getStringExtra("orderCode");
        setData();
        // Creating the adapter after setData still works: the response is delivered through the
        // main thread's queue, so it arrives after onCreate returns and picListAdapter exists by
        // then.
        picListAdapter = new PicListAdapter(this, picList);
    }

    @OnClick({R.id.finish_back_img, R.id.call_service_img, R.id.go_comment})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.call_service_img:
                AppHelper.callPhone();
                break;
            case R.id.go_comment:
                // uid and orderCode are taken from the parsed response, not from this activity's
                // Intent.
                Intent intent1 = new Intent(mContext, CommentActivity.class);
                intent1.putExtra("uid", bean.result.getUid());
                intent1.putExtra("orderCode", bean.result.getOrderCode());
                startActivity(intent1);
                break;

        }
    }

    /**
     * Fetches the order detail and fills the screen. Only response code SUCCESS is parsed and
     * rendered; any other code only shows the server message as a toast.
     */
    private void setData() {
        // The single orderCode parameter is encoded by enCodeParamForRetrofit and sent along with
        // the device, version, phone type, request type and user fields held in App.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("orderCode", orderCode);
        APIService api = new APIFactory().create(APIService.class);
        // The request runs on the io scheduler and both callbacks run on the main thread, so
        // initView and ToastUtil may touch views directly.
        addSubscription(api.orderDetail(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // data is decrypted before the code is checked, so the decrypted text is
                        // logged in every case; it is parsed only on SUCCESS.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("orderDetail====" + s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, OrderDetailsBean.class);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures are only logged here; no message reaches the user and
                        // the views keep their layout defaults.
                        LogUtils.d("orderDetail error====" + throwable);
                    }
                }));
    }

    /**
     * Fills the views from bean. It dereferences orderModelVO, the designer and the allocate and
     * create dates without checks, so those must be present in the response.
     */
    private void initView() {
        // 显示图片
        Glide.with(this)
                .load(bean.result.orderModelVO.mainPic)
                .into(imger);
        titleTv.setText(bean.result.orderModelVO.modelName);

        String name = bean.result.orderModelVO.designerLevel + " · " + bean.result.orderModelVO.designerName + " · " + bean.result.orderModelVO.houseType;
        checkInTime.setText(name);

        checkInMoney.setText("定金" + bean.result.payPrice + "元");


        // A non-null completeDate selects the finished layout: the completion time, the plan
        // images, and either the comment button or the evaluation time. Otherwise the in-progress
        // entry is shown instead.
        if (bean.result.getCompleteDate() != null) {
            complete_img_ly.setVisibility(View.VISIBLE);
            createDate_ly.setVisibility(View.GONE);
            // The text from timedate is split on spaces; part 0 goes to the year view and part 1
            // to the minute view, so the text must contain a space or index 1 is out of range.
            String[] completeDateParts = StringUtils.timedate(bean.result.getCompleteDate()).split(" ");
            completeDate_minute_tv.setText(completeDateParts[1]);
            completeDate_year_tv.setText(completeDateParts[0]);
            //绑定图片RecyclerView
            String sourcePics = bean.result.getPlanPic();
            if (!TextUtils.isEmpty(sourcePics)) {
                // planPic is comma separated and empty pieces are skipped, so "a.jpg,,b.jpg"
                // yields two entries.
                String[] sourcePicsAry = sourcePics.split("\\,");
                for (int i = 0; i < sourcePicsAry.length; i++) {
                    if (!TextUtils.isEmpty(sourcePicsAry[i])) {
                        picList.add(sourcePicsAry[i]);
                    }
                }
            }
            // The badge shows the total count, not the overflow: five images give "+5", and three
            // or fewer hide it.
            if (picList.size() > 3) {
                img_number_tv.setVisibility(View.VISIBLE);
                img_number_tv.setText("+" + picList.size());
            } else {
                img_number_tv.setVisibility(View.GONE);
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The list goes to the adapter before the adapter is attached, so the first layout
            // pass already sees the images.
            picListAdapter.setData(picList);
            img_recycle.setLayoutManager(layoutManager);
            img_recycle.setAdapter(picListAdapter);


            // Only this exact isEvaluate value shows the comment button. Any other value, null
            // included, shows the evaluation block and reads evaluateDate.
            if ("449700010002".equals(bean.result.getIsEvaluate())) {
                complete_ly.setVisibility(View.GONE);
                goCommentTv.setVisibility(View.VISIBLE);
            } else {
                complete_ly.setVisibility(View.VISIBLE);
                goCommentTv.setVisibility(View.GONE);
                String[] evaluateDateParts = StringUtils.timedate(bean.result.getEvaluateDate()).split(" ");
                completeDate2_year_tv.setText(evaluateDateParts[0]);
                completeDate2_minute_tv.setText(evaluateDateParts[1]);
            }
        } else {

            complete_ly.setVisibility(View.GONE);
            complete_img_ly.setVisibility(View.GONE);

            createDate_ly.setVisibility(View.VISIBLE);

            // This branch shows the device's current time rather than a server date. The pattern
            // puts a space between date and time, so the split gives the date first and the time
            // second.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String[] nowParts = simpleDateFormat.format(date).split(" ");
            createDate_minute_tv.setText(nowParts[1]);
            createDate_year_tv.setText(nowParts[0]);
            createDate_stylist_tv.setText(bean.result.getDesigner().getLevel() + bean.result.getDesigner().getDesignerName() + "已开始设计，请您耐心等待");
        }


        // The allocate and create steps are filled on both branches, after the branch-specific
        // views.
        String[] allocateDateParts = StringUtils.timedate(bean.result.getAllocateDate()).split(" ");
        allocateDate_minute_tv.setText(allocateDateParts[1]);
        allocateDate_year_tv.setText(allocateDateParts[0]);
        allocateDate_stylist_tv.setText(bean.result.getDesigner().getLevel() + bean.result.getDesigner().getDesignerName() + "将为您设计，请您耐心等待");

        String[] createDateParts = StringUtils.timedate(bean.result.getCreateDate()).split(" ");
        start_minute_tv.setText(createDateParts[1]);
        start_year_tv.setText(createDateParts[0]);
    }

}
