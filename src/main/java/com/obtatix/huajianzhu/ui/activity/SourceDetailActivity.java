/*
 * Shows the detail page of one design, identified by the "uid" intent extra, and lets the user
 * collect it, share it, open related screens and choose build options. getData requests the detail
 * with encoded parameters, decrypts the reply with AESUtils, parses it into bean and fills the
 * page through initView and setBanners; click handlers that read bean return early until that
 * reply has arrived. addData separately loads option groups (window, roof, door, delivery form,
 * material type and material rows) into adapters that the dialog from showSelectDialog displays,
 * and item clicks store the chosen codes in shared fields. Submitting the dialog sends those codes
 * through saveMaterialDelivery, whose success reloads the chosen names with
 * selectMaterialDelivery. Each request runs on an IO thread and delivers its reply on the main
 * thread, where views are changed.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.AppearanceMapDTO;
import com.obtatix.huajianzhu.javabean.ChecklistMapDTO;
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.javabean.DeDTOX;
import com.obtatix.huajianzhu.javabean.DeviceListDTO;
import com.obtatix.huajianzhu.javabean.InstallationsMapDTO;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SecondLevelDeviseDTO;
import com.obtatix.huajianzhu.javabean.SelectMaterialBean;
import com.obtatix.huajianzhu.javabean.SelectSearchDeviceBean;
import com.obtatix.huajianzhu.javabean.SelectSearchDeviceBean2;
import com.obtatix.huajianzhu.javabean.SimilarModelRoomDTO;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;
import com.obtatix.huajianzhu.javabean.TModelRoomListDTO;
import com.obtatix.huajianzhu.javabean.param.CountryAroundRecordEntity;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.HobbiesAdapter1;
import com.obtatix.huajianzhu.ui.adapter.HobbiesAdapter2;
import com.obtatix.huajianzhu.ui.adapter.OtherDetilsAdapter;
import com.obtatix.huajianzhu.ui.adapter.OtherDetilsAdapter2;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.adapter.ScenicAreaAdapter;
import com.obtatix.huajianzhu.ui.adapter.ScenicAreaAdapter1;
import com.obtatix.huajianzhu.ui.adapter.SearchHotAdapter5;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter1;
import com.obtatix.huajianzhu.ui.adapter.SetAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.FlowTagLayout;
import com.obtatix.huajianzhu.widget.MyDialog;
import com.obtatix.huajianzhu.widget.PaySourceSliderView;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;
import com.obtatix.huajianzhu.widget.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SourceDetailActivity extends SwipeRefreshBaseActivity {//美图详情界面

    /**
     * onCreate replaces this default with the "type" extra, which is null when the extra is
     * missing. Only the value "0" is tested: it makes the collection and payment buttons do
     * nothing.
     */
    String type = "1";

    @Bind(R.id.btn_submit_house)//付款按钮
            TextView btn;
    @Bind(R.id.slider)
    SliderLayout sliderLayout;
    @Bind(R.id.btn_intoVideo)
    RelativeLayout intoVideo;// 全景跳转按钮
    @Bind(R.id.tv_source_name)
    TextView mTvSourceName;//美图名称
    @Bind(R.id.features_list)//房源特点
            RecyclerView listView;
    @Bind(R.id.wholearea_tv)
    TextView wholeareaTv;
    @Bind(R.id.fieldwork_tv)
    TextView fieldworkTv;
    @Bind(R.id.townname_tv)
    TextView featureTv;
    @Bind(R.id.orientation_tv)
    TextView orientationTv;
    @Bind(R.id.checkin_tv)
    TextView checkinTv;
    @Bind(R.id.elevator_tv)
    TextView elevatorTv;
    @Bind(R.id.tv_intro)//房源介绍
            WebView mTvIntro;
    @Bind(R.id.other_houser)
    RelativeLayout otherHouse;//其他美图

    @Bind(R.id.pice_tv)
    TextView piceTv;

    @Bind(R.id.price1_tv)
    TextView priceTv1;

    @Bind(R.id.device_ly)
    LinearLayout deviceLy;//全部设备

    @Bind(R.id.iv_collection)
    ImageView mIvCollection;

    @Bind(R.id.head_img)
    ImageView headImg;

    @Bind(R.id.landlord_name)
    TextView landlordName;//房东名字

    @Bind(R.id.masked_tv)
    TextView maskedTv;

    @Bind(R.id.may_love_recycle)
    RecyclerView mayLoveRecycleView;

    @Bind(R.id.materials_tv)
    TextView materialsTv;

    @Bind(R.id.evaluate_ly)
    LinearLayout evaluateLy;//评价

    @Bind(R.id.remark_on_tv)
    TextView remarkonTv;//无评论

    @Bind(R.id.user_ly)
    LinearLayout userLy;//有评论

    @Bind(R.id.strip_number)
    TextView stripNumber;

    @Bind(R.id.comprehensive_tv)
    TextView comprehensiveTv;

    @Bind(R.id.position_tv)
    TextView positionTv;

    @Bind(R.id.serve_tv)
    TextView serveTv;

    @Bind(R.id.facility_tv)
    TextView facilityTv;

    @Bind(R.id.sanitation_tv)
    TextView sanitationTv;

    @Bind(R.id.ftl_details)
    FlowTagLayout detailsftl;

    @Bind(R.id.user_head_img)
    ImageView userheadImg;

    @Bind(R.id.user_name)
    TextView userName;

    @Bind(R.id.time_tv)
    TextView userTime;

    @Bind(R.id.tag_tv)
    TextView tagTv;

    @Bind(R.id.conten_tv)
    TextView contenTv;

    @Bind(R.id.pic_lv)
    RecyclerView picLv;

    @Bind(R.id.other_recycle)
    RecyclerView otherRecycle;

    @Bind(R.id.web_rl)
    LinearLayout webRl;

    @Bind(R.id.houser_type_prb)
    ProgressBar houserTypePrb;

    /**
     * Views of the option dialog. They stay null until showSelectDialog first builds
     * mChooseDialog, and later calls reuse the same instances.
     */
    private RecyclerView door_recycle, window_recycle, roof_recycle, delivery_recycle, materials_recycle, versions_recycle;
    private TextView versions_tv, materials_tv, delivery_tv, door_tv, roof_tv, window_tv;
    private RoundCornerImageView housing_img;
    private TextView housing_name;
    private TextView tv_price;
    private TextView housing_feature;
    private ImageView back;
    private TextView submit_tv;
    private ImageView img_dialog;
    private RelativeLayout tvv_rl;
    ScenicAreaAdapter scenicAreaAdapter;
    ScenicAreaAdapter1 scenicAreaAdapter1;
    SelectSearchDeviceBean selectSearchDeviceBean;

    @Bind(R.id.free_tv)
    TextView freeTv;

    @Bind(R.id.tv_size)
    TextView tvSize;

    /**
     * picList holds the banner URLs, main picture first and then the detail pictures, and is
     * handed whole to the picture viewer; picList1 holds the review pictures in reverse order.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private ArrayList<String> picList1 = new ArrayList<>();

    /**
     * Counter for the banner bundles: it starts at -1 and is raised before each slider is built,
     * so the first slider carries 0, the second 1, and so on.
     */
    private int position = -1;
    private String price;

    private CommonAdapter<SecondLevelDeviseDTO> mAdapter;
    private HobbiesAdapter2 hobbiesAdapter2;

    private List<CountryAroundRecordEntity.ListDTO.TrafficDTO> Trafficlist = new ArrayList<CountryAroundRecordEntity.ListDTO.TrafficDTO>();
    private List<CountryAroundRecordEntity.ListDTO.ScenicSpotListDTO> ScenicSpotlist = new ArrayList<CountryAroundRecordEntity.ListDTO.ScenicSpotListDTO>();
    /**
     * Designer summary line built in initView as level/status/count, for example level A, status B
     * and 5 designs give "A/B/5个设计".
     */
    private String content = "";
    private Boolean flag = true;

    /**
     * These option lists are replaced, not refilled, by each addData reply; the item click
     * listeners read the fields at click time, so they always index the newest list.
     */
    private List<DeBean> windowList = new ArrayList<>();
    private List<DeBean> roofList = new ArrayList<>();
    private List<DeBean> doorList = new ArrayList<>();
    private List<DeBean> deliveryList = new ArrayList<>();
    private List<DeBean> materialTypeList = new ArrayList<>();
    private List<DeviceListDTO> deviceListDTOS = new ArrayList<>();
    private List<String> listDTOS = new ArrayList<>();
    private ArrayList<SecondLevelDeviseDTO> mData = new ArrayList<>();
    private List<DeDTOX> deList6 = new ArrayList<>();

    /**
     * Created once in onCreate before addData runs, and reused every time the option dialog is
     * shown.
     */
    private SelectTypeAdapter windowAdapter, roofAdapter, doorAdapter;
    private HobbiesAdapter1 deliveryAdapter;
    private SelectTypeAdapter1 materialTypeAdapter;
    private SourceDetailsBean bean;
    private PicListAdapter picListAdapter1;
    private List<AppearanceMapDTO> appearanceMapList = new ArrayList<>();
    private List<InstallationsMapDTO> installationsMapList = new ArrayList<>();
    private List<ChecklistMapDTO> checklistList = new ArrayList<>();
    /**
     * Codes currently chosen in the dialog. Each starts empty, is set by addData to its group's
     * first option, is overwritten by item clicks and is sent by saveMaterialDelivery.
     */
    private String windowCode = "", roofCode = "", doorCode = "", deliveryStatus = "",
            materialType = "", materialValue = "";

    /**
     * One-based number of the banner page last selected, 0 until the first page change; the slider
     * click turns it back into a zero-based index.
     */
    private int clickPosition;
    private String uid;

    /**
     * Empty string when nobody is logged in. It is captured in onCreate and read again when the
     * device row is opened.
     */
    private String userCode;//用户code
    private MyDialog mChooseDialog;
    /**
     * True when the design is in the user's collection; set from the detail reply and from
     * successful collection replies, and read by btn_collection to choose between removing and
     * adding.
     */
    private boolean mIsCollection;

    private String shareUrl;
    private String shareDesc;

    private StringBuffer str1 = new StringBuffer();
    private String windowName = "", roofName = "", doorName = "";
    /**
     * One HobbiesAdapter2 per material row, kept at the same index as that row's list in desList,
     * so a material type change can notify every row.
     */
    private List<HobbiesAdapter2> adapter2List = new ArrayList<>();

    @Override
    public int providerLayoutId() {
        return R.layout.activity_source_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // uid keys every request on this screen and is forwarded to the review, comment, order and
        // sample screens.
        uid = getIntent().getStringExtra("uid");
        // userCode must be set before getData below, because the detail request sends it; a guest
        // sends an empty code.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        type = getIntent().getStringExtra("type");
        // getData can start before the adapters exist, because its reply touches only bound views
        // and bean.
        getData();
        // The adapters must exist before addData, which registers click listeners on them
        // synchronously and fills them when its reply arrives.
        windowAdapter = new SelectTypeAdapter(this, windowList);
        roofAdapter = new SelectTypeAdapter(this, roofList);
        doorAdapter = new SelectTypeAdapter(this, doorList);
        deliveryAdapter = new HobbiesAdapter1(this, deliveryList,false);
        materialTypeAdapter = new SelectTypeAdapter1(this, materialTypeList);
        addData();
    }

    /**
     * Handles the eleven clickable views wired by the ViewBinder. Cases that need the detail data
     * return early while bean is null, that is, until getData has succeeded.
     */
    @OnClick({R.id.btn_submit_house, R.id.strip_number, R.id.free_tv, R.id.btn_collection, R.id.btn_share, R.id.device_ly, R.id.landlord_go, R.id.iv_back, R.id.comment_tv, R.id.btn_call, R.id.remark_on_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://退出
                finish();
                break;
            // Opening all reviews needs only uid, so it works before the detail has loaded.
            case R.id.strip_number://查看全部评价
                Intent intent3 = new Intent(mContext, EvaluateActivity.class);
                intent3.putExtra("uid", uid);
                startActivity(intent3);
                break;
            // Passes the loaded detail to DesignStickyActivity, so it waits until bean is set.
            case R.id.free_tv://免费打样
                if (bean == null) return;
                startActivity(DesignStickyActivity.freeIntent(mContext, uid, bean));
                break;
            // The intent is built before the bean check; returning early just drops it.
            case R.id.landlord_go://进去房东主页
                Intent intent2 = new Intent(mContext, LandLordHomepageActivity.class);
                if (bean == null) return;
                // The designer's uid is read from the detail, not from the uid extra.
                intent2.putExtra("uid", bean.tModelRoom.tDesigner.getUid() );
                startActivity(intent2);
                break;
            case R.id.comment_tv://全部评论
                // Viewing all comments requires a logged-in user; editing from remark_on_tv below
                // does not check login.
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                    return;
                }
                Intent intent1 = new Intent(mContext, CommentActivity.class);
                intent1.putExtra("uid", uid);
                startActivity(intent1);
                break;
            case R.id.remark_on_tv://编辑评论
                Intent intent4 = new Intent(mContext, CommentActivity.class);
                intent4.putExtra("uid", uid);
                startActivity(intent4);
                break;
            case R.id.btn_share://分享
                // The share dialog shows the design's name, share text, link and main picture from
                // the detail.
                if (bean == null) return;
                shareUrl = bean.tModelRoom.getShareUrl();
                shareDesc = bean.tModelRoom.getShareContent();
                new ShareDialog(this, bean.tModelRoom.getModelName(), shareDesc, shareUrl, bean.tModelRoom.getMainPic());
                break;
            case R.id.btn_collection://收藏
                // With type "0" the collect button does nothing, even for a logged-in user.
                if ("0".equals(type)) {
                    return;
                }
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                    return;
                }
                if (SPUitl.getLocalUser() != null) {
                    // The current flag decides the request; the flag and icon change only when the
                    // server reply confirms.
                    if (mIsCollection) {
                        deleteCollection();
                    } else {
                        addCollection();
                    }
                } else {
                    IntentHelper.gotoLoginActivity(this);
                }
                break;
            // Calls the service line through AppHelper; no screen data is needed.
            case R.id.btn_call://专属客服
                AppHelper.callPhone();
                break;
            case R.id.btn_submit_house://付款
                // Payment follows the same rules as collecting: type "0" blocks it and a guest is
                // sent to login, otherwise OrderFillInActivity opens with uid.
                if ("0".equals(type)) {
                    return;
                }
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                    return;
                }
                Intent intent = new Intent(this, OrderFillInActivity.class);
                intent.putExtra("uid",uid);
                startActivity(intent);
                break;
            // The option dialog needs a logged-in user and loaded detail.
            case R.id.device_ly://自定义设备;
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                    return;
                }
                // userCode is refreshed here because it may still be empty from onCreate if the
                // user logged in after opening the page; saveMaterialDelivery sends this value.
                userCode = SPUitl.getLocalUser().getUser().getUserCode();
                if (bean == null) return;
                // addData requests the option lists again, resetting each selection to its group's
                // first option, and rebuilds the material-row adapter before the dialog is shown;
                // the reply updates the adapters later.
                addData();
                showSelectDialog();
                break;

        }
    }

    /**
     * Sends the user code and uid; on success opens OrderFillInActivity, otherwise shows the
     * server message.
     */
    private void selectMaterialByOrder() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        APIService api = new APIFactory().create(APIService.class);
        api.selectMaterialByOrder(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        // The reply is decrypted and logged before the code is checked, so the
                        // failure path decrypts as well.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {//请求成功
                            Intent intent = new Intent(SourceDetailActivity.this, OrderFillInActivity.class);
                            intent.putExtra("uid", uid);
                            startActivity(intent);

                        } else {//请求失败
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });

    }

    /**
     * Requests the detail for uid; success stores bean and fills the page, a non-success code
     * shows the server message, and a transport error goes to loadError.
     */
    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        APIService api = new APIFactory().create(APIService.class);
        // Parameters go through AppHelper.enCodeParamForRetrofit; device, version, phone type,
        // request type and App.userCode are passed as separate arguments.
        api.sourceDetail(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {//请求成功
                            // bean is assigned only here and only on success, which is what the
                            // click handlers' null checks wait for.
                            bean = new Gson().fromJson(s, SourceDetailsBean.class);
                            initView();

                        } else {//请求失败
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(sliderLayout, throwable));

    }

    /**
     * Fills the page from bean in a fixed order: banner, basic facts, intro HTML, the designer's
     * other designs, material names, reviews, designer card, similar designs and collection state.
     */
    private void initView() {
        setBanners();
        mTvSourceName.setText(bean.tModelRoom.getModelName());
        piceTv.setText(bean.tModelRoom.getPrice());
        // The feature text is split on commas: "a,b,c" gives three labels, and an empty string
        // gives one empty label. listDTOS is appended to, not cleared first.
        String[] labelAry = bean.tModelRoom.getSpecial().split("\\,");
        for (int i = 0; i < labelAry.length; i++) {
            listDTOS.add(labelAry[i]);
        }
        SetAdapter adapter = new SetAdapter(this, listDTOS);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        adapter.setData(listDTOS);
        wholeareaTv.setText(bean.tModelRoom.getHouseStyle());
        fieldworkTv.setText(bean.tModelRoom.getStructure());
        featureTv.setText(bean.tModelRoom.getBuildingStyle());
        orientationTv.setText(bean.tModelRoom.getFloor());
        // Depth and width are shown with a metre suffix, for example 12 becomes "12m".
        checkinTv.setText(bean.tModelRoom.getDepth() + "m");
        elevatorTv.setText(bean.tModelRoom.getWideFace() + "m");
        priceTv1.setText("" + bean.tModelRoom.getDeposit());
        // The intro block is hidden when the detail HTML is empty; otherwise the HTML from
        // AppHelper.getNewContent is loaded with no base URL.
        if (TextUtils.isEmpty(bean.tModelRoom.getDetail())) {
            webRl.setVisibility(View.GONE);
        } else {
            webRl.setVisibility(View.VISIBLE);
            mTvIntro.loadDataWithBaseURL(null, AppHelper.getNewContent(bean.tModelRoom.getDetail()), "text/html", "utf-8", null);
        }
        List<TModelRoomListDTO> roomList = bean.tModelRoom.tDesigner.gettModelRoomList();
        // Three-column grid whose overrides stop it from scrolling in either direction.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        otherRecycle.setLayoutManager(gridLayoutManager);
        OtherDetilsAdapter2 otherDetilsAdapter2 = new OtherDetilsAdapter2(this, roomList);
        otherRecycle.setAdapter(otherDetilsAdapter2);
        appearanceMapList = bean.tModelRoom.getAppearanceMap();
        installationsMapList = bean.tModelRoom.getInstallationsMap();
        checklistList = bean.tModelRoom.getChecklistMap();
        // Scans the appearance entries for the window, roof and door type codes; a later entry
        // with the same code overwrites an earlier one, and a missing group keeps the name it had.
        for (int i = 0; i < appearanceMapList.size(); i++) {
            if ("44970009".equals(appearanceMapList.get(i).type)) {// 窗户

                windowName = appearanceMapList.get(i).devise.getName();
            } else if ("44970010".equals(appearanceMapList.get(i).type)) {// 屋顶

                roofName = appearanceMapList.get(i).devise.getName();
            } else if ("44970011".equals(appearanceMapList.get(i).type)) {// 门

                doorName = appearanceMapList.get(i).devise.getName();
            }
        }
        // Joins the three names with "、"; for example only window "A" and door "C" give "A、、C".
        materialsTv.setText(windowName + "、" + roofName+ "、"+doorName);
        // With at least one review, the summary block replaces the "no review" text and shows the
        // scores, label tags and the featured review.
        if (bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum() > 0) {
            remarkonTv.setVisibility(View.GONE);
            userLy.setVisibility(View.VISIBLE);

            picListAdapter1 = new PicListAdapter(this, picList1);
            stripNumber.setText(bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum() + "条真实评价");
            comprehensiveTv.setText("" + bean.tModelRoom.getModelRoomEvaluate().getScore().getAllScore());
            positionTv.setText("" + bean.tModelRoom.getModelRoomEvaluate().getScore().getHouseStyle());
            serveTv.setText("" + bean.tModelRoom.getModelRoomEvaluate().getScore().getPractical());
            facilityTv.setText("" + bean.tModelRoom.getModelRoomEvaluate().getScore().getStyle());
            sanitationTv.setText("" + bean.tModelRoom.getModelRoomEvaluate().getScore().getPretty());
            userTime.setText("发表于" + bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getCreateDate());
            List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO> LableList = bean.tModelRoom.getModelRoomEvaluate().getLable();

            SearchHotAdapter5 historyAdapter = new SearchHotAdapter5(this, LableList);
            detailsftl.setAdapter(historyAdapter);
            historyAdapter.setData(LableList);
            // Commas in the label string become "#", for example "a,b" shows as "a#b".
            String tag = bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getLabels().replaceAll(",", "#");
            tagTv.setText(tag);
            contenTv.setText(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getRemarks());
            userName.setText(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getUserName());
            Glide.with(this).load(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getHeadPic()).into(userheadImg);

            // Only the visibility depends on the picture string; the split below runs in both
            // cases, and an empty string adds one empty entry.
            if (TextUtils.isEmpty(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getPic())) {
                picLv.setVisibility(View.GONE);
            } else {
                picLv.setVisibility(View.VISIBLE);

            }
            String[] sourcePicsAry = bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getPic().split("\\,");
            // Copies the pictures in reverse order: "p1,p2,p3" gives [p3, p2, p1].
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                picList1.add(sourcePicsAry[i]);
            }
            picListAdapter1.setData(picList1);
            picLv.setLayoutManager(new GridLayoutManager(this, 3));
            picLv.setAdapter(picListAdapter1);

            picListAdapter1.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    // The viewer gets the original comma-separated string, so the tapped
                    // thumbnail of the reversed list is counted from its end.
                    Intent intent = new Intent(SourceDetailActivity.this, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getPic());
                    // With three pictures, tapping position 0 (p3) sends 2, its index in the
                    // original string.
                    intent.putExtra("clickPosition", sourcePicsAry.length - 1 - position);
                    startActivity(intent);
                }
            });

        } else {
            remarkonTv.setVisibility(View.VISIBLE);
            userLy.setVisibility(View.GONE);
        }

        Glide.with(this).load(bean.tModelRoom.gettDesigner().getHeadPic()).into(headImg);
        landlordName.setText(bean.tModelRoom.gettDesigner().getDesignerName());
        // Level, status and design count are joined with "/"; the count is followed by "个设计".
        content = bean.tModelRoom.gettDesigner().getLevel() + "/" + bean.tModelRoom.gettDesigner().getAuthenticationStatus() + "/" + bean.tModelRoom.gettDesigner().getModelRoomNum() + "个设计";
        maskedTv.setText(content);

        // Similar designs appear in a two-column grid that does not scroll; with none, the list is
        // hidden.
        if (bean.tModelRoom.getSimilarModelRoom().size() > 0) {
            mayLoveRecycleView.setVisibility(View.VISIBLE);
            List<SimilarModelRoomDTO> otherList = bean.tModelRoom.getSimilarModelRoom();
            GridLayoutManager gridLayoutManager5 = new GridLayoutManager(mActivity, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            mayLoveRecycleView.setLayoutManager(gridLayoutManager5);
            OtherDetilsAdapter otherHouseAdapter = new OtherDetilsAdapter(this, otherList);
            mayLoveRecycleView.setAdapter(otherHouseAdapter);
        } else {
            mayLoveRecycleView.setVisibility(View.GONE);
        }

        // Only the exact code "449700010001" counts as collected; any other value, including null,
        // shows the empty icon.
        if ("449700010001".equals(bean.tModelRoom.getIsCollection())) {// 已收藏
            mIsCollection = true;
            mIvCollection.setImageResource(R.drawable.icon_scdaaa);
        } else {
            mIsCollection = false;
            mIvCollection.setImageResource(R.drawable.icon_scaaa);
        }

    }

    /**
     * Builds picList from the main picture and the comma-separated detail pictures, skipping empty
     * entries: main "m" with detail "a,,b" gives [m, a, b].
     */
    private void setBanners() {
        picList.clear();
        final String mainPic = bean.tModelRoom.getMainPic();
        final String otherPic = bean.tModelRoom.getDetialPic();
        LogUtils.i("mainPic== " + mainPic);
        if (!TextUtils.isEmpty(mainPic)) {
            picList.add(mainPic);
        }
        if (!TextUtils.isEmpty(otherPic)) {
            String[] otherPicSidePicsAry = otherPic.split("\\,");
            for (int i = 0; i < otherPicSidePicsAry.length; i++) {
                if (!TextUtils.isEmpty(otherPicSidePicsAry[i])) {
                    picList.add(otherPicSidePicsAry[i]);
                }
            }
        }
        // With no pictures the slider is left as it was.
        if (picList.size() != 0) {
            LogUtils.i("picList== " + picList.size());
            // imageAry fixes the page count shown by the page listener, for example "1/3" for
            // three pictures.
            String[] imageAry = picList.toArray(new String[picList.size()]);
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            sliderLayout.setCustomAnimation(new DescriptionAnimation());

            sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    LogUtils.i("clickPosition-" + position);
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.i("clickPosition---" + position);
                    // Pages are zero-based but the counter is one-based: page 0 shows "1/total".
                    clickPosition = position + 1;
                    tvSize.setText(clickPosition+"/"+imageAry.length);
                }


                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtils.i("clickPosition--" + state);
                }
            });
            // Clears any earlier sliders before the new ones are added.
            sliderLayout.removeAllSliders();

            // Emits each URL in order, and observeOn moves slider creation to the main thread, so
            // sliders are added in picList order.
            Observable.from(imageAry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> {
                                position++;
                                PaySourceSliderView defaultSliderView = new PaySourceSliderView(this);
                                defaultSliderView.description("")
                                        .image(url)
                                        .setScaleType(BaseSliderView.ScaleType.Fit)
                                        .setOnSliderClickListener((BaseSliderView slider) -> {
                                                Intent intent = new Intent(this, SeeMorePicAcitivity.class);
                                                // The viewer gets the whole list plus a start index.
                                                intent.putExtra("pse", picList);
                                                // Turns the one-based counter back into an index and
                                                // keeps it at least 0; before any page change
                                                // clickPosition is 0, so the viewer starts at 0.
                                                intent.putExtra("clickPosition", Math.max(clickPosition - 1, 0));
                                                startActivity(intent);
                                        });
                                Bundle b = new Bundle();
                                b.putInt("value", position);
                                defaultSliderView.bundle(b);
                                sliderLayout.addSlider(defaultSliderView);
                            },
                            throwable -> loadError(sliderLayout, throwable));
        }


    }

    /**
     * 收藏
     */
    private void addCollection() {
        // Sends the logged-in user's code both as a parameter and as the user argument, not
        // App.userCode.
        if (SPUitl.getLocalUser() == null) return;

        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("relateCode", uid);
        param.put("userCode", userCode);
        param.put("collectionType", "superiorDesign");
        api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {//订阅
                    @Override
                    public void call(RBResponse rbResponse) {
                        // A NOLOGIN reply sends the user to log in even though a local user exists.
                        if (rbResponse.code == Constants.NOLOGIN) {//未登录
                            IntentHelper.gotoLoginActivity(SourceDetailActivity.this);
                        } else if (rbResponse.code == Constants.SUCCESS) {
                            AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                            // Success needs both a SUCCESS code and result.isCollection true;
                            // otherwise the flag and icon stay unchanged and a failure toast is
                            // shown.
                            if (true == addCollEntity.result.isCollection) {
                                mIsCollection = true;
                                mIvCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_scdaaa));
                            } else {
                                ToastUtil.show("抱歉!收藏失败");
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(sliderLayout, throwable));
    }

    /**
     * 取消收藏
     */
    private void deleteCollection() {
        // Uses the same parameters as addCollection. On a SUCCESS reply whose isCollection is
        // true, the flag is cleared and the aicon_sca drawable is shown.
        if (SPUitl.getLocalUser() == null) return;
        String userCode = SPUitl.getLocalUser().getUser().getUserCode();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("relateCode", uid);
        param.put("collectionType", "superiorDesign");
        param.put("userCode", userCode);
        api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {//订阅
                    @Override
                    public void call(RBResponse rbResponse) {
                        if (rbResponse.code == Constants.NOLOGIN) {//未登录
                            IntentHelper.gotoLoginActivity(SourceDetailActivity.this);
                        } else if (rbResponse.code == Constants.SUCCESS) {
                            AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                            if (true == addCollEntity.result.isCollection) {
                                mIsCollection = false;
                                mIvCollection.setImageDrawable(getResources().getDrawable(R.drawable.aicon_sca));
                            } else {
                                ToastUtil.show("抱歉!取消收藏失败");
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(sliderLayout, throwable));
    }

    /**
     * Requests the "material" option lists for uid, then, without waiting for the reply, registers
     * the item listeners and rebuilds the material-row adapter.
     */
    private void addData() {

        HashMap<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("type", "material");
        APIService api = new APIFactory().create(APIService.class);
        api.selectSearchDevice(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("HotSearchDevice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {//请求成功
                            // This local bean shadows the field, so the page's detail data is not
                            // touched.
                            SelectSearchDeviceBean2 bean = new Gson().fromJson(s, SelectSearchDeviceBean2.class);
                            // An entry of type "secondLevelDevise" supplies the material rows in
                            // mData; an entry of type "devise" holds the option groups, each keyed
                            // by a type code.
                            for (int j = 0; j < bean.searchDevice.size(); j++) {
                                if ("secondLevelDevise".equals(bean.searchDevice.get(j).type)) {
                                    mData = bean.searchDevice.get(j).secondLevelDevise;

                                } else if ("devise".equals(bean.searchDevice.get(j).type)) {
                                    for (int i = 0; i < bean.searchDevice.get(j).devise.size(); i++) {

                                        if ("44970009".equals(bean.searchDevice.get(j).devise.get(i).type)) {//窗户

                                            // Each group's first option becomes its default code
                                            // and initial selection, so a group must contain at
                                            // least one option.
                                            windowCode = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            windowList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            windowAdapter.setData(windowList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970010".equals(bean.searchDevice.get(j).devise.get(i).type)) {//屋顶

                                            roofList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            roofCode = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            roofAdapter.setData(roofList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970011".equals(bean.searchDevice.get(j).devise.get(i).type)) {//门

                                            doorCode = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            doorList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            doorAdapter.setData(doorList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970007".equals(bean.searchDevice.get(j).devise.get(i).type)) {//交付形式

                                            deliveryList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            deliveryStatus = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            deliveryAdapter.setData(deliveryList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970008".equals(bean.searchDevice.get(j).devise.get(i).type)) {//材料

                                            materialTypeList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            materialType = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();//材料
                                            materialTypeAdapter.setData(materialTypeList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                            // desStr restarts with the first code of each row
                                            // already in desList; rows enter desList only when
                                            // bound, so for two bound rows with first codes x and
                                            // y it becomes [x, y].
                                            desStr.clear();
                                            for (List<DeDTOX> deDTOXES : desList) {
                                                desStr.add(deDTOXES.get(0).getCode());
                                            }
                                            // Every row adapter is told the current material type.
                                            for (HobbiesAdapter2 hobbiesAdapter2 : adapter2List) {
                                                hobbiesAdapter2.setResult(materialType);
                                            }
                                        }
                                    }
                                }
                            }

                        } else {//请求失败
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(sliderLayout, throwable));

        // The listeners read the list fields at click time, so a click indexes the list from the
        // latest reply.
        windowAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {

                windowCode = windowList.get(position).code;

            }
        });
        roofAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {

                roofCode = roofList.get(position).code;
            }
        });
        doorAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                doorCode = doorList.get(position).code;
            }
        });
        deliveryAdapter.setOnDeviceItemClickListener(new HobbiesAdapter1.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String name) {
                deliveryStatus = deliveryList.get(position).code;
            }


        });
        // A material type change clears materialValue and rebuilds desStr from the rows: codes of
        // options whose type matches the new type are added, and the rest are removed. For options
        // a of type T1 and b of type T2, choosing T1 adds a and removes b.
        materialTypeAdapter.setOnItemClickListener(new SelectTypeAdapter1.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                materialType = materialTypeList.get(position).code;
                materialValue = "";
                desStr.clear();
                for (List<DeDTOX> deDTOXES : desList) {
                    for (DeDTOX deDTOX : deDTOXES) {
                        if (materialType.equals(deDTOX.getType())) {
                            desStr.add(deDTOX.getCode());
                        } else {
                            desStr.remove(deDTOX.getCode());
                        }
                    }
                }
                // Every row adapter gets the new material type.
                for (HobbiesAdapter2 hobbiesAdapter2 : adapter2List) {
                    hobbiesAdapter2.setResult(materialType);
                }
            }

        });
        // The new adapter holds the list that mData refers to at this moment.
        setAdapter();
    }

    /**
     * desList holds each bound material row's option list in bind order; desStr holds the chosen
     * option codes that saveMaterialDelivery joins with commas.
     */
    private List<List<DeDTOX>> desList = new ArrayList<>();
    private List<String> desStr = new ArrayList<>();

    /**
     * Creates the material-row adapter, starting desList and adapter2List afresh. A row's first
     * bind adds its list to desList and its HobbiesAdapter2 to adapter2List; a rebind replaces
     * that adapter instead of adding entries again.
     */
    private void setAdapter() {
        desList.clear();
        adapter2List.clear();
        mAdapter = new CommonAdapter<SecondLevelDeviseDTO>(this, R.layout.item_materials, mData) {
            @Override
            protected void convert(ViewHolder holder, SecondLevelDeviseDTO parentItem, int parentPosition) {
                holder.setText(R.id.title, parentItem.getType());
                List<DeDTOX> rowDeList = parentItem.getDe();
                // indexOf compares lists with equals, so a rebound row with an equal list is found
                // at its earlier index.
                int rowIndex = desList.indexOf(rowDeList);
                if (rowIndex < 0) {
                    desList.add(rowDeList);
                }
                // A fresh row adapter is built on each bind; the code below stores it at the row's
                // index so notifications reach the adapter now on screen.
                final HobbiesAdapter2 hobbiesAdapter2 = new HobbiesAdapter2(SourceDetailActivity.this, rowDeList);

                RecyclerView typeRecyclerView = holder.getView(R.id.recyclerView);
                typeRecyclerView.setLayoutManager(new GridLayoutManager(SourceDetailActivity.this, 4));
                if (rowIndex < 0) {
                    adapter2List.add(hobbiesAdapter2);
                } else {
                    adapter2List.set(rowIndex, hobbiesAdapter2);
                }
                typeRecyclerView.setAdapter(hobbiesAdapter2);
                hobbiesAdapter2.setOnItemClickListener(new HobbiesAdapter2.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position, String result, String isCheck) {
                        // The row header shows the name of the option just tapped.
                        holder.setText(R.id.title_sele, rowDeList.get(position).getName());
                        // keep only one selected code per group
                        for (int i = 0; i < rowDeList.size(); i++) {
                            // Walks backward so removing an entry does not skip the one after it.
                            for (int j = desStr.size() - 1; j >= 0; j--) {
                                if (desStr.get(j).toString().equals(rowDeList.get(i).getCode())) {
                                    desStr.remove(j);
                                }
                            }
                        }
                        Log.d("isCheck", "" + String.valueOf(desStr));
                        // The tapped code is added after its group's codes are removed, so each
                        // group ends with one code in desStr.
                        desStr.add(rowDeList.get(position).getCode());
                    }
                });
            }
        };
    }

    /**
     * Joins desStr with commas, for example [a, b] gives "a,b" and an empty list gives "", then
     * saves the choices for bean's model type. It reads bean, which the device row check
     * guarantees.
     */
    private void saveMaterialDelivery() {

        materialValue = "";
        for (int i = 0; i < desStr.size(); i++) {
            materialValue += desStr.get(i).toString() + ",";
        }
        if (materialValue.length() > 0) {
            materialValue = materialValue.substring(0, materialValue.length() - 1);
        }

        Log.d("isCheck", "" + materialValue);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("window", windowCode);
        param.put("roof", roofCode);
        param.put("doors", doorCode);
        param.put("modelType", bean.tModelRoom.getModelType());
        param.put("materialValue", materialValue);
        param.put("materialType", materialType);//材料类型
        param.put("deliveryStatus", deliveryStatus);//交付形式
        Log.d("param===", "" + param);
        APIService api = new APIFactory().create(APIService.class);
        api.saveMaterialDelivery(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("HotSearchDevice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {//请求成功
                            // On success the dialog closes and the saved choice is read back to
                            // refresh the materials summary.
                            mChooseDialog.dismiss();
                            selectMaterialDelivery();

                        } else {//请求失败
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });

    }

    /**
     * Fetches the saved choice for the current user and model type, recomputes the window, roof
     * and door names the same way as initView, and shows them in materialsTv.
     */
    private void selectMaterialDelivery() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("modelType", bean.tModelRoom.getModelType());
        APIService api = new APIFactory().create(APIService.class);
        api.selectMaterialDelivery(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {

                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("HotSearchDevice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {//请求成功

                            SelectMaterialBean selectMaterialBean = new Gson().fromJson(s, SelectMaterialBean.class);
                            appearanceMapList = selectMaterialBean.list.getAppearanceMap();
                            installationsMapList = selectMaterialBean.list.getInstallationsMap();
                            checklistList = selectMaterialBean.list.getChecklistMap();
                            for (int i = 0; i < appearanceMapList.size(); i++) {
                                if ("44970009".equals(appearanceMapList.get(i).type)) {// 窗户

                                    windowName = appearanceMapList.get(i).devise.getName();
                                } else if ("44970010".equals(appearanceMapList.get(i).type)) {// 屋顶

                                    roofName = appearanceMapList.get(i).devise.getName();
                                } else if ("44970011".equals(appearanceMapList.get(i).type)) {// 门

                                    doorName = appearanceMapList.get(i).devise.getName();
                                }
                            }
                            materialsTv.setText(windowName + "、" + roofName+ "、"+doorName);

                        } else {//请求失败
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    /**
     * Builds the dialog and looks up its views only on the first call; each call then refills the
     * header from bean, sets the listeners, attaches the six lists and shows it.
     */
    private void showSelectDialog() {
        if (mChooseDialog == null) {
            mChooseDialog = new MyDialog(this, R.layout.dialog_img, Gravity.CENTER, true);
            back = mChooseDialog.findViewById(R.id.back_img);
            housing_img = mChooseDialog.findViewById(R.id.housing_img);
            housing_name = mChooseDialog.findViewById(R.id.housing_name);
            tv_price = mChooseDialog.findViewById(R.id.tv_price);
            housing_feature = mChooseDialog.findViewById(R.id.housing_feature);
            versions_tv = mChooseDialog.findViewById(R.id.versions_tv);
            materials_tv = mChooseDialog.findViewById(R.id.materials_tv);
            delivery_tv = mChooseDialog.findViewById(R.id.delivery_tv);
            door_tv = mChooseDialog.findViewById(R.id.door_tv);
            roof_tv = mChooseDialog.findViewById(R.id.roof_tv);
            window_tv = mChooseDialog.findViewById(R.id.window_tv);
            delivery_recycle = mChooseDialog.findViewById(R.id.delivery_recycle);
            materials_recycle = mChooseDialog.findViewById(R.id.materials_recycle);
            versions_recycle = mChooseDialog.findViewById(R.id.versions_recycle);
            door_recycle = mChooseDialog.findViewById(R.id.door_recycle);
            window_recycle = mChooseDialog.findViewById(R.id.window_recycle);
            roof_recycle = mChooseDialog.findViewById(R.id.roof_recycle);
            submit_tv = mChooseDialog.findViewById(R.id.submit_tv);
        }

        // The header repeats the page's main picture, name, features and price.
        Glide.with(this).load(bean.tModelRoom.getMainPic()).into(housing_img);
        housing_name.setText(bean.tModelRoom.getModelName());
        housing_feature.setText(bean.tModelRoom.getSpecial());
        tv_price.setText(bean.tModelRoom.getPrice());
        // The dialog window fills the screen in both directions.
        mChooseDialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
        // Submit saves the current selections; the dialog closes only when saveMaterialDelivery
        // reports success.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveMaterialDelivery();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseDialog.dismiss();
            }
        });
        // Three-column grids for window, roof and door and four-column grids for delivery and
        // material type, none of which scroll.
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
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(mActivity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        window_recycle.setLayoutManager(gridLayoutManager1);
        window_recycle.setAdapter(windowAdapter);
        roof_recycle.setLayoutManager(gridLayoutManager2);
        roof_recycle.setAdapter(roofAdapter);
        door_recycle.setLayoutManager(gridLayoutManager3);
        door_recycle.setAdapter(doorAdapter);
        delivery_recycle.setLayoutManager(gridLayoutManager4);
        delivery_recycle.setAdapter(deliveryAdapter);
        materials_recycle.setLayoutManager(gridLayoutManager5);
        materials_recycle.setAdapter(materialTypeAdapter);
        versions_recycle.setLayoutManager(new LinearLayoutManager(this));
        // Attaches the adapter from the latest setAdapter, the one addData rebuilt just before
        // this call.
        versions_recycle.setAdapter(mAdapter);
        mChooseDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        // Gravity and the animation style are set on every call, before show.
        mChooseDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mChooseDialog.setCanceledOnTouchOutside(true);
        mChooseDialog.show();
    }
}
