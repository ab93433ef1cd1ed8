/*
 * Lets the user fill in and submit an order for one model room. onCreate reads the uid, sourceCode
 * and stored user, prefills name and phone, builds the size choices and requests the order
 * details. That response fills the header and, through initView, the three material lists plus the
 * appearance, deliveryStatus, materialType and listOrderMaterial fields. The size dialog writes
 * longHouse and wideHouse, and the address screen (request code 120) writes detailAddress.
 * submitData checks these shared fields, posts them with createOrder and, on success, opens
 * ModeOfPaymentActivity with the new order.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AppearanceMapDTO;
import com.obtatix.huajianzhu.javabean.ChecklistMapDTO;
import com.obtatix.huajianzhu.javabean.FindSourcePriceBean;
import com.obtatix.huajianzhu.javabean.FindStepSourceDetailBean;
import com.obtatix.huajianzhu.javabean.InstallationsMapDTO;
import com.obtatix.huajianzhu.javabean.OrderCreateEntity;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.javabean.OrderMaterial;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ListviewAdapter;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter2;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter3;
import com.obtatix.huajianzhu.ui.adapter.SelectTypeAdapter4;
import com.obtatix.huajianzhu.ui.adapter.SetAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.utils.permission.PermissionListener;
import com.obtatix.huajianzhu.utils.permission.PermissionsUtil;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderFillInActivity extends SwipeRefreshBaseActivity {
    /**
     * Set to "" when no user is stored, and sent in that form in both requests.
     */
    private String userCode;
    private SelectTypeAdapter2 appearanceAdapter;

    @Bind(R.id.list_view)
    RecyclerView appearanceRecycle;
    private SelectTypeAdapter3 installationsAdapter;
    @Bind(R.id.installations_recycle)
    RecyclerView installationsRecycle;
    private SelectTypeAdapter4 checklistAdapter;

    @Bind(R.id.checklist_recycle)
    RecyclerView checklistRecycle;
    @Bind(R.id.real_name_et)
    EditText realNameEt;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.tv_size)
    TextView tvSize;
    @Bind(R.id.site_tv)
    TextView tvSite;
    private List<AppearanceMapDTO> appearanceMapList = new ArrayList<>();
    private List<InstallationsMapDTO> installationsMapList = new ArrayList<>();
    private List<ChecklistMapDTO> checklistList = new ArrayList<>();
    private FindSourcePriceBean findSourcePricebean;
    /**
     * Comma-joined devise codes built by initView, for example "A1,B2". It stays "" until the
     * details response arrives.
     */
    private String appearance = "";
    private int monthNumber = 1;
    /**
     * The model room's deposit as a string, taken from the details response. It is null until
     * then, so a submit before the response sends a null price.
     */
    private String price;
    /**
     * Text of a chosen option such as "20.0". It is null before the size dialog first opens, and
     * "" after the dialog's clear button.
     */
    private String longHouse;
    private String wideHouse;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.centent_tv)
    TextView contentTv;
    @Bind(R.id.iv_image)
    RoundCornerImageView imgBg;
    @Bind(R.id.feature_recycle)
    RecyclerView featureRecycle;
    private String userName;
    private String phoneNumber;
    /**
     * Not used in any request here; it is only passed on to ModeOfPaymentActivity.
     */
    private String sourceCode;
    @Bind(R.id.price_tv)
    TextView priceTv;

    private ListviewAdapter lengthAdapter;
    private ListviewAdapter widthAdapter;
    /**
     * Sent as "uid" in the details request and as "modelUid" in createOrder.
     */
    private String uid;
    private Double deposit;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_order_fill_in;
    }

    /**
     * The intent extras and stored user are read before the two requests that use them.
     * initLengthOptions must run before showCallDialogView, which reads fixed indexes of the
     * option lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceCode = getIntent().getStringExtra("sourceCode");
        // With no stored user, phoneNumber and userName stay null, and setText(null) leaves both
        // fields blank.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
            phoneNumber = SPUitl.getLocalUser().getUser().getPhone();
            userName = SPUitl.getLocalUser().getUser().getUserName();
        }
        uid = getIntent().getStringExtra("uid");

        phoneEt.setText(phoneNumber);
        realNameEt.setText(userName);
        initLengthOptions();
        findStepSourceDetail();
    }

    /**
     * Request code 120 must match the check in onActivityResult, or the chosen address is never
     * stored.
     */
    @OnClick({R.id.btn_see_house, R.id.site_tv, R.id.tv_size, R.id.finish_back_img})
    public void Onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.site_tv://选择管道方式监听事件
                intent = new Intent(this, WritePipeActivity1.class);
                startActivityForResult(intent, 120);
                break;
            case R.id.tv_size: //输入长款监听事件
                showCallDialogView();
                break;
            case R.id.btn_see_house: //预约量房监听事件
                submitData();
                break;
            case R.id.finish_back_img:
                finish();
                break;


        }
    }

    /**
     * Requests the order's details with userCode and uid. Every entry of type "tModelRoom" fills
     * the header, price and feature tags; every other entry passes its material delivery to
     * initView.
     */
    private void findStepSourceDetail() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        APIService api = new APIFactory().create(APIService.class);
        // The network call runs on the io scheduler and the result is delivered on the main
        // thread, which lets the callback touch views directly.
        api.selectMaterialByOrder(
                AppHelper.enCodeParamForRetrofitObject(param),
                App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Decrypted before the code is checked, so the payload is logged on
                        // failure too.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("findSourcePrice====", s);
                        // Any code other than SUCCESS just shows the server message.
                        if(rbResponse.code == Constants.SUCCESS ){
                            FindStepSourceDetailBean  stepDetailBean = new Gson().fromJson(s, FindStepSourceDetailBean.class);
                            for (int i = 0; i < stepDetailBean.result.size(); i++) {
                                if ("tModelRoom".equals(stepDetailBean.result.get(i).getType())){
                                    titleTv.setText(stepDetailBean.result.get(i).gettModelRoom().getModelName());
                                    Glide.with(OrderFillInActivity.this).load(stepDetailBean.result.get(i).gettModelRoom().getMainPic()).into(imgBg);
                                    // The level and designer name are joined without a separator,
                                    // then " · " goes before structure and style. For example,
                                    // "A", "B", "S", "H" gives "AB · S · H".
                                    String content=stepDetailBean.result.get(i).gettModelRoom().gettDesigner().getLevel()
                                            +stepDetailBean.result.get(i).gettModelRoom().gettDesigner().getDesignerName()+" · "
                                            +stepDetailBean.result.get(i).gettModelRoom().getStructure()+" · "+stepDetailBean.result.get(i).gettModelRoom().getHouseStyle();
                                    contentTv.setText(content);
                                    price=stepDetailBean.result.get(i).gettModelRoom().getDeposit()+"";
                                    priceTv.setText(stepDetailBean.result.get(i).gettModelRoom().getDeposit()+"");
                                    List<String> listDTOS = new ArrayList<>();
                                    // Splits on commas: "x,y" gives two tags, "x,y," also gives
                                    // two because trailing empties are dropped, and "" gives one
                                    // empty tag.
                                    String[] labelAry = stepDetailBean.result.get(i).gettModelRoom().getSpecial().split("\\,");
                                    for (int i1 = 0; i1 < labelAry.length; i1++) {
                                        listDTOS.add(labelAry[i1]);

                                    }
                                    SetAdapter featureAdapter = new SetAdapter(OrderFillInActivity.this, listDTOS);
                                    featureRecycle.setLayoutManager(new LinearLayoutManager(OrderFillInActivity.this,LinearLayoutManager.HORIZONTAL,false));
                                    featureRecycle.setAdapter(featureAdapter);
                                    featureAdapter.setData(listDTOS);


                                }else{
                                    // If several such entries arrive, each one replaces
                                    // materialDeliveryDTO and reruns initView, so the last entry
                                    // wins.
                                    materialDeliveryDTO=stepDetailBean.result.get(i).getMaterialDelivery();
                                    initView();
                                }

                            }
                        }else {
                            ToastUtil.show(rbResponse.msg);
                        }



                    }
                }, new Action1<Throwable>() {
                    // With this error action, RxJava 1 does not rethrow a failure as
                    // OnErrorNotImplementedException. Failures are only logged and the screen
                    // keeps its current content.
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("findSourcePrice====", "request failed", throwable);
                    }
                });


    }

    /**
     * Must be set before initView runs, because initView dereferences it straight away.
     */
    private FindStepSourceDetailBean.ResultDTO.MaterialDeliveryDTO materialDeliveryDTO;

    /**
     * 初始化view
     */
    private void initView() {
        // The same list references are stored in these fields and handed to the adapters below.
        appearanceMapList = materialDeliveryDTO.getAppearanceMap();
        installationsMapList = materialDeliveryDTO.getInstallationsMap();
        checklistList = materialDeliveryDTO.getChecklistMap();
        appearance = "";
        listOrderMaterial.clear();

        for (int i = 0; i < appearanceMapList.size(); i++) {
            // appearance is reset above, so a second call to initView replaces the first result.
            appearance += appearanceMapList.get(i).devise.getCode() + ",";
        }
        //去掉末尾的逗号
        if (appearance.length() > 0) {
            appearance = appearance.substring(0, appearance.length() - 1);
        }
        for (int i = 0; i < installationsMapList.size(); i++) {
            // Only these two type codes are read; other entries are shown but set nothing. A later
            // match overwrites an earlier one. These two fields are not reset here, so they keep
            // older values when a new response lacks that type.
            if ("44970007".equals(installationsMapList.get(i).getType())) {
                deliveryStatus = installationsMapList.get(i).getDevise().getCode();
            } else if ("44970008".equals(installationsMapList.get(i).getType())) {
                materialType = installationsMapList.get(i).getDevise().getCode();
            }
        }
        // Each checklist entry becomes one OrderMaterial. listOrderMaterial is cleared above, so a
        // repeated call replaces the earlier entries.
        for (int i = 0; i < checklistList.size(); i++) {
            // A new object for each entry keeps every list element distinct, even though the
            // orderMaterial field is reused.
            orderMaterial = new OrderMaterial();
            orderMaterial.setMaterialName(checklistList.get(i).getDevise().getSecondLevelName());
            orderMaterial.setName(checklistList.get(i).getDevise().getName());
            orderMaterial.setValue(checklistList.get(i).getDevise().getCode());
            listOrderMaterial.add(orderMaterial);
        }

        // Three columns for the appearance items. Both scroll methods return false, so this grid
        // never scrolls by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };//第一个参数为上下文，第二个参数为每行展示的个数

        appearanceAdapter = new SelectTypeAdapter2(this, appearanceMapList);
        appearanceRecycle.setLayoutManager(layoutManager);
        appearanceRecycle.setAdapter(appearanceAdapter);
        appearanceAdapter.setData(appearanceMapList);
        appearanceAdapter.setOnItemClickListener(new SelectTypeAdapter2.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View v, int position) {
                String type = appearanceMapList.get(position).type;
            }
        });

        // A single column, with scrolling disabled the same way.
        GridLayoutManager layoutManager2 = new GridLayoutManager(mActivity, 1) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };//第一个参数为上下文，第二个参数为每行展示的个数

        installationsAdapter = new SelectTypeAdapter3(this, installationsMapList);
        installationsRecycle.setLayoutManager(layoutManager2);
        installationsRecycle.setAdapter(installationsAdapter);
        installationsAdapter.setData(installationsMapList);


        // Same single-column, non-scrolling setup for the checklist.
        GridLayoutManager layoutManager4 = new GridLayoutManager(mActivity, 1) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };//第一个参数为上下文，第二个参数为每行展示的个数

        checklistAdapter = new SelectTypeAdapter4(this, checklistList);
        checklistRecycle.setLayoutManager(layoutManager4);
        checklistRecycle.setAdapter(checklistAdapter);
        checklistAdapter.setData(checklistList);
    }

    /**
     * Only a temporary for initView's loop.
     */
    private OrderMaterial orderMaterial;
    /**
     * Filled by initView and sent under the "orderMaterial" key. It stays empty if no details
     * arrived.
     */
    private List<OrderMaterial> listOrderMaterial = new ArrayList<>();
    //新建订单请求
    private void submitData() {
        // Locale.US fixes the decimal separator to '.', so Double.parseDouble can read the
        // formatted result on any device locale.
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        userName = realNameEt.getText().toString();
        phoneNumber = phoneEt.getText().toString();
        // Checks run in order and the first gap shows a toast and sends nothing. wideHouse is not
        // checked.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("请填写您的真实姓名");
        } else if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show("请填写您的真实手机号码");
        } else if (TextUtils.isEmpty(longHouse)) {
            ToastUtil.show("请填写您的院子尺寸");
        } else if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show("请填写您的院子地址");
        } else {

            // Most values come from fields filled elsewhere: appearance, deliveryStatus,
            // materialType and listOrderMaterial from initView, depth and width from the size
            // dialog, and the address from onActivityResult.
            HashMap<String, Object> param = new HashMap<>();
            param.put("userCode", userCode);
            param.put("modelUid", uid);
            param.put("price", price);
            param.put("userName", userName);
            param.put("phone", phoneNumber);
            param.put("appearance", appearance);
            param.put("deliveryStatus", deliveryStatus);
            param.put("materialType", materialType);
            param.put("depth", longHouse);
            param.put("wideFace", wideHouse);
            param.put("detailAddress", detailAddress);
            param.put("orderMaterial", listOrderMaterial);
            APIService api = new APIFactory().create(APIService.class);
            api.createOrder(
                    AppHelper.enCodeParamForRetrofitObject(param),
                    App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("createOrder====", s);
                            // On success, builds the summary that the payment screen receives.
                            if(rbResponse.code == Constants.SUCCESS ){

                                OrderCreateEntity ocEntity = new Gson().fromJson(s, OrderCreateEntity.class);
                                String orderCode =ocEntity.getOrder().getOrderCode();

                                OrderDetailEntity.OrderBean model1 = new OrderDetailEntity.OrderBean();
                                // Reads the stored user again on success; with no local user the
                                // form values are used.
                                model1.setCheckUserName(SPUitl.getLocalUser() == null ? userName : SPUitl.getLocalUser().getUser().getUserName());
                                // Rounds the pay price to two decimals, for example 99.999 becomes
                                // "100.00" and then 100.0.
                                model1.setPayPrice(Double.parseDouble(df.format(ocEntity.getOrder().getPayPrice())));
                                model1.setOrderCode(orderCode);
                                model1.setBusinessPhone(SPUitl.getLocalUser() == null ? phoneNumber : SPUitl.getLocalUser().getUser().getPhone());
                                model1.setBusinessType(ocEntity.getOrder().getBusinessType());
                                Intent intent= new Intent(OrderFillInActivity.this,ModeOfPaymentActivity.class);
                                Bundle bundle = new Bundle();
                                intent.putExtra("price", ocEntity.getOrder().getPayPrice() + "");
                                intent.putExtra("sourceCode",sourceCode);
                                intent.putExtra("model",model1);
                                // The empty bundle is passed as start options and carries nothing.
                                startActivity(intent,bundle);


                                ToastUtil.show("提交成功！");

                            }else {
                                ToastUtil.show(rbResponse.msg);
                            }


                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e("createOrder====", "request failed", throwable);
                        }
                    });

        }
    }

    /**
     * Starts as "", so submitData stops at the address check until one is chosen.
     */
    private String detailAddress = "";
    /**
     * Stay null until initView finds an installation of the matching type.
     */
    private String deliveryStatus;
    private String materialType;

    /**
     * 动态获取读取通讯录权限
     */
    private void requestReadContact() {
        // Asks for READ_CONTACTS with the given tip text. Only on grant does it open the contact
        // picker.
        PermissionsUtil.TipInfo tip = new PermissionsUtil.TipInfo("注意:", "需要获取联系人权限!    权限管理-->读取联系人-->允许", "拒绝",
                "打开权限"); //提示文案。可自定义


        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                try {
                    // Names the picker activity explicitly. Any exception, such as that component
                    // not existing, is caught and printed. Its request code 1 is not handled in
                    // onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setClassName("com.android.contacts",
                            "com.android.contacts.activities.ContactSelectionActivity");
                    startActivityForResult(intent, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(mContext, "用户拒绝了读取通讯录权限", Toast.LENGTH_LONG).show();
            }
        }, new String[]{Manifest.permission.READ_CONTACTS}, true, tip);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any result for 120 that has extras replaces the address. If
        // "detailAddress" is absent it becomes null, and submitData then rejects it.
        if (120 == requestCode && data != null && data.getExtras() != null) {
            detailAddress = data.getExtras().getString("detailAddress");
            tvSite.setText(detailAddress);
            tvSite.setTextColor(getResources().getColor(R.color.color_191636));
        }

    }


    /**
     * Reads the picked contact's id and HAS_PHONE_NUMBER flag, then lists that contact's numbers.
     * It returns null when no row comes back or any exception is thrown.
     */
    private String getPhoneNumber(Intent intent) {
        Cursor cursor = null;
        Cursor phoneCursor = null;
        try {
            String[] projections = new String[2];
            projections[0] = Phone._ID;
            projections[1] = Phone.HAS_PHONE_NUMBER;
            cursor = getContentResolver().query(intent.getData(),
                    projections, null, null, null);
            if ((cursor == null) || (!cursor.moveToFirst()))
                return null;
            int idIndex = cursor.getColumnIndexOrThrow(Phone._ID);
            String id = cursor.getString(idIndex);
            int hasPhoneIndex = cursor
                    .getColumnIndexOrThrow(Phone.HAS_PHONE_NUMBER);
            String number = null;
            if (cursor.getInt(hasPhoneIndex) > 0) {
                phoneCursor = getContentResolver().query(
                        Phone.CONTENT_URI, null,
                        "contact_id=" + id, null, null);
                // Each row overwrites number, so with numbers X then Y the result is Y.
                while (phoneCursor.moveToNext()) {
                    int index = phoneCursor.getColumnIndex(Phone.NUMBER);
                    number = phoneCursor.getString(index);
                }
            }
            return number;
        } catch (Exception e) {
            return null;
        } finally {
            // Both cursors are closed on every path, including the early return and the exception
            // path.
            if (cursor != null)
                cursor.close();
            if (phoneCursor != null)
                phoneCursor.close();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Counters used only to build the option lists. They are left at 60.0 afterwards.
     */
    private double lastLength = 0.5;
    private double lastWidth = 0.5;

    /**
     * Builds a new dialog and new adapters on every call. Nothing is kept from an earlier dialog
     * except the values of longHouse and wideHouse.
     */
    public void showCallDialogView() {
        View contentview = mActivity.getLayoutInflater().inflate(
                R.layout.dialog_one3, null);
        //初始化一个自定义的Dialog
        final Dialog dialog = new Dialog(mActivity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Shown before the content view is set on its window.
        dialog.show();
        dialog.getWindow().setContentView(contentview);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout colse_ry = contentview.findViewById(R.id.colse_ry);
        TextView affirm_tv = contentview.findViewById(R.id.affirm_tv);
        TextView empty_tv = contentview.findViewById(R.id.empty_tv);
        final ListView lv_chang = contentview.findViewById(R.id.lv_chang);
        final ListView lv_kuan = contentview.findViewById(R.id.lv_kuan);
        lengthAdapter = new ListviewAdapter(this, lengthOptions, lv_chang);
        widthAdapter = new ListviewAdapter(this, widthOptions, lv_kuan);
        lv_chang.setAdapter(lengthAdapter);
        lv_kuan.setAdapter(widthAdapter);

        // Index 38 is 20.0 and index 18 is 10.0. These defaults are written to longHouse and
        // wideHouse at once, so closing the dialog with colse_ry still leaves 20.0 by 10.0 stored
        // while tvSize keeps its old text.
        lv_chang.setSelection(38);
        lv_kuan.setSelection(18);
        lengthAdapter.refreshDatas(38);
        widthAdapter.refreshDatas(18);
        longHouse = lengthOptions.get(38);
        wideHouse = widthOptions.get(18);
        lv_chang.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lengthAdapter.refreshDatas(position);
                longHouse = lengthOptions.get(position);
            }
        });
        lv_kuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                widthAdapter.refreshDatas(position);
                wideHouse = widthOptions.get(position);
            }
        });



        empty_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties longHouse, so submitData's size check then rejects the form
                // even though tvSize shows 不限.
                longHouse = "";
                wideHouse = "";
                tvSize.setText("不限");
                dialog.dismiss();

            }
        });
        colse_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        affirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, with the defaults this shows "长：20.0米宽：10.0米".
                tvSize.setText("长：" + longHouse + "米" + "宽：" + wideHouse + "米");
                dialog.dismiss();
            }
        });

        // Only outside touches are blocked; the dialog can still be cancelled in other ways.
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Filled once from onCreate; showCallDialogView reads them by index.
     */
    private List<String> lengthOptions = new ArrayList<>();
    private List<String> widthOptions = new ArrayList<>();

    /**
     * lastLength starts at 0.5 and is raised before each add, so the list runs 1.0, 1.5 … 60.0:
     * 119 entries, with index 38 being 20.0. Steps of 0.5 are exact in double, so there is no
     * rounding drift.
     */
    private void initLengthOptions() {
        // lastLength is a field left at 60.0 afterwards, so a second call adds nothing.
        while (lastLength <= 59.5) {
            lastLength = (lastLength + 0.5);
            lengthOptions.add(String.valueOf(lastLength));
        }
        initWidthOptions();


    }

    /**
     * Same range as initLengthOptions for width: 1.0 to 60.0, with index 18 being 10.0.
     */
    private void initWidthOptions() {
        while (lastWidth <= 59.5) {
            lastWidth = (lastWidth + 0.5);
            widthOptions.add(String.valueOf(lastWidth));
        }


    }


}
