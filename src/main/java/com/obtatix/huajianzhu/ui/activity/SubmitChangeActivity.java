/*
 * Collects a change request and posts it to the server. The request holds an address picked in
 * WritePipeActivity2, the owner's name and phone, a position text, a reason chosen from a
 * server-loaded list, and free text. onCreate wires the click listeners and starts getReasons. The
 * tv1 picker fills the address fields through onActivityResult, and the dialog sets reasonCode and
 * reasonName. setData later reads all of these and sends addModify. The address and reason fields
 * are shared state filled in by separate user actions, so any step the user skips is sent as null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;
import com.obtatix.huajianzhu.javabean.PositionBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ListviewAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 *变更
 */
public class SubmitChangeActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.back_img)
    ImageView img_back;

    @Bind(R.id.tv1)
    TextView tv1;//管道区域
    @Bind(R.id.tv2)
    EditText tv2;//姓名
    @Bind(R.id.tv3)
    EditText tv3;//手机号
    @Bind(R.id.et_change)
    EditText et_change;//变更位置
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.input_et)
    EditText input_et;
    @Bind(R.id.think_again_tv)
    TextView think_again_tv;
    @Bind(R.id.submit_tv)
    TextView submitTv;


    /**
     * These seven fields are written only in onActivityResult. Until the picker returns OK they
     * stay null, and setData puts those nulls into the request.
     */
    private String addressDetail;
    private String location;
    private String province;
    private String city;
    private String district;
    private String town;
    private String country;

    /**
     * These three views are looked up once, the first time showDialogWindow creates the dialog,
     * and are reused on every later show.
     */
    private TextView cancelTv;
    private TextView accomplishTv;
    private ListView floor_lv1;

    private MyDialog mChooseDialog;
    /**
     * The change reason picked in the dialog. Both stay null until a row is tapped; reasonName is
     * shown in tvChange.
     */
    private String reasonCode;
    private String reasonName;


    /**
     * This list is replaced, not filled in place, when getReasons returns. Any adapter built before
     * then still holds the old empty list.
     */
    private List<DefineListBean.DefineListDTO> reasonList = new ArrayList<>();
    /**
     * Request code of the address picker started from tv1; onActivityResult reads the address
     * only for it.
     */
    public final int REQUEST_CODE_A = 1;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_submit_change;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogWindow();

            }
        });
        think_again_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setData();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubmitChangeActivity.this, WritePipeActivity2.class);
                startActivityForResult(intent, REQUEST_CODE_A);
            }
        });
        // The reason list is requested as soon as the screen opens. If the dialog is opened before
        // the reply arrives, it lists the initial empty reasonList.
        getReasons();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE_A is handled. Any other request code, or a result other than
        // RESULT_OK, leaves the address fields as they were.
        switch (requestCode) {
            case REQUEST_CODE_A:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker must return a PositionBean under the extra key "detailAddress".
                    // Each of its parts is copied into the matching field so that setData can send
                    // it later.
                    PositionBean bean = (PositionBean) data.getSerializableExtra("detailAddress");
                    addressDetail = bean.getAddressDetail();
                    location = bean.getLocation();
                    province = bean.getProvince();
                    city = bean.getCity();
                    district = bean.getDistrict();
                    town = bean.getTown();
                    country = bean.getCountry();
                    tv1.setText(addressDetail);
                    // After a pick, tv1's text colour is set to color_191636, the same colour
                    // tvChange gets once a reason is confirmed.
                    tv1.setTextColor(getResources().getColor(R.color.color_191636));
                }
                break;
        }
    }

    /**
     * 弹出选择窗口
     */

    private void showDialogWindow() {
        // The dialog is inflated only on the first call. Later calls reuse it, but they still
        // rebuild the adapter and reattach all listeners below.
        if (mChooseDialog == null) {
            mChooseDialog = new MyDialog(this, R.layout.dialog_floor1, Gravity.CENTER, true);
            cancelTv = mChooseDialog.findViewById(R.id.cancel_tv);
            accomplishTv = mChooseDialog.findViewById(R.id.accomplish_tv);
            floor_lv1 = mChooseDialog.findViewById(R.id.floor_lv1);
        }
        // The window size is reset to wrap its content before each show.
        mChooseDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        // A new adapter is built on each show so it reads the current reasonList reference, which
        // getReasons may have swapped.
        final ListviewAdapter1 adapter = new ListviewAdapter1(this, reasonList, floor_lv1);
        floor_lv1.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        floor_lv1.setAdapter(adapter);
        floor_lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes the reasonList field directly. Code and name
                // are stored right away, but tvChange is only updated when the confirm view is
                // pressed.
                reasonCode = reasonList.get(position).getDefineCode();
                reasonName = reasonList.get(position).getDefineName();
                // The tapped position is handed to the adapter, and notifyDataSetChanged then
                // redraws the rows so the new choice is shown.
                adapter.refreshDatas(position);
                adapter.notifyDataSetChanged();
            }
        });
        accomplishTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If nothing was picked, reasonName is null and the text is set to null.
                tvChange.setText(reasonName);
                tvChange.setTextColor(getResources().getColor(R.color.color_191636));
                mChooseDialog.dismiss();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancelling only closes the dialog. A reason tapped before cancelling stays in
                // reasonCode and reasonName and is still sent by setData.
                mChooseDialog.dismiss();
            }
        });
        mChooseDialog.getWindow().setWindowAnimations(R.style.AnimationDialog);
        mChooseDialog.getWindow().setGravity(Gravity.CENTER);
        // Touching outside the dialog closes it like cancel, with no change to tvChange.
        mChooseDialog.setCanceledOnTouchOutside(true);
        mChooseDialog.show();
    }

    /**
     * Asks selectDefine for the child entries of one fixed parent code. The call runs on the io
     * scheduler and its result is delivered on the main thread. Params are encoded by AppHelper,
     * and device and app details are sent alongside.
     */
    private void getReasons() {

        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        param.put("parentCode", "44970022");
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // dismiss and setCancleState run first in both the success and the error
                        // callback, whatever the response code.
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            // On success the data field is AES-decrypted with AESUtils, the JSON
                            // is parsed into DefineListBean, and its defineList replaces
                            // reasonList.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            DefineListBean bean = new Gson().fromJson(s, DefineListBean.class);
                            reasonList = bean.defineList;

                            Log.d("selectDefine--", s);
                        } else {
                            // When the response code is not SUCCESS, the server's message is shown
                            // and reasonList keeps its previous contents.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error only resets the loading state. Nothing is shown to the
                        // user, and the reason list stays as it was.
                        dismiss();
                        setCancleState();
                    }
                });
    }

    /**
     * Reads the form and posts it with addModify. showLoading is balanced by dismiss in both
     * callbacks below. The fields are not checked first, so empty inputs go out as empty strings.
     */
    private void setData() {

        showLoading();

        String ownerName = tv2.getText().toString();
        String ownerPhone = tv3.getText().toString();
        String position = et_change.getText().toString();
        String content = input_et.getText().toString();


        HashMap<String, String> param = new HashMap<>();
        // createBy comes from the locally stored user's userCode. The same request also passes
        // App.userCode as a separate argument to addModify.
        param.put("createBy", SPUitl.getLocalUser().getUser().getUserCode());

        param.put("position", position);
        // reasonCode is null unless a row was tapped in the reason dialog.
        param.put("reason", reasonCode);
        param.put("content", content);
        param.put("ownerName", ownerName);
        param.put("ownerPhone", ownerPhone);

        param.put("addressDetail", addressDetail);
        param.put("province", province);
        param.put("city", city);
        param.put("district", district);
        param.put("town", town);
        param.put("country", country);


        APIService api = new APIFactory().create(APIService.class);
        api.addModify(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setCancleState();
                        if (rbResponse.code == Constants.SUCCESS) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("conductingList--", s);

                            // On success the decrypted data is only logged. The user is moved to
                            // ResultActivity2, and this screen finishes so back does not return to
                            // the filled form.
                            Intent intent = new Intent(SubmitChangeActivity.this, ResultActivity2.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // On a failure code the message is shown and the screen stays open
                            // with its inputs intact, so the form can be sent again.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setCancleState();
                    }
                });

    }


}
