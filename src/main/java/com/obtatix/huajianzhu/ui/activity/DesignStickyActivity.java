/*
 * Shows one design, picked by the intent's "uid" extra, with four tabbed panels (set, details,
 * evaluations, designer), and lets the user choose a floor, a structure, crafts and area specs,
 * each saved on the server. Every request runs on Schedulers.io, and its callback runs on the main
 * thread, which decrypts the data with AESUtils and parses it with Gson. getData fills bean, which
 * the share, VR, order and save actions read. The floor chain (getCheckShow2, selectDeviceDefine,
 * getCheckShow) sets floorCode before the structure chain (getCheckShow, selectDefine,
 * selectDefine2) sends it. Each save re-runs the echo queries so lists, count and price come back
 * from the server.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.CheckDetailBean;
import com.obtatix.huajianzhu.javabean.DeviceListBean;
import com.obtatix.huajianzhu.javabean.DeviceListDTO;
import com.obtatix.huajianzhu.javabean.DeviceListRntity;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.EvaluateBean;
import com.obtatix.huajianzhu.javabean.LandLordHomepageBean;
import com.obtatix.huajianzhu.javabean.MaterialDeviceBean;
import com.obtatix.huajianzhu.javabean.MaterialDeviceDTO;
import com.obtatix.huajianzhu.javabean.OederBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SelectDeviceDefineBean;
import com.obtatix.huajianzhu.javabean.SimilarModelRoomDTO;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;
import com.obtatix.huajianzhu.javabean.SubMaterialDeviceDTO;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ButtonAdapter1;
import com.obtatix.huajianzhu.ui.adapter.ConstructionAdapter;
import com.obtatix.huajianzhu.ui.adapter.DetailAdapter;
import com.obtatix.huajianzhu.ui.adapter.EvaluateAdapter;
import com.obtatix.huajianzhu.ui.adapter.FreeToSeePicAdapter;
import com.obtatix.huajianzhu.ui.adapter.HorizontalAdapter;
import com.obtatix.huajianzhu.ui.adapter.OtherDetilsAdapter;
import com.obtatix.huajianzhu.ui.adapter.SearchHotAdapter5;
import com.obtatix.huajianzhu.ui.adapter.StylistAdapter;
import com.obtatix.huajianzhu.ui.adapter.TechnologyAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.FlowTagLayout;
import com.obtatix.huajianzhu.widget.PaySourceSliderView;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;
import com.obtatix.huajianzhu.widget.ShareDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Inherits providerLayoutId, showProgress, dismiss, loadError, setRefresh, setLoadingMore,
 * mContext and mActivity from SwipeRefreshBaseActivity or its ancestors. The layout returned by
 * providerLayoutId must contain every id bound below.
 */
public class DesignStickyActivity  extends SwipeRefreshBaseActivity {
    /**
     * Null until the first successful getData response. The share, VR, free-sample, designer and
     * details handlers return early while it is null. saveData, specsSave, craftSave and
     * getDetailsData dereference it directly, so they rely on a detail response having arrived
     * first.
     */
    private SourceDetailsBean  bean;
    private ConstructionAdapter  constructionAdapter;//结构
    /**
     * Replaced as a whole by selectDefine. The construction click listener indexes into this
     * field, so it must hold the same rows the adapter shows.
     */
    private List<DeviceListDTO> constructionList = new ArrayList<>();
    /**
     * Code of the structure row the craft list belongs to. selectDefine2 uses it to load crafts,
     * and craftCancelData uses it when a craft is deselected. It starts empty and is taken from
     * the first row only while showType is "1".
     */
    private String  constructionCode="" ;//结构code
    private String  constructionName="" ;//结构名称
    private TechnologyAdapter  technologyAdapter;//工艺
    /**
     * Replaced by selectDefine2 on each response. Both technology listeners read rows from it by
     * the position the adapter reports.
     */
    private List<DeviceListDTO> technologyList = new ArrayList<>();
    /**
     * Rebuilt each time the spec dialog opens, over whatever mData holds at that moment.
     * getSelectDeviceSpecs then swaps in fresh data.
     */
    private SetAdapter specsAdapter; //弹窗
    @Bind(R.id.recycler_horizontal)
    RecyclerView   recyclerHorizontal;//楼层
    private HorizontalAdapter     horizontalAdapter;
    /**
     * Floor options, replaced by selectDeviceDefine. The floor click listener reads code, type,
     * name, uid and level values from it by position.
     */
    private List<DeviceListRntity.DeviceListDTO> listHorizontal = new ArrayList<>();

    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    @Bind(R.id.set_meal_ly)
    LinearLayout setmealLy;//套装Ly
    @Bind(R.id.details_ly)
    LinearLayout detailsLy;//详情
    @Bind(R.id.evaluate_ly)
    LinearLayout evaluate_ly;//评价
    @Bind(R.id.stylist_ly)
    LinearLayout stylistLy;//设计师
    /**
     * Tabs are added in this order, so positions 0 to 3 match the four panel branches in the tab
     * listener.
     */
    private String[] tabTxt = {"套装", "详情", "评价", "设计师"};
    /**
     * Key for the detail, evaluation, order, collection and appeal requests. It is null if the
     * starting intent carried no "uid" extra.
     */
    private String uid = "";
    @Bind(R.id.user_ly)
    LinearLayout userLy;
    private LinearLayoutManager manager;
    /**
     * Empty when no user is stored locally. Requests then go out with an empty userCode.
     */
    private String userCode = "";
    /**
     * Level value of the chosen floor. showCallDialogView turns it into floorCount with
     * Integer.valueOf, so it must hold an integer string before a dialog opens.
     */
    private String secondLevelName;
    /**
     * Taken from the chosen floor. When empty, the dialog's terrace field is locked at 0;
     * otherwise the field is editable.
     */
    private String selectedContent;

