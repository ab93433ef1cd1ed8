/*
 * Shows one building design package with its pictures, floor layout and per-space options, and
 * lets the user price it, edit its layout and turn it into a quotation or an order. bodyDetail
 * fetches and decrypts the package into bean, and initView spreads it over the bound views, the
 * banner and OneAdapter's option rows, then asks getPrice for a fresh price. The option rows, the
 * area stepper and the layout dialog change shared state (totalArea, the rows' chosen codes, floor
 * and areas). getPrice, submitData, bodyInsertNOrderProject and the preview button read that state
 * back by walking the laid-out rows. Each request carries a userCode, "" for a guest, taken from
 * the stored login.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.LikeColoerbean;
import com.obtatix.huajianzhu.javabean.NewBodyDetailBean;
import com.obtatix.huajianzhu.javabean.OrderProjectBean;
import com.obtatix.huajianzhu.javabean.PicBean;
import com.obtatix.huajianzhu.javabean.PicDTO;
import com.obtatix.huajianzhu.javabean.PriceDTO;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.listener.OnTagClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.adapter.BannerAdapter;
import com.obtatix.huajianzhu.ui.adapter.ImgTitleAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ImageUtils;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.FlowTagLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RedactBodyActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.finish_back_img)
    RelativeLayout ivBack;
    @Bind(R.id.share_img)
    ImageView share_img;//分享
    @Bind(R.id.praise_img)
    ImageView praise_img;//收藏
    @Bind(R.id.recyclerview_banner)
    RecyclerView recyclerview_banner;
    @Bind(R.id.type_lv)
    RecyclerView type_lv;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.level_tv)
    TextView level_tv;
    @Bind(R.id.houseType_tv)
    TextView houseType_tv;
    @Bind(R.id.top_ly)
    RelativeLayout top_ly;
    @Bind(R.id.introduce_ly)
    LinearLayout introduce_ly;
    @Bind(R.id.add_area_ly)
    LinearLayout add_area_ly;
    @Bind(R.id.tv_source_name)
    TextView tv_source_name;
    @Bind(R.id.content_tv)
    TextView content_tv;
    @Bind(R.id.layoutMap_ly)
    LinearLayout layoutMap_ly;
    @Bind(R.id.wideFace_tv)
    TextView wideFace_tv;//面宽
    @Bind(R.id.depth_tv)
    TextView depth_tv;//深度
    @Bind(R.id.allArea_tv)
    TextView allArea_tv;//总面积
    @Bind(R.id.one_ly)
    LinearLayout one_ly;
    @Bind(R.id.oneArea_tv)
    TextView oneArea_tv;//一层面积
    @Bind(R.id.two_ly)
    LinearLayout two_ly;
    @Bind(R.id.twoArea_tv)
    TextView twoArea_tv;//二层面积
    @Bind(R.id.three_ly)
    LinearLayout three_ly;
    @Bind(R.id.threeArea_tv)
    TextView threeArea_tv;//三层面积
    @Bind(R.id.flow_tv)
    TextView flow_tv;//楼层
    @Bind(R.id.add_layout) //添加户型图
    TextView add_layout;
    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @Bind(R.id.discount_ly)
    LinearLayout discount_ly;
    @Bind(R.id.yuanjia_tv)
    TextView yuanjia_tv;//原价
    @Bind(R.id.jieyue_tv)
    TextView jieyue_tv;//节约
    @Bind(R.id.discount_tv)
    TextView discount_tv;//折扣
    @Bind(R.id.jian_img)
    ImageView jian_img;
    @Bind(R.id.area_tv)
    TextView area_tv;//面积
    @Bind(R.id.jia_img)
    ImageView jia_img;
    @Bind(R.id.totalPrice_tv)
    TextView totalPrice_tv;//总价
    @Bind(R.id.unitPrice_tv)
    TextView unitPrice_tv;//综合单价
    @Bind(R.id.preview_btn)
    Button preview_btn;//预览
    @Bind(R.id.add_btn)
    Button add_btn;
    @Bind(R.id.shop_btn)
    Button shop_btn;//购买
    /**
     * The latest decrypted detail, replaced by each successful bodyDetail. The stepper, the layout
     * dialog, the banner and sharing all dereference it, so they rely on a first load having
     * succeeded.
     */
    private NewBodyDetailBean bean;
    private LinearLayoutManager linearLayoutManager;
    private BannerAdapter bannerAdapter;
    private ImgTitleAdapter1 imgTitleAdapter;
    /**
     * Written by the download thread that getNetOrBitmap starts, and read on the main thread by
     * shareMessage. Each initView starts a new download that replaces it.
     */
    private Bitmap imgBitmap;
    public static String customerId = "";
    /**
     * Picture categories from headMap, each a name plus a joined URL string. After a load this is
     * headMap's own list, and the strip's click position is passed straight to banner, which
     * indexes that same list.
     */
    private List<PicDTO> imgTileList = new ArrayList<>();
    /**
     * URLs of the last rendering or plan category shown. banner uses its first entry as the cover
     * of VR entries, so a VR cover depends on which image category was opened before; with none
     * opened it falls back to mainPic.
     */
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * The entries the banner displays, rebuilt by banner on each category change. The
     * BannerAdapter was created with this same list.
     */
    private ArrayList<PicBean> listPic = new ArrayList<>();
    private List<String> vedioList = new ArrayList<>();
    private List<String> vrList = new ArrayList<>();
    /**
     * Cover URL chosen by the VR branch of banner. Rendering and plan entries store it as their
     * urlStr, so it stays "" until a VR category has been shown.
     */
    private String imgUrl = "";
    /**
     * Floor count "1", "2" or "3", set by the layout dialog's radio buttons and sent by
     * editQuotationBody. It changes as soon as a button is checked, even if the dialog is then
     * cancelled, and is set again from the server's floor when the dialog next opens and the
     * server reports 1, 2 or 3.
     */
    private String floor = "1";
    private String area1 = "";
    private String area2 = "";
    private String area3 = "";
    /**
     * Area string sent with every price, save and order request. initView sets it from allArea,
     * the stepper sets values like "119.0", and the dialog sets the sum of the entered floors;
     * whichever wrote last is what gets sent.
     */
    private String totalArea = "";
    private String depth = "";
    private String wideFace = "";
    private String bodyId = "";
    private String userId = "";
    private String userCode = "";
    /**
     * Discount string from the server. The texts "0.0" and "null" both mean no discount; getPrice
     * also treats an empty string that way.
     */
    private String discount = "";
    private String quotationId = "";
    private List<NewBodyDetailBean.ResultDTO.DfListDTO> dfList = new ArrayList<>();
    /**
     * One entry per definition row, in the same order as dfList, each created with only the row's
     * code. The collectors fill in the chosen code from the laid-out rows.
     */
    private List<BQuotationModelList> quotationMenuList = new ArrayList<>();
    /**
     * Rebuilt from scratch by the preview button, getPrice, submitData and bodyInsertNOrderProject
     * before each request. Its elements are the same objects held in quotationMenuList.
     */
    private ArrayList<BQuotationModelList> newData = new ArrayList<>();
    private String id = "";
    private Double price = 0.00;
    private String defineCode = "";
    private String floorCode = "";
    private OneAdapter oneAdapter;
    /**
     * Seeded from the server's total area in initView; moves in steps of 1.
     */
    private Double stepperArea = 0.00;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_redact_body;
    }

    //---------分享--------
    private IWXAPI api;
    private boolean mIsLike = false;
    private String relationId = "";
    private Double areaStr;
    /**
     * The page-counter listener that banner last attached, kept so the next call can remove it
     * before adding a new one.
     */
    private RecyclerView.OnScrollListener bannerScrollListener;

    /**
     * Sets up every click handler before bodyDetail is started, so the handlers exist while the
     * first load is still running. The stepper, dialog and share handlers read bean, so they rely
     * on that load having succeeded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A guest gets an empty userCode. onResume repeats this step, so a login completed on
        // LoginActivity is used once the user comes back.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // id names the package, and quotationId is optional: a missing extra gives null. initView
        // later overwrites both with the server's values.
        id = getIntent().getStringExtra("id");
        quotationId = getIntent().getStringExtra("quotationId");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        preview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser() != null) {
                    // Collects each row's chosen code, as getPrice does, and hands the list to
                    // PreviewActivity. BQuotationModelList is Serializable, so the ArrayList can
                    // travel as an Intent extra.
                    newData.clear();
                    for (int i = 0; i < quotationMenuList.size(); i++) {
                        BQuotationModelList data = oneAdapter.getACourtyardLayoutList((OneAdapter.ViewHolder) recyclerview1.getChildViewHolder(recyclerview1.getChildAt(i)), quotationMenuList.get(i));
                        newData.add(data);
                    }
                    Intent intent = new Intent(mActivity, PreviewActivity.class);
                    intent.putExtra("totalArea", totalArea);
                    intent.putExtra("bQuotationModelList", newData);
                    intent.putExtra("relationId", id);
                    intent.putExtra("discount", discount);
                    intent.putExtra("quotationId", quotationId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser() != null) {
                    // Saves the current choices as a quotation; on success submitData closes this
                    // screen.
                    submitData();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        shop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser() != null) {
                    // Places an order from the current choices through bodyInsertNOrderProject.
                    bodyInsertNOrderProject();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //---------------banner图--------------
        linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_banner.setLayoutManager(linearLayoutManager);
        bannerAdapter = new BannerAdapter(mActivity, listPic);
        recyclerview_banner.setAdapter(bannerAdapter);
        // The snap helper makes the horizontal banner settle on whole pages. Once scrolling stops,
        // the first visible position used by banner's page counter is the page in view.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerview_banner);

        //---------------类型的图片和标题--------------
        imgTitleAdapter = new ImgTitleAdapter1(mActivity, imgTileList);
        type_lv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        type_lv.setAdapter(imgTitleAdapter);
        imgTitleAdapter.setOnItemClickListener(new ImgTitleAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // A tap on a category rebuilds the banner from that category's URLs.
                banner(position);
            }
        });//-----点击------
        jian_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stepper keeps stepperArea within about 10 of the server's total area. With a
                // total of 120, minus works while stepperArea is at least 111, so the lowest
                // reachable value is 110. Plus works while stepperArea is at most 129, so the
                // highest is 130. allArea must parse as a number.
                Double area = Double.valueOf(bean.result.layoutMap.getAllArea()) - 9;
                if (stepperArea >= area) {
                    stepperArea--;
                    // String.valueOf on a Double gives text such as "119.0", which becomes both
                    // totalArea and the label. getPrice then prices the new area.
                    totalArea = "" + String.valueOf(stepperArea);
                    area_tv.setText(totalArea + "m\u00B2");
                    getPrice();
                }
            }
        });
        jia_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Double area = Double.valueOf(bean.result.layoutMap.getAllArea()) + 9;
                if (stepperArea <= area) {
                    stepperArea++;
                    totalArea = "" + String.valueOf(stepperArea);
                    area_tv.setText(totalArea + "m\u00B2");
                    getPrice();
                }
            }
        });

        //--------定义列表-----
        oneAdapter = new OneAdapter(mActivity, dfList);
        // OneAdapter starts with the empty dfList. initView later passes it the server's list
        // through setDfList.
        recyclerview1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview1.setAdapter(oneAdapter);

        //-----套餐详情接口---
        bodyDetail();

        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareMessage();
            }
        });
        praise_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addLiketion();
            }
        });
        // Opens the layout dialog. initView hides this entry when headMap is present, and makes it
        // unclickable when status is "1".
        add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBodyDiolog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
    }

    /**
     * Builds a dialog for the house layout (floor count, per-floor areas, depth and width),
     * prefilled from bean's layoutMap. The floor radio buttons show one, two or three area rows.
     * Confirming validates the visible fields; if they pass, it sends them through
     * editQuotationBody and closes the dialog, and if a check fails it shows a toast and stays
     * open.
     */
    private void showBodyDiolog() {
        Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        View view = View.inflate(mActivity, R.layout.dialog_content_ly, null);
        ImageView close_img = view.findViewById(R.id.close_img);//关闭
        RadioGroup radio_group = view.findViewById(R.id.radio_group);//楼层选择
        RadioButton rb_a = view.findViewById(R.id.rb_a);
        RadioButton rb_b = view.findViewById(R.id.rb_b);
        RadioButton rb_c = view.findViewById(R.id.rb_c);
        LinearLayout layout_ly1 = view.findViewById(R.id.layout_ly1);
        EditText input_area1 = view.findViewById(R.id.input_area1);
        EditText depth_et1 = view.findViewById(R.id.depth_et1);
        EditText wideFace_et1 = view.findViewById(R.id.wideFace_et1);

        LinearLayout layout_ly2 = view.findViewById(R.id.layout_ly2);
        EditText input_area2 = view.findViewById(R.id.input_area2);
        LinearLayout layout_ly3 = view.findViewById(R.id.layout_ly3);
        EditText input_area3 = view.findViewById(R.id.input_area3);
        TextView no_tv = view.findViewById(R.id.no_tv);//取消
        TextView ok_tv = view.findViewById(R.id.ok_tv);//确定
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//设置显示在中间
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Preselects the server's floor count. Any other value checks nothing here and keeps floor
        // at its previous value.
        if ("1".equals(bean.result.getLayoutMap().getFloor())) {
            rb_a.setChecked(true);
            floor = "1";
            layout_ly1.setVisibility(View.VISIBLE);
            layout_ly2.setVisibility(View.GONE);
            layout_ly3.setVisibility(View.GONE);
        } else if ("2".equals(bean.result.getLayoutMap().getFloor())) {
            rb_b.setChecked(true);
            floor = "2";
            layout_ly2.setVisibility(View.VISIBLE);
            layout_ly1.setVisibility(View.VISIBLE);
            layout_ly3.setVisibility(View.GONE);
        } else if ("3".equals(bean.result.getLayoutMap().getFloor())) {
            rb_c.setChecked(true);
            floor = "3";
            layout_ly3.setVisibility(View.VISIBLE);
            layout_ly2.setVisibility(View.VISIBLE);
            layout_ly1.setVisibility(View.VISIBLE);
        }
        input_area1.setText(bean.result.getLayoutMap().getArea1());
        input_area2.setText(bean.result.getLayoutMap().getArea2());
        input_area3.setText(bean.result.getLayoutMap().getArea3());
        depth_et1.setText(bean.result.getLayoutMap().getDepth());
        wideFace_et1.setText(bean.result.getLayoutMap().getWideFace());
        // Checking a button reveals the rows up to that floor: "2" shows floors one and two, and
        // "3" shows all three.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_a:
                        floor = "1";
                        layout_ly1.setVisibility(View.VISIBLE);
                        layout_ly2.setVisibility(View.GONE);
                        layout_ly3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_b:
                        floor = "2";
                        layout_ly2.setVisibility(View.VISIBLE);
                        layout_ly1.setVisibility(View.VISIBLE);
                        layout_ly3.setVisibility(View.GONE);
                        break;
                    case R.id.rb_c:
                        floor = "3";
                        layout_ly3.setVisibility(View.VISIBLE);
                        layout_ly2.setVisibility(View.VISIBLE);
                        layout_ly1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Areas of floors whose rows are hidden are sent as empty strings.
                area1 = input_area1.getText().toString();
                area2 = "1".equals(floor) ? "" : input_area2.getText().toString();
                area3 = "3".equals(floor) ? input_area3.getText().toString() : "";
                depth = depth_et1.getText().toString();
                wideFace = wideFace_et1.getText().toString();
                // For every floor count, depth and width are required, along with an area for each
                // visible floor. Checks run from floor one upward, so the first empty field is the
                // one reported.
                if ("1".equals(floor)) {
                    if (TextUtils.isEmpty(area1)) {
                        Toast.makeText(mActivity, "一层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(depth)) {
                        Toast.makeText(mActivity, "进深不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(wideFace)) {
                        Toast.makeText(mActivity, "面宽不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The fields must hold numbers; other text is rejected with a message.
                    // The total is the sum of the shown floors: 80 and 60 on two floors give
                    // "140.0".
                    try {
                        Double b = Double.valueOf(area1);
                        totalArea = "" + b;
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "面积格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else if ("2".equals(floor)) {
                    if (TextUtils.isEmpty(area1)) {
                        Toast.makeText(mActivity, "一层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(area2)) {
                        Toast.makeText(mActivity, "二层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(depth)) {
                        Toast.makeText(mActivity, "进深不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(wideFace)) {
                        Toast.makeText(mActivity, "面宽不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        Double b = Double.valueOf(area1) + Double.valueOf(area2);
                        totalArea = "" + b;
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "面积格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else if ("3".equals(floor)) {
                    if (TextUtils.isEmpty(area1)) {
                        Toast.makeText(mActivity, "一层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(area2)) {
                        Toast.makeText(mActivity, "二层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(area3)) {
                        Toast.makeText(mActivity, "三层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(depth)) {
                        Toast.makeText(mActivity, "进深不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(wideFace)) {
                        Toast.makeText(mActivity, "面宽不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        Double b = Double.valueOf(area1) + Double.valueOf(area2) + Double.valueOf(area3);
                        totalArea = "" + b;
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "面积格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // Reached only when every check has passed. totalArea already holds the new sum
                // before the request goes out, and the dialog closes without waiting for the
                // server's answer.
                editQuotationBody();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the dialog's layout fields together with the package and quotation ids. On success it
     * reloads the detail through bodyDetail, so the labels, totalArea and the price then come from
     * the server rather than from the dialog's values.
     */
    private void editQuotationBody() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("floor", floor);
        param.put("area1", area1);
        param.put("area2", area2);
        param.put("area3", area3);
        param.put("totalArea", totalArea);
        param.put("depth", depth);
        param.put("wideFace", wideFace);
        param.put("quotationId", quotationId);
        param.put("relationId", id);
        APIService api = new APIFactory().create(APIService.class);
        api.editQuotationBody(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        // Every request on this screen checks for SUCCESS, and data is decrypted
                        // only in that case.
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The decrypted data is only logged; the updated state arrives through
                            // bodyDetail.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("bodyList--", s);
                            bodyDetail();
                        } else {
                            Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    //--------------------分享-----------
    private void shareMessage() {
        // Sends a mini program card to a chat with relationId set to id in the page path, then
        // records a share on the server. The share is recorded as soon as the request is handed
        // over, whatever the user then does in the chat app. WeChat refuses a card without a
        // thumbnail, so nothing is shared or counted before the background download that initView
        // starts has finished, or when it failed.
        if (imgBitmap == null) {
            return;
        }
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = bean.result.getHeadMap().getMainPic(); // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The package id goes into the mini program's page path, so the shared card refers to this
        // package.
        miniProgramObj.path = "/pages/addZhuTiBaoJia/addZhuTiBaoJia?relationId=" + id;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // 小程序消息title
        msg.title = bean.result.getHeadMap().getName();
        // 小程序消息desc
        msg.description = bean.result.getHeadMap().getName();
        msg.thumbData = StringUtils.createBitmapThumbnail(imgBitmap, 128);    // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 会话
        api.sendReq(req);
        // Counts the share right after sendReq, using the id that initView last stored.
        addSharNumber(id);
    }

    /**
     * Sends the screen's userCode ("" for a guest), as its other calls do. The share button
     * becomes visible once headMap is loaded.
     */
    private void addSharNumber(String relationId) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("operationType", "share");
        param.put("relationType", "body");
        param.put("relationId", relationId);
        Log.d("map==", "" + param);
        api.insertOperation(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Here the data is decrypted before the code is checked, and only the
                        // success branch uses it, for logging.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            Log.d("share====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    //-------收藏接口-------
    private void addLiketion() {
        // Works only for a logged-in user; a guest's tap does nothing and shows no login prompt.
        // It sends a "collect" operation and takes the collected state from the reply, so the icon
        // follows the server's answer rather than being flipped locally.
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("userCode", userCode);
            param.put("operationType", "collect");
            param.put("relationType", "body");
            param.put("relationId", id);
            Log.d("map==", "" + param);
            api.insertOperation(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            if (rbResponse.code == Constants.SUCCESS) {
                                Log.d("意见反馈====", s);
                                LikeColoerbean entity = new Gson().fromJson(s, LikeColoerbean.class);
                                // The reply's collection flag picks the icon: when it is true the
                                // collected icon is shown, otherwise the plain one.
                                if (true == (entity.getCollection())) {
                                    mIsLike = true;
                                    praise_img.setImageResource(R.drawable.icon_scdaaa);
                                } else {
                                    mIsLike = false;
                                    praise_img.setImageResource(R.drawable.icon_scaaa);
                                }
                                Toast.makeText(mContext, rbResponse.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    });
        }
    }

    //-----------套餐详情--------
    private void bodyDetail() {
        // Loads the package by id, adding quotationId when one is known, while a progress
        // indicator shows. On success it parses the decrypted data into bean and runs initView;
        // otherwise it shows the server's message or logs the error. editQuotationBody also uses
        // it to refresh the screen.
        showProgress();
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("userCode", userCode);
        param.put("id", id);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so in either
        // case the key is left out rather than sent empty.
        if (!TextUtils.isEmpty(quotationId)) {
            param.put("quotationId", quotationId);
        }
        Log.d("param->", "" + param);
        APIService api = new APIFactory().create(APIService.class);
        api.bodyDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("bQuotationDetail--", s);
                            bean = new Gson().fromJson(s, NewBodyDetailBean.class);
                            // The subscriber already runs on the main thread, so runOnUiThread
                            // runs initView straight away.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initView();//---------详情
                                }
                            });
                        } else {
                            Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        Log.e("bQuotationDetail--", "" + throwable);
                    }
                });
    }

    /**
     * Fills the screen from bean. With headMap present it shows the header, collection state,
     * pictures and texts and starts the thumbnail download; without it only the layout-edit entry
     * is offered. It then shows the price and discount, keeps the server's ids for later requests,
     * shows each floor whose area is not "0.0", rebuilds the option rows and schedules getPrice.
     */
    private void initView() {
        if (bean.result.getHeadMap() != null) {
            //---------收藏状态------------
            if ("0".equals(bean.result.getHeadMap().getIsCollection())) {
                mIsLike = false;
                praise_img.setImageResource(R.drawable.icon_scaaa);
            } else {
                mIsLike = true;
                praise_img.setImageResource(R.drawable.icon_scdaaa);
            }
            getNetOrBitmap(bean.result.getHeadMap().getThumbnail());
            praise_img.setVisibility(View.VISIBLE);
            share_img.setVisibility(View.VISIBLE);
            add_layout.setVisibility(View.GONE);
            introduce_ly.setVisibility(View.VISIBLE);
            top_ly.setVisibility(View.VISIBLE);
            add_area_ly.setVisibility(View.VISIBLE);
            // The first category is shown by default, and the strip's setData receives that
            // category's name.
            if (bean.result.getHeadMap().getPic().size() > 0) {
                imgTileList = bean.result.getHeadMap().getPic();
                imgTitleAdapter.setData(imgTileList, imgTileList.get(0).getName());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        banner(0);//-------默认显示
                    }
                });
            }
            //------------------标题------------
            level_tv.setText(bean.result.getHeadMap().getOrderEvaluateNum() + " " + bean.result.getHeadMap().getLevel());
            houseType_tv.setText(bean.result.getHeadMap().getHouseType() + " | " + bean.result.getHeadMap().getStyle());
            tv_source_name.setText(bean.result.getHeadMap().getStyle());
            content_tv.setText("" + bean.result.getHeadMap().getIntroduce());
        } else {
            add_layout.setVisibility(View.VISIBLE);
            add_area_ly.setVisibility(View.GONE);
            introduce_ly.setVisibility(View.GONE);
            top_ly.setVisibility(View.GONE);
            praise_img.setVisibility(View.GONE);
            share_img.setVisibility(View.GONE);
        }
        // Status "1" makes the layout-edit entry unclickable. This overrides the clickable state
        // that setting its click listener in onCreate gave it.
        if ("1".equals(bean.result.getStatus())) {
            add_layout.setClickable(false);
            add_layout.setSelected(false);
        } else {
            add_layout.setClickable(true);
            add_layout.setSelected(true);
        }
        // Until getPrice answers, these totals are the ones from the detail reply.
        totalPrice_tv.setText("总计：" + bean.result.getTotalPrice() + "元");
        unitPrice_tv.setText("综合单价：" + bean.result.getUnitPrice() + "元");
        area_tv.setText(bean.result.getLayoutMap().getAllArea() + "m\u00B2");//--面积-
        // The stepper restarts from the server's area on every load, so a reload after an edit
        // discards earlier steps. layoutMap must be present here, and allArea must parse as a
        // number.
        stepperArea = Double.valueOf(bean.result.layoutMap.getAllArea());
        discount = bean.result.getDiscount();
        // For a discount such as "8.5", the rate shows as "折扣：8.5折" next to the saving and the
        // original price. OR-ing STRIKE_THRU into the existing paint flags keeps the other flags
        // set while striking through the original price.
        if ("0.0".equals(discount) || "null".equals(discount)) {
            discount_tv.setVisibility(View.GONE);
            discount_ly.setVisibility(View.GONE);
            jieyue_tv.setVisibility(View.GONE);
        } else {
            discount_tv.setVisibility(View.VISIBLE);
            discount_ly.setVisibility(View.VISIBLE);
            jieyue_tv.setVisibility(View.VISIBLE);
            discount_tv.setText("折扣：" + discount + "折");//--折扣
            jieyue_tv.setText("节约：" + bean.result.getDiscountPrice() + "元");
            yuanjia_tv.setText(bean.result.getBeforeDiscountPrice() + "元");
            yuanjia_tv.getPaint().setFlags(yuanjia_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // From here on, edits, saves, orders and shares send the server's id and quotationId
        // instead of the values from the Intent.
        id = bean.result.getId();
        quotationId = bean.result.getQuotationId();
        if (bean.result.getLayoutMap() != null) {
            flow_tv.setText(bean.result.getLayoutMap().getFloorStr());
            totalArea = bean.result.getLayoutMap().getAllArea();
            allArea_tv.setText(bean.result.getLayoutMap().getAllArea() + "m\u00B2");
            depth_tv.setText(bean.result.getLayoutMap().getDepth() + "m");
            wideFace_tv.setText(bean.result.getLayoutMap().getWideFace() + "m");
            // A floor is hidden only when its area is exactly the text "0.0"; any other text shows
            // that floor's row.
            if (!"0.0".equals(bean.result.getLayoutMap().getArea1())) {
                one_ly.setVisibility(View.VISIBLE);
                oneArea_tv.setText(bean.result.getLayoutMap().getArea1() + "m\u00B2");
            } else {
                one_ly.setVisibility(View.GONE);
            }
            if (!"0.0".equals(bean.result.getLayoutMap().getArea2())) {
                two_ly.setVisibility(View.VISIBLE);
                twoArea_tv.setText(bean.result.getLayoutMap().getArea2() + "m\u00B2");
            } else {
                two_ly.setVisibility(View.GONE);
            }
            if (!"0.0".equals(bean.result.getLayoutMap().getArea3())) {
                three_ly.setVisibility(View.VISIBLE);
                threeArea_tv.setText(bean.result.getLayoutMap().getArea3() + "m\u00B2");
            } else {
                three_ly.setVisibility(View.GONE);
            }
        }
        //------空间定义------
        if (bean.getResult().getDfList().size() > 0) {
            quotationMenuList.clear();
            // Empties the old list object before the field points to the server's list; the
            // adapter switches to the new list on the next line.
            dfList.clear();
            dfList = bean.getResult().getDfList();
            oneAdapter.setDfList(dfList);
            for (NewBodyDetailBean.ResultDTO.DfListDTO dfListDTO : dfList) {
                BQuotationModelList bQuotationModelList = new BQuotationModelList();
                bQuotationModelList.setDefineCode(dfListDTO.getCode());
                quotationMenuList.add(bQuotationModelList);
            }
        }
        // Prices once the new rows are laid out, since their choices are read back from the rows.
        recyclerview1.post(this::getPrice);//---------获取价格
    }

    /**
     * 在子线程中加载网络图片，结果存入 imgBitmap
     *
     * @param imgUrl 图片网络地址
     */
    public void getNetOrBitmap(String imgUrl) {
        try {
            // The thread is started and not awaited. The surrounding try only covers creating and
            // starting it, so an exception thrown during the download stays on that thread.
            new Thread() {
                public void run() {
                    super.run();
                    ImageUtils utils = new ImageUtils();
                    //从网络获取图片
                    imgBitmap = utils.netToLocalBitmap(imgUrl);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds listPic for the category at posi from its joined URL string, then hands the list to
     * the adapter and resets the page counter. The category name picks the entry kind: VR entries
     * (status "1") carry a cover and the VR URL, renderings and plans (status "0") carry each
     * picture, and video entries (status "2") carry a still frame plus the video URL. A name that
     * matches none of these leaves listPic empty, and then neither the adapter nor the counter is
     * touched.
     */
    private void banner(int posi) {
        listPic.clear();
        if (bean.result.getHeadMap().getPic().size() > 0) {
            if ("VR".equals(bean.result.getHeadMap().getPic().get(posi).getName())) {
                listPic.clear();
                vrList.clear();
                // URLs may be separated by "|" or ",", so "a|b,c" becomes three entries. An empty
                // string still yields one empty entry, so the size checks below pass.
                String sourcePicsAry[] = bean.result.getHeadMap().getPic().get(posi).getPic().replaceAll("\\|", ",").split("\\,");
                for (int j = 0; j < sourcePicsAry.length; j++) {
                    vrList.add(sourcePicsAry[j]);
                }
                if (vrList.size() > 0) {
                    if (picList.size() > 0) {
                        imgUrl = picList.get(0);
                    } else {
                        imgUrl = bean.result.getHeadMap().getMainPic();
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
            } else if ("建筑效果".equals(bean.result.getHeadMap().getPic().get(posi).getName())) {
                picList.clear();
                listPic.clear();
                String sourcePicsAry[] = bean.result.getHeadMap().getPic().get(posi).getPic().replaceAll("\\|", ",").split("\\,");
                for (int j = 0; j < sourcePicsAry.length; j++) {
                    picList.add(sourcePicsAry[j]);
                }
                if (picList.size() > 0) {
                    for (int a = 0; a < picList.size(); a++) {
                        PicBean pc = new PicBean();
                        pc.setImgUrl(picList.get(a));
                        pc.setStatus("0");
                        pc.setUrlStr(imgUrl);
                        listPic.add(pc);
                    }
                }
            } else if ("平面图".equals(bean.result.getHeadMap().getPic().get(posi).getName())) {
                picList.clear();
                listPic.clear();
                String sourcePicsAry[] = bean.result.getHeadMap().getPic().get(posi).getPic().replaceAll("\\|", ",").split("\\,");
                for (int j = 0; j < sourcePicsAry.length; j++) {
                    picList.add(sourcePicsAry[j]);
                }
                if (picList.size() > 0) {
                    for (int a = 0; a < picList.size(); a++) {
                        PicBean pc = new PicBean();
                        pc.setImgUrl(picList.get(a));
                        pc.setStatus("0");
                        pc.setUrlStr(imgUrl);
                        listPic.add(pc);
                    }
                }
            } else if ("视频".equals(bean.result.getHeadMap().getPic().get(posi).getName())) {
                listPic.clear();
                vedioList.clear();
                String sourcePicsAry[] = bean.result.getHeadMap().getPic().get(posi).getPic().replaceAll("\\|", ",").split("\\,");
                for (int j = 0; j < sourcePicsAry.length; j++) {
                    vedioList.add(sourcePicsAry[j]);
                }
                if (vedioList.size() > 0) {
                    for (int j = 0; j < vedioList.size(); j++) {
                        // The cover is the video URL with a snapshot query appended, so the image
                        // loader receives a still picture instead of the video itself.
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
            bannerAdapter.setPicList(listPic, picList);
            // The counter starts on the first page, for example "1/4" for four entries.
            tvSize.setText("1/" + listPic.size());
            // Removing the previous listener first keeps a single counter updater across category
            // changes. Each listener reads listPic's size at scroll time.
            recyclerview_banner.removeOnScrollListener(bannerScrollListener);
            recyclerview_banner.addOnScrollListener(bannerScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The first visible position plus one gives the page number: with the second
                    // picture in view the counter shows "2/4".
                    int currentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int newPosition = currentPosition + 1;
                    Log.d("pizee==", "" + newPosition);
                    tvSize.setText(newPosition + "/" + listPic.size());
                }
            });
        }
    }

    /**
     * Prices the current choices. It collects each row's chosen code into newData, sends them with
     * totalArea and discount, and shows the returned totals and discount figures. It runs after
     * every load, every stepper step and every option tap. Entry i of quotationMenuList is paired
     * with the i-th child view attached to recyclerview1, so each row must have a laid-out child
     * when this runs.
     */
    public void getPrice() {
        newData.clear();
        for (int i = 0; i < quotationMenuList.size(); i++) {
            BQuotationModelList data = oneAdapter.getACourtyardLayoutList((OneAdapter.ViewHolder) recyclerview1.getChildViewHolder(recyclerview1.getChildAt(i)), quotationMenuList.get(i));
            newData.add(data);
        }
        Log.d("quotationMenuList", quotationMenuList.size() + "个");
        Log.d("quotationMenuList", newData.size() + "个");
        // The map holds a list, so it is built with Object values and passed to
        // enCodeParamForRetrofitObject, unlike the string maps used by the single-value calls.
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("totalArea", totalArea);
        param.put("discount", discount);
        param.put("bQuotationModelList", newData);
        APIService api = new APIFactory().create(APIService.class);
        api.getBodyPrice(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("getPrice--", s);
                            PriceDTO priceBean = new Gson().fromJson(s, PriceDTO.class);
                            totalPrice_tv.setText("总计：" + priceBean.result.getTotalPrice() + "元");
                            unitPrice_tv.setText("综合单价：" + priceBean.result.getUnitPrice() + "元");
                            // Uses the discount loaded by bodyDetail, not one from the price
                            // reply; the reply supplies the totals, the original price and the
                            // saving.
                            if (TextUtils.isEmpty(discount) || "0.0".equals(discount) || "null".equals(discount)) {
                                discount_ly.setVisibility(View.GONE);
                                jieyue_tv.setVisibility(View.GONE);
                            } else {
                                discount_ly.setVisibility(View.VISIBLE);
                                jieyue_tv.setVisibility(View.VISIBLE);
                                discount_tv.setText("折扣：" + discount + "折");
                                yuanjia_tv.setText(priceBean.result.getBeforeDiscountPrice());
                                yuanjia_tv.getPaint().setFlags(yuanjia_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                jieyue_tv.setText("节约：" + priceBean.result.getDiscountPrice() + "元");
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    /**
     * Saves the current choices as a quotation for this package, with its area, discount and
     * quotationId. On success the activity finishes and a completion toast is shown; on failure
     * the server's message is shown and nothing else changes.
     */
    private void submitData() {
        newData.clear();
        for (int i = 0; i < quotationMenuList.size(); i++) {
            BQuotationModelList data = oneAdapter.getACourtyardLayoutList((OneAdapter.ViewHolder) recyclerview1.getChildViewHolder(recyclerview1.getChildAt(i)), quotationMenuList.get(i));
            newData.add(data);
        }
        Log.d("quotationMenuList", quotationMenuList.size() + "个");
        Log.d("quotationMenuList", newData.size() + "个");
        HashMap<String, Object> param = new HashMap<>();
        param.put("relationId", id);
        param.put("discount", discount);
        param.put("userCode", userCode);
        param.put("totalArea", totalArea);
        param.put("quotationId", quotationId);
        param.put("bQuotationModelList", newData);
        // This JSON is built only for the log line; the request itself is encoded from param.
        String s = new Gson().toJson(param);
        LogUtils.i("加密前参数  param->" + s);
        APIService api = new APIFactory().create(APIService.class);
        api.generateQuotation(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("generateQuotation--", s);
                            finish();
                            Toast.makeText(mActivity, "已完成", Toast.LENGTH_LONG).show();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                });
    }

    //---------购买接口--------
    private void bodyInsertNOrderProject() {
        // Sends the same fields as submitData in order to create an order. A success reply whose
        // result is true opens MyitemActivity1 with the stage id and project code from the reply.
        // The completion toast appears for any success reply, and this screen stays open.
        newData.clear();
        for (int i = 0; i < quotationMenuList.size(); i++) {
            BQuotationModelList data = oneAdapter.getACourtyardLayoutList((OneAdapter.ViewHolder) recyclerview1.getChildViewHolder(recyclerview1.getChildAt(i)), quotationMenuList.get(i));
            newData.add(data);
        }
        Log.d("quotationMenuList", quotationMenuList.size() + "个");
        Log.d("quotationMenuList", newData.size() + "个");
        HashMap<String, Object> param = new HashMap<>();
        param.put("totalArea", totalArea);
        param.put("userCode", userCode);
        param.put("relationId", id);
        param.put("discount", discount);
        param.put("quotationId", quotationId);
        param.put("bQuotationModelList", newData);
        // As in submitData, this JSON is built only for logging.
        String s = new Gson().toJson(param);
        LogUtils.i("加密前参数  param->" + s);
        APIService api = new APIFactory().create(APIService.class);
        api.bodyInsertNOrderProject(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(), App.phoneType,
                App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                setCancleState();
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    Log.d("generateQuotation--", s);
                    OrderProjectBean orderProjectBean = new Gson().fromJson(s, OrderProjectBean.class);
                    if (true == (orderProjectBean.getResult())) {
                        Intent intent = new Intent(mActivity, MyitemActivity1.class);
                        intent.putExtra("projectStageId", orderProjectBean.getProjectStageId());
                        intent.putExtra("projectCode", orderProjectBean.getProjectCode());
                        startActivity(intent);
                    }
                    Toast.makeText(mActivity, "已完成", Toast.LENGTH_LONG).show();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        });
    }

    /**
     * Lists the package's space definitions, one row each, with a FlowTagLayout of options from
     * which a single one is chosen. The chosen option's code is kept as the text of item_name_tv,
     * and getACourtyardLayoutList reads that text back, so the rows' views are what the request
     * builders use.
     */
    public class OneAdapter extends RecyclerView.Adapter<OneAdapter.ViewHolder> {
        private Context mContext;
        private List<NewBodyDetailBean.ResultDTO.DfListDTO> dfList;
        /**
         * Shared by every row: each bind overwrites it with that row's options.
         */
        private List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> dfList2 = new ArrayList<>();
        private OnDeviceItemClickListener listener;
        public List<BQuotationModelList> newData = new ArrayList<>();
        private String result = "";
        public OneAdapter(Context context, List<NewBodyDetailBean.ResultDTO.DfListDTO> newList) {
            this.mContext = context;
            this.dfList = newList;
        }

        public void setOnDeviceItemClickListener1(OnDeviceItemClickListener onDeviceItemClickListener) {
            this.listener = onDeviceItemClickListener;
        }

        /**
         * Replaces the list and redraws every row. initView reads the rows only after posting
         * getPrice, so the redraw comes first.
         */
        public void setDfList(List<NewBodyDetailBean.ResultDTO.DfListDTO> newList) {
            dfList = newList;
            notifyDataSetChanged();
        }

        public void setResultStr(String code) {
            result = code;
            notifyDataSetChanged();
        }

        @Override
        @NonNull
        public OneAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new OneAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_body1, viewGroup, false));
        }

        /**
         * Each bind creates a fresh LabelAdapter for the row and restores the highlight from the
         * options' isSelect values.
         */
        @Override
        public void onBindViewHolder(@NonNull OneAdapter.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
            NewBodyDetailBean.ResultDTO.DfListDTO item = dfList.get(i);
            viewHolder.name_tv.setText(dfList.get(i).getName());
            viewHolder.code_tv.setText(dfList.get(i).getCode());
            dfList2 = item.getDefList();
            LabelAdapter labelAdapter = new LabelAdapter(mContext, dfList2);
            viewHolder.flt_layout.setAdapter(labelAdapter);
            viewHolder.flt_layout.setTagCheckedMode(0);
            labelAdapter.setData(dfList2);
            // Only the first option with isSelect "1" is highlighted. If no option has it,
            // item_name_tv is left empty.
            viewHolder.item_name_tv.setText("");
            for (int j = 0; j < dfList2.size(); j++) {
                if ("1".equals(dfList2.get(j).getIsSelect())) {
                    labelAdapter.setClickPos(j);
                    viewHolder.item_name_tv.setText(dfList2.get(j).getCode());//默认显示已选中的一项
                    break;
                }
            }
            viewHolder.flt_layout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    //单选
                    dfList2 = item.getDefList();
                    labelAdapter.setClickPos(position);
                    String selectDefineCode = dfList2.get(position).getCode();
                    viewHolder.item_name_tv.setText(selectDefineCode);//选中的code
                    // Re-prices with the new choice; getPrice reads this row's item_name_tv, which
                    // was already updated above.
                    getPrice();
                }
            });
        }

        /**
         * Fills the given entry from the row's visible texts: the definition code from code_tv and
         * the chosen code from item_name_tv, which is "" when nothing is chosen. It returns the
         * same object, so the caller's quotationMenuList entry is updated too.
         */
        public BQuotationModelList getACourtyardLayoutList(ViewHolder holder, BQuotationModelList bean) {
            //从条目中读取定义code和选中的code
            String code = holder.code_tv.getText().toString();
            String selectDefineCode = holder.item_name_tv.getText().toString();
            bean.setDefineCode(code);
            bean.setSelectDefineCode(selectDefineCode);
            return bean;
        }

        @Override
        public int getItemCount() {
            return dfList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView name_tv;
            TextView code_tv;
            TextView item_name_tv;
            FlowTagLayout flt_layout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                name_tv = itemView.findViewById(R.id.name_tv);
                code_tv = itemView.findViewById(R.id.code_tv);
                item_name_tv = itemView.findViewById(R.id.item_name_tv);
                flt_layout = itemView.findViewById(R.id.flt_layout);
            }
        }
    }

    /**
     * Option chips for one definition row. Each chip shows a name and, unless the price is exactly
     * "0", a "¥" price. The chip at mClickPos is drawn in the highlight colours, and -1 highlights
     * none.
     */
    public static class LabelAdapter extends BaseAdapter {

        private final Context mContext;
        private List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> mLabelList = new ArrayList<>();
        private int mClickPos = -1;

        public LabelAdapter(Context context, List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> list) {
            this.mContext = context;
            mLabelList = list;
        }

        @Override
        public int getCount() {
            return mLabelList.size();
        }

        @Override
        public Object getItem(int position) {
            return mLabelList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position; convertView is not reused.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_location1, null);

            LinearLayout rlBg = view.findViewById(R.id.rl_bg);
            TextView textView = view.findViewById(R.id.tv_tag);
            TextView price_tv = view.findViewById(R.id.price_tv);//价格
            // The price text is compared as a string, so a price of "0.0" still shows as "¥0.0".
            if ("0".equals(mLabelList.get(position).getPrice())) {
                textView.setText(mLabelList.get(position).getName());
                price_tv.setVisibility(View.GONE);
            } else {
                textView.setText("" + mLabelList.get(position).getName());
                price_tv.setText("¥" + mLabelList.get(position).getPrice());
                price_tv.setVisibility(View.VISIBLE);
            }
            if (mClickPos == position) {
                rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_ff2b1b_6dp));
                textView.setTextColor(mContext.getResources().getColor(R.color.white));
                price_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rlBg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_edfdf5_6dp));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                price_tv.setTextColor(mContext.getResources().getColor(R.color.text_red));
            }
            return view;
        }

        public void setData(List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> datas) {
            mLabelList = datas;
            notifyDataSetChanged();
        }

        public void setClickPos(int position) {
            this.mClickPos = position;
            notifyDataSetChanged();
        }

        /**
         * Clears the list last given to the constructor or setData, in place, without notifying
         * the view.
         */
        public void clear() {
            mLabelList.clear();
        }
    }

    /**
     * One definition's entry in a request: its code and the chosen option's code. It is
     * Serializable so the preview button can put a list of them in an Intent, and its getters turn
     * null into "".
     */
    public static class BQuotationModelList implements Serializable {
        public String defineCode;
        public String selectDefineCode;

        public String getDefineCode() {
            return defineCode == null ? "" : defineCode;
        }

        public void setDefineCode(String defineCode) {
            this.defineCode = defineCode;
        }

        public String getSelectDefineCode() {
            return selectDefineCode == null ? "" : selectDefineCode;
        }

        public void setSelectDefineCode(String selectDefineCode) {
            this.selectDefineCode = selectDefineCode;
        }
    }

}
