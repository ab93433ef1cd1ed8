/*
 * Runs a form that creates a project. The user picks a five-level address, a structure and a floor
 * from server lists, sets two widths whose product fills the area field, picks an adviser in
 * another activity and a payment method, and submits. onCreate reads the logged-in user and starts
 * three requests: saved address, structure list, floor list. Their callbacks and the dialogs write
 * shared fields such as detailAddress, structure and floorCode, which submitData validates and
 * sends. A successful save starts payment for the returned order.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.AddressEntity;
import com.obtatix.huajianzhu.javabean.DeviceListBean;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.OrderCreateEntity;
import com.obtatix.huajianzhu.javabean.OrderDetailEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SelectAreaHistorysBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.gridview.Model;
import com.obtatix.huajianzhu.ui.adapter.FilterListAdapter;
import com.obtatix.huajianzhu.ui.adapter.SelectAreaAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.PayHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.MyDialog;
import com.obtatix.huajianzhu.widget.MyListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Declares AMapLocationListener, but onLocationChanged is empty, so location comes only from the
 * saved-address request or from geocoding the chosen address.
 */
public class AddItemActivity extends SwipeRefreshBaseActivity implements AMapLocationListener {

    @Bind(R.id.location_tv)
    TextView locationTv;
    @Bind(R.id.construction_tv)//结构
    TextView constructionTv;
    @Bind(R.id.tv_jian1)
    ImageView tvJian1;
    @Bind(R.id.tv_count)
    TextView conunt1;
    @Bind(R.id.tv_jian2)
    ImageView tvJian2;
    @Bind(R.id.tv_count2)
    TextView conunt2;
    /**
     * Although it is an EditText that the user can type into, every width change overwrites it
     * with longMi * wideMi, and submitData sends its text rather than recomputing the product.
     */
    @Bind(R.id.area_tv)
    EditText areaEt;
    @Bind(R.id.counselor_tv)
    TextView counselorTv;
    @Bind(R.id.floor_tv)
    TextView floorTv;
    @Bind(R.id.et_hoursing_comment)
    EditText commentEt;
    @Bind(R.id.owner_et)
    EditText ownerEt;
    @Bind(R.id.owner_phone_tv)
    TextView ownerPhoneTv;
    @Bind(R.id.wxpay_radiobt)
    RadioButton wxpay_radiobt;
    @Bind(R.id.alipay_radiobtn)
    RadioButton alipay_radiobt;
    public final int REQUEST_CODE_A = 1;
    /**
     * Request code for the adviser picker started from counselor_tv; onActivityResult reacts only
     * to this code.
     */
    public final int REQUEST_CODE_B = 2;
    private PayHelper payHelper;
    /**
     * Widths start at 10 and 10, so the form opens showing an area of 100. The minus buttons stop
     * at 0, and the plus buttons have no upper bound.
     */
    private int longMi = 10, wideMi = 10;
    /**
     * payType holds one of two label strings set by the wxpay_ly and alipay_ly rows. After a
     * successful save, the first label selects wechatPay and anything else selects alipay.
     */
    private String userCode = "", payType = "微信支付";
    /**
     * partyaPhone comes from the local user in onCreate. The three partyb fields stay empty until
     * an adviser is returned through onActivityResult, and submitData does not require them.
     */
    private String partyaPhone = "", partybRepresent = "", partybCode = "", partybPhone = "", structure = "", structureName = "", salesAdviser = "";
    /**
     * Holds the list most recently fetched by findAreaByParentCode, whatever its level; the
     * address dialog reads it for levels 1 to 4.
     */
    private ArrayList<AddressEntity.ListBean> addressData = new ArrayList<>();
    private RelativeLayout rl_area1;
    private RelativeLayout rl_area2;
    private RelativeLayout rl_area3;
    private RelativeLayout rl_area4;
    private RelativeLayout rl_area5;
    private TextView tv_area1;
    private TextView tv_area2;
    private TextView tv_area3;
    private TextView tv_area4;
    private TextView tv_area5;
    private ImageView iv_close;
    private View line1;
    private View line2;
    private View line3;
    private View line4;
    private View line5;
    private TextView tv_title;
    private SelectAreaAdapter saAdapter;
    private MyDialog mChooseDialog;
    /**
     * Address level currently being chosen in the dialog, from 0 (top) to 4 (last). Each item tap
     * advances it, and each tab tap moves it back.
     */
    private int selectPos;
    /**
     * For each level N, selectCodeN stores the parent code used to load that level, so tapping tab
     * N reloads its sibling list.
     */
    private String parentCode, selectCode1, selectCode2, selectCode3, selectCode4;
    /**
     * These committed address fields are written only by the level-4 pick in the dialog or by
     * getAreaHistorys, and submitData sends them.
     */
    private String cityCode, provinceCode, districtCode, townCode, countryCode, cityName = "", provinceName = "", districtName = "", townName = "",
            countryName;
    private ArrayList<AddressEntity.ListBean> mDataBase = new ArrayList<>();
    /**
     * Provisional codes recorded as each level is picked. They are copied into the committed
     * fields only when the level-4 item is picked.
     */
    private String provinceCodeNo, cityCodeNo, districtCodeNo;
    /**
     * location holds "longitude,latitude". It is filled by the saved-address response or by
     * getLocation, and it stays null if neither succeeds before submit.
     */
    private String floorName = "", floorCode = "", location, titleStr = "";
    /**
     * detailAddress is the one address field that submitData checks; an empty value blocks
     * submission.
     */
    private String longitude = "", latitude = "", detailAddress, sourceName, locationStr;
    private String townCodeNo;
    private List<DeviceListBean.DeviceListDTO> structureDTOS = new ArrayList<>();
    private FilterListAdapter adapter;
    private List<DeviceListBean.DeviceListDTO> floorDTOS = new ArrayList<>();