    @Bind(R.id.number_room_tv)
    TextView   numberRoomTv;
    @Bind(R.id.msg_number)
    TextView  msgNumberTv;
    @Bind(R.id.price_tv)
    TextView   priceTv;//总金额
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.free_tv)
    TextView freeTv;

    //图片
    @Bind(R.id.slider)
    SliderLayout sliderLayout;
    @Bind(R.id.imag_lv)
    RecyclerView imagLv;
    private ArrayList<String> picList = new ArrayList<>();
    @Bind(R.id.vr_img)
    ImageView vrImg;
    /**
     * Compared with "0" to ignore the collection button, and handed to FreeToSeePicAdapter.
     */
    private String type;
    @Bind(R.id.tv_size)
    TextView tvSize;
    /**
     * One-based index of the slide last selected, written in onPageSelected. It stays 0 until the
     * first page change, which is why the slider click uses max(clickPosition - 1, 0).
     */
    private int clickPosition;
    /**
     * Incremented before each slide is added and stored in that slide's bundle, so the first slide
     * added gets 0.
     */
    private int position = -1;
    /**
     * Kept so setBanners can remove the previous listener before adding a new one. getData runs in
     * both onCreate and onResume, so listeners would stack otherwise.
     */
    private ViewPagerEx.OnPageChangeListener pageChangeListener;
    //头部
    @Bind(R.id.townname_tv)
    TextView   featureTv;//建筑风格
    @Bind(R.id.number_room_tv2)
    TextView    number_room_tv2;//户型编号
    @Bind(R.id.wholearea_tv)
    TextView wholeareaTv;//户型
    @Bind(R.id.fieldwork_tv)
    TextView    fieldworkTv;//结构
    @Bind(R.id.orientation_tv)
    TextView orientationTv;//楼层
    @Bind(R.id.checkin_tv)
    TextView checkinTv;//进深
    @Bind(R.id.elevator_tv)
    TextView    elevatorTv;//面宽
    @Bind(R.id.area_tv)
    TextView   areaTv;//面积
    @Bind(R.id.detail_tv)
    TextView  detailTv;//设计介绍
    //设计师
    @Bind(R.id.head_img)
    ImageView  headImg;//头像
    @Bind(R.id.landlord_name)
    TextView  landlordName;//姓名
    @Bind(R.id.user_head_img)
    ImageView   userheadImg;//头像
    @Bind(R.id.user_name)
    TextView userName;//姓名
    @Bind(R.id.masked_tv)
    TextView  maskedTv;//描述
    @Bind(R.id.tv_source_name)
    TextView mTvSourceName;
    //收藏
    @Bind(R.id.iv_collection)
    ImageView mIvCollection;
    /**
     * Chooses between deleteCollection and addCollection on the collection button. Only the
     * success branches of those two requests change it.
     */
    private boolean mIsCollection;
    //评价
    @Bind(R.id.strip_number)
    TextView    stripNumber;//条数
    @Bind(R.id.comprehensive_tv)
    TextView   comprehensiveTv;//综合评分
    @Bind(R.id.position_tv)
    TextView   positionTv;
    @Bind(R.id.serve_tv)
    TextView   serveTv;
    @Bind(R.id.facility_tv)
    TextView   facilityTv;
    @Bind(R.id.sanitation_tv)
    TextView    sanitationTv;
    @Bind(R.id.ftl_details)
    FlowTagLayout detailsftl;//标签

    /**
     * Last parsed evaluation page. Only its evaluateList is copied into the adapter.
     */
    private EvaluateBean evaluateBean;
    @Bind(R.id.construction_recycle)
    RecyclerView   constructionRecycle;//结构
    @Bind(R.id.technology_recycle)
    RecyclerView    technologyRecycle;
    /**
     * Parsed details response. Its materialDevice list becomes mData1.
     */
    private CheckDetailBean     checkDetailBean;
    /**
     * Null until the first details fetch. setDetailsAdapter creates a new instance for every
     * fetch.
     */
    private CommonAdapter<CheckDetailBean.MaterialDeviceDTO> detailsAdapter;//详情
    private EvaluateAdapter      evaluateAdapter;//评价
    @Bind(R.id.evaluate_lv)
    RecyclerView    evaluateLv;//评价

    /**
     * Depth entry (进深) built in the spec dialog. It holds length as subName and is sent in
     * specsSave lists.
     */
    MaterialDeviceDTO       deviceDTO;
    /**
     * Width entry (面宽), holding breadth as subName.
     */
    MaterialDeviceDTO                       deviceDTO1;
    /**
     * Total-area entry (总面积), holding totalArea. The steppers and the terrace watcher update it.
     */
    MaterialDeviceDTO                        deviceDTO2;
    /**
     * Terrace-area entry (露台面积), holding ltArer.
     */
    MaterialDeviceDTO                        deviceDTO3;

    /**
     * Assigned each time the spec dialog opens; specsAdapter is attached to it.
     */
    private RecyclerView   dialogRecycler;//弹窗列表

    @Bind(R.id.other_houser)
    RelativeLayout otherHouse;
    @Bind(R.id.may_love_recycle)
    RecyclerView   mayLoveRecycleView;

    /**
     * Other designs by the same designer, replaced by findStepSourceDetail when the response has a
     * list.
     */
    private List<LandLordHomepageBean.DetailDTO.TModelRoomListDTO> list =new ArrayList<>();
    private StylistAdapter stylistAdapter;
    @Bind(R.id.other_recycle)
    RecyclerView    otherRecycle;//设计师的户型

    private DeviceListRntity deviceListRntity;
    /**
     * Saved floor choices from getCheckShow2. Only the first entry's subCode is used, to preselect
     * a floor.
     */
    private List<MaterialDeviceDTO> materialDeviceLsit2 = new ArrayList<>();//楼层回显
    /**
     * Saved structure and craft choices from getCheckShow. selectDefine matches row codes against
     * each entry's code, and selectDefine2 matches craft codes against each entry's subCode.
     */
    private List<MaterialDeviceDTO> materialDeviceLsit = new ArrayList<>();//结构、工艺回显
    /**
     * Saved choices under the open dialog's craft code, from getCheckShow1. getSelectDeviceSpecs
     * uses it to mark options as selected.
     */
    private List<MaterialDeviceDTO> materialDeviceLsit1 = new ArrayList<>();//弹窗
    /**
     * Terrace-area input of the open dialog. getCheckShow1 writes to it, so a dialog must have
     * been built first.
     */
    private EditText ltareaEt;
    private boolean mIsChecked;
    private  String shareDesc;
    private String shareUrl;
    /**
     * Entries the area-mode confirm button sends. getCheckShow1 clears it and refills it with
     * saved 结构 entries, and the confirm button puts the four area entries in front.
     */
    private List<MaterialDeviceDTO> listdata= new ArrayList<>();
    /**
     * Spec groups for the dialog, replaced by getSelectDeviceSpecs. It is the same list object
     * later held by SetAdapter.itemData.
     */
    private ArrayList<DeviceListBean.DeviceListDTO> mData = new ArrayList<>();
    private ArrayList<CheckDetailBean.MaterialDeviceDTO> mData1 = new ArrayList<>();
    private MaterialDeviceBean materialDeviceBean;

    /**
     * Dialog area state shared by the steppers, the terrace watcher and getCheckShow1. Sides
     * default to 10 m and floors to 1. totalArea is always recomputed as length * breadth *
     * floorCount - ltArer.
     */
    private int length = 10, breadth = 10, ltArer = 0, floorCount =1,totalArea;
    private List<listDTO> listDTOS = new ArrayList<>();
    private List<listDTO> listDTOS1 = new ArrayList<>();
    /**
     * Code of the craft row whose dialog is open. getCheckShow1 and getSelectDeviceSpecs query
     * with it, and SetAdapter compares it with "449720050201", the same parentCode the four area
     * entries carry.
     */
    private String technologyCode = "";//控制工艺
    /**
     * Sent as parentCode with every craft save. It holds the same value that getCheckShow uses as
     * parentCode and selectDefine uses as type.
     */
    private String parentCode = "44972005";//结构parentCode
    private String name = "";
    /**
     * Floor code sent by selectDefine. It is empty until a floor is clicked or selectDeviceDefine
     * finds a saved floor.
     */
    private String floorCode = "";
    /**
     * Dialog views assigned in showCallDialogView and written later by getCheckShow1.
     */
    private TextView contentTv,dialogareaTv;
    private TextView dialogPriceTv;

    private List<MaterialDeviceDTO> deviceDTOList = new ArrayList<>();
    /**
     * "1" makes selectDefine reset to the first structure row. Every assignment in this class sets
     * "2", which keeps the current constructionCode, so "1" applies only before the first save,
     * close or confirm.
     */
    private String  showType = "1";//全查询和单查询

    @Override
    public int providerLayoutId() {
        return R.layout.activity_design_scroll;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored user is read again on each call, so getLocalUser is called twice when a user
        // exists.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // Read once; later requests reuse it for the life of the activity.
        uid = getIntent().getStringExtra("uid");

        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }
        manager = new LinearLayoutManager(this);
        // Each position shows exactly one of the four panels and hides the other three. Unselect
        // and reselect do nothing, so tapping the current tab keeps the layout as it is.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                if (pos == 0) {
                    detailsLy.setVisibility(View.GONE);
                    setmealLy.setVisibility(View.VISIBLE);
                    evaluate_ly.setVisibility(View.GONE);
                    stylistLy.setVisibility(View.GONE);
                } else if (1 == pos) {
                    detailsLy.setVisibility(View.VISIBLE);
                    setmealLy.setVisibility(View.GONE);
                    evaluate_ly.setVisibility(View.GONE);
                    stylistLy.setVisibility(View.GONE);
                } else if (2 == pos) {
                    detailsLy.setVisibility(View.GONE);
                    setmealLy.setVisibility(View.GONE);
                    evaluate_ly.setVisibility(View.VISIBLE);
                    stylistLy.setVisibility(View.GONE);
                } else if (3 == pos) {
                    detailsLy.setVisibility(View.GONE);
                    setmealLy.setVisibility(View.GONE);
                    evaluate_ly.setVisibility(View.GONE);
                    stylistLy.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        horizontalAdapter = new HorizontalAdapter(DesignStickyActivity.this, listHorizontal, false);
        recyclerHorizontal.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerHorizontal.setAdapter(horizontalAdapter);
        // Records the clicked floor's level, content and code for later dialogs and queries. It
        // then saves the choice under the name 楼层, with the floor's type as both code and
        // parentCode.
        horizontalAdapter.setOnDeviceItemClickListener(new HorizontalAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String name) {
                secondLevelName = listHorizontal.get(position).getSecondLevelName();
                selectedContent = listHorizontal.get(position).getSelectedContent();
                floorCode = listHorizontal.get(position).getCode();

                listDTO listDTO = new listDTO();
                listDTO.setCode(listHorizontal.get(position).getType());
                listDTO.setName("楼层");
                listDTO.setParentCode(listHorizontal.get(position).getType());
                listDTO.setSubCode(listHorizontal.get(position).getCode());
                listDTO.setSubName(listHorizontal.get(position).getName());
                listDTO.setUid(listHorizontal.get(position).getUid());
                 // craftSave reads bean, and on success re-runs both echo queries, so the floor
                 // list and structure list reload.
                 craftSave(listDTO);


            }
        });

    //设计师
        stylistAdapter =new StylistAdapter(this,list);
        otherRecycle.setLayoutManager(new LinearLayoutManager(this));
        otherRecycle.setAdapter(stylistAdapter);

        //评价
        evaluateAdapter =new EvaluateAdapter(this,evaluateList);
        evaluateLv.setLayoutManager(new LinearLayoutManager(this));
        evaluateLv.setAdapter(evaluateAdapter);

       //结构
        constructionRecycle.setLayoutManager(new LinearLayoutManager(this));
        constructionAdapter = new ConstructionAdapter(this, constructionList, false);
        constructionRecycle.setAdapter(constructionAdapter);
        // Remembers the clicked structure's code and name, which the next craft save uses as its
        // name. It then loads that structure's crafts with the adapter's result string as the
        // type.
        constructionAdapter.setOnDeviceItemClickListener(new ConstructionAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String name) {

                constructionCode= constructionList.get(position).getCode();
                constructionName= constructionList.get(position).getName();
                selectDefine2(result);
            }
        });

        //工艺
        technologyAdapter = new TechnologyAdapter(this, technologyList, false);
        technologyRecycle.setLayoutManager(new LinearLayoutManager(this));
        technologyRecycle.setAdapter(technologyAdapter);
        // When previousCode == the row's code (a reference comparison), the row is cleared and the
        // whole craft under constructionCode is cancelled. Otherwise the row is saved as the new
        // choice.
        technologyAdapter.setOnDeviceItemClickListener(new TechnologyAdapter.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result, String previousCode) {
                if (previousCode ==technologyList.get(position).getCode()){
                    technologyAdapter.setResult("");
                    craftCancelData(constructionCode);
                }
                else{
                    // Craft payload: the row's type is the code, the current structure name is the
                    // name, the fixed parentCode field is the parent, and the row's
                    // selectedContent goes out as remarks.
                    listDTO listDTO = new listDTO();
                    listDTO.setCode(technologyList.get(position).getType());
                    listDTO.setName(constructionName);
                    listDTO.setParentCode(parentCode);
                    listDTO.setSubCode(technologyList.get(position).getCode());
                    listDTO.setSubName(technologyList.get(position).getName());
                    listDTO.setUid(technologyList.get(position).getUid());
                    listDTO.setSelectedContent(technologyList.get(position).getSelectedContent());
                    saveData(listDTO);
                }

            }
        });
        // Opening a row's dialog first starts the echo query and then builds the dialog. The
        // query's callback is posted to the main thread, so it can only run after this handler
        // returns, by which time contentTv, dialogPriceTv and ltareaEt belong to the new dialog.
        technologyAdapter.setOnItemClickListener(new TechnologyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                technologyCode=technologyList.get(position).getCode();
                getCheckShow1(technologyCode);
                showCallDialogView(technologyList.get(position).getName(),technologyList.get(position).getPic());
            }
        });

        // getData and getEvaluateData run again in onResume straight after this, and the floor
        // chain only starts there. On this first pass getCheckShow therefore queries with an empty
        // floorCode.
        getData();
        getCheckShow();
        getEvaluateData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        getCheckShow2();
        getData();
        getEvaluateData();
    }


    /**
     * ButterKnife routes clicks on every listed id to this method; ids not handled in the switch
     * fall to default.
     */
    @OnClick({R.id.iv_back, R.id.btn_share, R.id.btn_collection, R.id.vr_img, R.id.create_button,R.id.btn_appeal,R.id.landlord_go,R.id.consult_button,
            R.id.strip_number, R.id.free_tv,R.id.remark_on_tv,R.id.detils_rl})
    public void Onclick(View view) {

        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btn_share://分享
                if (bean == null) break;
                // The ShareDialog gets its title, description, link and main picture from the
                // tModelRoom record.
                shareUrl = bean.tModelRoom.getShareUrl();
                HashMap<String, Object> params = new HashMap<>();
                params.put("sourceCode", bean.tModelRoom.getUid());
                params.put("sourceType", bean.tModelRoom.getModelType());
                shareDesc = bean.tModelRoom.getShareContent();
                new ShareDialog(DesignStickyActivity.this, bean.tModelRoom.getModelName(), shareDesc, shareUrl, bean.tModelRoom.getMainPic());
                break;
            case R.id.btn_collection://收藏
                // Collection is ignored when type is "0". Without a stored user the login screen
                // opens instead.
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        //未登录时跳转登录
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        if (SPUitl.getLocalUser() != null) {
                            if (mIsCollection) {
                                deleteCollection();
                            } else {
                                addCollection();
                            }
                        } else {
                            IntentHelper.gotoLoginActivity(this);
                        }
                    }
                }
                break;
            case R.id.vr_img:
                if (bean == null) break;
                Intent intent6 = new Intent(this, URLDetailActivity.class);
                // The VR link travels as the shareUrl of a ListBean under the "value" extra, with
                // the fixed title and subtitle vr全景.
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(bean.tModelRoom.getVRvideo());
                intent6.putExtra("value", lb);
                startActivity(intent6);
                break;
            case R.id.free_tv:
                if (bean == null) break;
                // freeIntent reads all three plan blocks from bean.
                startActivity(freeIntent(this, uid, bean));
                break;
            case R.id.strip_number:
                Intent intent3 = new Intent(this, EvaluateActivity.class);
                intent3.putExtra("uid", uid);
                startActivity(intent3);
                break;
            case R.id.consult_button:
                // AppHelper.callPhone takes no argument here; the number comes from that helper.
                AppHelper.callPhone();
                break;
            case R.id.landlord_go:
                if (bean == null) break;
                Intent intent2 = new Intent(this, LandLordHomepageActivity.class);
                // Opens the designer's homepage with the designer's uid, not the design's.
                intent2.putExtra("uid", bean.tModelRoom.tDesigner.getUid());
                startActivity(intent2);
                break;
            case R.id.btn_appeal://维权
                Intent appealinten = new Intent(this, MyAppealActivity.class);
                appealinten.putExtra("uid", uid);
                startActivity(appealinten);
                break;
            case R.id.create_button://提交订单
                // Orders require a stored user. Otherwise the login screen opens and no request is
                // sent.
                if (SPUitl.getLocalUser() == null) {
                    //未登录时跳转登录
                    IntentHelper.gotoLoginActivity(this);
                } else {
                    submitOrderForm();
                }
                break;
            case R.id.remark_on_tv:
                Intent intent4 = new Intent(this, CommentActivity.class);
                intent4.putExtra("uid", uid);
                startActivity(intent4);
                break;
            case R.id.detils_rl:
                if (bean == null) break;
                // Fetches the breakdown first; the details dialog opens only when that response
                // succeeds.
                getDetailsData();
                break;
            default:
                break;
        }

    }

    /**
     * 免费打样: FreeAndProvedActivity for the design `uid` of bean. The three plan blocks go out as
     * price/handPrice/reduction with suffixes "", "1" and "2" for the design, construction and
     * full-set plans.
     */
    static Intent freeIntent(Context context, String uid, SourceDetailsBean bean) {
        // Static, so it needs only the caller's context. bean, tModelRoom and all three plan
        // objects are dereferenced, so none may be null.
        Intent intent5 = new Intent(context, FreeAndProvedActivity.class);
        intent5.putExtra("uid", uid);
        intent5.putExtra("modelCode",bean.tModelRoom.getModelCode());
        intent5.putExtra("houseStyle", bean.tModelRoom.getHouseStyle());
        intent5.putExtra("structure", bean.tModelRoom.getStructure());
        intent5.putExtra("buildingStyle", bean.tModelRoom.getBuildingStyle());
        intent5.putExtra("floor", bean.tModelRoom.getFloor());
        intent5.putExtra("depth", bean.tModelRoom.getDepth());
        intent5.putExtra("wideface", bean.tModelRoom.getWideFace());
        intent5.putExtra("price", bean.tModelRoom.getDesginPlans().getPrice());
        intent5.putExtra("handPrice", bean.tModelRoom.getDesginPlans().handPrice);
        intent5.putExtra("reduction", bean.tModelRoom.getDesginPlans().reduction);
        intent5.putExtra("price1", bean.tModelRoom.getConstructionPlans().getPrice());
        intent5.putExtra("handPrice1", bean.tModelRoom.getConstructionPlans().handPrice);
        intent5.putExtra("reduction1", bean.tModelRoom.getConstructionPlans().reduction);
        intent5.putExtra("price2", bean.tModelRoom.getFullSetPlans().getPrice());
        intent5.putExtra("handPrice2", bean.tModelRoom.getFullSetPlans().handPrice);
        intent5.putExtra("reduction2", bean.tModelRoom.getFullSetPlans().reduction);
        return intent5;
    }



    //楼层查询
    private void selectDeviceDefine() {

        // The fixed type is the same code getCheckShow2 sends as parentCode, so the saved floor
        // and the option list refer to the same set.
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "44972006026");
        APIService api = new APIFactory().create(APIService.class);
        api.selectDeviceDefine(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted and logged before the code is checked, so failure
                        // responses are decrypted too.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("楼层查询====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            deviceListRntity = new Gson().fromJson(s, DeviceListRntity.class);
                            // The list reference is replaced, and the adapter is handed the new
                            // list, so the click listener and the adapter read the same rows.
                            listHorizontal = deviceListRntity.deviceList;
                            horizontalAdapter.setData(listHorizontal);
                            // Defaults to the first floor, which requires the response to hold at
                            // least one floor. floorCode is not changed by this default.
                            horizontalAdapter.setResult(listHorizontal.get(0).getCode());
                            secondLevelName = listHorizontal.get(0).getSecondLevelName();
                            selectedContent = listHorizontal.get(0).getSelectedContent();
                            // 已保存的楼层优先选中
                            for (int a = 0; a < listHorizontal.size(); a++) {
                                if(!materialDeviceLsit2.isEmpty() && materialDeviceLsit2.get(0).getSubCode().equals(listHorizontal.get(a).getCode())){
                                    horizontalAdapter.setResult(listHorizontal.get(a).getCode());
                                    secondLevelName = listHorizontal.get(a).getSecondLevelName();
                                    selectedContent = listHorizontal.get(a).getSelectedContent();
                                    floorCode = listHorizontal.get(a).getCode();
                                }
                            }

                            // Runs after floorCode is set, so selectDefine sends the chosen floor.
                            getCheckShow();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Only hides the progress indicator and logs; no message is shown.
                        dismiss();
                        Log.d("获取失败====", throwable.toString());
                    }
                });
    }

    //提交调用生成订单
    private void submitOrderForm() {
        // Creates an order for this design with a fixed businessType, using the stored userCode
        // and the activity's uid.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("modelUid", uid);
        param.put("businessType", "449700250017");
        api.createOrder(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("提交订单data", "str-->" + str);
                        OederBean bean = new Gson().fromJson(str, OederBean.class);
                        // The link is a plain concatenation of baseUrl, the quotation path
                        // resource and the order code. Any separators must already be in the first
                        // two parts.
                        String url =APIFactory.baseUrl() + getString(R.string.quotation_h5_path) + bean.order.getOrderCode();

                        // The web screen also receives the order status, code and price and the
                        // same businessType and model uid, as separate extras.
                        Intent intent = new Intent(this, WebViewDetailActivity.class);
                        intent.putExtra("baseUrl",url);
                        intent.putExtra("orderStatus", bean.order.getOrderStatus());// 订单状态
                        intent.putExtra("orderCode", bean.order.getOrderCode());// orderCode
                        intent.putExtra("price", bean.order.getPrice());// price
                        intent.putExtra("businessType", "449700250017");
                        intent.putExtra("modelUid", uid);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(technologyRecycle, throwable));
    }



    /**
     * Builds the craft dialog. In area mode (name 结构/面积) it shows the size editor; otherwise it
     * shows the price. Views stored in fields here are written later by getCheckShow1 and
     * getSelectDeviceSpecs, so those callbacks need this to have run.
     */
    public void showCallDialogView(String name,String imgUrl) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_suit_popupwindow, null);
        final Dialog dialog = new Dialog(this);
        // A transparent background drawable lets the dialog layout's own background show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        // The content view and the full-width layout are applied to the window after show.
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        contentTv = layout.findViewById(R.id.content_tv);
        TextView dialogName = layout.findViewById(R.id.dialog_name);
        RoundCornerImageView  image = layout.findViewById(R.id.dialog_image);
        dialogPriceTv = layout.findViewById(R.id.price_tv);
        RelativeLayout colse_ry = layout.findViewById(R.id.colse_ry);
        TextView affirmTv = layout.findViewById(R.id.affirm_tv);
        dialogRecycler = layout.findViewById(R.id.recycler);
        LinearLayout areaLy = layout.findViewById(R.id.area_ly);
        TextView meter_subtract1 = layout.findViewById(R.id.meter_subtract1);
        TextView meter_subtract2 = layout.findViewById(R.id.meter_subtract2);
        TextView meter_plus1 = layout.findViewById(R.id.meter_plus1);
        TextView meter_plus2 = layout.findViewById(R.id.meter_plus2);
        TextView meter_count1 = layout.findViewById(R.id.meter_count1);
        TextView meter_count2 = layout.findViewById(R.id.meter_count2);
          ltareaEt = layout.findViewById(R.id.ltarea_et);
          dialogareaTv = layout.findViewById(R.id.area_tv);

        // Glide loads the row's picture, center-cropped, with pic_moren as the placeholder while
        // it loads.
        Glide.with(mContext).load(imgUrl).apply(new RequestOptions().centerCrop().placeholder(R.drawable.pic_moren)).into(image);
        if ("结构/面积".equals(name)) {
            areaLy.setVisibility(View.VISIBLE);
            dialogPriceTv.setVisibility(View.GONE);
        } else {

            areaLy.setVisibility(View.GONE);
            dialogPriceTv.setVisibility(View.VISIBLE);
        }

        // Starts on the current mData, which may still hold a previous row's groups until
        // getSelectDeviceSpecs replaces it.
        specsAdapter = new SetAdapter(this,mData);
        dialogRecycler.setLayoutManager(new LinearLayoutManager(this));
        dialogRecycler.setAdapter(specsAdapter);

        // Fresh entry objects for every dialog, so lists built by an earlier dialog keep their own
        // values.
        deviceDTO=new MaterialDeviceDTO();
        deviceDTO1=new MaterialDeviceDTO();
        deviceDTO2=new MaterialDeviceDTO();
        deviceDTO3=new MaterialDeviceDTO();
        // The area is area = length * breadth * floorCount - ltArer. With the defaults 10 and 10,
        // floorCount 2 and a terrace of 15: 10*10*2-15 = 185.
        totalArea = 0;
        // Integer.valueOf throws NumberFormatException if secondLevelName is null or not an
        // integer string, so a floor must have been loaded or clicked first.
        floorCount = Integer.valueOf(secondLevelName);
        // Recomputes on every edit. For example, length 10, breadth 12, floorCount 2 and input
        // "40" give 10*12*2-40 = 200. Empty input counts as 0, and any other text must parse as an
        // int.
        ltareaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content= ltareaEt.getText().toString();
                Log.d("input--",content);
                if (content.isEmpty()){
                    ltArer =0;
                    totalArea = (length * breadth * floorCount) - ltArer;
                    meter_count1.setText(length + "m");
                    meter_count2.setText(breadth + "m");
                    dialogareaTv.setText(totalArea + "m");
                    deviceDTO3.setSubName(ltArer+"");
                    deviceDTO2.setSubName(totalArea+"");
                }
                else{
                    ltArer = Integer.valueOf(content);
                    totalArea = (length * breadth * floorCount) - ltArer;
                    meter_count1.setText(length + "m");
                    meter_count2.setText(breadth + "m");
                    dialogareaTv.setText(totalArea + "m");
                    deviceDTO3.setSubName(ltArer+"");
                    deviceDTO2.setSubName(totalArea+"");
                }

            }
        });

        // The watcher is attached before this setText, so setting the text already runs
        // afterTextChanged once and fills both side labels and the total.
        if (TextUtils.isEmpty(selectedContent)){
            ltareaEt.setFocusable(false);
            ltareaEt.setFocusableInTouchMode(false);
            ltareaEt.setText("0");
        }
        else{
            ltareaEt.setFocusable(true);
            ltareaEt.setFocusableInTouchMode(true);
            ltareaEt.setText(""+ltArer);
        }

        // Reads the value back, which makes ltArer 0 whenever the field is locked.
        ltArer = Integer.valueOf(ltareaEt.getText().toString());
        dialogName.setText(name);
        totalArea = (length * breadth * floorCount) - ltArer;
        dialogareaTv.setText(totalArea + "m");
        // All four entries share one parentCode, which is the same string SetAdapter compares
        // technologyCode with before it prepends them.
        deviceDTO.setName("进深");
        deviceDTO.setCode("4497200602901");
        deviceDTO.setParentCode("449720050201");
        deviceDTO.setSubName(""+length);


        deviceDTO1.setName("面宽");
        deviceDTO1.setCode("4497200602902");
        deviceDTO1.setParentCode("449720050201");
        deviceDTO1.setSubName(""+breadth);

        deviceDTO3.setName("露台面积");
        deviceDTO3.setCode("4497200602904");
        deviceDTO3.setParentCode("449720050201");
        deviceDTO3.setSubName(""+ltArer);


        deviceDTO2.setName("总面积");
        deviceDTO2.setCode("4497200602903");
        deviceDTO2.setParentCode("449720050201");
        deviceDTO2.setSubName(""+totalArea);

        // Each stepper tap changes one side by 1 m and recomputes the total. For example length
        // 10→11 with breadth 10, floorCount 2 and terrace 15 gives 11*10*2-15 = 205. Only the
        // changed side's entry and the total entry are updated.
        meter_subtract1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                length--;
                meter_count1.setText(length + "m");
                totalArea = (length * breadth * floorCount) - ltArer;
                deviceDTO.setSubName(""+length);
                deviceDTO2.setSubName(""+totalArea);
                dialogareaTv.setText(totalArea + "m");
            }
        });

        meter_plus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                length++;
                meter_count1.setText(length + "m");
                totalArea = (length * breadth * floorCount) - ltArer;
                deviceDTO.setSubName(""+length);
                deviceDTO2.setSubName(""+totalArea);
                dialogareaTv.setText(totalArea + "m");
            }
        });

        meter_subtract2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                breadth--;
                meter_count2.setText(breadth + "m");
                totalArea = (length * breadth * floorCount) - ltArer;
                deviceDTO1.setSubName(""+breadth);
                deviceDTO2.setSubName(""+totalArea);
                dialogareaTv.setText(totalArea + "m");
            }
        });

        meter_plus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                breadth++;
                meter_count2.setText(breadth + "m");
                totalArea = (length * breadth * floorCount) - ltArer;
                deviceDTO1.setSubName(""+breadth);
                deviceDTO2.setSubName(""+totalArea);
                dialogareaTv.setText(totalArea + "m");
            }
        });

        // Closing also refreshes the structure echo and the craft list. Choices saved from inside
        // the dialog therefore appear on the page even without confirming.
        colse_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                showType = "2";
                getCheckShow();
                selectDefine2(constructionCode);

            }
        });

        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // In area mode the four size entries go to the server ahead of the saved 结构
                // entries that getCheckShow1 left in listdata. Other modes only refresh, because
                // SetAdapter already saved each option as it was tapped.
                if ("结构/面积".equals(name)) {
                    // For example, if listdata holds one saved structure entry S, the list sent is
                    // [depth, width, total, terrace, S].
                    listdata.add(0,deviceDTO);
                    listdata.add(1,deviceDTO1);
                    listdata.add(2,deviceDTO2);
                    listdata.add(3,deviceDTO3);

                    specsSave(listdata);
                    dialog.dismiss();
                    showType = "2";
                    selectDefine2(constructionCode);
                } else {

                    dialog.dismiss();
                    showType = "2";
                    selectDefine2(constructionCode);

                }

            }
        });
        // Touches outside the window do not close it; the close and confirm buttons do.
        dialog.setCanceledOnTouchOutside(false);

    }

    //详情
    public void showDetailDialogView() {

        // Shows the cost breakdown that getDetailsData fetched. Confirming submits an order and
        // then closes the dialog.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_details_popupwindow, null);
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout colse_ry =layout.findViewById(R.id.close_ry);
        TextView affirmTv = layout.findViewById(R.id.create_tv);
        RecyclerView recycler = layout.findViewById(R.id.recycler_detail);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // detailsAdapter must already exist; getDetailsData calls setDetailsAdapter just before
        // opening this.
        recycler.setAdapter(detailsAdapter);

        colse_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitOrderForm();
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);

    }
    //查询具体工艺一级数据
    private void getSelectDeviceSpecs(String type) {

        // Loads the option groups for the open craft row. Any option whose code appears as a
        // subCode in materialDeviceLsit1 is marked selected before the adapter is refreshed.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("type", type);
        api.selectDeviceSpecs(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("弹窗data", "str-->" + str);
                        DeviceListBean bean =new Gson().fromJson(str, DeviceListBean.class);
                        // Replaces mData, so the next dialog opening starts its adapter on these
                        // groups.
                        mData =bean.deviceList;

                        // 标记已选中的规格
                        for (int i = 0; i < mData.size(); i++) {
                            DeviceListBean.DeviceListDTO listDTO1 = mData.get(i);
                            if (null != listDTO1) {
                                List<DeviceListBean.DeviceListDTO.SubDeviceDTO> list2 = listDTO1.getSubDevice();
                                if (null != list2 && list2.size() > 0) {
                                    for (int j = 0; j < list2.size(); j++) {
                                        DeviceListBean.DeviceListDTO.SubDeviceDTO sdtoDto = list2.get(j);
                                        String code = sdtoDto.getCode();
                                        for (MaterialDeviceDTO materialDeviceDTO : materialDeviceLsit1) {
                                            String selectCode = materialDeviceDTO.getSubCode();
                                            if (selectCode.equals(code)) {
                                                sdtoDto.setSelect(true);
                                                list2.set(j, sdtoDto);
                                                listDTO1.setSubDevice(list2);
                                                mData.set(i, listDTO1);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // specsAdapter is the one created by the last showCallDialogView.
                        specsAdapter.setData(mData);

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(technologyRecycle, throwable));
    }


    //楼层回显
    private void getCheckShow2() {

        // Saved floor choice, queried with the same code selectDeviceDefine uses as its type.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("parentCode", "44972006026");
        api.checkShow(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {

                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("楼层回显data", "str-->" + str);
                        MaterialDeviceBean bean = new Gson().fromJson(str, MaterialDeviceBean.class);

                        materialDeviceLsit2 = bean.materialDevice;
                        // Runs only after the saved list is stored, so selectDeviceDefine can
                        // preselect the saved floor.
                        selectDeviceDefine();


                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(technologyRecycle, throwable));
    }

    //结构、工艺回显
    private void getCheckShow() {

        // Saved structure and craft choices, queried with the same code held in the parentCode
        // field.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("parentCode", "44972005");
        api.checkShow(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {

                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("结构、工艺回显data", "str-->" + str);
                        MaterialDeviceBean bean = new Gson().fromJson(str, MaterialDeviceBean.class);

                        materialDeviceLsit = bean.materialDevice;
                        // The selected count and the price per m² come from this echo, so every
                        // save that re-runs it refreshes the bottom bar.
                        msgNumberTv.setText(bean.getSelectedNum());
                        priceTv.setText(bean.getSelectedPrice() + "元/m²");

                        // Runs after materialDeviceLsit is updated, because selectDefine and
                        // selectDefine2 mark rows from it.
                        selectDefine();


                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(technologyRecycle, throwable));
    }
    //获取弹窗回显参数
    private void getCheckShow1(String code) {
        // Cleared first, so the dialog's confirm button never resends entries from an earlier
        // fetch.
        listdata.clear();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("parentCode", code);
        api.checkShow(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {

                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("弹窗回显data", "str-->" + str);
                        materialDeviceBean = new Gson().fromJson(str, MaterialDeviceBean.class);

                        materialDeviceLsit1 = materialDeviceBean.materialDevice;
                        // Writes into the views of the most recent dialog.
                        contentTv.setText(materialDeviceBean.getRemarks());
                        dialogPriceTv.setText(materialDeviceBean.getSelectedPrice() + "元/m²起");
                        // Copies saved depth, width and terrace into the shared area state and
                        // collects saved 结构 entries into listdata. Each matched subName must be an
                        // integer string.
                        for (int i = 0; i < materialDeviceLsit1.size(); i++) {
                            if ("进深".equals(materialDeviceLsit1.get(i).getName())) {
                                length=Integer.valueOf(materialDeviceLsit1.get(i).getSubName());
                            } else if ("面宽".equals(materialDeviceLsit1.get(i).getName())) {
                                breadth=Integer.valueOf(materialDeviceLsit1.get(i).getSubName());
                            }
                            else if ("结构".equals(materialDeviceLsit1.get(i).getName())) {
                                listdata.add(materialDeviceBean.materialDevice.get(i));
                            }
                            else if ("露台面积".equals(materialDeviceLsit1.get(i).getName())) {
                                ltArer=Integer.valueOf(materialDeviceLsit1.get(i).getSubName());
                                // This setText fires the dialog's watcher, which redraws sides and
                                // total with the restored values. For example, saved 12, 8 and 10
                                // with floorCount 2 show 12*8*2-10 = 182.
                                ltareaEt.setText(""+ltArer);
                            }
                        }
                        // Option groups load after the saved list is stored, so they can be marked
                        // selected.
                        getSelectDeviceSpecs(technologyCode);

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(technologyRecycle, throwable));
    }
    //明细
    private void setDetailsAdapter() {
        // Builds a new adapter over mData1 each time details are fetched, because the details
        // dialog binds whatever detailsAdapter holds.
        detailsAdapter = new CommonAdapter<CheckDetailBean.MaterialDeviceDTO>(DesignStickyActivity.this, R.layout.item_detail_dialog, mData1) {
            @Override
            protected void convert(ViewHolder holder, CheckDetailBean.MaterialDeviceDTO parentItem, int parentPosition) {
                holder.setIsRecyclable(false);//解决绑定数据列表错乱问题
                holder.setText(R.id.title_name_tv, parentItem.getName());
                // Status "001" hides the sub-name row. The same status goes to DetailAdapter, and
                // getStatus is dereferenced, so every item needs one.
                if (parentItem.getStatus().equals("001")){
                    holder.setVisible(R.id.name1_ly, false);
                }else {
                    holder.setVisible(R.id.name1_ly, true);
                    holder.setText(R.id.sub_name_tv, parentItem.getSubName());
                }
                List<SubMaterialDeviceDTO> deList1 =parentItem.getSubMaterialDevice();

                // A new nested adapter per bind. Because the holder is not recyclable, each bind
                // builds its own inner list.
                DetailAdapter buttonAdapter = new DetailAdapter(DesignStickyActivity.this,deList1, parentItem.getStatus());
                RecyclerView content_recycle = holder.getView(R.id.content_recycle);
                content_recycle.setLayoutManager(new LinearLayoutManager(DesignStickyActivity.this));
                content_recycle.setAdapter(buttonAdapter);
                buttonAdapter.setData(deList1);
            }
        };

    }

    //明细接口
    private void getDetailsData() {
        // Caller checks that bean is set; modelCode comes from it.
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("modelCode", bean.tModelRoom.getModelCode());

        APIService api = new APIFactory().create(APIService.class);
        api.checkDetail(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("弹窗明细====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            checkDetailBean = new Gson().fromJson(s, CheckDetailBean.class);
                            // The adapter is rebuilt over this list before the dialog reads
                            // detailsAdapter, and that order must be kept.
                            mData1 = checkDetailBean.materialDevice;
                            setDetailsAdapter();
                            detailsAdapter.getDatas();
                            showDetailDialogView();

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        Log.d("获取失败====", throwable.toString());
                    }
                });
    }


    /**
     * Starts empty and is replaced only when a response carries a non-null list, so the previous
     * page stays on screen otherwise.
     */
    private List<EvaluateBean.ResultDTO.EvaluateListDTO> evaluateList = new ArrayList<>();
    private void getEvaluateData() {
        // The progress indicator is dismissed on both the success and the error path. Only the
        // first page of 10 is requested.
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("modelUid", uid);
        param.put("pageSize", "10");
        param.put("pageNo", "1");
        api.selectEvaluateList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("customerEvaluate-->", s);
                        // Non-success codes are ignored here without a message.
                        if (rbResponse.code == Constants.SUCCESS) {
                            evaluateBean = new Gson().fromJson(s, EvaluateBean.class);
                            if (evaluateBean.result.evaluateList != null) {
                                evaluateList = evaluateBean.result.evaluateList;
                                evaluateAdapter.setData(evaluateList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        // Resets the base class's refresh and load-more state before reporting the
                        // error.
                        setRefresh(false);
                        setLoadingMore(false);
                        loadError(recyclerView, throwable);
                    }
                });

    }


    /**
     * Fetches the design record. On success it fills bean, draws the page, and then loads the
     * designer's other designs.
     */
    private void getData() {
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
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("sourceDetail====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, SourceDetailsBean.class);
                            initView();
                            // Runs after bean is set, because it needs the designer's uid from it.
                            findStepSourceDetail();

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, throwable -> loadError(sliderLayout, throwable));
    }

    private  LandLordHomepageBean landLordHomepageBean;
    private void findStepSourceDetail() {
        // Fetches the designer's homepage data; only its list of designs is used, to fill the
        // designer panel.
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", bean.tModelRoom.tDesigner.getUid());
        param.put("userCode", userCode);

        APIService api = new APIFactory().create(APIService.class);
        api.detail(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("userLandlord====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            landLordHomepageBean = new Gson().fromJson(s, LandLordHomepageBean.class);

                            // A null list leaves the current designer list unchanged.
                            if (landLordHomepageBean.detail.gettModelRoomList() != null) {

                                list = landLordHomepageBean.detail.gettModelRoomList();
                                stylistAdapter.setData(list);

                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> loadError(sliderLayout, throwable));
    }

    //查询结构  工艺初始化数据
    private void selectDefine() {
        // Loads structure rows for the current floorCode. It marks every row whose code appears
        // among saved codes, then chooses which structure's crafts to load.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "44972005");
        param.put("floorCode", floorCode);
        api.selectDeviceDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {

                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置data数据", "str-->" + str);
                        SelectDeviceDefineBean defineBean = new Gson().fromJson(str, SelectDeviceDefineBean.class);
                        constructionList = defineBean.deviceList;
                        // get(0) needs at least one structure row.
                        name =constructionList.get(0).getName();
                        constructionAdapter.clearData();
                        // For example, with rows [S1, S2] and a saved entry whose code equals
                        // S2's, setResult(S2) is called. With no saved entries the adapter is
                        // cleared once per row instead.
                        for (int i =0;i<constructionList.size();i++){
                          String code =  constructionList.get(i).getCode();
                          if (materialDeviceLsit.size()>0){
                              for (int j =0;j<materialDeviceLsit.size();j++){
                                  String selectCode =  materialDeviceLsit.get(j).getCode();
                                  if (code.equals(selectCode)){
                                      constructionAdapter.setResult(code);
                                  }
                              }
                          }
                          else{
                              constructionAdapter.clearData();
                          }
                        }
                        constructionAdapter.setData(constructionList,"");
                        // On the first load the first row becomes current. After any save or
                        // dialog action the structure the user was on is kept.
                        if ("1".equals(showType)){
                            constructionCode= constructionList.get(0).getCode();
                            constructionName= constructionList.get(0).getName();
                            selectDefine2(constructionCode);
                        }
                        else{
                            selectDefine2(constructionCode);
                        }

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                }, throwable -> {
                    loadError(technologyRecycle, throwable);
                });
    }

    //查询结构  工艺初始化数据
    private void selectDefine2(String type) {
        // Loads the crafts of one structure. A craft is marked when its code equals a saved
        // entry's subCode, and that entry's remarks and price are passed along. Errors are dropped
        // without a message.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();

        param.put("type",type);
        param.put("userCode", userCode);
        api.selectDeviceCraft(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {

                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("工艺配置data", "str-->" + str);
                        SelectDeviceDefineBean defineBean = new Gson().fromJson(str, SelectDeviceDefineBean.class);
                        technologyList = defineBean.deviceList;
                        // The data is set before marking, so setResult and setRemarks apply to the
                        // new rows.
                        technologyAdapter.setData(technologyList,"");
                        //回显的数据
                        for (int k = 0; k < technologyList.size(); k++) {
                            String code =  technologyList.get(k).getCode();
                            for (int j =0;j<materialDeviceLsit.size();j++){
                                String selectCode =  materialDeviceLsit.get(j).getSubCode();
                                if (code.equals(selectCode)){
                                    technologyAdapter.setResult(code);
                                    technologyAdapter.setRemarks(materialDeviceLsit.get(j).getRemarks(),materialDeviceLsit.get(j).getPrice());

                                }
                            }
                        }

                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                }, throwable -> {
                });
    }




    /**
     * Draws everything that comes from bean. tDesigner, getSimilarModelRoom and
     * getModelRoomEvaluate are all dereferenced, so the response must include them.
     */
    private void initView() {
        setBanners();
        mTvSourceName.setText(bean.tModelRoom.getModelName());
        numberRoomTv.setText("" + bean.tModelRoom.getModelCode()); //户号
        tv3.setText(""+bean.tModelRoom.getSalesNum());
        // The VR button appears only when a VR link exists.
        if (TextUtils.isEmpty(bean.tModelRoom.getVRvideo())){
            vrImg.setVisibility(View.GONE);
        }
        else{
            vrImg.setVisibility(View.VISIBLE);
        }
        //头部
        number_room_tv2.setText(bean.tModelRoom.getModelCode()); //户号
        wholeareaTv.setText(bean.tModelRoom.getHouseStyle());
        fieldworkTv.setText(bean.tModelRoom.getStructure());
        featureTv.setText(bean.tModelRoom.getBuildingStyle());
        orientationTv.setText(bean.tModelRoom.getFloor());
        checkinTv.setText(bean.tModelRoom.getDepth()+"m");
        elevatorTv.setText(bean.tModelRoom.getWideFace()+"m");
        areaTv.setText(bean.gettModelRoom().getArea()+"m²");
        detailTv.setText(bean.tModelRoom.getDetail());
        //设计师
        Glide.with(this).load(bean.tModelRoom.gettDesigner().getHeadPic())
                .apply(new RequestOptions()
                .centerCrop().placeholder(R.drawable.pic_head_portrait_onea))
                .into(headImg);
        Glide.with(this).load(bean.tModelRoom.gettDesigner().getHeadPic())
                .apply(new RequestOptions()
                        .centerCrop().placeholder(R.drawable.pic_head_portrait_onea))
                .into(userheadImg);

        landlordName.setText(bean.tModelRoom.gettDesigner().getDesignerName());
        userName.setText(bean.tModelRoom.gettDesigner().getDesignerName());
        // Joined with slashes. For example, level A, status B and 5 designs read A/B/5个设计.
        String  content= bean.tModelRoom.gettDesigner().getLevel()+"/"+bean.tModelRoom.gettDesigner().getAuthenticationStatus()+"/"+ bean.tModelRoom.gettDesigner().getModelRoomNum()+"个设计";
        maskedTv.setText(content);


        // Similar designs appear in two fixed columns; the grid itself never scrolls.
        if (bean.tModelRoom.getSimilarModelRoom().size()>0){
            mayLoveRecycleView.setVisibility(View.VISIBLE);
            List<SimilarModelRoomDTO>  otherList =  bean.tModelRoom.getSimilarModelRoom();
            GridLayoutManager gridLayoutManager5 = new GridLayoutManager(mActivity, 2) {//解决嵌套滑动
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
            OtherDetilsAdapter otherHouseAdapter =  new OtherDetilsAdapter(this,otherList);
            mayLoveRecycleView.setAdapter(otherHouseAdapter);
        }
        else{
            mayLoveRecycleView.setVisibility(View.GONE);
        }
        //评论
        if (bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum()>0){
            userLy.setVisibility(View.VISIBLE);
            stripNumber.setText(bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum()+"条真实评价");
            comprehensiveTv.setText(""+ bean.tModelRoom.getModelRoomEvaluate().getScore().getAllScore());
            positionTv.setText(""+Double.valueOf( bean.tModelRoom.getModelRoomEvaluate().getScore().getHouseStyle()));
            serveTv.setText(""+Double.valueOf(bean.tModelRoom.getModelRoomEvaluate().getScore().getPractical()));
            facilityTv.setText(""+Double.valueOf(bean.tModelRoom.getModelRoomEvaluate().getScore().getStyle()));
            sanitationTv.setText(""+Double.valueOf(bean.tModelRoom.getModelRoomEvaluate().getScore().getPretty()));

            // Labels feed a FlowTagLayout through SearchHotAdapter5.
            List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO> LableList = bean.tModelRoom.getModelRoomEvaluate().getLable();
            SearchHotAdapter5 labelAdapter = new SearchHotAdapter5(this,LableList);
            detailsftl.setAdapter(labelAdapter);
            labelAdapter.setData(LableList);
        }
        else{
            stripNumber.setText("暂无评论");
            userLy.setVisibility(View.GONE);
        }


    }

    /**
     * Payload for floor and craft saves, which copy its fields one by one into the request map.
     * Every getter returns "" instead of null, so those maps never receive a null from it.
     */
    public class listDTO implements Serializable {
        @SerializedName("code")
        public String code; // 类别code
        @SerializedName("name")
        public String name; // 名称
        @SerializedName("subName")
        public String subName;// 子名称
        @SerializedName("subCode")
        public String subCode;// 子code
        @SerializedName("parentCode")//父Code
        public String parentCode;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("uid")
        public String uid;
        @SerializedName("selectedContent")
        public String selectedContent;


        public String getSelectedContent() {
            return selectedContent==null?"":selectedContent;
        }

        public void setSelectedContent(String selectedContent) {
            this.selectedContent = selectedContent;
        }



        public String getCode() {
            return code==null?"":code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name==null?"":name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName==null?"":subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubCode() {
            return subCode==null?"":subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public String getParentCode() {
            return parentCode==null?"":parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getUserCode() {
            return userCode==null?"":userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUid() {
            return uid==null?"":uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Lists the dialog's option groups, each with a title and a four-column grid of options.
     * Tapping an option makes it the only selected one in its group and saves one entry per group
     * at once.
     */
    class SetAdapter extends RecyclerView.Adapter<SetAdapter.viewHolder> {
        private List<DeviceListBean.DeviceListDTO> itemData;
        private Context mContex;

        public SetAdapter(Context contex, List<DeviceListBean.DeviceListDTO> data) {
            mContex =contex;
            this.itemData = data;
        }

        @NonNull
        @Override
        public viewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new viewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.dialog_item_list, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull viewHolder viewHolder, int i) {
            // Each bind creates its own inner adapter, so reuse is turned off.
            viewHolder.setIsRecyclable(false);
            DeviceListBean.DeviceListDTO bean = itemData.get(i);
            List<DeviceListBean.DeviceListDTO.SubDeviceDTO> deList1 = bean.getSubDevice();
            // The inner adapter gets the group's own option list, which the click handler then
            // updates in place.
            ButtonAdapter1 buttonAdapter = new ButtonAdapter1(DesignStickyActivity.this, deList1);
            viewHolder.name.setText(bean.getName());

            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(DesignStickyActivity.this, 4) {//解决嵌套滑动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            viewHolder.recyclerView.setLayoutManager(gridLayoutManager1);
            viewHolder.recyclerView.setAdapter(buttonAdapter);
            buttonAdapter.setOnDeviceItemClickListener(new ButtonAdapter1.OnDeviceItemClickListener() {
                @Override
                public void onClickItem(View v, int position, String result, String name) {

                    // Single choice per group. For example, with three options and position 1
                    // tapped, the flags become false, true, false.
                    for (int j = 0; j < deList1.size(); j++) {
                        DeviceListBean.DeviceListDTO.SubDeviceDTO subDeviceDTO = deList1.get(j);
                        subDeviceDTO.setSelect(position == j);
                        deList1.set(j, subDeviceDTO);
                    }
                    bean.setSubDevice(deList1);
                    itemData.set(i, bean);
                    notifyDataSetChanged();
                    List<MaterialDeviceDTO> fxList = new ArrayList<>();
                    // One entry per group, left empty when nothing in that group is selected. For
                    // example, two groups where only the first has X selected give [X entry, empty
                    // entry].
                    for (int k = 0; k < itemData.size(); k++) {
                        MaterialDeviceDTO materialDeviceDTO =new MaterialDeviceDTO();
                        DeviceListBean.DeviceListDTO deviceListDTO = itemData.get(k);
                        List<DeviceListBean.DeviceListDTO.SubDeviceDTO> subDevice = deviceListDTO.getSubDevice();
                        for (DeviceListBean.DeviceListDTO.SubDeviceDTO subDeviceDTO : subDevice) {
                            if (subDeviceDTO.isSelect()) {
                                materialDeviceDTO.setCode(deviceListDTO.getCode());
                                materialDeviceDTO.setName(deviceListDTO.getName());
                                materialDeviceDTO.setParentCode(deviceListDTO.getType());
                                materialDeviceDTO.setSubCode(subDeviceDTO.getCode());
                                materialDeviceDTO.setSubName(subDeviceDTO.getName());
                            }
                        }
                        fxList.add(materialDeviceDTO);
                    }
                    // Only for the area craft are the four size entries put first, so a list of
                    // two groups grows to six entries.
                    if ("449720050201".equals(technologyCode)){
                        fxList.add(0,deviceDTO);
                        fxList.add(1,deviceDTO1);
                        fxList.add(2,deviceDTO2);
                        fxList.add(3,deviceDTO3);
                    }
                    if (fxList.size() > 0) {
                        Log.i("fxList", "====" + fxList);
                        // The whole list goes out on every tap; specsSave then refreshes the
                        // dialog echo and the page echo.
                        specsSave(fxList);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A distinct view type per position keeps holders from being shared between rows.
            return position;
        }


        /**
         * Takes the list reference as is, which is mData itself when called from
         * getSelectDeviceSpecs.
         */
        public void setData(List<DeviceListBean.DeviceListDTO> itemdata) {
            itemData=itemdata;
            notifyDataSetChanged();

        }

        class viewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerView;
            TextView name;

            public viewHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.dialog_item_title);
                recyclerView = itemView.findViewById(R.id.recycler_item);

            }

        }

    }


    /**
     * Builds the banner from the main picture and the comma-separated detail pictures, skipping
     * empty parts. For example, main m.jpg with detail "a.jpg,,b.jpg" gives [m.jpg, a.jpg, b.jpg].
     */
    private void setBanners() {
        picList.clear();
        //大图
        String mainPic =bean.tModelRoom.getMainPic();
        //小图
        String otherPic = bean.tModelRoom.getDetialPic();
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        imagLv.setLayoutManager(layoutManager);
        // The vertical picture list gets the same urls plus the raw detail string and type.
        FreeToSeePicAdapter showFollowPicAdapter = new FreeToSeePicAdapter(mContext, picList,otherPic,type);
        imagLv.setAdapter(showFollowPicAdapter);

        // With no pictures the slider is left as it was.
        if (picList.size() != 0) {
            LogUtils.i("picList== " + picList.size());
            String[] imageAry = picList.toArray(new String[picList.size()]);
            sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
            sliderLayout.setCustomAnimation(new DescriptionAnimation());
            // The old listener is removed so pages are counted by one listener only after a
            // reload.
            if (pageChangeListener != null) {
                sliderLayout.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPagerEx.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    LogUtils.i("clickPosition-" + position);
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.i("clickPosition---" + position);
                    clickPosition = position + 1;
                    // Shows the one-based page, for example 3/5 after the third of five slides is
                    // selected.
                    tvSize.setText(clickPosition + "/" + imageAry.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtils.i("clickPosition--" + state);
                }
            };
            sliderLayout.addOnPageChangeListener(pageChangeListener);
            // Old slides are removed before adding, so reloading bean does not duplicate images.
            sliderLayout.removeAllSliders();

            // Observable.from emits the urls in order, and observeOn puts each addSlider call on
            // the main thread.
            Observable.from(imageAry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> {
                        // 为每张图片创建一个轮播页
                        position++;
                        PaySourceSliderView defaultSliderView = new PaySourceSliderView(this);
                        defaultSliderView
                                .description("")
                                .image(url)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(slider -> {
                                    //跳转到大图浏览
                                    Intent intent = new Intent(this, SeeMorePicAcitivity.class);
                                    intent.putExtra("pse", picList);
                                    // Converts back to a zero-based index. For example, page 3
                                    // gives 2, and before any page change it gives 0.
                                    intent.putExtra("clickPosition", Math.max(clickPosition - 1, 0));
                                    startActivity(intent);
                                });

                        Bundle b = new Bundle();
                        b.putInt("value", position);
                        defaultSliderView.bundle(b);
                        sliderLayout.addSlider(defaultSliderView);
                    }, throwable -> loadError(sliderLayout, throwable));

        }
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        // Checks for a stored user again, since the request needs a userCode.
        if (SPUitl.getLocalUser() != null) {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("userCode", userCode);
            param.put("collectionType", "superiorDesign");
            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // A NOLOGIN code sends the user to login instead of showing an error.
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(DesignStickyActivity.this);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                String s = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = new Gson().fromJson(s, AddCollectionEntity.class);
                                // Only a true isCollection counts as success; it sets the flag and
                                // shows the filled icon.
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
    }

    /**
     * Same request shape as addCollection, using deleteCollect.
     */
    private void deleteCollection() {
        if (SPUitl.getLocalUser() != null) {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("collectionType", "superiorDesign");
            param.put("userCode", userCode);
            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            if (rbResponse.code == Constants.NOLOGIN) {
                                IntentHelper.gotoLoginActivity(DesignStickyActivity.this);
                            } else if (rbResponse.code == Constants.SUCCESS) {
                                String s = AESUtils.desAESCode(rbResponse.data);
                                AddCollectionEntity addCollEntity = new Gson().fromJson(s, AddCollectionEntity.class);
                                // isCollection true is read as success here too, and it clears the
                                // flag and restores the outline icon.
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
    }

    //工艺保存
    private void saveData(listDTO listDTO) {
        // Saves one craft choice for this design; remarks carries the row's selectedContent.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("modelCode", bean.tModelRoom.getModelCode());
        param.put("userCode", userCode);
        param.put("code", listDTO.getCode());
        param.put("name", listDTO.getName());
        param.put("parentCode", listDTO.getParentCode());
        param.put("subCode", listDTO.getSubCode());
        param.put("subName", listDTO.getSubName());
        param.put("uid", listDTO.getUid());
        param.put("remarks",listDTO.getSelectedContent());

        api.craftSave(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("提交data", "str-->" + str);
                        mIsChecked =true;
                        // Marks the structure list with the craft's subCode, then reloads the page
                        // echo, which runs selectDefine and selectDefine2 for the kept
                        // constructionCode.
                        constructionAdapter.setResult(listDTO.getSubCode());
                        showType ="2";
                        getCheckShow();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                }, throwable -> {
                    loadError(technologyRecycle, throwable);
                });
    }
    //取消工艺
    private void craftCancelData(String code) {
        // Cancels the craft choices under one structure code. Errors are dropped without a
        // message.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("code",code);

        api.craftCancel(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("取消data", "str-->" + str);
                        mIsChecked =false;
                        showType ="2";
                        // With showType "2", the reload keeps the same structure selected.
                        getCheckShow();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                }, throwable -> {
                });
    }

    //保存规格
    private void specsSave(List<MaterialDeviceDTO> listDTOS) {
        // Sends the whole list under "list" together with modelCode; the Object-valued map lets a
        // list be a value.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("modelCode", bean.tModelRoom.getModelCode());
        param.put("userCode", userCode);
        param.put("list", listDTOS);

        api.specsSave(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("提交data", "str-->" + str);
                        // Refreshes the dialog's saved choices for technologyCode, which also
                        // reloads its option groups, and then the page echo.
                        getCheckShow1(technologyCode);
                        getCheckShow();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                }, throwable -> {
                    loadError(technologyRecycle, throwable);
                });
    }

    //楼层提交
    private void craftSave(listDTO listDTO) {

        // Saves the floor choice. Unlike saveData it sends no remarks.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, Object> param = new HashMap<>();
        param.put("modelCode", bean.tModelRoom.getModelCode());
        param.put("userCode", userCode);
        param.put("code", listDTO.getCode());
        param.put("name", listDTO.getName());
        param.put("parentCode", listDTO.getParentCode());
        param.put("subCode", listDTO.getSubCode());
        param.put("subName", listDTO.getSubName());
        param.put("uid", listDTO.getUid());

        api.craftSave(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("提交data", "str-->" + str);
                        // Both echo chains run. The floor chain ends in one more getCheckShow, so
                        // the structure list reloads for the new floor.
                        getCheckShow();
                        getCheckShow2();
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }

                }, throwable -> {
                    loadError(technologyRecycle, throwable);
                });
    }


}
