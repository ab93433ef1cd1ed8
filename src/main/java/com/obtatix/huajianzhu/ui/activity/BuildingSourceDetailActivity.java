/*
 * Shows one model room's detail page and a dialog for changing its materials. onCreate reads uid
 * and type from the intent and builds the dialog's option adapters. It then starts two requests:
 * getData, whose parsed result initView spreads over the banner, spec texts, material grids, tags,
 * HTML detail, designer block, latest evaluation and similar rooms; and addData, which fills the
 * option adapters and rebuilds the second-level list. In the dialog, listeners write the chosen
 * codes into shared fields and desStr. saveMaterialDelivery posts them, and on success
 * selectMaterialDelivery reloads the page's material grids.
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
import android.view.WindowManager;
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
import com.obtatix.huajianzhu.javabean.CountryAroundRecordEntity1;
import com.obtatix.huajianzhu.javabean.DeBean;
import com.obtatix.huajianzhu.javabean.DeDTOX;
import com.obtatix.huajianzhu.javabean.DeviceListDTO;
import com.obtatix.huajianzhu.javabean.InstallationsMapDTO;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SecondLevelDeviseDTO;
import com.obtatix.huajianzhu.javabean.SelectMaterialBean;
import com.obtatix.huajianzhu.javabean.SelectSearchDeviceBean2;
import com.obtatix.huajianzhu.javabean.SimilarModelRoomDTO;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;
import com.obtatix.huajianzhu.javabean.TModelRoomListDTO;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.HobbiesAdapter1;
import com.obtatix.huajianzhu.ui.adapter.HobbiesAdapter2;
import com.obtatix.huajianzhu.ui.adapter.OtherDetilsAdapter;
import com.obtatix.huajianzhu.ui.adapter.OtherDetilsAdapter2;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.adapter.SearchHotAdapter5;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter1;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter2;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter3;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter4;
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

/**
 * 楼盘详情
 */
