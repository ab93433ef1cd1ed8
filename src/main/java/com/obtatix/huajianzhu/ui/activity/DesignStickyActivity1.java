/*
 * Shows one design's detail page. onCreate reads the uid, mdUid and logged-in user code, sets up
 * the tabs and list adapters, and calls getData. A SUCCESS reply is decrypted into bean and handed
 * to initView, which fills the text, labels, similar rooms and score block and, when categories
 * exist, opens the carousel on category 0. Picking a category title calls banner to rebuild the
 * carousel; selecting the second tab loads reviews. Each request encodes its parameters with
 * AppHelper, runs on the io scheduler, then decrypts with AESUtils, parses with Gson and branches
 * on the reply code on the main thread.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddCollectionEntity;
import com.obtatix.huajianzhu.javabean.CheckDetailBean;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.DistributionPhoneBean;
import com.obtatix.huajianzhu.javabean.EvaluateBean;
import com.obtatix.huajianzhu.javabean.LandLordHomepageBean;
import com.obtatix.huajianzhu.javabean.MaterialDeviceBean;
import com.obtatix.huajianzhu.javabean.MaterialDeviceDTO;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SimilarModelRoomDTO;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.BannerAdapter;
import com.obtatix.huajianzhu.ui.adapter.DesginPicAdapter;
import com.obtatix.huajianzhu.ui.adapter.EvaluateAdapter;
import com.obtatix.huajianzhu.ui.adapter.ImgShowAdapter;
import com.obtatix.huajianzhu.ui.adapter.ImgTitleAdapter;
import com.obtatix.huajianzhu.ui.adapter.OtherDetilsAdapter;
import com.obtatix.huajianzhu.ui.adapter.SearchHotAdapter5;
import com.obtatix.huajianzhu.ui.adapter.SetAdapter;
import com.obtatix.huajianzhu.ui.adapter.StylistAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.DialogUtils;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.FlowTagLayout;
import com.obtatix.huajianzhu.widget.PaySourceSliderView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Members used below but not declared here, such as showProgress, dismiss, loadError,
 * setCancleState, recyclerView, mActivity and mContext, are inherited through the base class
 * chain.
 */
public class DesignStickyActivity1 extends SwipeRefreshBaseActivity {

