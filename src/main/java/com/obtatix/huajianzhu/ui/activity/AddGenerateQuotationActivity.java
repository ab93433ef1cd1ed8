/*
 * Loads a quotation's layout, prices and option groups from the server, shows them, and lets the
 * user change floor areas, pick one option per group and send the result back. getData fetches the
 * detail into bean, and initView draws it and rebuilds quotationMenuList with one entry per group,
 * holding the group code and the chosen option code. Tag clicks in OneAdapter write into that list
 * and call getPrice to re-price. The dialog opened from add_layout posts new areas through
 * editQuotationBody, which then reloads through getData. The preview, save and order buttons each
 * copy quotationMenuList into newData and send it, and each opens LoginActivity instead when no
 * local user is stored.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.NewBodyDetailBean;
import com.obtatix.huajianzhu.javabean.OrderProjectBean;
import com.obtatix.huajianzhu.javabean.PriceDTO;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.listener.OnTagClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.FlowTagLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * View fields are filled by the generated binder. The private fields hold state shared between the
 * dialog, the network callbacks and the two adapters.
 */
public class AddGenerateQuotationActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.finish_back_img)
    RelativeLayout finish_back_img;
    @Bind(R.id.top_rl)
    RelativeLayout top_rl;
    /**
     * Acts as the button that opens the area dialog; initView can switch its clickability off.
     */
    @Bind(R.id.add_layout)
    TextView add_layout;
    @Bind(R.id.flow_tv)
    TextView flow_tv;
    @Bind(R.id.allArea_tv)
    TextView allArea_tv;
    @Bind(R.id.depth_tv)
    TextView depth_tv;
    @Bind(R.id.wideFace_tv)
    TextView wideFace_tv;
    @Bind(R.id.one_ly)
    LinearLayout one_ly;
    @Bind(R.id.oneArea_tv)
    TextView oneArea_tv;
    @Bind(R.id.two_ly)
    LinearLayout two_ly;
    @Bind(R.id.twoArea_tv)
    TextView twoArea_tv;
    @Bind(R.id.three_ly)
    LinearLayout three_ly;
    @Bind(R.id.threeArea_tv)
    TextView threeArea_tv;

    @Bind(R.id.recyclerview1)
    RecyclerView recyclerview1;

    @Bind(R.id.totalPrice_tv)
    TextView totalPrice_tv;
    @Bind(R.id.unitPrice_tv)
    TextView unitPrice_tv;

    @Bind(R.id.discount_tv)
    TextView discount_tv;
    @Bind(R.id.jieyue_tv)
    TextView jieyue_tv;
    @Bind(R.id.yuanjia_tv)
    TextView yuanjia_tv;

    @Bind(R.id.discount_ly)
    LinearLayout discount_ly;

    @Bind(R.id.preview_btn)
    Button preview_btn;
    @Bind(R.id.add_btn)
    Button add_btn;
    @Bind(R.id.shop_btn)
    Button shop_btn;

    /**
     * Last detail parsed by getData; it stays null until the first successful response, and the
     * dialog checks for that before prefilling.
     */
    private NewBodyDetailBean bean;
    private OneAdapter oneAdapter;

    /**
     * Floor count as "1", "2" or "3". A radio click in the dialog writes it at once, before OK,
     * and editQuotationBody sends it.
     */
    private String floor = "1";
    /**
     * Read once in onCreate; every request sends it.
     */
    private String userCode = "";

    /**
     * Option groups shown by OneAdapter. initView replaces this reference with the bean's list and
     * hands the new list to the adapter.
     */
    private List<NewBodyDetailBean.ResultDTO.DfListDTO> dfList = new ArrayList<>();
    /**
     * Holds one entry per dfList group, at the same index as the adapter row. Tag clicks write
     * into it by adapter position, and all three send paths copy it.
     */
    private List<BQuotationModelList> quotationMenuList = new ArrayList<>();
    /**
     * Refilled from quotationMenuList before each request or preview, and passed as-is to
     * PreviewActivity.
     */
    private ArrayList<BQuotationModelList> newData = new ArrayList<>();

    /**
     * Set from the server's allArea in initView and from the dialog's sum on OK. getPrice and the
     * preview read it.
     */
    private String totalArea = "";
    /**
     * These keep the dialog's last accepted text and are sent by editQuotationBody.
     */
    private String area1 = "";
    private String area2 = "";
    private String area3 = "";
    private String depth = "";
    private String wideFace = "";

    /**
     * Starts from the intent extra and is replaced by the server's value on each initView, so
     * later edits and saves use the latest one.
     */
    private String quotationId = "";
    private String relationId = "";
    /**
     * Server discount as text. An empty value, "0.0" or "null" hides the discount rows.
     */
    private String discount = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_add_generate_quotation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取用户编号
        if (SPUitl.getLocalUser() == null) {
            // Without a stored user the code stays empty, and requests still go out with it.
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // getStringExtra gives null when an extra is absent; both values are passed to the server
        // unchanged.
        quotationId = getIntent().getStringExtra("quotationId");
        relationId = getIntent().getStringExtra("relationId");

        // The adapter starts on the still empty dfList and receives the real list from initView
        // through setDfList.
        oneAdapter = new OneAdapter(mActivity, dfList);
        recyclerview1.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerview1.setAdapter(oneAdapter);

        finish_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //销毁当前页面
                finish();
            }
        });

        // The response is delivered on the main thread, so it cannot run before onCreate returns.
        // The listeners set below are therefore in place by the time initView runs.
        getData();

        preview_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time, not when the page opens.
                if (SPUitl.getLocalUser() != null){
                    //获取子项
                    newData.clear();
                    for (int i = 0; i < quotationMenuList.size(); i++) {
                        // Each entry of quotationMenuList holds its row's chosen option, kept
                        // current by initView and tag clicks, so rows off screen count too.
                        newData.add(quotationMenuList.get(i));
                    }

                    // newData is an ArrayList of Serializable entries, which lets putExtra store
                    // it as one Serializable extra.
                    Intent intent = new Intent(mActivity, PreviewActivity.class);
                    intent.putExtra("totalArea", totalArea);
                    intent.putExtra("bQuotationModelList", newData);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On success submitData finishes this activity; a failure keeps it open.
                if (SPUitl.getLocalUser() != null){
                    //生成报价
                    submitData();
                }else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        shop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUitl.getLocalUser() != null){
                    bodyInsertNOrderProject();
                }else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // initView may later disable add_layout when the status is "1". That call comes
                // after this listener is set, which matters because setOnClickListener makes a
                // view clickable again.
                if (SPUitl.getLocalUser() != null) {
                    showBodyDiolog();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


    }

    /**
     * Builds a centered, full-width dialog for floor count, per-floor areas, depth and width,
     * prefilled from bean when available. OK checks the fields needed by the chosen floor count
     * and stores them in the activity fields. It then sends them with editQuotationBody and closes
     * the dialog without waiting for the reply.
     */
    private void showBodyDiolog() {
        final Dialog dialog = new Dialog(mActivity, R.style.DialogTheme);
        View view = View.inflate(mActivity, R.layout.dialog_content_ly, null);
        ImageView close_img = view.findViewById(R.id.close_img);
        RadioGroup radio_group = view.findViewById(R.id.radio_group);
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

        TextView no_tv = view.findViewById(R.id.no_tv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);


        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        // The layout is applied to the window after setContentView so the dialog spans the screen
        // width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();

        // Filled from bean loaded by getData only when it and its layout map are present; until
        // then the fields start empty. A floor other than "1", "2" or "3"
        // leaves the radio group unchecked and keeps the previous floor value.
        if (bean != null && bean.result.getLayoutMap() != null) {
            if ("1".equals(bean.result.getLayoutMap().getFloor())){
                rb_a.setChecked(true);
                floor = "1";
                layout_ly1.setVisibility(View.VISIBLE);
                layout_ly2.setVisibility(View.GONE);
                layout_ly3.setVisibility(View.GONE);
            }else if ("2".equals(bean.result.getLayoutMap().getFloor())){
                rb_b.setChecked(true);
                floor = "2";
                layout_ly2.setVisibility(View.VISIBLE);
                layout_ly1.setVisibility(View.VISIBLE);
                layout_ly3.setVisibility(View.GONE);
            }else if ("3".equals(bean.result.getLayoutMap().getFloor())){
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
        }

        // This listener is attached after the prefill, so the setChecked calls above do not fire
        // it; that is why the prefill sets floor and visibility itself. Rows are cumulative: floor
        // "2" shows rows one and two, and "3" shows all three.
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

        //关闭
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing discards the typed text but not a floor change the radio group has
                // already written.
                dialog.dismiss();
            }
        });
        //关闭
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        //确认
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All five fields are read whatever the floor. area2 and area3 are sent even while
                // hidden, but only the visible floors enter totalArea.
                area1 = input_area1.getText().toString();
                area2 = input_area2.getText().toString();
                area3 = input_area3.getText().toString();
                depth = depth_et1.getText().toString();
                wideFace = wideFace_et1.getText().toString();


                if ("1".equals(floor)) {
                    if (TextUtils.isEmpty(area1)) {
                        Toast.makeText(mActivity, "一层面积不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Depth and width are only checked for being non-empty and are sent as typed,
                    // without parsing.
                    if (TextUtils.isEmpty(depth)) {
                        Toast.makeText(mActivity, "进深不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(wideFace)) {
                        Toast.makeText(mActivity, "面宽不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Text that does not parse as a double stops at a toast. For example,
                    // "120" gives totalArea "120.0".
                    Double allArea;
                    try {
                        allArea = Double.valueOf(area1);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "面积格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                    totalArea = "" + allArea;


                } else  if ("2".equals(floor)) {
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

                    Double allArea;
                    try {
                        // For example, "100" and "80.5" give 180.5, so totalArea becomes "180.5".
                        allArea = Double.valueOf(area1) + Double.valueOf(area2);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "面积格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                    totalArea = "" + allArea;


                } else  if ("3".equals(floor)) {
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

                    Double allArea;
                    try {
                        // A parse failure returns before totalArea changes, yet area1 to area3,
                        // depth and wideFace already hold the new text by then.
                        allArea = Double.valueOf(area1) + Double.valueOf(area2) + Double.valueOf(area3);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mActivity, "面积格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                    totalArea = "" + allArea;

                }

                // The request runs in the background. The dialog closes at once, and the page
                // refreshes only if the server answers with success.
                editQuotationBody();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the dialog's values with the current quotationId and relationId. Every value is a
     * string, so the String-map encoder is used rather than the Object one used by the requests
     * that carry the choice list.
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
        param.put("relationId", relationId);


        APIService api = new APIFactory().create(APIService.class);
        api.editQuotationBody(AppHelper.enCodeParamForRetrofit(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Both callbacks call dismiss and setCancleState first, whatever the
                        // outcome.
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The decoded reply is only logged; the new state is read back through
                            // getData.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("bodyList--", s);

                            getData();
                        } else {
                            Toast.makeText(mActivity, rbResponse.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        ToastUtil.show("网络请求失败");
                    }
                });
    }



    /**
     * Requests the detail for userCode. On success it decodes the data into bean and draws it with
     * initView. A non-success code only shows the server message, leaving bean and the page as
     * they were.
     */
    private void getData() {
        showProgress();
        //发送请求
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);

        APIService api = new APIFactory().create(APIService.class);
        api.bodyDetail(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("quotationList====", s);
                            bean = new Gson().fromJson(s, NewBodyDetailBean.class);
                            // observeOn already puts this callback on the main thread, so
                            // runOnUiThread runs initView immediately.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initView();
                                }
                            });


                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        ToastUtil.show("网络请求失败");
                    }
                });
    }


    /**
     * Copies bean into the page: prices, add_layout's state, the discount rows, the layout summary
     * and the option list. It reads bean.result without a null check and is called only from
     * getData's success path.
     */
    private void initView() {
        totalPrice_tv.setText("总计：" + bean.result.getTotalPrice() + "元");
        unitPrice_tv.setText("综合单价：" + bean.result.getUnitPrice() + "元");

        // Status "1" makes add_layout unclickable and unselected; any other status, null included,
        // enables it.
        if ("1".equals(bean.result.getStatus())){
            add_layout.setClickable(false);
            add_layout.setSelected(false);
        }else {
            add_layout.setClickable(true);
            add_layout.setSelected(true);
        }

        discount = bean.result.getDiscount();
        quotationId = bean.result.getQuotationId();
        // For example, discount "8.5" shows "折扣：8.5折" along with the original and saved amounts.
        if (TextUtils.isEmpty(discount) || "0.0".equals(discount) || "null".equals(discount)){
            discount_ly.setVisibility(View.GONE);
            jieyue_tv.setVisibility(View.GONE);
        }else {
            discount_ly.setVisibility(View.VISIBLE);
            jieyue_tv.setVisibility(View.VISIBLE);
            discount_tv.setText("折扣：" + discount + "折");
            yuanjia_tv.setText(bean.result.getBeforeDiscountPrice());
            // The strike-through flag is ORed in, so the paint's other flags stay, and setting it
            // again has no further effect.
            yuanjia_tv.getPaint().setFlags(yuanjia_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            jieyue_tv.setText("节约：" + bean.result.getDiscountPrice() + "元");
        }

        if (bean.result.getLayoutMap() != null){
            flow_tv.setText(bean.result.getLayoutMap().getFloor());
            // The server's total replaces any dialog sum, so a later getPrice or preview uses the
            // stored value.
            totalArea = bean.result.getLayoutMap().getAllArea();
            allArea_tv.setText(bean.result.getLayoutMap().getAllArea() + "m²");
            depth_tv.setText(bean.result.getLayoutMap().getDepth() + "m");
            wideFace_tv.setText(bean.result.getLayoutMap().getWideFace() + "m");

            // Only the exact text "0.0" hides a floor row. "0" or an empty value still shows,
            // followed by "m²".
            if ("0.0".equals(bean.result.getLayoutMap().getArea1())){
                one_ly.setVisibility(View.GONE);
            }else {
                one_ly.setVisibility(View.VISIBLE);
                oneArea_tv.setText(bean.result.getLayoutMap().getArea1() + "m²");
            }
            if ("0.0".equals(bean.result.getLayoutMap().getArea2())){
                two_ly.setVisibility(View.GONE);
            }else {
                two_ly.setVisibility(View.VISIBLE);
                twoArea_tv.setText(bean.result.getLayoutMap().getArea2() + "m²");
            }
            if ("0.0".equals(bean.result.getLayoutMap().getArea3())){
                three_ly.setVisibility(View.GONE);
            }else {
                three_ly.setVisibility(View.VISIBLE);
                threeArea_tv.setText(bean.result.getLayoutMap().getArea3() + "m²");
            }
        }

        // An empty dfList leaves the previous rows and quotationMenuList as they were. Otherwise
        // quotationMenuList is rebuilt with one entry per dfList item, in the same order, which
        // the submit paths rely on.
        if (bean.getResult().getDfList().size() > 0) {
            quotationMenuList.clear();
            dfList.clear();
            // From here on the adapter reads the bean's own list.
            dfList = bean.getResult().getDfList();
            oneAdapter.setDfList(dfList);

            for (NewBodyDetailBean.ResultDTO.DfListDTO dfListDTO : dfList) {
                BQuotationModelList bQuotationModelList = new BQuotationModelList();
                bQuotationModelList.setDefineCode(dfListDTO.getCode());
                // Defaults to empty, so a group with no flagged option is still sent, with an
                // empty choice.
                bQuotationModelList.setSelectDefineCode("");
                for (NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO defListDTO : dfListDTO.getDefList()) {
                    // The first flagged option wins, the same rule onBindViewHolder uses, so the
                    // row text and this entry start out equal.
                    if ("1".equals(defListDTO.getIsSelect())) {
                        bQuotationModelList.setSelectDefineCode(defListDTO.getCode());
                        break;
                    }
                }
                quotationMenuList.add(bQuotationModelList);
            }

        }
    }

    /**
     * Re-prices the current choices by sending discount, totalArea and a copy of
     * quotationMenuList. It then updates the total, unit price and discount rows from the PriceDTO
     * reply. It is called from OneAdapter on each tag click and does not reload bean, so the
     * choices live only in quotationMenuList until saved.
     */
    public void getPrice() {

        //获取子项
        newData.clear();
        for (int i = 0; i < quotationMenuList.size(); i++) {
            // Same as in the preview handler.
            newData.add(quotationMenuList.get(i));
        }

        Log.d("quotationMenuList", quotationMenuList.size() + "个");
        Log.d("quotationMenuList", newData.size() + "个");

        //发送请求
        HashMap<String, Object> param = new HashMap<>();
        param.put("discount", discount);
        param.put("userCode", userCode);
        param.put("totalArea", totalArea);
        param.put("bQuotationModelList", newData);

        APIService api = new APIFactory().create(APIService.class);
        api.getBodyPrice(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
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

                            // This local bean is the price reply; it shadows the activity's detail
                            // bean, which is left unchanged.
                            PriceDTO bean = new Gson().fromJson(s, PriceDTO.class);

                            totalPrice_tv.setText("总计：" + bean.result.getTotalPrice() + "元");
                            unitPrice_tv.setText("综合单价：" + bean.result.getUnitPrice() + "元");

                            // The discount test uses the value initView stored; only the amounts
                            // come from this reply.
                            if (TextUtils.isEmpty(discount) || "0.0".equals(discount) || "null".equals(discount)){
                                discount_ly.setVisibility(View.GONE);
                                jieyue_tv.setVisibility(View.GONE);
                            }else {
                                discount_ly.setVisibility(View.VISIBLE);
                                jieyue_tv.setVisibility(View.VISIBLE);
                                discount_tv.setText("折扣：" + discount + "折");
                                yuanjia_tv.setText(bean.result.getBeforeDiscountPrice());
                                yuanjia_tv.getPaint().setFlags(yuanjia_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                jieyue_tv.setText("节约：" + bean.result.getDiscountPrice() + "元");
                            }

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        ToastUtil.show("网络请求失败");
                    }
                });

    }


    /**
     * Saves the quotation by sending the current choices with quotationId, relationId and
     * discount. Success finishes the activity and shows a toast; otherwise the page stays open
     * with the server message.
     */
    private void submitData() {

        //获取子项
        newData.clear();
        for (int i = 0; i < quotationMenuList.size(); i++) {
            // Same as in the preview handler.
            newData.add(quotationMenuList.get(i));
        }

        Log.d("quotationMenuList", quotationMenuList.size() + "个");
        Log.d("quotationMenuList", newData.size() + "个");

        //发送请求
        HashMap<String, Object> param = new HashMap<>();
        param.put("discount", discount);
        param.put("userCode", userCode);
        param.put("relationId", relationId);
        param.put("quotationId", quotationId);
        param.put("bQuotationModelList", newData);

        // This JSON is only logged; the request encodes param through AppHelper.
        String s = new Gson().toJson(param);
        LogUtils.i("加密前参数  param->" + s);

        APIService api = new APIFactory().create(APIService.class);
        api.generateQuotation(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("generateQuotation--", s);

                            // The toast uses mActivity after finish, which still shows it as the
                            // page closes.
                            finish();
                            Toast.makeText(mActivity, "已完成", Toast.LENGTH_LONG).show();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        ToastUtil.show("网络请求失败");
                    }
                });

    }

    /**
     * Creates an order project from the current choices with relationId and discount, but without
     * quotationId or totalArea. On success it opens MyitemActivity1 with the returned stage id and
     * project code only when result is true. The done toast is shown either way, and this page
     * stays open.
     */
    private void bodyInsertNOrderProject() {

        //获取子项
        newData.clear();
        for (int i = 0; i < quotationMenuList.size(); i++) {
            // Same as in the preview handler.
            newData.add(quotationMenuList.get(i));
        }

        Log.d("quotationMenuList", quotationMenuList.size() + "个");
        Log.d("quotationMenuList", newData.size() + "个");

        //发送请求
        HashMap<String, Object> param = new HashMap<>();
        param.put("discount", discount);
        param.put("userCode", userCode);
        param.put("relationId", relationId);
        param.put("bQuotationModelList", newData);

        String s = new Gson().toJson(param);
        LogUtils.i("加密前参数  param->" + s);

        APIService api = new APIFactory().create(APIService.class);
        api.bodyInsertNOrderProject(AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("generateQuotation--", s);

                            OrderProjectBean bean = new Gson().fromJson(s,OrderProjectBean.class);
                            if (true == bean.getResult()){

                                Intent intent = new Intent(mActivity, MyitemActivity1.class);
                                intent.putExtra("projectStageId",bean.getProjectStageId());
                                intent.putExtra("projectCode",bean.getProjectCode());
                                startActivity(intent);
                            }


                            Toast.makeText(mActivity, "已完成", Toast.LENGTH_LONG).show();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                        ToastUtil.show("网络请求失败");
                    }
                });

    }



    /**
     * Shows one row per option group in dfList, with the group's name, code, option tags and
     * chosen code. It reads the list passed in until setDfList swaps it. It writes choices into
     * the outer quotationMenuList by row position, so the two lists must match in length and
     * order.
     */
    public class OneAdapter extends RecyclerView.Adapter<OneAdapter.ViewHolder> {
        private OnDeviceItemClickListener listener;
        private Context mContext;
        private List<NewBodyDetailBean.ResultDTO.DfListDTO> dfList;
        private List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> dfList2=new ArrayList<>();
        private String result = "";
        public List<BQuotationModelList> newData = new ArrayList<>();

        public OneAdapter(Context context, List<NewBodyDetailBean.ResultDTO.DfListDTO> newList) {
            this.mContext = context;
            this.dfList = newList;
        }

        public void setOnDeviceItemClickListener1(OnDeviceItemClickListener onDeviceItemClickListener) {
            this.listener = onDeviceItemClickListener;
        }

        /**
         * Swaps the reference and redraws every row. The list is not copied, so later changes to
         * it show up on the next redraw.
         */
        public void setDfList(List<NewBodyDetailBean.ResultDTO.DfListDTO> newList) {
            this.dfList = newList;
            notifyDataSetChanged();
        }

        public void setResultStr(String code) {
            this.result = code;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_body1, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
            // position indexes dfList, which matches quotationMenuList by initView's construction.
            final NewBodyDetailBean.ResultDTO.DfListDTO item = dfList.get(position);

            viewHolder.name_tv.setText(dfList.get(position).getName());
            viewHolder.code_tv.setText(dfList.get(position).getCode());

            // dfList2 is one field shared by all rows and is overwritten on each bind, which is
            // why the click listener reads the list from item again.
            dfList2 = item.getDefList();
            // A new LabelAdapter is built on each bind, so each bound row gets its own tag
            // highlight.
            final LabelAdapter labelAdapter = new LabelAdapter(mContext, dfList2);
            viewHolder.flt_layout.setAdapter(labelAdapter);
            viewHolder.flt_layout.setTagCheckedMode(0);
            labelAdapter.setData(dfList2);


            // The first option flagged isSelect "1" is highlighted and its code written to
            // item_name_tv. If none is flagged, item_name_tv is left empty.
            viewHolder.item_name_tv.setText("");
            for (int j = 0; j < dfList2.size(); j++) {
                if ("1".equals(dfList2.get(j).getIsSelect())){
                   labelAdapter.setClickPos(j);
                   viewHolder.item_name_tv.setText(dfList2.get(j).getCode());
                   break;
                }
            }

            //标签点击事件监听
            viewHolder.flt_layout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    dfList2 = item.getDefList();
                    labelAdapter.setClickPos(position);
                    String seclectDefineCode = dfList2.get(position).getCode();
                    viewHolder.item_name_tv.setText(seclectDefineCode);
                    // The adapter position is read at click time because the row may have moved
                    // since binding. When it is NO_POSITION, only the views change, but getPrice
                    // still runs.
                    int adapterPos = viewHolder.getAdapterPosition();
                    if (adapterPos != RecyclerView.NO_POSITION) {
                        quotationMenuList.get(adapterPos).setSelectDefineCode(seclectDefineCode);
                    }

                    // Each tag click re-prices the whole quotation from every row's current selection.
                    getPrice();
                }
            });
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
     * Supplies one group's option tags to FlowTagLayout and highlights the tag at mClickPos; the
     * initial -1 highlights none. Each setter redraws through notifyDataSetChanged.
     */
    public static class LabelAdapter extends BaseAdapter {
        private final Context mContext;
        private List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> mLabelList = new ArrayList<>();
        private int mClickPos = -1;

        public LabelAdapter(Context context, List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> mDatas) {
            this.mContext = context;
            this.mLabelList = mDatas;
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
            // Each call inflates a new tag view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_location1, null);
            LinearLayout rl_bg = convertView.findViewById(R.id.rl_bg);
            TextView t = convertView.findViewById(R.id.tv_tag);
            TextView price_tv = convertView.findViewById(R.id.price_tv);

            // Price "0" hides the price label. Any other value shows it, so "350" shows "¥350".
            if ("0".equals(mLabelList.get(position).getPrice())){
                t.setText(mLabelList.get(position).getName());
                price_tv.setVisibility(View.GONE);
            }else {
                t.setText("" + mLabelList.get(position).getName());
                price_tv.setText( "¥" + mLabelList.get(position).getPrice());
                price_tv.setVisibility(View.VISIBLE);
            }

            // The highlighted tag gets the red background with white text; the others get the
            // light background and dark text.
            if (mClickPos == position) {
                rl_bg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_ff2b1b_6dp));
                t.setTextColor(mContext.getResources().getColor(R.color.white));
                price_tv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rl_bg.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_edfdf5_6dp));
                t.setTextColor(mContext.getResources().getColor(R.color.color_191636));
                price_tv.setTextColor(mContext.getResources().getColor(R.color.text_red));
            }
            return convertView;
        }

        public void setData(List<NewBodyDetailBean.ResultDTO.DfListDTO.DefListDTO> datas) {
            this.mLabelList = datas;
            notifyDataSetChanged();
        }

        public void setClickPos(int position) {
            this.mClickPos = position;
            notifyDataSetChanged();
        }

        public void clear() {
            mLabelList.clear();
        }
    }



    /**
     * One group's choice, as sent to the server and passed to the preview. Being Serializable lets
     * an ArrayList of these travel in an Intent. Gson writes the two public fields under their own
     * names.
     */
    public static class BQuotationModelList implements Serializable {
        public String defineCode;
        public String selectDefineCode;

        public String getDefineCode() {
            // Null is read back as empty text, so callers never see null.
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