public class BuildingSourceDetailActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.btn_submit_house)
    TextView btn;
    /**
     * Banner URLs in display order, with the main picture first. setBanners refills the list, and
     * a slide tap sends the whole list to the full-screen viewer.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Pictures of the evaluation shown on the page, stored in reverse order of their
     * comma-separated source string. initView only appends to this list.
     */
    private ArrayList<String> picList1 = new ArrayList<>();
    /**
     * onCreate replaces this default with the intent extra. In onClick the value "0" turns off
     * collecting, the video entry and the submit button. A null extra is not equal to "0", so
     * those actions stay enabled.
     */
    private String type = "1";
    @Bind(R.id.slider)
    SliderLayout sliderLayout;
    /**
     * Null until getData's response is parsed. The onClick cases that read it check for null
     * first, and the amend dialog opens only once bean is set.
     */
    private SourceDetailsBean bean;
    @Bind(R.id.tv_size)
    TextView tvSize;
    /**
     * Counter for the slider bundles. It starts at -1 and is incremented before use, so the first
     * slide gets 0.
     */
    private int position = -1;
    private List<CountryAroundRecordEntity1.ListDTO> tupeList = new ArrayList<>();
    private List<CountryAroundRecordEntity1.ListDTO.ArrayDTO> arrayData = new ArrayList<>();
    @Bind(R.id.tv_source_name)
    TextView mTvSourceName;
    /**
     * Tracks whether the room is in the user's collection. initView sets it from the detail, the
     * add and delete callbacks change it, and the collection tap uses it to choose which request
     * to send.
     */
    private boolean mIsCollection;
    /**
     * 1-based number of the banner page last selected. It stays 0 until the first page change.
     */
    private int clickPosition;
    /**
     * Empty for a signed-out user, otherwise the stored user's code. It is sent with the detail
     * and material requests.
     */
    private String userCode;
    @Bind(R.id.features_list)
    RecyclerView listView;
    @Bind(R.id.wholearea_tv)
    TextView wholeareaTv;
    @Bind(R.id.number_room)
    TextView roomNum;
    @Bind(R.id.fieldwork_tv)
    TextView fieldworkTv;
    @Bind(R.id.townname_tv)
    TextView featureTv;
    @Bind(R.id.other_houser)
    RelativeLayout otherHouse;
    @Bind(R.id.checkin_tv)
    TextView checkinTv;
    @Bind(R.id.elevator_tv)
    TextView elevatorTv;
    @Bind(R.id.orientation_tv)
    TextView orientationTv;
    @Bind(R.id.appearance_recycle)
    RecyclerView appearanceRecycle;
    @Bind(R.id.installations_recycle)
    RecyclerView installationsRecycle;
    @Bind(R.id.checklist_recycle)
    RecyclerView checklistRecycle;
    @Bind(R.id.pice_tv)
    TextView piceTv;
    @Bind(R.id.price1_tv)
    TextView priceTv1;
    @Bind(R.id.other_recycle)
    RecyclerView otherRecycle;
    /**
     * Holds the designer summary text that initView builds and shows in maskedTv.
     */
    private String content = "";
    /**
     * initView appends each comma-separated special tag to this list. SetAdapter renders the list
     * as a horizontal row.
     */
    private List<String> specialTags = new ArrayList<>();
    @Bind(R.id.btn_intoVideo)
    RelativeLayout intoVideo;
    private String shareUrl;
    private String shareDesc;
    /**
     * initView assigns these three lists from the detail, and selectMaterialDelivery's reply
     * replaces them. The adapters below receive each new list through setData.
     */
    private List<AppearanceMapDTO> appearanceMapList = new ArrayList<>();
    private List<InstallationsMapDTO> installationsMapList = new ArrayList<>();
    private List<ChecklistMapDTO> checklistList = new ArrayList<>();
    private SelectTypeAdapter2 appearanceAdapter;
    private SelectTypeAdapter3 installationsAdapter;
    private SelectTypeAdapter4 checklistAdapter;
    @Bind(R.id.device_ly)
    LinearLayout deviceLy;
    @Bind(R.id.iv_collection)
    ImageView mIvCollection;
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.landlord_name)
    TextView landlordName;
    @Bind(R.id.masked_tv)
    TextView maskedTv;
    @Bind(R.id.may_love_recycle)
    RecyclerView mayLoveRecycleView;
    @Bind(R.id.houser_type_prb)
    ProgressBar houserTypePrb;
    @Bind(R.id.evaluate_ly)
    LinearLayout evaluateLy;
    @Bind(R.id.remark_on_tv)
    TextView remarkonTv;
    @Bind(R.id.user_ly)
    LinearLayout userLy;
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
    @Bind(R.id.web_ly)
    LinearLayout webLy;
    @Bind(R.id.wv_idea)
    WebView wvIdea;
    /**
     * Created only when the room has at least one evaluation. Until then it stays null.
     */
    private PicListAdapter picListAdapter1;
    private String uid;
    /**
     * Created on the first showSelectDialog call and reused after that. saveMaterialDelivery
     * closes it on success.
     */
    private MyDialog mChooseDialog;
    private ImageView back;
    private RoundCornerImageView housing_img;
    private TextView housing_name, tv_price, housing_feature;
    private TextView versions_tv, materials_tv, delivery_tv, door_tv, roof_tv, window_tv, submit_tv;
    private RecyclerView delivery_recycle, materials_recycle, versions_recycle, door_recycle, window_recycle, roof_recycle;
    private SelectTypeAdapter windowAdapter, roofAdapter, doorAdapter;
    private HobbiesAdapter1 deliveryAdapter;
    private SelectTypeAdapter1 materialTypeAdapter;
    /**
     * One HobbiesAdapter2 per bound second-level row, at the same index as that row's list in
     * desList. This lets a change of material type reach every row.
     */
    private List<HobbiesAdapter2> adapter2List = new ArrayList<>();
    private CommonAdapter<SecondLevelDeviseDTO> mAdapter;
    /**
     * Holds one option list per bound row of mAdapter; convert adds an entry the first time a row is bound.
     */
    private List<List<DeDTOX>> desList = new ArrayList<>();
    /**
     * The selected option codes. After a row tap each row adds at most one code.
     * saveMaterialDelivery joins them with commas into materialValue.
     */
    private List<String> desStr = new ArrayList<>();
    private List<DeviceListDTO> deviceListDTOS = new ArrayList<>();
    /**
     * Second-level rows from the options reply. setAdapter builds mAdapter over whichever list
     * this field holds when it runs.
     */
    private ArrayList<SecondLevelDeviseDTO> mData = new ArrayList<>();
    private List<DeBean> windowList = new ArrayList<>();
    private List<DeBean> roofList = new ArrayList<>();
    private List<DeBean> doorList = new ArrayList<>();
    private List<DeBean> deliveryList = new ArrayList<>();
    private List<DeBean> materialTypeList = new ArrayList<>();
    private List<DeDTOX> deList6 = new ArrayList<>();
    /**
     * The current choice per option group. addData sets each to its group's first code, and the
     * item listeners overwrite them on tap. saveMaterialDelivery sends them as they stand.
     */
    private String windowCode = "";
    private String roofCode = "";
    private String doorCode = "";

    private String deliveryStatus = "";//交付状态
    private String materialType = "";
    private String materialValue = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_building_source_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        // A signed-out user gets an empty userCode, so the user object is never read while it is
        // null.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        type = getIntent().getStringExtra("type");
        // These adapters must exist before addData runs. addData registers their click listeners
        // at once, and its response calls setData on them.
        windowAdapter = new SelectTypeAdapter(this, windowList);
        roofAdapter = new SelectTypeAdapter(this, roofList);
        doorAdapter = new SelectTypeAdapter(this, doorList);
        deliveryAdapter = new HobbiesAdapter1(this, deliveryList, false);
        materialTypeAdapter = new SelectTypeAdapter1(this, materialTypeList);
        // getData and addData run at the same time, and nothing orders their responses relative to
        // each other.
        getData();
        addData();

    }

    private HobbiesAdapter2 hobbiesAdapter2;

    /**
     * One handler serves every bound id. The ViewBinder routes each tap here through a debounced
     * listener.
     */
    @OnClick({R.id.iv_back, R.id.btn_collection, R.id.comment_tv, R.id.strip_number, R.id.landlord_go, R.id.amend_tv,
            R.id.btn_call, R.id.btn_submit_house, R.id.btn_intoVideo, R.id.btn_share, R.id.remark_on_tv,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Both the remark prompt and the comment entry open the comments screen with this
            // page's uid.
            case R.id.remark_on_tv:
            case R.id.comment_tv://    产品评价
                Intent intent1 = new Intent(mContext, CommentActivity.class);
                intent1.putExtra("uid",uid);
                startActivity(intent1);
                break;

            case R.id.btn_share:
                /*分享*/
                if (bean == null) break;
                shareUrl = bean.tModelRoom.getShareUrl();
                HashMap<String,Object> params = new HashMap<>();
                params.put("sourceCode",bean.tModelRoom.getUid());
                params.put("sourceType",bean.tModelRoom.getModelType());
                shareDesc = bean.tModelRoom.getShareContent();
             // The dialog receives the title, the share text, the share URL and the main picture.
             // The instance is not kept.
             new ShareDialog(
                this, bean.tModelRoom.getModelName(),
                 shareDesc, shareUrl,
                     bean.tModelRoom.getMainPic());
             break;

           case R.id.landlord_go://    到达设计师页面
                if (bean == null) break;
                Intent intent3 = new Intent(mContext, LandLordHomepageActivity.class);
                // Opens the designer's page with the designer uid taken from the loaded detail.
                intent3.putExtra("uid",bean.tModelRoom.tDesigner.getUid());
                startActivity(intent3);
                break;

            case R.id.strip_number:
                Intent intent2 = new Intent(mContext, EvaluateActivity.class);
                intent2.putExtra("uid",uid);
                startActivity(intent2);
                break;

            // Collecting is skipped when type is "0". A signed-out user is sent to login;
            // otherwise mIsCollection decides between removing and adding.
            case R.id.btn_collection:
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null)
                        IntentHelper.gotoLoginActivity(this);
                    else {
                        if (null != SPUitl.getLocalUser()) {
                            if (mIsCollection) { // 取消收藏
                                deleteCollection();
                            } else { // 添加收藏
                                addCollection();
                            }
                        } else {
                            IntentHelper.gotoLoginActivity(this);
                        }

                    }
                }
                break;

            // For a signed-in user with a loaded detail, addData rebuilds mAdapter synchronously
            // before showSelectDialog attaches it. The option lists in the adapters change only
            // when the new response arrives, which can be after the dialog is already showing.
            case R.id.amend_tv://    方案修改
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                } else if (bean != null) {
                    addData();
                    showSelectDialog();

                }
                break;

            case R.id.btn_call://    联系客服
                AppHelper.callPhone();
                break;

            // The video screen receives the URL. initView already hides this entry when the URL is
            // empty.
            case R.id.btn_intoVideo:
                if (!"0".equals(type) && bean != null) {
                    Intent intoVideo = new Intent(this, VideoActivity.class);
                    intoVideo.putExtra("videoUrl", bean.tModelRoom.getModelVideo());
                    startActivity(intoVideo);
                }
                break;

            // Signed-in users go straight to order filling with the uid, and signed-out users are
            // sent to login.
            case R.id.btn_submit_house:

                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        Intent intent = new Intent(this, OrderFillInActivity.class);
                        intent.putExtra("uid", uid);
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * Asks the server about the material order for this uid and user. Order filling opens only on
     * a success code; any other code shows the server message.
     */
    private void selectMaterialByOrder() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        APIService api = new APIFactory().create(APIService.class);
        // Every request here sends the encoded parameter map together with the device id, version
        // name, phone type, request type and user code kept in App.
        api.selectMaterialByOrder(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload goes through AESUtils.desAESCode before it is logged and
                        // parsed.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            Intent intent = new Intent(BuildingSourceDetailActivity.this, OrderFillInActivity.class);
                            intent.putExtra("uid", uid);
                            startActivity(intent);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    /**
     * Shows the progress indicator and requests the detail for uid and userCode. On success it
     * parses the payload into bean and fills the page through initView. A failure code shows the
     * message and leaves bean null, and a transport error goes to loadError.
     */
    private void getData() {
        showProgress();
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        APIService api = new APIFactory().create(APIService.class);
        api.sourceDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The indicator closes before parsing, whatever the response code.
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // bean is assigned before initView because initView and every later
                            // handler read it.
                            bean = new Gson().fromJson(s, SourceDetailsBean.class);
                            initView();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, throwable -> loadError(sliderLayout, throwable));
    }

    /**
     * Fills every page section from bean.tModelRoom. It runs once per successful detail response
     * and reads the nested designer, evaluation and similar-room objects without null checks, so
     * the response must contain them.
     */
    private void initView() {
        // setBanners returns early when there are no pictures and leaves the slider unconfigured.
        // The rest of initView still runs.
        setBanners();

        if (TextUtils.isEmpty(bean.tModelRoom.getModelVideo())) {
            intoVideo.setVisibility(View.GONE);
        } else {
            intoVideo.setVisibility(View.VISIBLE);
        }

        piceTv.setText(bean.tModelRoom.getPrice());
        mTvSourceName.setText(bean.tModelRoom.getModelName());
        wholeareaTv.setText(bean.tModelRoom.getHouseStyle());
        fieldworkTv.setText(bean.tModelRoom.getStructure());
        featureTv.setText(bean.tModelRoom.getBuildingStyle());
        orientationTv.setText(bean.tModelRoom.getFloor());
        // Depth and width are shown with an "m" suffix, for example 12 becomes "12m".
        checkinTv.setText(bean.tModelRoom.getDepth() + "m");
        elevatorTv.setText(bean.tModelRoom.getWideFace() + "m");
        // Adding an empty string turns the deposit into a String before it reaches setText.
        priceTv1.setText(bean.tModelRoom.getDeposit() + "");
        appearanceMapList = bean.tModelRoom.getAppearanceMap();
        installationsMapList = bean.tModelRoom.getInstallationsMap();
        checklistList = bean.tModelRoom.getChecklistMap();
        // Overriding both scroll checks keeps this three-column grid from scrolling on its own.
        // The other grids built here use the same pattern.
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

        appearanceAdapter = new SelectTypeAdapter2(this, appearanceMapList);
        appearanceRecycle.setLayoutManager(gridLayoutManager1);
        appearanceRecycle.setAdapter(appearanceAdapter);
        // selectMaterialDelivery later uses this same setData call to swap in new data.
        appearanceAdapter.setData(appearanceMapList);
        // The listener has an empty body, so a tap on an appearance item does nothing.
        appearanceAdapter.setOnItemClickListener(new SelectTypeAdapter2.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {

            }
        });

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        installationsAdapter = new SelectTypeAdapter3(this, installationsMapList);
        installationsRecycle.setLayoutManager(gridLayoutManager3);
        installationsRecycle.setAdapter(installationsAdapter);
        installationsAdapter.setData(installationsMapList);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(mActivity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        checklistAdapter = new SelectTypeAdapter4(this, checklistList);
        checklistRecycle.setLayoutManager(gridLayoutManager4);
        checklistRecycle.setAdapter(checklistAdapter);
        checklistAdapter.setData(checklistList);
        // The escaped comma is read by the regex as a literal comma, so "a,b,c" gives three tags.
        // Java's split drops trailing empty strings from the result.
        String[] labelAry = bean.tModelRoom.getSpecial().split("\\,");

        for (int i = 0; i < labelAry.length; i++) {
            specialTags.add(labelAry[i]);
        }

        SetAdapter adapter = new SetAdapter(this, specialTags);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        adapter.setData(specialTags);

        // The HTML block is hidden when the detail is empty. Otherwise the text goes through
        // AppHelper.getNewContent and is loaded as UTF-8 HTML with a null base URL.
        if (TextUtils.isEmpty(bean.tModelRoom.getDetail())) {
            webLy.setVisibility(View.GONE);
        } else {
            webLy.setVisibility(View.VISIBLE);
            wvIdea.loadDataWithBaseURL(null, AppHelper.getNewContent(bean.tModelRoom.getDetail()), "text/html", "utf-8", null);
        }

        // The designer's other rooms fill a three-column grid that does not scroll.
        List<TModelRoomListDTO> roomList = bean.tModelRoom.tDesigner.gettModelRoomList();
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

        // With at least one evaluation the summary block shows and the remark prompt hides. With
        // zero, the else branch does the reverse and no evaluation field is read.
        if (bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum() > 0) {
            remarkonTv.setVisibility(View.GONE);
            userLy.setVisibility(View.VISIBLE);
            picListAdapter1 = new PicListAdapter(this, picList1);
            // The count comes first, then the label text; 5 evaluations shows 5 followed by the
            // label.
            stripNumber.setText(bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum() + "条真实评价");
            comprehensiveTv.setText("" + bean.tModelRoom.getModelRoomEvaluate().getScore().getAllScore());
            positionTv.setText(bean.tModelRoom.getModelRoomEvaluate().getScore().getHouseStyle() + "");
            serveTv.setText(bean.tModelRoom.getModelRoomEvaluate().getScore().getPractical() + "");
            facilityTv.setText(bean.tModelRoom.getModelRoomEvaluate().getScore().getStyle() + "");
            sanitationTv.setText(bean.tModelRoom.getModelRoomEvaluate().getScore().getPretty() + "");
            userTime.setText("发表于" + bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getCreateDate());


            List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO> LableList = bean.tModelRoom.getModelRoomEvaluate().getLable();
            SearchHotAdapter5 labelAdapter = new SearchHotAdapter5(this, LableList);
            detailsftl.setAdapter(labelAdapter);
            labelAdapter.setData(LableList);

            // replaceAll treats "," as a regex that matches a literal comma, so "a,b" becomes
            // "a#b".
            String tag = bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getLabels().
                    replaceAll(",", "#");
            tagTv.setText(tag);
            contenTv.setText(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getRemarks());
            userName.setText(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getUserName());
            Glide.with(this).load(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getHeadPic())
                    .into(userheadImg);

            // An empty pic string hides the picture grid, but the split below still runs on it.
            if (TextUtils.isEmpty(bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getPic())) {
                picLv.setVisibility(View.GONE);
            } else {
                picLv.setVisibility(View.VISIBLE);
            }


            String sourcePics1 = bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getPic();
            String[] sourcePicsAry = sourcePics1.split("\\,");
            // Walking the array from its end stores the pictures reversed, so "a,b,c" gives [c, b,
            // a].
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                String picUrl = sourcePicsAry[i];
                picList1.add(picUrl);
            }

            picListAdapter1.setData(picList1);
            picLv.setLayoutManager(new GridLayoutManager(this, 3));
            picLv.setAdapter(picListAdapter1);
            // The viewer receives the raw comma-separated string, not the reversed list, so the
            // tapped thumbnail is counted from its end.
            picListAdapter1.setOnItemClickListener(new PicListAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(View v, int position) {
                    Intent intent = new Intent(BuildingSourceDetailActivity.this, SeeMorePicAcitivity3.class);
                    intent.putExtra("picList", bean.tModelRoom.getModelRoomEvaluate().getEvaluate().getPic());
                    // With "a,b,c", tapping index 0 (c) sends 3 - 1 - 0 = 2, which is c's index in
                    // the raw string.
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
        // The parts are joined with slashes: level, then authentication status, then the room
        // count followed by a label. Level A, status B and 4 rooms give "A/B/4" plus the label.
        content = bean.tModelRoom.gettDesigner().getLevel() + "/" +
                bean.tModelRoom.gettDesigner().getAuthenticationStatus() + "/" +
                bean.tModelRoom.gettDesigner().getModelRoomNum() + "个设计";
        maskedTv.setText(content);

        // The similar-room grid shows only when the list has items; an empty list hides it.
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

        // Only this exact string marks the room as collected. Any other value, null included,
        // gives the not-collected icon.
        if ("449700010001".equals(bean.tModelRoom.getIsCollection())) {
            mIsCollection = true;
            mIvCollection.setImageResource(R.drawable.icon_scdaaa);
        } else {
            mIsCollection = false;
            mIvCollection.setImageResource(R.drawable.icon_scaaa);
        }
    }


    /**
     * Builds picList with the main picture first, followed by each non-empty entry of the
     * comma-separated detail pictures, and loads one slider view per URL. A page listener keeps
     * the "n/total" counter in tvSize up to date. For main "m" and detail "a,,b" the list is [m,
     * a, b], and the counter runs up to 3.
     */
    private void setBanners() {
        // Clearing first keeps a repeat call from stacking up old URLs.
        picList.clear();
        String mainPic = bean.tModelRoom.getMainPic();
        String sourcePics = bean.tModelRoom.getDetialPic();
        LogUtils.i("mainPic== " + mainPic);
        if (!TextUtils.isEmpty(mainPic)) {
            picList.add(mainPic);
        }
        if (!TextUtils.isEmpty(sourcePics)) {
            String[] sourcePicsAry = sourcePics.split("\\,");
            for (int i = 0; i < sourcePicsAry.length; i++) {
                if (TextUtils.isEmpty(sourcePicsAry[i]))
                    continue;
                picList.add(sourcePicsAry[i]);
            }
        }
        if (picList.size() == 0)
            return;
        LogUtils.i("picList== " + picList.size());
        // The array is a snapshot whose length is the counter's total; with 3 pictures the second
        // page reads "2/3".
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
                // Converts the 0-based page to the 1-based number shown, so page 1 sets
                // clickPosition to 2.
                clickPosition = position + 1;
                tvSize.setText(clickPosition + "/" + imageAry.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.i("clickPosition--" + state);
            }
        });
        // Existing slides are removed before the new ones are added.
        sliderLayout.removeAllSliders();
        // Observable.from emits the URLs in array order. Because the subscriber observes on the
        // main thread, each slider is built and added there, in that order.
        Observable.from(imageAry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    // position is a field, so it keeps counting across calls. Starting from -1,
                    // the first slide's bundle gets 0 and the next gets 1.
                    position++;
                    PaySourceSliderView defaultSliderView = new PaySourceSliderView(BuildingSourceDetailActivity.this);
                    defaultSliderView
                            .description("")
                            .image(url)
                            .setScaleType(BaseSliderView.ScaleType.Fit)
                            .setOnSliderClickListener(slider -> {
                                Intent intent = new Intent(BuildingSourceDetailActivity.this, SeeMorePicAcitivity.class);

                                intent.putExtra("pse", picList);
                                // The viewer receives the 0-based index of the current page. max
                                // returns 0 when no page change has happened yet and clickPosition
                                // is still 0.
                                intent.putExtra("clickPosition", Math.max(clickPosition - 1, 0));
                                startActivity(intent);
                            });
                    Bundle b = new Bundle();
                    // The slide's index is stored in its bundle under the "value" key.
                    b.putInt("value", position);
                    defaultSliderView.bundle(b);
                    sliderLayout.addSlider(defaultSliderView);
                }, throwable -> loadError(sliderLayout, throwable));
    }

    /**
     * Acts only for a signed-in user, posting the uid as relateCode with the collection type
     * "classicCase". A NOLOGIN reply sends the user to login. A success with isCollection true
     * marks the room collected and swaps the icon; a success with false shows a failure toast, and
     * any other code shows the server message.
     */
    private void addCollection() {
        if (null != SPUitl.getLocalUser()) {
            // This local userCode shadows the field. It is read again from the stored user and
            // also passed as the last header argument instead of App.userCode.
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("userCode", userCode);
            param.put("collectionType", "classicCase");
            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        if (rbResponse.code == Constants.NOLOGIN) {
                            IntentHelper.gotoLoginActivity(BuildingSourceDetailActivity.this);
                        } else if (rbResponse.code == Constants.SUCCESS) {
                            AddCollectionEntity addCollEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddCollectionEntity.class);
                            if (true == addCollEntity.result.isCollection) {
                                mIsCollection = true;
                                mIvCollection.setImageDrawable(getResources().getDrawable(R.drawable.icon_scdaaa));

                            } else {
                                ToastUtil.show("抱歉!收藏失败");
                            }

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }, throwable -> loadError(sliderLayout, throwable));
        }
    }

    /**
     * Works like addCollection but calls deleteCollect. Here a successful reply whose isCollection
     * is true is what clears mIsCollection and resets the icon; false shows a failure toast.
     */
    private void deleteCollection() {
        if (null != SPUitl.getLocalUser()) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();

            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("collectionType", "classicCase");
            param.put("userCode", userCode);
            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        if (rbResponse.code == Constants.NOLOGIN) {
                            IntentHelper.gotoLoginActivity(BuildingSourceDetailActivity.this);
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
                    }, throwable -> loadError(sliderLayout, throwable));
        }
    }

    /**
     * Requests the "material" option lists for uid, registers the dialog adapters' listeners, and
     * rebuilds mAdapter. setAdapter runs synchronously at the end, so the rebuild happens before
     * the response arrives.
     */
    private void addData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("type", "material");
        APIService api = new APIFactory().create(APIService.class);
        api.selectSearchDevice(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("HotSearchDevice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // This local bean shadows the detail field; only option data is read
                            // from it.
                            SelectSearchDeviceBean2 bean = new Gson().fromJson(s, SelectSearchDeviceBean2.class);
                            for (int j = 0; j < bean.searchDevice.size(); j++) {
                                // A "secondLevelDevise" entry replaces mData. A "devise" entry
                                // holds groups, and each group's type code picks which option
                                // list, code field and adapter it fills.
                                if ("secondLevelDevise".equals(bean.searchDevice.get(j).type)) {
                                    mData = bean.searchDevice.get(j).secondLevelDevise;
                                } else if ("devise".equals(bean.searchDevice.get(j).type)) {
                                    for (int i = 0; i < bean.searchDevice.get(j).devise.size(); i++) {
                                        if ("44970009".equals(bean.searchDevice.get(j).devise.get(i).type)) {
                                            // The group's first option becomes the default
                                            // selection and is also passed to setData as the
                                            // preselected code, so every matched group must have
                                            // at least one option.
                                            windowCode = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            windowList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            windowAdapter.setData(windowList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970010".equals(bean.searchDevice.get(j).devise.get(i).type)) {
                                            roofList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            roofCode = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            roofAdapter.setData(roofList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970011".equals(bean.searchDevice.get(j).devise.get(i).type)) {
                                            doorCode = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            doorList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            doorAdapter.setData(doorList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970007".equals(bean.searchDevice.get(j).devise.get(i).type)) {
                                            deliveryList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            deliveryStatus = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            deliveryAdapter.setData(deliveryList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                        } else if ("44970008".equals(bean.searchDevice.get(j).devise.get(i).type)) {
                                            materialTypeList = bean.searchDevice.get(j).devise.get(i).getDe();
                                            materialType = bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode();
                                            materialTypeAdapter.setData(materialTypeList, bean.searchDevice.get(j).devise.get(i).getDe().get(0).getCode());
                                            // desStr is reset to the first code of each row
                                            // already recorded in desList, giving one default per
                                            // row; rows starting with A1 and B1 give [A1, B1]. A
                                            // row appears in desList only after mAdapter has bound
                                            // it.
                                            desStr.clear();
                                            for (List<DeDTOX> deDTOXES : desList) {
                                                desStr.add(deDTOXES.get(0).getCode());
                                            }

                                            // Each row adapter is told the default material type.
                                            for (HobbiesAdapter2 hobbiesAdapter2 : adapter2List) {
                                                hobbiesAdapter2.setResult(materialType);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(sliderLayout, throwable));

        // These listeners are registered right away, while the request is still running. They read
        // the option list fields when tapped, so a tap indexes the latest list the response
        // assigned.
        windowAdapter.setOnItemClickListener(new SelectTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The tapped index reads the current windowList field; the roof, door and delivery
                // listeners below work the same way.
                windowCode = windowList.get(position).getCode();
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

        // A material type tap clears materialValue and desStr. It then re-adds, from every
        // second-level row, the code of the option whose type matches, and passes the new type to
        // each row adapter.
        materialTypeAdapter.setOnItemClickListener(new SelectTypeAdapter1.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                materialType = materialTypeList.get(position).code;
                materialValue = "";
                desStr.clear();
                for (List<DeDTOX> deDTOXES : desList) {
                    for (DeDTOX deDTOX : deDTOXES) {
                        // Example: a row with X of type t1 and Y of type t2. Choosing t2 adds Y's
                        // code and removes X's, leaving [Y] for that row. remove drops only the
                        // first equal entry.
                        if (materialType.equals(deDTOX.getType())) {
                            desStr.add(deDTOX.getCode());
                        } else {
                            desStr.remove(deDTOX.getCode());
                        }
                    }
                }
                for (HobbiesAdapter2 hobbiesAdapter2 : adapter2List) {
                    hobbiesAdapter2.setResult(materialType);
                }
            }
        });
        // The rebuild uses the list that mData holds at this moment.
        setAdapter();
    }

    /**
     * Builds the second-level list adapter, starting desList and adapter2List afresh. A row's first
     * convert call adds its option list to desList and its HobbiesAdapter2 to adapter2List;
     * rebinding the row replaces that adapter instead of adding entries again.
     */
    private void setAdapter() {
        desList.clear();
        adapter2List.clear();
        // mAdapter is built over the list mData references now; a later assignment to mData is
        // picked up only by the next setAdapter call.
        mAdapter = new CommonAdapter<SecondLevelDeviseDTO>(this, R.layout.item_materials, mData) {

            @Override
            protected void convert(ViewHolder holder, SecondLevelDeviseDTO parentItem, final int parentPosition) {
                holder.setText(R.id.title, parentItem.getType());
                final List<DeDTOX> deList6 = parentItem.getDe();
                // indexOf compares with List.equals, so a row whose option list equals one already
                // recorded, element by element, counts as already seen.
                int rowIndex = desList.indexOf(deList6);
                if (rowIndex < 0) {
                    desList.add(deList6);
                }
                // A new HobbiesAdapter2 is created on every bind of this row.
                HobbiesAdapter2 hobbiesAdapter2 = new HobbiesAdapter2(BuildingSourceDetailActivity.this, deList6);
                RecyclerView typeRecyclerView = holder.getView(R.id.recyclerView);
                typeRecyclerView.setLayoutManager(new GridLayoutManager(BuildingSourceDetailActivity.this, 4));

                if (rowIndex < 0) {
                    adapter2List.add(hobbiesAdapter2);
                } else {
                    adapter2List.set(rowIndex, hobbiesAdapter2);
                }
                typeRecyclerView.setAdapter(hobbiesAdapter2);
                hobbiesAdapter2.setOnItemClickListener(new HobbiesAdapter2.OnItemClickListener() {
                    @Override
                    public void OnItemClickListener(View view, int position, String result, String upResult) {
                        // The row's selected-title view shows the name of the tapped option.
                        holder.setText(R.id.title_sele, deList6.get(position).getName());
                        Log.d("result", result);
                        Log.d("isCheck", upResult + "");
                        // All of this row's codes are removed from desStr before the tapped code
                        // is added, so each row contributes one code. Walking j downward keeps
                        // removals from skipping entries. Example: desStr [A1, B1] and a tap on A2
                        // in the row holding A1 and A2 gives [B1, A2].
                        for (int i = 0; i < deList6.size(); i++) {
                            for (int j = desStr.size() - 1; j >= 0; j--) {
                                if (desStr.get(j).toString().equals(deList6.get(i).getCode())) {
                                    desStr.remove(j);
                                }
                            }
                        }
                        Log.d("isCheck", desStr + "");
                        desStr.add(deList6.get(position).getCode());
                    }
                });
            }
        };
    }

    //提交推荐材料
    private void saveMaterialDelivery() {
        // Joins desStr with commas and drops the trailing one: [A2, B1] gives "A2,B1", and an
        // empty list gives "".
        materialValue = "";
        for (int i = 0; i < desStr.size(); i++) {
            materialValue = materialValue + desStr.get(i).toString() + ",";
        }
        if (materialValue.endsWith(",")) {
            materialValue = materialValue.substring(0, materialValue.length() - 1);
        }

        Log.d("isCheck", "" + materialValue);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("window", windowCode);
        param.put("roof", roofCode);
        param.put("doors", doorCode);
        // bean must be set here. This method is reached only from the dialog, which opens after
        // the detail has loaded.
        param.put("modelType", bean.tModelRoom.getModelType());
        param.put("materialValue", materialValue);
        param.put("materialType", materialType);
        param.put("deliveryStatus", deliveryStatus);
        Log.d("param===", param + "");
        APIService api = new APIFactory().create(APIService.class);
        api.saveMaterialDelivery(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("HotSearchDevice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // mChooseDialog exists because submit lives inside it. On success the
                            // dialog closes and the page's material grids reload.
                            mChooseDialog.dismiss();
                            selectMaterialDelivery();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    //获取推荐材料
    private void selectMaterialDelivery() {
        // Fetches the recommended materials for this user and model type and pushes the three
        // lists into the adapters that initView created. initView must have run first, which holds
        // because this is called only after a successful save from the dialog.
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("modelType", bean.tModelRoom.getModelType());
        APIService api = new APIFactory().create(APIService.class);
        api.selectMaterialDelivery(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("HotSearchDevice====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            SelectMaterialBean selectMaterialBean = new Gson().fromJson(s, SelectMaterialBean.class);
                            appearanceMapList = selectMaterialBean.list.getAppearanceMap();
                            installationsMapList = selectMaterialBean.list.getInstallationsMap();
                            checklistList = selectMaterialBean.list.getChecklistMap();
                            appearanceAdapter.setData(appearanceMapList);
                            installationsAdapter.setData(installationsMapList);
                            checklistAdapter.setData(checklistList);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    /**
     * Creates the dialog and finds its views once. On every call it refreshes the header from
     * bean, resets the submit and back listeners, and attaches new non-scrolling grids to the
     * shared option adapters. It then shows the dialog at full size with the AnimationDialog
     * style, anchored to the bottom centre.
     */
    private void showSelectDialog() {
        // Creating the dialog only once keeps one instance, so the views found here stay valid
        // across calls.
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
        Glide.with(this).load(bean.tModelRoom.getMainPic()).into(housing_img);
        housing_name.setText(bean.tModelRoom.getModelName());
        housing_feature.setText(bean.tModelRoom.getSpecial());
        tv_price.setText(bean.tModelRoom.getPrice());
        mChooseDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Submit posts the current selection codes. It does not close the dialog; only a
        // successful reply does.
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
        // Window, roof and door use three columns, while delivery and material type use four. Each
        // RecyclerView needs its own layout manager because one manager cannot be attached to two
        // RecyclerViews.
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
        // mAdapter is the instance built by the last setAdapter call, which the amend tap runs
        // just before opening the dialog.
        versions_recycle.setAdapter(mAdapter);

        mChooseDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Touching outside closes the dialog without submitting, and the chosen codes stay in
        // their fields.
        mChooseDialog.setCanceledOnTouchOutside(true);

        mChooseDialog.show();
    }

}