    /**
     * Starts empty and is handed to both the title and show adapters in onCreate. initView later
     * repoints this field at the reply's drawing list, while the adapters receive that list
     * through their own setData calls.
     */
    private List<SourceDetailsBean.TModelRoomDTO.DrawingNavigationListDTO> imgTileList = new ArrayList<>();
    @Bind(R.id.iv_collection)
    ImageView mIvCollection;
    @Bind(R.id.slider)
    SliderLayout sliderLayout;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.tv_source_name)
    TextView mTvSourceName;
    @Bind(R.id.number_room_tv)
    TextView numberRoomTv;
    @Bind(R.id.tv3)
    TextView tv3;
    @Bind(R.id.floor_height_tv)
    TextView floor_height_tv;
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
    @Bind(R.id.area_tv)
    TextView areaTv;
    @Bind(R.id.imag_lv)
    RecyclerView imagLv;
    @Bind(R.id.may_love_recycle)
    RecyclerView mayLoveRecycleView;
    @Bind(R.id.vr_img)
    ImageView vrImg;
    @Bind(R.id.strip_number)
    TextView stripNumber;
    @Bind(R.id.user_ly)
    LinearLayout userLy;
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
    @Bind(R.id.evaluate_lv)
    RecyclerView evaluateLv;
    @Bind(R.id.details_ly)
    LinearLayout detailsLy;
    @Bind(R.id.evaluate_ly)
    LinearLayout evaluate_ly;
    @Bind(R.id.label_lv)
    RecyclerView label_lv;
    @Bind(R.id.type_lv)
    RecyclerView type_lv;
    @Bind(R.id.recyclerview_banner)
    RecyclerView recyclerview_banner;
    private DesginPicAdapter desginPicAdapter;//广告图
    private SetAdapter setAdapter;
    private ImgTitleAdapter imgTitleAdapter;//标题
    private ImgShowAdapter imgShowAdapter;//展示图
    private StylistAdapter stylistAdapter;
    private EvaluateAdapter evaluateAdapter;
    private BannerAdapter adapter;
    @Bind(R.id.tablayout)
    TabLayout tabLayout;
    /**
     * Tab 0 shows the detail block and tab 1 the review block; onTabSelected relies on this order.
     */
    private String[] tabTxt = new String[]{"详情", "评价"};
    private LinearLayoutManager manager;
    /**
     * uid is overwritten from the intent in onCreate and becomes null if the extra is absent.
     * userCode stays "" for a logged-out user.
     */
    private String uid = "", userCode = "";
    /**
     * Set from the reply in initView and flipped only by a confirming add or delete reply. The
     * collect button reads it to choose which request to send.
     */
    private boolean mIsCollection;
    private boolean mIsChecked;
    private String type;
    private TextView contentTv;
    private EditText ltareaEt;
    private SourceDetailsBean bean;
    private CheckDetailBean checkDetailBean;
    private EvaluateBean evaluateBean;
    private String shareUrl;
    private String shareDesc;
    /**
     * URLs of the photos for the category banner last showed. banner replaces the reference with
     * the list taken from bean, and startAotuScroll uses its size for wrapping.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * The carousel's items. banner clears and refills this list for each category and hands it to
     * BannerAdapter.
     */
    private ArrayList<PicBean> listPic = new ArrayList<>();
    private List<String> vedioList = new ArrayList<>();
    private List<String> vrList = new ArrayList<>();
    /**
     * Counter used by setBanners to tag each slider. It starts at -1, so the first slider added is
     * tagged 0, and it keeps counting across calls.
     */
    private int position = -1;
    private List<LandLordHomepageBean.DetailDTO.TModelRoomListDTO> list = new ArrayList<>();
    private List<EvaluateBean.ResultDTO.EvaluateListDTO> evaluateList = new ArrayList<>();
    private List<String> listDTOS = new ArrayList<>();
    private String imgUrl = "";
    private LandLordHomepageBean landLordHomepageBean;
    private TextView dialogPriceTv;
    private TextView dialogareaTv;
    private String mdUid = "";
    /**
     * One-based index of the slider page last selected, or 0 until any page is selected.
     */
    private int clickPosition;//点击位置
    private String parentCode = "44972005";
    private String name = "";
    private String floorCode = "";
    private MaterialDeviceBean materialDeviceBean;
    MaterialDeviceDTO deviceDTO, deviceDTO1, deviceDTO2, deviceDTO3;
    private List<MaterialDeviceDTO> deviceDTOList = new ArrayList<>();
    private String showType = "1";
    /**
     * Passed as the share URL when vr_img is tapped.
     */
    private String vrUrl = "";
    //创建IWXAPI
    private IWXAPI api;
    /**
     * Written on a background thread by getNetOrBitmap and read by shareMessage on the main
     * thread; it stays null until that thread has run.
     */
    private Bitmap imgBitmap;
    /**
     * Layout manager of the carousel. startAotuScroll and banner's scroll listener read positions
     * from it, so it must stay the one set on recyclerview_banner.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_design_scroll1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be set when it
        // returns.
        super.onCreate(savedInstanceState);
        Log.d("sourceDetail====", "刚进来");
        // A logged-out user gets an empty userCode, which is then sent in the parameters of every
        // request.
        if (null == SPUitl.getLocalUser()) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        uid = getIntent().getStringExtra("uid");
        mdUid = getIntent().getStringExtra("mdUid");
        // The handle created here is used only by shareMessage.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Adding the first tab selects it. Because the listener is attached only afterwards, that
        // initial selection does not load reviews, and the detail block shows as the layout
        // defines it.
        for (int i = 0; i < tabTxt.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTxt[i]));
        }
        manager = new LinearLayoutManager(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();//点击那个Tab的索引
                if (pos == 0) {
                    detailsLy.setVisibility(View.VISIBLE);
                    evaluate_ly.setVisibility(View.GONE);
                } else if (1 == pos) {
                    detailsLy.setVisibility(View.GONE);
                    evaluate_ly.setVisibility(View.VISIBLE);
                    // Reviews are fetched each time the second tab becomes selected. Tapping it
                    // again while it is selected goes to onTabReselected, which does nothing.
                    getEvaluateData();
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
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//集体铺满
        // The adapter shares listDTOS, which initView fills from the design's special labels.
        setAdapter = new SetAdapter(this, listDTOS);
        label_lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        label_lv.setAdapter(setAdapter);
        evaluateAdapter = new EvaluateAdapter(this, evaluateList);
        evaluateLv.setLayoutManager(new LinearLayoutManager(this));
        evaluateLv.setAdapter(evaluateAdapter);
        //标题图
        imgTitleAdapter = new ImgTitleAdapter(this, imgTileList);
        type_lv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        type_lv.setAdapter(imgTitleAdapter);
        // Tapping a category title rebuilds the carousel for that category's index.
        imgTitleAdapter.setOnItemClickListener(new ImgTitleAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                banner(position);
            }
        });
        //展示图
        imgShowAdapter = new ImgShowAdapter(this, imgTileList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        imagLv.setLayoutManager(layoutManager);
        imagLv.setAdapter(imgShowAdapter);

        // The carousel scrolls horizontally. PagerSnapHelper makes each fling settle on exactly
        // one item, so banner's counter moves one item per page.
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_banner.setLayoutManager(linearLayoutManager);
        adapter = new BannerAdapter(mActivity, listPic);
        recyclerview_banner.setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerview_banner);
        // Called only after every adapter exists, because initView pushes the reply's data into
        // them.
        getData();
        // Builds a ListBean carrying vrUrl as its share URL and opens URLDetailActivity with it
        // under the extra "value".
        vrImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(vrUrl);
                intent.putExtra("value", lb);
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Every 3 s advances the carousel by one item and then schedules itself again, with no stop
     * condition of its own. The next index wraps with the modulo: a first fully visible item of 2
     * with a picList size of 3 gives 0. picList must not be empty, or the modulo throws
     * ArithmeticException. Mid-scroll the visible position can be -1, which also yields 0.
     */
    private void startAotuScroll() {
        recyclerview_banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                int newPosition = (currentPosition + 1) % picList.size();
                Log.d("pize==", "" + newPosition);
                recyclerview_banner.smoothScrollToPosition(newPosition);
                startAotuScroll();
            }
        }, 3000);//延时3s自动再滑动
    }

    private void stopAutoScroll() {

    }


    @OnClick({R.id.consult_button,
            R.id.iv_back,
            R.id.create_button,
            R.id.btn_collection,
            R.id.btn_share,
            R.id.remark_on_tv,
            R.id.btn_appeal,
            R.id.service_button,
            R.id.vr_img,
            R.id.strip_number,
    })
    public void Onclick(View view) {
        // Handles every click wired by the binder by switching on the view id. Actions tied to an
        // account send logged-out users to login first.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.vr_img:
                Intent intent1 = new Intent(this, URLDetailActivity.class);
                DiscoveryEntity.ListBean lb = new DiscoveryEntity.ListBean();
                lb.setTopicName("vr全景");
                lb.setTopicSubtitle("vr全景");
                lb.setShareUrl(vrUrl);
                intent1.putExtra("value", lb);
                startActivity(intent1);
                break;
            case R.id.strip_number:
                Intent intent3 = new Intent(this, EvaluateActivity.class);
                intent3.putExtra("uid", uid);
                startActivity(intent3);
                break;
            case R.id.btn_collection:
                // Skipped only when type equals "0"; a null type passes, because equals is called
                // on the literal.
                if (!"0".equals(type)) {
                    if (SPUitl.getLocalUser() == null) {
                        IntentHelper.gotoLoginActivity(this);
                    } else {
                        if (SPUitl.getLocalUser() != null) {
                            // mIsCollection picks the request: a collected design is removed, any
                            // other is added. The flag and icon change only when the reply
                            // confirms.
                            if (mIsCollection == true) {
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

            // remark_on_tv and consult_button both open CommentActivity with the design uid.
            case R.id.remark_on_tv:
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                } else {
                    Intent intent2 = new Intent(this, CommentActivity.class);
                    intent2.putExtra("uid", uid);
                    startActivity(intent2);
                }
                break;
            case R.id.btn_share:
                shareMessage();
                break;
            // Unlike the comment and service actions, the appeal screen opens without a login
            // check.
            case R.id.btn_appeal:
                Intent appealinten = new Intent(this, MyAppealActivity.class);
                appealinten.putExtra("uid", uid);
                startActivity(appealinten);

                break;
            case R.id.consult_button:
                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                } else {
                    Intent intent5 = new Intent(this, CommentActivity.class);
                    intent5.putExtra("uid", uid);
                    startActivity(intent5);
                }
                break;

            case R.id.service_button:

                if (SPUitl.getLocalUser() == null) {
                    IntentHelper.gotoLoginActivity(this);
                } else {
                    Intent intent = new Intent(mActivity, AiMessageActivity.class);
                    intent.putExtra("uid", uid);
                    startActivity(intent);
                }
                break;
            // The last case, so it needs no break.
            case R.id.create_button:
                getDistributionPhone(userCode, "");
        }
    }


    //分享
    private void shareMessage() {
        // Needs bean, which is set only after getData gets a SUCCESS reply.
        if (bean == null || imgBitmap == null) {
            return;
        }
        // The mini-program card carries a web page link, the program id and a page path. The path
        // holds the design uid as a query: uid abc gives /pages/detail/detail?uid=abc.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = bean.tModelRoom.getShareUrl(); // 兼容低版本的网页链接
        //正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        miniProgramObj.path = "/pages/detail/detail?uid=" + bean.tModelRoom.getUid(); // 小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // Title and description both use the model name.
        msg.title = bean.tModelRoom.getModelName(); // 小程序消息title
        msg.description = bean.tModelRoom.getModelName(); // 小程序消息desc

        msg.thumbData = StringUtils.createBitmapThumbnail(imgBitmap, 128); // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ""; // transaction字段用于唯一标识一个请求
        req.message = msg;
        // WXSceneSession sends the card to a chat the user picks rather than to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Decodes the bundled launcher icon on a new thread and stores it in imgBitmap; until that
     * thread finishes, shareMessage returns without sharing. The try covers only starting the
     * thread, so anything thrown inside run is not caught here.
     */
    public void getNetOrBitmap(String imgUrl) {
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    imgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launchernew);
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads imgUrl into memory through 1 KB buffers and decodes the bytes. It returns null on
     * IOException, which includes a malformed URL, or when the bytes are not an image. The network
     * I/O runs on the caller's thread, so it must not be called on the main thread.
     */
    public Bitmap netToLoacalBitmap(String imgUrl) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            //创建一个url对象
            url = new URL(imgUrl);
            //打开输入流
            InputStream inputStream = new BufferedInputStream(url.openStream(), 1024);
            //对网上资源进行下载转换位图图片
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            try {
                copy(inputStream, out);
            } finally {
                // The input is closed even when copy fails. The output only wraps an in-memory
                // buffer.
                inputStream.close();
            }
            // Pushes the tail still held in the buffered stream into dataStream; without this,
            // toByteArray could miss the last partial block.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Opens the URL and decodes the stream directly. A positive content length sizes the read
     * buffer, and -1 for an unknown length falls back to the default size. A non-HTTP URL throws
     * ClassCastException at the cast, and the catch turns that, like any other failure, into a
     * null return.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            int length = http.getContentLength();
            conn.connect();
            // 获得图像的字符流
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;

    }


    /**
     * 把输入流的内容全部写入输出流
     *
     * @param in
     * @param out throws IOException
     *            void
     */
    private void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 1 KB chunks until read returns -1. Only the bytes read in each round are
        // written, so a short final read of 300 bytes writes 300. Neither stream is closed here.
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * Requests a number to call and offers it in a dialog. Only a SUCCESS code is acted on, with
     * success compared as the string "true". Other codes and errors are dropped without notice.
     */
    private void getDistributionPhone(String userCode, String desginZid) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // The caller's userCode is sent as callUserCode with type phone; for a logged-out user it
        // is "".
        param.put("callUserCode", userCode);
        param.put("type", "phone");
        api.distributionPhone(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The data is decrypted before the code is checked, so a failing reply
                        // also passes through AESUtils.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            DistributionPhoneBean bean = new Gson().fromJson(s, DistributionPhoneBean.class);
                            if ("true".equals(bean.result.success)) {
                                String middleNumber = bean.result.middleNumber;
                                // mContext is cast to Activity for the dialog. The number is
                                // captured here, so the dial action uses the value from this
                                // reply.
                                DialogUtils.showCallDialogView((Activity) mContext, middleNumber, new DialogUtils.OnDialogListener() {
                                    @Override
                                    public void onListener(View v) {
                                        AppHelper.callPhone(middleNumber);
                                    }
                                });
                                LogUtils.iFull("添加浏览数据 = " + s);
                            } else {
                                // A SUCCESS reply whose result is not "true" shows the server's
                                // message.
                                ToastUtil.show(bean.result.msg);
                            }
                        }

                    }
                }, throwable -> {
                });
    }

    /**
     * Loads the first page of at most 10 reviews for this design and replaces the adapter's list.
     * A SUCCESS reply with a null list leaves the earlier reviews showing. Any other code only
     * closes the progress dialog.
     */
    private void getEvaluateData() {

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
                                   if (rbResponse.code == Constants.SUCCESS) {
                                       evaluateBean = new Gson().fromJson(s, EvaluateBean.class);
                                       if (evaluateBean.result.evaluateList != null) {
                                           evaluateList = evaluateBean.result.evaluateList;
                                           evaluateAdapter.setData(evaluateList);
                                       }
                                   }
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On error, the progress dialog closes and the refresh and
                                // load-more states are reset before loadError reports against the
                                // inherited recyclerView.
                                dismiss();
                                setRefresh(false);
                                setLoadingMore(false);
                                loadError(recyclerView, throwable);
                            }
                        });
    }

    /**
     * bean stays null until a SUCCESS reply arrives. Any other code only shows the server message,
     * while shareMessage and banner dereference bean. userCode is passed both in the params and as
     * the header argument.
     */
    private void getData() {
        showProgress();

        Log.d("sourceDetail====", "调接口");
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        param.put("mdUid", mdUid);
        APIService api = new APIFactory().create(APIService.class);
        Log.d("param====", param + "");
        api.sourceDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    Log.d("sourceDetail====", "返回");
                    // The progress dialog is dismissed whatever the reply code.
                    dismiss();
                    setCancleState();
                    String s = AESUtils.desAESCode(rbResponse.data);
                    Log.d("sourceDetail====", s);
                    if (rbResponse.code == Constants.SUCCESS) {
                        bean = new Gson().fromJson(s, SourceDetailsBean.class);
                        // The reply is already observed on the main thread, so runOnUiThread runs
                        // initView immediately.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                            }
                        });
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable));
    }

    private void initView() {

        // initView runs only after a SUCCESS reply. drawingNavigationList, special, similar rooms
        // and the evaluate block are dereferenced directly, so all of them must be present in the
        // reply.
        if (bean.tModelRoom.drawingNavigationList.size() > 0) {
            // With at least one category, the titles show with the first name preselected, vrImg
            // hides, and the carousel opens on category 0.
            imgTileList = bean.tModelRoom.drawingNavigationList;
            //设置标题
            imgTitleAdapter.setData(bean.tModelRoom.drawingNavigationList, bean.tModelRoom.drawingNavigationList.get(0).getName());
            vrImg.setVisibility(View.GONE);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banner(0);
                }
            });
        } else {
            // Without categories only label_lv is hidden, and banner is not called.
            label_lv.setVisibility(View.GONE);
        }
        //  设置展示图
        imgShowAdapter.setData(bean.tModelRoom.drawingNavigationList);

        // Splits the comma-separated special field: "a,b,c" gives three labels, and an empty
        // string gives one empty label. The labels are appended to listDTOS, which setAdapter
        // already holds.
        String[] labelAry = bean.tModelRoom.getSpecial().split("\\,");//设置特色标签
        for (int j = 0; j < labelAry.length; j++) {
            listDTOS.add(labelAry[j]);
        }
        setAdapter.setData(listDTOS);
        //设置具体属性
        mTvSourceName.setText(bean.tModelRoom.getModelName());
        // Concatenating "" makes the value a String, so setText never takes it as a resource id.
        numberRoomTv.setText(bean.tModelRoom.getModelCode() + "");

        wholeareaTv.setText(bean.tModelRoom.getHouseStyle());
        fieldworkTv.setText(bean.tModelRoom.getStructure());
        featureTv.setText(bean.tModelRoom.getBuildingStyle());
        orientationTv.setText(bean.tModelRoom.getFloor());
        // An empty depth shows "-", and any other value gets a metre suffix: "" shows "-", "12"
        // shows "12m". Wide face and area below follow the same rule, with area using m².
        if ("".equals(bean.tModelRoom.getDepth())) {
            checkinTv.setText(bean.tModelRoom.getDepth() + "-");
        } else {
            checkinTv.setText(bean.tModelRoom.getDepth() + "m");

        }
        if ("".equals(bean.tModelRoom.getWideFace())) {
            elevatorTv.setText(bean.tModelRoom.getWideFace() + "-");
        } else {
            elevatorTv.setText(bean.tModelRoom.getWideFace() + "m");
        }
        if ("".equals(bean.gettModelRoom().getArea())) {
            areaTv.setText(bean.gettModelRoom().getArea() + "-");
        } else {
            areaTv.setText(bean.gettModelRoom().getArea() + "m²");
        }

        floor_height_tv.setText(bean.gettModelRoom().getFloorHeight());
        // The flag is true only when isCollection equals this exact code; any other value, null
        // included, shows the uncollected icon.
        mIsCollection = "449700010001".equals(bean.tModelRoom.getIsCollection());// 已收藏
        mIvCollection.setImageResource(mIsCollection ? R.drawable.icon_scdaaa : R.drawable.aicon_sca);

        // Starts filling imgBitmap, which shareMessage needs.
        getNetOrBitmap(bean.tModelRoom.getMainPic());

        if (bean.tModelRoom.getSimilarModelRoom().size() > 0) {
            mayLoveRecycleView.setVisibility(View.VISIBLE);
            List<SimilarModelRoomDTO> otherList = bean.tModelRoom.getSimilarModelRoom();
            // A two-column grid with both scroll directions disabled, so this list never scrolls
            // on its own.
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
        // Scores show only when there is at least one review. For example, 12 reviews gives the
        // text "12条真实评价".
        if (bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum() > 0) {
            userLy.setVisibility(View.VISIBLE);
            stripNumber.setText(bean.tModelRoom.getModelRoomEvaluate().getAllEvaluateNum() + "条真实评价");
            comprehensiveTv.setText(bean.tModelRoom.getModelRoomEvaluate().getScore().getAllScore() + "");

            // Each score is concatenated as a Double, so 4.0 shows as "4.0" and a null score as
            // "null".
            Double houseStyleScore = bean.tModelRoom.getModelRoomEvaluate().getScore().getHouseStyle();
            positionTv.setText(houseStyleScore + "");
            Double practicalScore = bean.tModelRoom.getModelRoomEvaluate().getScore().getPractical();
            serveTv.setText(practicalScore + "");
            Double styleScore = bean.tModelRoom.getModelRoomEvaluate().getScore().getStyle();
            facilityTv.setText(styleScore + "");
            Double prettyScore = bean.tModelRoom.getModelRoomEvaluate().getScore().getPretty();
            sanitationTv.setText(prettyScore + "");

            List<SourceDetailsBean.TModelRoomDTO.ModelRoomEvaluateDTO.LableDTO>
                    lableList = bean.tModelRoom.getModelRoomEvaluate().getLable();

            // The adapter gets the label list at construction and again through setData after it
            // is attached to the flow layout.
            SearchHotAdapter5 labelAdapter = new SearchHotAdapter5(this, lableList);

            detailsftl.setAdapter(labelAdapter);
            labelAdapter.setData(lableList);

        } else {
            stripNumber.setText("暂无评论");
            userLy.setVisibility(View.GONE);

        }

    }


    //设置广告图
    private void banner(int posi) {
        // Rebuilds the carousel for category posi. listPic is cleared first, then filled according
        // to the category's type. A type other than vr, pic or video leaves it empty, and the
        // adapter and counter are then left untouched.
        listPic.clear();
        if (bean.tModelRoom.drawingNavigationList.size() > 0) {
            // The vr, picture and video lists are all read whatever the type. picList keeps
            // pointing at this category's pictures for the adapter and for auto-scroll.
            vrList = bean.tModelRoom.drawingNavigationList.get(posi).getVrStr();
            picList = bean.tModelRoom.drawingNavigationList.get(posi).getPicStr();
            vedioList = bean.tModelRoom.drawingNavigationList.get(posi).getVideoStr1();

            if ("vr".equals(bean.tModelRoom.drawingNavigationList.get(posi).getType())) {
                // Each vr URL becomes one item whose cover is the category's first picture, or the
                // main picture when there is none. For example, 3 vr URLs give 3 items sharing
                // that cover.
                if (vrList.size() > 0) {
                    if (picList.size() > 0) {
                        imgUrl = picList.get(0);
                    } else {
                        imgUrl = bean.tModelRoom.getMainPic();
                    }
                    for (int i = 0; i < vrList.size(); i++) {
                        String vedeoUrl = vrList.get(i);
                        PicBean pc = new PicBean();
                        pc.setImgUrl(imgUrl);
                        pc.setStatus("1");
                        pc.setUrlStr(vedeoUrl);
                        listPic.add(pc);
                    }
                }
            } else if ("pic".equals(bean.tModelRoom.drawingNavigationList.get(posi).getType())) {   //图片
                // One item per picture URL, with status "0".
                if (picList.size() > 0) {
                    for (int a = 0; a < picList.size(); a++) {
                        PicBean pc = new PicBean();
                        pc.setImgUrl(picList.get(a));
                        pc.setStatus("0");
                        pc.setUrlStr(imgUrl);
                        listPic.add(pc);
                    }
                }
            } else if ("video".equals(bean.tModelRoom.drawingNavigationList.get(posi).getType())) {
                if (vedioList.size() > 0) {
                    for (int j = 0; j < vedioList.size(); j++) {
                        // Each video item uses the video URL plus an image-processing query as its
                        // cover and the bare URL to play. Status "2" sets these apart from
                        // pictures ("0") and vr ("1").
                        String imgStr = vedioList.get(j) + "?x-oss-process=video/snapshot,t_800,w_800,h_600,m_fast,f_jpg";
                        String vedeoUrl = vedioList.get(j);
                        PicBean pc = new PicBean();
                        pc.setImgUrl(imgStr);
                        pc.setStatus("2");
                        pc.setUrlStr(vedeoUrl);
                        listPic.add(pc);
                    }
                }
            }
        }


        if (listPic.size() != 0) {
            LogUtils.i("picList== " + listPic.size());
            bean.tModelRoom.drawingNavigationList.get(posi).getType();
            adapter.setPicList(listPic, picList);
            // The counter starts at 1 of the item count, for example "1/4".
            tvSize.setText("1/" + listPic.size());
            //滚动时获取 position
            recyclerview_banner.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int newPosition = currentPosition + 1;
                    Log.d("pizee==", "" + newPosition);
                    tvSize.setText(newPosition + "/" + listPic.size());
                }
            });
        }

    }

    //设置广告图
    private void setBanners(int posi) {

        // Builds the slider from the picture URLs of category posi. It uses the category's
        // pictures when the first one is non-empty, and otherwise the main picture when that is
        // non-empty: pictures ["", "b"] yield only the main picture.
        picList.clear();

        if (bean.tModelRoom.drawingNavigationList.size() > 0) {
            if (bean.tModelRoom.drawingNavigationList.get(posi).getPicStr().size() > 0) {
                if (TextUtils.isEmpty(bean.tModelRoom.drawingNavigationList.get(posi).getPicStr().get(0))) {
                    String mainPic = bean.tModelRoom.getMainPic();
                    if (!TextUtils.isEmpty(mainPic)) {
                        picList.add(mainPic);
                    }
                } else {
                    picList = bean.tModelRoom.drawingNavigationList.get(posi).getPicStr();
                }
            } else {
                String mainPic = bean.tModelRoom.getMainPic();
                if (!TextUtils.isEmpty(mainPic)) {
                    picList.add(mainPic);
                }
            }

        }
        if (picList.size() != 0) {
            LogUtils.i("picList== " + picList.size());
            // A fixed array snapshot; the page counter and the slides both come from it.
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
                    //滑动到那个位置
                    LogUtils.i("clickPosition---" + position);
                    // onPageSelected gives a zero-based index, so page 0 shows "1/5" for five
                    // images.
                    clickPosition = position + 1;//position是从0开始
                    tvSize.setText(clickPosition + "/" + imageAry.length);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    LogUtils.i("clickPosition--" + state);
                }
            });
            // Existing slides are removed before the new ones arrive.
            sliderLayout.removeAllSliders();
            // Emits each URL in order and builds its slide on the main thread.
            Observable.from(imageAry)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(url -> {
                        // position keeps counting across calls, so slides from a second call
                        // continue the numbering.
                        position++;
                        PaySourceSliderView defaultSliderView = new PaySourceSliderView(this);
                        defaultSliderView
                                .description("")
                                .image(url)
                                .setScaleType(BaseSliderView.ScaleType.Fit)
                                .setOnSliderClickListener(slider -> {
                                    Intent intent = new Intent(this, SeeMorePicAcitivity.class);
                                    intent.putExtra("pse", picList);
                                    // Opens the gallery at the last selected page: a clickPosition
                                    // of 4 opens index 3, and 0, before any selection, opens index
                                    // 0.
                                    intent.putExtra("clickPosition", Math.max(clickPosition - 1, 0));
                                    startActivity(intent);
                                });
                        Bundle b = new Bundle();
                        b.putInt("value", position);
                        defaultSliderView.bundle(b);
                        sliderLayout.addSlider(defaultSliderView);
                    }, throwable -> {
                        loadError(sliderLayout, throwable);
                    });
        }

    }

    /**
     * Gson-mapped record whose getters return "" in place of null, so none of them ever returns
     * null.
     */
    public class listDTO implements Serializable {

        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("subName")
        public String subName;
        @SerializedName("subCode")
        public String subCode;
        @SerializedName("parentCode")
        public String parentCode;
        @SerializedName("userCode")
        public String userCode;
        @SerializedName("uid")
        public String uid;

        @SerializedName("selectedContent")
        public String selectedContent;

        public String getSelectedContent() {
            return selectedContent == null ? "" : selectedContent;
        }

        public void setSelectedContent(String selectedContent) {
            this.selectedContent = selectedContent;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubName() {
            return subName == null ? "" : subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSubCode() {
            return subCode == null ? "" : subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public String getParentCode() {
            return parentCode == null ? "" : parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public String getUserCode() {
            return userCode == null ? "" : userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }

    /**
     * Collects this design under the type "superiorDesign". Code NOLOGIN sends the user to login.
     * Only a SUCCESS reply whose result has isCollection true flips mIsCollection and the icon.
     */
    private void addCollection() {
        if (SPUitl.getLocalUser() == null) {
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("userCode", userCode);
            param.put("mdUid", mdUid);
            param.put("collectionType", "superiorDesign"); // 精选的收藏类型


            api.addCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        // NOLOGIN is checked before SUCCESS and sends the user to login without
                        // touching the flag.
                        if (rbResponse.code == Constants.NOLOGIN) {
                            IntentHelper.gotoLoginActivity(this);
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
                    }, throwable -> {
                        // Network errors are reported against sliderLayout.
                        loadError(sliderLayout, throwable);
                    });
        }
    }

    /**
     * Uses the same parameters as addCollection. A SUCCESS reply with isCollection true also
     * counts as success here and restores the uncollected icon.
     */
    private void deleteCollection() {
        if (SPUitl.getLocalUser() == null) {
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("relateCode", uid);
            param.put("collectionType", "superiorDesign");
            param.put("userCode", userCode);
            param.put("mdUid", mdUid);
            api.deleteCollect(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {

                        // The same NOLOGIN, SUCCESS and fallback order as in addCollection. Only
                        // the SUCCESS branch can change the flag and icon.
                        if (rbResponse.code == Constants.NOLOGIN) {
                            IntentHelper.gotoLoginActivity(this);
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

                    }, throwable -> {
                        loadError(sliderLayout, throwable);
                    });
        }
    }


}