    /**
     * Returns the layout resource for this screen; the base activity is given this id in place of
     * a direct setContentView here.
     */
    @Override
    public int providerLayoutId() {
        return R.layout.activity_add_item;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so the activity no longer gets
        // events after it is destroyed.
        EventBus.getDefault().register(this);
        payHelper = new PayHelper(this);
        // With no local user, both strings stay empty. The phone field then shows nothing, and
        // submitData later stops with the phone-required toast.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
            partyaPhone = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
            partyaPhone = SPUitl.getLocalUser().getUser().getPhone();
        }
        // Puts the starting widths and their product into the views, for example 10 and 10 give an
        // area of "100".
        conunt2.setText("" + wideMi);
        ownerPhoneTv.setText(partyaPhone);
        conunt1.setText("" + longMi);
        areaEt.setText("" + (longMi * wideMi));
        // The three requests run in parallel and are delivered on the main thread in whatever
        // order they finish; each writes its own fields.
        getAreaHistorys();
        getDeviceSpecs();
        getFloor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) throws JSONException {
        // Only the "finish" type closes the screen; every other type is just logged.
        String messageType = messageEvent.getMessageType();
        if ("finish".equals(messageType)) {
            finish();
        }
        Log.i("eventbus", messageType + "=====返回来了");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.location_tv, R.id.back_img, R.id.tv_jian1, R.id.tv_jian2, R.id.tv_jia1, R.id.tv_jia2, R.id.counselor_tv, R.id.construction_tv, R.id.submit_tv, R.id.floor_tv, R.id.wxpay_ly, R.id.alipay_ly, R.id.go_amend_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                AddItemActivity.this.finish();
                break;
            case R.id.location_tv:
                showChooseAddressDialog();
                break;
            case R.id.construction_tv:
                showStructureWindow();//选择结构
                break;
            case R.id.tv_jian1:
                // At 0 the button is disabled; otherwise longMi drops by one. Example: from 1 a
                // tap gives 0, and the second check greys the icon while the button stays
                // clickable. The next tap then takes the first branch and disables it.
                if (longMi == 0) {
                    tvJian1.setClickable(false);
                    tvJian1.setImageResource(R.drawable.drawable_reduce_h);
                } else {
                    tvJian1.setClickable(true);
                    tvJian1.setImageResource(R.drawable.drawable_reduce);
                    longMi--;
                }
                if (longMi == 0) {
                    tvJian1.setImageResource(R.drawable.drawable_reduce_h);
                }
                conunt1.setText("" + longMi);
                // Recomputes the area on every width change, replacing anything typed into areaEt.
                areaEt.setText("" + (longMi * wideMi));
                break;
            case R.id.tv_jia1:
                // Each plus tap re-enables the matching minus button, because longMi is at least 1
                // afterwards.
                longMi++;
                if (longMi > 0) {
                    tvJian1.setClickable(true);
                    tvJian1.setImageResource(R.drawable.drawable_reduce);
                }
                conunt1.setText("" + longMi);
                areaEt.setText("" + (longMi * wideMi));
                break;
            // Same stepping as the tv_jian1 case, applied to wideMi, tvJian2 and conunt2.
            case R.id.tv_jian2:
                if (wideMi == 0) {
                    tvJian2.setClickable(false);
                    tvJian2.setImageResource(R.drawable.drawable_reduce_h);
                } else {
                    tvJian2.setClickable(true);
                    tvJian2.setImageResource(R.drawable.drawable_reduce);
                    wideMi--;
                }
                if (wideMi == 0) {
                    tvJian2.setImageResource(R.drawable.drawable_reduce_h);
                }
                conunt2.setText("" + wideMi);
                areaEt.setText("" + (longMi * wideMi));
                break;
            case R.id.tv_jia2:
                wideMi++;
                if (wideMi > 0) {
                    tvJian2.setClickable(true);
                    tvJian2.setImageResource(R.drawable.drawable_reduce);
                }
                conunt2.setText("" + wideMi);
                areaEt.setText("" + (longMi * wideMi));
                break;
            case R.id.counselor_tv://选择顾问
                // Opens the adviser picker; the choice comes back in onActivityResult under
                // REQUEST_CODE_B.
                Intent intent1 = new Intent(AddItemActivity.this, MarketSelectActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_B);
                break;
            case R.id.floor_tv:
                showFloorWindow();//选择楼层
                break;
            case R.id.submit_tv://完成
                submitData();
                break;
            case R.id.wxpay_ly:
                // The two radio buttons are kept mutually exclusive by hand, and payType follows
                // the row that was tapped.
                wxpay_radiobt.setChecked(true);
                alipay_radiobt.setChecked(false);
                payType = "微信支付";
                break;
            case R.id.alipay_ly:
                wxpay_radiobt.setChecked(false);
                alipay_radiobt.setChecked(true);
                payType = "支付宝支付";
                break;
            // go_amend_tv closes the screen the same way back_img does.
            case R.id.go_amend_tv:
                AddItemActivity.this.finish();
                break;
        }
    }

    /**
     * The dialog and its views are built once and reused. Each call resets the tabs to level 0,
     * reloads the top level and re-attaches every listener, replacing those set on earlier opens.
     */
    private void showChooseAddressDialog() {
        if (mChooseDialog == null) {
            mChooseDialog = new MyDialog(this, R.layout.dialog_choose_address, Gravity.CENTER, true);
            iv_close = mChooseDialog.findViewById(R.id.iv_close);
            tv_title = mChooseDialog.findViewById(R.id.tv_title);
            rl_area1 = mChooseDialog.findViewById(R.id.rl_area1);
            rl_area2 = mChooseDialog.findViewById(R.id.rl_area2);
            rl_area3 = mChooseDialog.findViewById(R.id.rl_area3);
            rl_area4 = mChooseDialog.findViewById(R.id.rl_area4);
            rl_area5 = mChooseDialog.findViewById(R.id.rl_area5);
            tv_area1 = mChooseDialog.findViewById(R.id.tv_area1);
            tv_area2 = mChooseDialog.findViewById(R.id.tv_area2);
            tv_area3 = mChooseDialog.findViewById(R.id.tv_area3);
            tv_area4 = mChooseDialog.findViewById(R.id.tv_area4);
            tv_area5 = mChooseDialog.findViewById(R.id.tv_area5);
            line1 = mChooseDialog.findViewById(R.id.view_line1);
            line2 = mChooseDialog.findViewById(R.id.view_line2);
            line3 = mChooseDialog.findViewById(R.id.view_line3);
            line4 = mChooseDialog.findViewById(R.id.view_line4);
            line5 = mChooseDialog.findViewById(R.id.view_line5);
        }
        // Each open starts over at level 0, whatever was picked during the previous open.
        selectPos = 0;
        mChooseDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen
                .base455dp));
        // findViewById returns the RecyclerView of the reused dialog each time, so its layout
        // manager is replaced on every open.
        RecyclerView recyclerView = mChooseDialog.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        tv_title.setText("位置选择");
        tv_area1.setText("请选择");
        tv_area1.setTextColor(getResources().getColor(R.color.color_FF2B1B));
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);
        line5.setVisibility(View.VISIBLE);
        tv_area2.setText("请选择");
        tv_area2.setTextColor(getResources().getColor(R.color.color_FF2B1B));
        tv_area3.setText("请选择");
        tv_area3.setTextColor(getResources().getColor(R.color.color_FF2B1B));
        tv_area4.setText("请选择");
        tv_area4.setTextColor(getResources().getColor(R.color.color_FF2B1B));
        tv_area5.setText("请选择");
        tv_area5.setTextColor(getResources().getColor(R.color.color_FF2B1B));
        rl_area2.setVisibility(View.INVISIBLE);
        rl_area3.setVisibility(View.INVISIBLE);
        rl_area4.setVisibility(View.INVISIBLE);
        rl_area5.setVisibility(View.INVISIBLE);
        // The adapter is attached only on the first open. On later opens it shows the cached
        // top-level list in mDataBase until the new request returns.
        if (saAdapter == null) {
            saAdapter = new SelectAreaAdapter(this, addressData);
            recyclerView.setAdapter(saAdapter);
        } else {
            saAdapter.setData(mDataBase);
        }
        // Parent code "0" requests the top level. Because selectPos is 0 at this point,
        // findAreaByParentCode also stores the result in mDataBase.
        parentCode = "0";
        findAreaByParentCode(parentCode);
        saAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                // Level 0 reads mDataBase and later levels read addressData; in both cases this is
                // the list the adapter is showing at that moment.
                if (selectPos == 0) {
                    // Each step saves the parent code of the list being picked from, then asks for
                    // the children of the picked item. Example: picking a province stores "0" in
                    // selectCode1 and loads that province's children.
                    selectCode1 = "0";
                    parentCode = mDataBase.get(position).getCode();
                    provinceCodeNo = parentCode;
                    selectPos = 1;
                    tv_area1.setText(mDataBase.get(position).getName());
                    tv_area1.setTextColor(getResources().getColor(R.color.black));
                    line1.setVisibility(View.GONE);
                    rl_area2.setVisibility(View.VISIBLE);
                    findAreaByParentCode(parentCode);
                } else if (selectPos == 1) {
                    selectCode2 = parentCode;
                    parentCode = addressData.get(position).getCode();
                    cityCodeNo = parentCode;
                    selectPos = 2;
                    tv_area2.setText(addressData.get(position).getName());
                    tv_area2.setTextColor(getResources().getColor(R.color.black));
                    line2.setVisibility(View.GONE);
                    rl_area3.setVisibility(View.VISIBLE);
                    findAreaByParentCode(parentCode);
                } else if (selectPos == 2) {
                    selectCode3 = parentCode;
                    parentCode = addressData.get(position).getCode();
                    districtCodeNo = parentCode;
                    selectPos = 3;
                    tv_area3.setText(addressData.get(position).getName());
                    tv_area3.setTextColor(getResources().getColor(R.color.black));
                    line3.setVisibility(View.GONE);
                    rl_area4.setVisibility(View.VISIBLE);
                    findAreaByParentCode(parentCode);
                } else if (selectPos == 3) {
                    selectCode4 = parentCode;
                    parentCode = addressData.get(position).getCode();
                    townCodeNo = parentCode;
                    selectPos = 4;
                    tv_area4.setText(addressData.get(position).getName());
                    tv_area4.setTextColor(getResources().getColor(R.color.black));
                    line4.setVisibility(View.GONE);
                    rl_area5.setVisibility(View.VISIBLE);
                    findAreaByParentCode(parentCode);
                } else if (selectPos == 4) {
                    provinceCode = provinceCodeNo;
                    cityCode = cityCodeNo;
                    districtCode = districtCodeNo;
                    townCode = townCodeNo;
                    countryCode = addressData.get(position).getCode();
                    provinceName = tv_area1.getText().toString();
                    cityName = tv_area2.getText().toString();
                    districtName = tv_area3.getText().toString();
                    townName = tv_area4.getText().toString();
                    countryName = addressData.get(position).getName();
                    // For the four province names listed here, the province is left out of both
                    // strings. Example: for province P, city C, district D, town T and village V,
                    // locationStr is "C D T V" instead of "P C D T V".
                    if ("北京市".equals(provinceName) || "天津市".equals(provinceName) || "上海市".equals(provinceName) || "重庆市".equals(provinceName)) {
                        locationStr = cityName + " " + districtName + " " + townName + " " + countryName;

                        // titleStr joins district and town with no separator.
                        titleStr = districtName + townName;
                        // An empty last-level name is left out of detailAddress; locationStr still
                        // includes the empty name, and its trailing space is removed below.
                        if (TextUtils.isEmpty(countryName)) {
                            detailAddress = cityName + districtName + townName;
                        } else {
                            detailAddress = cityName + districtName + townName + countryName;
                        }
                    } else {
                        locationStr = provinceName + " " + cityName + " " + districtName + " " + townName + " " + countryName;
                        titleStr = districtName + townName;
                        if (TextUtils.isEmpty(countryName)) {
                            detailAddress = provinceName + cityName + districtName + townName;
                        } else {
                            detailAddress = provinceName + cityName + districtName + townName + countryName;
                        }
                    }
                    // replace removes every space, including any inside the names, so locationTv
                    // shows the parts run together.
                    sourceName = locationStr.replace(" ", "");
                    locationTv.setText(sourceName);
                    // Geocoding is asynchronous, so location may still hold the previous value if
                    // the user submits before it finishes.
                    getLocation(detailAddress);
                    mChooseDialog.dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mChooseDialog.dismiss();
            }
        });
        // Tab 1 resets every level and shows the cached top level from mDataBase without a new
        // request; it does nothing while the tab still shows the placeholder.
        rl_area1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_area1.getText().toString().equals("请选择")) {
                    selectPos = 0;
                    parentCode = selectCode1;
                    saAdapter.setData(mDataBase);
                    line1.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    tv_area1.setText("请选择");
                    tv_area1.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area2.setText("请选择");
                    tv_area2.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area3.setText("请选择");
                    tv_area3.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area4.setText("请选择");
                    tv_area4.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area5.setText("请选择");
                    tv_area5.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    rl_area2.setVisibility(View.INVISIBLE);
                    rl_area3.setVisibility(View.INVISIBLE);
                    rl_area4.setVisibility(View.INVISIBLE);
                    rl_area5.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Tab 2 reloads the children of the saved province code (selectCode2) and clears levels 2
        // to 5.
        rl_area2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_area2.getText().toString().equals("请选择")) {
                    selectPos = 1;
                    parentCode = selectCode2;
                    findAreaByParentCode(parentCode);
                    line2.setVisibility(View.VISIBLE);
                    line3.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    tv_area2.setText("请选择");
                    tv_area2.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area3.setText("请选择");
                    tv_area3.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area4.setText("请选择");
                    tv_area4.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area5.setText("请选择");
                    tv_area5.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    rl_area3.setVisibility(View.INVISIBLE);
                    rl_area4.setVisibility(View.INVISIBLE);
                    rl_area5.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Tab 3 does the same one level down, reloading with selectCode3 and clearing tabs 3 to 5.
        rl_area3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_area3.getText().toString().equals("请选择")) {
                    selectPos = 2;
                    parentCode = selectCode3;
                    findAreaByParentCode(parentCode);
                    line3.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    tv_area3.setText("请选择");
                    tv_area3.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area4.setText("请选择");
                    tv_area4.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area5.setText("请选择");
                    tv_area5.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    rl_area4.setVisibility(View.INVISIBLE);
                    rl_area5.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Tab 4 reloads with selectCode4 and clears only tabs 4 and 5. Tab 5 has no listener,
        // because a level-4 pick closes the dialog.
        rl_area4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tv_area4.getText().toString().equals("请选择")) {
                    selectPos = 3;
                    parentCode = selectCode4;
                    findAreaByParentCode(parentCode);
                    line4.setVisibility(View.VISIBLE);
                    line5.setVisibility(View.VISIBLE);
                    tv_area4.setText("请选择");
                    tv_area4.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    tv_area5.setText("请选择");
                    tv_area5.setTextColor(getResources().getColor(R.color.color_FF2B1B));
                    rl_area5.setVisibility(View.INVISIBLE);
                }
            }
        });
        mChooseDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        // The window is pinned to the bottom, taking full width and the base455dp height set
        // earlier.
        mChooseDialog.getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL); //此处可以设置dialog显示的位置
        //显示
        mChooseDialog.setCanceledOnTouchOutside(true);
        mChooseDialog.show();
    }

    /**
     * Fetches the child areas of parentCode and shows them in saAdapter. The progress indicator is
     * dismissed on both success and failure, and a non-success code shows the server message.
     */
    private void findAreaByParentCode(String parentCode) {
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("parentCode", parentCode);
        // The current city from App is sent with each query, next to the parent code.
        param.put("locationName", App.locationCity);
        api.findAreaByParentCode(AppHelper.enCodeParamForRetrofit(param),
                        App.deviceId, AppHelper.getVersionName(), App.phoneType, userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    dismiss();
                    if (rbResponse.code == Constants.SUCCESS) {
                        AESUtils.desAESCode(rbResponse.data);
                        AddressEntity aEntity = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), AddressEntity.class);
                        addressData = aEntity.getList();
                        // selectPos is read when the response arrives. The click handlers update
                        // it before calling here, so only lists loaded at level 0 replace
                        // mDataBase.
                        if (selectPos == 0) {
                            LogUtils.i("base数据==");
                            mDataBase = addressData;
                        }
                        saAdapter.setData(addressData);
                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_B:
                if (resultCode == Activity.RESULT_OK) {
                    // Reads the "salesAdviser" extra; a RESULT_OK result must carry data with that
                    // extra.
                    Model bean = (Model) data.getSerializableExtra("salesAdviser");
                    partybCode = bean.getIconRes();
                    partybPhone = bean.getPhone();
                    partybRepresent = bean.getName();
                    counselorTv.setText(partybRepresent);
                    counselorTv.setTextColor(getResources().getColor(R.color.color_191636));
                }
                break;
        }
    }

    /**
     * Prefills the committed address fields and locationTv from the user's saved address. The
     * response comes back asynchronously, so it replaces a dialog pick made before it arrives.
     */
    private void getAreaHistorys() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        APIService api = new APIFactory().create(APIService.class);
        api.selectAreaHistorys(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                        App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The payload is decrypted and logged before the code is checked, so even
                        // failure responses go through desAESCode.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            SelectAreaHistorysBean bean = new Gson().fromJson(s, SelectAreaHistorysBean.class);
                            // The selectCode and provisional fields are not set from the saved
                            // address, so the address dialog still starts from the top level.
                            detailAddress = bean.list.getDetailAddress();
                            provinceCode = bean.list.getProvinceCode();
                            provinceName = bean.list.getProvinceName();
                            cityCode = bean.list.getCityCode();
                            cityName = bean.list.getCityName();
                            districtCode = bean.list.getDistrictCode();
                            districtName = bean.list.getDistrictName();
                            townName = bean.list.getTownName();
                            townCode = bean.list.getTownCode();
                            countryCode = bean.list.getCountryCode();
                            countryName = bean.list.getCountryName();
                            location = bean.list.getLocation();
                            locationTv.setText(detailAddress);
                            locationTv.setTextColor(getResources().getColor(R.color.color_191636));

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, throwable -> Log.e("createOrder====", "request failed", throwable));

    }

    /**
     * Loads the floor options into floorDTOS only. floorTv and floorCode stay untouched until the
     * floor dialog is opened, so floorCode is sent empty if the dialog is never opened.
     */
    private void getFloor() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "44972006026");
        APIService api = new APIFactory().create(APIService.class);
        api.selectDeviceSpecs(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                        App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            DeviceListBean bean = new Gson().fromJson(s, DeviceListBean.class);
                            floorDTOS = bean.deviceList;
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, throwable -> Log.e("createOrder====", "request failed", throwable));

    }


    /**
     * Loads the structure options and preselects the first entry as both code and label, which is
     * enough to pass the structure check in submitData.
     */
    private void getDeviceSpecs() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", "44972006025M");
        APIService api = new APIFactory().create(APIService.class);
        api.selectDeviceSpecs(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                        App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("createOrder====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            DeviceListBean bean = new Gson().fromJson(s, DeviceListBean.class);
                            structureDTOS = bean.deviceList;
                            structure = structureDTOS.get(0).getCode();
                            structureName = structureDTOS.get(0).getName();
                            constructionTv.setText(structureName);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }
                }, throwable -> Log.e("createOrder====", "request failed", throwable));

    }

    /**
     * Builds a new dialog on each call. With no floor chosen yet, opening it sets floorName and
     * floorCode to the first item; the loop marks every item with that name.
     */
    private void showFloorWindow() {
        // the floor list may not be loaded yet
        if (floorDTOS == null || floorDTOS.isEmpty()) {
            return;
        }
        View layout = getLayoutInflater().inflate(R.layout.dialog_floor_popupwindow, null);
        // A new Dialog is made on each call, so its listeners capture this call's adapter and
        // saved values.
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        // The content view is set after show(), with full width and wrap-content height for the
        // window.
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout mitButton = layout.findViewById(R.id.close_ry);
        TextView cancelTv = layout.findViewById(R.id.cancel_tv);
        MyListView listView = layout.findViewById(R.id.mLv);
        // A fresh adapter is built over the shared floorDTOS list on each open.
        FilterListAdapter floorAdapter = new FilterListAdapter(mActivity, floorDTOS);
        listView.setAdapter(floorAdapter);

        if (TextUtils.isEmpty(floorName)) {
            floorCode = floorDTOS.get(0).getCode();
            floorName = floorDTOS.get(0).getName();
        }
        // When several entries share floorName, the last one wins for both floorCode and the
        // marked row.
        for (int i = 0; i < floorDTOS.size(); i++) {
            String name = floorDTOS.get(i).getName();
            if (floorName.equals(name)) {
                floorCode = floorDTOS.get(i).getCode();
                floorAdapter.setChoosePosition(i);
            }
        }
        final String lastFloor = floorCode, lastFloorName = floorName;
        // Taps update floorName and floorCode at once; cancel restores them, and only confirm
        // rewrites floorTv.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                floorAdapter.setChoosePosition(position);
                floorName = floorDTOS.get(position).getName();
                floorCode = floorDTOS.get(position).getCode();
            }
        });
        // The close_ry row acts as confirm. It copies the current floorName into floorTv and keeps
        // the tapped values.
        mitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floorTv.setText(floorName);
                floorTv.setTextColor(getResources().getColor(R.color.color_191636));
                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floorCode = lastFloor;
                floorName = lastFloorName;
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens the structure chooser with the same confirm and cancel rules as the floor chooser,
     * except the starting selection. Before the loop, structure and structureName are reset to the
     * first entry on every open, so the list opens with entry 0 marked and cancel restores that
     * first entry.
     */
    private void showStructureWindow() {
        // the structure list may not be loaded yet
        if (structureDTOS == null || structureDTOS.isEmpty()) {
            return;
        }
        View layout = getLayoutInflater().inflate(R.layout.dialog_additem_popupwindow, null);
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.getWindow().setContentView(layout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        RelativeLayout mitButton = layout.findViewById(R.id.close_ry);
        MyListView listView = layout.findViewById(R.id.mLv);
        TextView cancelTv = layout.findViewById(R.id.cancel_tv);
        FilterListAdapter adapter = new FilterListAdapter(mActivity, structureDTOS);
        listView.setAdapter(adapter);
        structure = structureDTOS.get(0).getCode();
        structureName = structureDTOS.get(0).getName();
        // Matches entries by name against the first entry's name, so with duplicate names the last
        // match supplies the code and the marked row.
        for (int i = 0; i < structureDTOS.size(); i++) {
            String name = structureDTOS.get(i).getName();
            if (structureName.equals(name)) {
                structure = structureDTOS.get(i).getCode();
                constructionTv.setText(structureName);
                adapter.setChoosePosition(i);
            }
        }
        final String lastStructure = structure, lastStructureName = structureName;
        // Taps update structure and structureName at once; cancel restores them, and only confirm
        // rewrites constructionTv.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setChoosePosition(position);
                structureName = structureDTOS.get(position).getName();
                structure = structureDTOS.get(position).getCode();
            }
        });
        mitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm rewrites constructionTv with the tapped name; a tap alone changes
                // the fields but not the label.
                constructionTv.setText(structureName);
                dialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                structure = lastStructure;
                structureName = lastStructureName;
                dialog.dismiss();
            }
        });
    }


    /**
     * Checks the fields in a fixed order and shows the toast for the first empty or zero one. When
     * all pass, it saves the project and starts payment for the returned order.
     */
    private void submitData() {
        String remarks = commentEt.getText().toString();
        String ownerStr = ownerEt.getText().toString();
        String area = areaEt.getText().toString();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show("项目位置不能为空");
        } else if (TextUtils.isEmpty(structure)) {
            ToastUtil.show("项目结构不能为空");
        } else if (longMi == 0) {
            ToastUtil.show("东西宽度不能为空");
        } else if (wideMi == 0) {
            ToastUtil.show("南北宽度不能为空");
        } else if (TextUtils.isEmpty(area)) {
            ToastUtil.show("总面积不能为空");
        } else if (TextUtils.isEmpty(ownerStr)) {
            ToastUtil.show("业主姓名不能为空");
        } else if (TextUtils.isEmpty(partyaPhone)) {
            ToastUtil.show("电话不能为空");
        } else {
            // The US symbols keep '.' as the decimal separator, so the formatted price can be read
            // back by Double.parseDouble.
            DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
            HashMap<String, Object> param = new HashMap<>();
            param.put("userCode", userCode);
            param.put("detailAddress", detailAddress);
            param.put("provinceName", provinceName);
            param.put("provinceCode", provinceCode);
            param.put("cityCode", cityCode);
            param.put("cityName", cityName);
            param.put("districtCode", districtCode);
            param.put("districtName", districtName);
            param.put("townName", townName);
            param.put("townCode", townCode);
            param.put("countryName", countryName);
            param.put("countryCode", countryCode);
            // location may still be null or the previous value, because neither the history
            // request nor geocoding is awaited here.
            param.put("location", location);//位置经纬度
            param.put("structure", structure);//结构
            // Widths are sent as strings, for example longMi 12 becomes "12".
            param.put("eastWestWidth", longMi + "");//东西宽度
            param.put("northSouthWidth", wideMi + "");//南北宽度
            param.put("area", area);//面积
            param.put("remarks", remarks);//备注信息
            // floorCode is empty unless the floor dialog has been opened at least once.
            param.put("floor", floorCode);//楼层
            param.put("partyaRepresent", ownerStr);//甲方代表
            param.put("partyaPhone", partyaPhone);//联系电话
            param.put("partybRepresent", partybRepresent);//乙方代表
            param.put("partybPhone", partybPhone);//乙方电话
            param.put("partybCode", partybCode);//销售顾问编码

            APIService api = new APIFactory().create(APIService.class);
            api.saveProject(AppHelper.enCodeParamForRetrofitObject(param), App.deviceId, AppHelper.getVersionName(),
                            App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // The response data is decrypted before the code check and then parsed
                            // as an OrderCreateEntity on success.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("createOrder====", s);
                            if (rbResponse.code == Constants.SUCCESS) {
                                OrderCreateEntity ocEntity = new Gson().fromJson(s, OrderCreateEntity.class);
                                String orderCode = ocEntity.getOrder().getOrderCode();
                                OrderDetailEntity.OrderBean ob = new OrderDetailEntity.OrderBean();
                                // Reads the local user again; unlike onCreate, this step has no
                                // null check for a missing user.
                                ob.setCheckUserName(SPUitl.getLocalUser().getUser().getUserName());
                                // Rounds the price to two decimals through the formatter. Example:
                                // 12.3456 gives "12.35", which parses back to 12.35.
                                ob.setPayPrice(Double.parseDouble(df.format(ocEntity.getOrder().getPayPrice())));
                                ob.setOrderCode(orderCode);
                                ob.setBusinessPhone(SPUitl.getLocalUser().getUser().getPhone());
                                ob.setBusinessType(ocEntity.getOrder().getBusinessType());
                                // The payment path is chosen by the label stored in payType; the
                                // order bean goes to the matching PayHelper method.
                                if ("微信支付".equals(payType)) {
                                    payHelper.wechatPay(ob);
                                } else {
                                    payHelper.alipay(ob);
                                }
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }

                        }
                    }, throwable -> Log.e("createOrder====", "request failed", throwable));


        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }


    /**
     * Asynchronous geocoding. Only the first match is used, and location stays unchanged unless
     * the result code is AMapException.CODE_AMAP_SUCCESS.
     */
    private void getLocation(String detailAddress) {
        try {
            // Any exception in this block is caught and ignored, for example a null detailAddress,
            // and location then keeps its old value.
            GeocodeSearch geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {

                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
                    // Results whose code is not success are dropped without a message. A success
                    // with an empty list shows the place-name error toast.
                    if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null && geocodeResult
                                .getGeocodeAddressList().size() > 0) {
                            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                            double latititude = geocodeAddress.getLatLonPoint().getLatitude();
                            double longititude = geocodeAddress.getLatLonPoint().getLongitude();
                            // Rounds each coordinate to at most six decimals and drops trailing
                            // zeros, with '.' as the separator. Example: 39.90000 gives "39.9".
                            latitude = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US)).format(latititude);
                            longitude = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US)).format(longititude);
                            // The value is stored as longitude first, then latitude, separated by
                            // a comma.
                            location = longitude + "," + latitude;
                            String adcode = geocodeAddress.getAdcode();
                            Log.e("lgq地理编码", adcode + "");
                            Log.e("lgq纬度latitude", latitude + "");
                            Log.e("lgq经度longititude", longitude + "");

                            Log.i("lgq", "dddwww====" + longititude);
                        } else {
                            ToastUtil.show("地名出错");
                        }
                    }
                }
            });
            // GeocodeQuery takes the place name and a city scope, in that order; the address is
            // trimmed before the lookup starts.
            GeocodeQuery geocodeQuery = new GeocodeQuery(detailAddress.trim(), "29");
            geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
        } catch (Exception e) {
        }
    }
}
