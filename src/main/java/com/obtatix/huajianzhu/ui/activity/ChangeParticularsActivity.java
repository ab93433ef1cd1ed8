/*
 * Shows one change order, looked up by the modifyCode passed in the intent, and lets the user act
 * on it. getData requests the detail and fills three lists, the header texts and a status label.
 * When the audit is pending it also reveals the confirm and reject buttons. Confirm calls
 * submitAudit directly. Reject first loads reason tags into a bottom dialog and sends the chosen
 * reason. Tapping a design item opens an acceptance dialog where the user picks a result, adds a
 * comment and up to two photos. takeSuccess receives the photos and uploadFile sends them,
 * building customerToHousingPic, which submitData posts. Each successful submit reloads through
 * getData.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ChangeParticularsBean;
import com.obtatix.huajianzhu.javabean.ModifyDetailListDTO;
import com.obtatix.huajianzhu.javabean.ProjectDowntimeDetailBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SelectNameBean;
import com.obtatix.huajianzhu.javabean.UpFileBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.listener.OnTagClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.ChangeTitilAdapter1;
import com.obtatix.huajianzhu.ui.adapter.CheckAcceptAdapter3;
import com.obtatix.huajianzhu.ui.adapter.DesognPicAdapter1;
import com.obtatix.huajianzhu.ui.adapter.LocationAdapter2;
import com.obtatix.huajianzhu.ui.adapter.PayChangeAdapter;
import com.obtatix.huajianzhu.ui.adapter.PublishOptionalAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;
import com.obtatix.huajianzhu.widget.FlowTagLayout;
import com.obtatix.huajianzhu.widget.MyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ChangeParticularsActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.change_name)
    TextView change_name;
    @Bind(R.id.change_type)
    TextView change_type;
    @Bind(R.id.change_number)
    TextView change_number;
    @Bind(R.id.change_cause)
    TextView change_cause;
    @Bind(R.id.change_process)
    TextView change_process;
    @Bind(R.id.change_content_lv)
    RecyclerView change_content_lv;
    @Bind(R.id.explain_tv)
    TextView explain_tv;
    @Bind(R.id.change_initiator)
    TextView change_initiator;
    @Bind(R.id.change_is_owner)
    TextView change_is_owner;
    @Bind(R.id.recyclerview2)
    RecyclerView recyclerview2;
    @Bind(R.id.change_lv)
    RecyclerView change_lv;
    @Bind(R.id.recyclerview3)
    RecyclerView recyclerview3;
    @Bind(R.id.finish_back_img)
    ImageView finish_back_img;
    @Bind(R.id.button_ly)
    LinearLayout button_ly;
    @Bind(R.id.no_tv)
    TextView no_tv;
    @Bind(R.id.yes_tv)
    TextView yes_tv;
    /**
     * Each adapter is created once in onCreate over the initial empty list, and getData later
     * hands it the lists from the response through setData.
     */
    private ChangeTitilAdapter1 changeTitilAdapter;
    private CheckAcceptAdapter3 checkAcceptAdapter3;
    private PayChangeAdapter payChangeAdapter;

    private DesognPicAdapter1 desognPicAdapter1;
    /**
     * Replaced by the reason list from the latest loadRejectReasons response and handed to
     * showStopDialog.
     */
    private List<SelectNameBean.DefineListDTO> rejectReasonList = new ArrayList<>();
    /**
     * The define code of the tapped reason tag. It is cleared before the reject dialog opens and
     * before a confirm, so a confirm always sends an empty rejectReason.
     */
    private String rejectReason = "";
    private String modifyCode = "";
    private List<ModifyDetailListDTO> listData = new ArrayList<>();
    private List<ChangeParticularsBean.DetailDTO.ModifyOrderListDTO> modifyOrderListDTOS = new ArrayList<>();
    private List<ChangeParticularsBean.DetailDTO.DesginListDTO> desginListDTOS = new ArrayList<>();
    private List<ChangeParticularsBean.DetailDTO.ActivityListDTO> activityListDTOS = new ArrayList<>();
    private ChangeParticularsBean bean;
    private CardDialog cardDialog;
    /**
     * Selects the branch in takeSuccess that handles picked images; only the value 1, set by the
     * acceptance dialog's photo grid, is handled.
     */
    private int showType;
    /**
     * The value reported by the tapped design item; submitData sends it to say which design is
     * being accepted.
     */
    private String projectDesginId = "";
    /**
     * Empty when no local user is stored, otherwise that user's code; submitData sends it.
     */
    private String userCode = "";
    /**
     * Kept as a field so uploadFile can report load errors against the photo grid of the open
     * acceptance dialog.
     */
    private RecyclerView picLv;

    @Override
    public int providerLayoutId() {
        return R.layout.activty_change_particulars;
    }

    /**
     * All adapters must be attached before getData runs, because its callback calls setData on
     * each of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(SPUitl.getLocalUser() == null){
            userCode = "";
        }else{
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        finish_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key for every request this screen makes; when the extra is absent it stays null and
        // is sent that way.
        modifyCode = getIntent().getStringExtra("modifyCode");

        changeTitilAdapter = new ChangeTitilAdapter1(this, listData);
        change_content_lv.setLayoutManager(new LinearLayoutManager(this));
        change_content_lv.setAdapter(changeTitilAdapter);


        checkAcceptAdapter3 = new CheckAcceptAdapter3(this, activityListDTOS);
        recyclerview3.setLayoutManager(new LinearLayoutManager(this));
        recyclerview3.setAdapter(checkAcceptAdapter3);


        payChangeAdapter = new PayChangeAdapter(this, modifyOrderListDTOS);
        recyclerview2.setLayoutManager(new LinearLayoutManager(this));
        recyclerview2.setAdapter(payChangeAdapter);


        desognPicAdapter1 = new DesognPicAdapter1(this, desginListDTOS);
        change_lv.setLayoutManager(new LinearLayoutManager(this));
        change_lv.setAdapter(desognPicAdapter1);
        // A tap on a design item stores the value the adapter reports and opens the acceptance
        // dialog for that design.
        desognPicAdapter1.setOnDeviceItemClickListener(new DesognPicAdapter1.OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                projectDesginId = result;
                showAcceptanceDialog();
            }
        });


        getData();


        // Rejecting needs the reason list first, so the dialog opens only after loadRejectReasons
        // gets a success response.
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRejectReasons();
            }
        });
        yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the reason stops a tag picked in an earlier, abandoned reject dialog
                // from being sent along with a confirm.
                rejectReason = "";
                submitAudit("", "1");
            }
        });
    }

    /**
     * Set by the radio group in the acceptance dialog; submitData refuses to run while it is empty
     * and sends it as desginStatus.
     */
    private String desginStatus = "";
    private String ownerFeedback = "";
    /**
     * Builds a full-screen bottom dialog for accepting a design. It resets the photo list to a
     * single placeholder, wires the grid's add action and the result radio group, and submits only
     * once a result has been chosen.
     */
    private void showAcceptanceDialog() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_bottom_ly_all, null);
        RadioGroup radioGroup1 = view.findViewById(R.id.radioGroup);
        picLv = view.findViewById(R.id.pic_lv);
        LinearLayout layout = view.findViewById(R.id.pic_ly);
        EditText et_hoursing_comment = view.findViewById(R.id.et_hoursing_comment);
        TextView no_tv = view.findViewById(R.id.no_tv);
        TextView ok_tv = view.findViewById(R.id.ok_tv);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        // Resets the photo state for this dialog: the list restarts with one placeholder whose
        // path is empty, and newly picked images are inserted before it.
        mOnePic.clear();
        customerToHousingPic = null;
        TImage timage = TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        if (mOnePic.size() != 2) {
            mOnePic.add( timage);
        }
        picLv.setLayoutManager(new MyGridLayoutManager(this, 2));
        oneAdapter = new PublishOptionalAdapter1(mOnePic);
        // Two columns with vertical scrolling turned off, so the photos are laid out inside the
        // dialog without the grid scrolling on its own.
        picLv.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picLv.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                showType=1;
                // The count asks for the free slots out of two, plus one for the placeholder
                // entry. With only the placeholder present (size 1) it asks for 2; with one photo
                // already added (size 2) it asks for 1.
                showCardDialog(2 - mOnePic.size() + 1);
            }
        });
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each of the two radio buttons maps to a fixed status code; any other id leaves
                // the previous value in place.
                switch (checkedId) {
                    case R.id.radioBtn1:
                        desginStatus = "449900200002";
                        break;
                    case R.id.radioBtn2:
                        desginStatus = "449900200003";
                        break;
                    default:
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
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A result must be chosen before submitting; the comment and photos may be empty.
                if(TextUtils.isEmpty(desginStatus)){
                    ToastUtil.show("请先选择验收结果");

                }else {
                    ownerFeedback = et_hoursing_comment.getText().toString();
                    submitData(ownerFeedback);
                    dialog.dismiss();
                }
            }
        });
    }
    /**
     * Posts the acceptance result for projectDesginId: the chosen status, the comment, and the
     * image string built by uploadFile. A success response reloads the whole detail through
     * getData.
     */
    private void submitData(String feedback) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("projectDesginId", projectDesginId);
        param.put("desginStatus", desginStatus);
        param.put("ownerFeedback", feedback);
        // Holds null when no photo was uploaded in this dialog, because showAcceptanceDialog
        // resets it.
        param.put("feedbackImg", customerToHousingPic);

        APIService api = new APIFactory().create(APIService.class);
        api.checkAndAccept(AppHelper.enCodeParamForRetrofitObject(param)
                , App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {

            @Override
            public void call(RBResponse rbResponse) {
                // The reply is decrypted before its code is checked, only so it can be logged.
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("createOrder====", s);
                if (rbResponse.code == Constants.SUCCESS) {
                    getData();

                } else {
                    ToastUtil.show(rbResponse.msg);

                }
            }
        }, throwable -> {
            loadError(change_lv, throwable);
        });
    }
    /**
     * Backs the photo grid of the acceptance dialog; the last entry is the empty placeholder until
     * two photos are present.
     */
    PublishOptionalAdapter1 oneAdapter;
    private ArrayList<TImage> mOnePic = new ArrayList<>();

    /**
     * Offers camera, album or cancel; num caps how many images the album may return, and a null
     * num falls back to the album call without a limit.
     */
    private void showCardDialog(Integer num) {
        cardDialog = new CardDialog(this);
        cardDialog.show();
        cardDialog.setOnBottomItemClickListener((v, position) -> {
            switch (position) {
                case 0:
                    takePhoto();
                    cardDialog.dismiss();
                    break;
                case 1:
                    if (num != null) {
                        takeAlbum(num, false);
                    } else {
                        takeAlbum();
                    }
                    cardDialog.dismiss();
                    break;
                case 2:
                    cardDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Picked images go in front of the list, so the placeholder stays last. When the list reaches
     * three entries, dropping the last removes the placeholder. For example, placeholder plus one
     * photo, plus one more, gives three entries; the placeholder is removed, leaving two photos.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        switch (showType) {

            case 1:
                mOnePic.addAll(0, result.getImages());
                if (mOnePic.size() == 3) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                // The whole list is uploaded again after each pick, so photos from an earlier pick
                // are sent once more along with the new ones.
                uploadFile("customerToHousingPic");
                break;
        }
    }
    // 上传图片
    private UpFileBean upFileBean;
    /**
     * Built by uploadFile: each already remote path is added followed by a comma, then the server
     * URL from the upload response is appended. submitData sends it as feedbackImg.
     */
    private String customerToHousingPic;

    /**
     * Sends the photos in mOnePic as one multipart request, with the encoded type and device
     * fields as text parts. A stored local user is required; without one, the progress indicator
     * is dismissed and the login screen is shown instead.
     */
    private void uploadFile(String picType) {
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("type", picType);

            RequestBody deviceToken = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody appVer = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));
            Map<String, RequestBody> map = new HashMap<>();
            map.put("deviceToken", deviceToken);
            map.put("data", data);
            map.put("version", appVer);
            if (mOnePic != null) {
                // Restarting the string on every upload keeps URLs from an earlier upload from
                // piling up.
                customerToHousingPic = "";
                for (int i = 0; i < mOnePic.size(); i++) {
                    // Entries with an empty original path, such as the placeholder, are skipped.
                    // Paths starting with http are already on the server, so only their URL is
                    // kept. For example, a list of one local photo and the placeholder sends one
                    // file part and leaves the string empty before the response arrives.
                    if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                        if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                            RequestBody fileBody2 = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                            // The key carries a filename inside the part header, so each local
                            // file is sent as a file part named after its index, such as 0.png or
                            // 1.png.
                            map.put("file\"; filename=\"" + i + ".png", fileBody2);
                        } else {
                            customerToHousingPic += mOnePic.get(i).getOriginalPath() + ",";
                        }
                    }
                }
            }

            api.saveFile(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
                dismiss();
                String str2 = AESUtils.desAESCode(rbResponse.data);
                Log.d("相册返回数据", "str-->" + str2);
                if (rbResponse.code == Constants.SUCCESS) {
                    upFileBean = new Gson().fromJson(str2, UpFileBean.class);
                    // The server URL is appended only when the response echoes the same type this
                    // method sent.
                    if ("customerToHousingPic".equals(upFileBean.type)) {//客户上传
                        customerToHousingPic += upFileBean.imgServerUrl;
                    }

                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }, throwable -> {
                dismiss();
                loadError(picLv, throwable);
            });

        }
    }

    /**
     * Loads the change detail for modifyCode and fills the screen. Each list is replaced only when
     * the response contains it, so a missing list leaves the earlier contents shown. dismiss and
     * setCancleState run on both success and error.
     */
    private void getData() {
        showProgress();

        HashMap<String, String> param = new HashMap<>();
        param.put("modifyCode", modifyCode);
        APIService api = new APIFactory().create(APIService.class);
        api.selecModifyDetail2(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {

            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                setCancleState();
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    Log.d("projectDetail--", s);
                    bean = new Gson().fromJson(s, ChangeParticularsBean.class);
                    if (bean.detail.modifyOrderList != null) {
                        modifyOrderListDTOS = bean.detail.modifyOrderList;
                        payChangeAdapter.setData(modifyOrderListDTOS);
                    }
                    if (bean.detail.desginList != null) {
                        desginListDTOS = bean.detail.desginList;
                        desognPicAdapter1.setData(desginListDTOS);
                    }
                    // The header, the owner-consent line and the status label all depend on
                    // projectModify; without it they keep their earlier text.
                    if (bean.detail.projectModify != null) {
                        listData = bean.detail.projectModify.modifyDetailList;
                        changeTitilAdapter.setData(listData);
                        change_name.setText(bean.detail.projectModify.getName());
                        change_number.setText("变更单编号：" + bean.detail.projectModify.getModifyName());
                        change_cause.setText("变更原因：" + bean.detail.projectModify.getReason());
                        change_process.setText("变更工序：" + bean.detail.projectModify.getPosition());
                        explain_tv.setText(bean.detail.projectModify.getExplain());

                        String time = StringUtils.timedate3(bean.detail.projectModify.getCreateDate());
                        change_initiator.setText(bean.detail.projectModify.getCreateBy() + time);
                        change_initiator.setText(bean.detail.projectModify.getCreateBy() + "提交变更：" + time);

                        // An empty audit source clears the owner line. The source value hjzcrm
                        // gives the text for a review done on the owner's behalf; any other source
                        // gives the text for a confirmation made in the app.
                        if (TextUtils.isEmpty(bean.detail.projectModify.getgProjectModifyAudit().getAuditSource())) {
                            change_is_owner.setText("");
                        } else {
                            if ("hjzcrm".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditSource())) {
                                change_is_owner.setText("业主同意变更方案：" + StringUtils.timedate3(bean.detail.projectModify.getgProjectModifyAudit().getAuditDate()) + "代业主审核");

                            } else {
                                change_is_owner.setText("业主同意变更方案：" + StringUtils.timedate3(bean.detail.projectModify.getgProjectModifyAudit().getAuditDate()) + "花间住APP确认");

                            }
                        }

                        // Only the pending status shows the confirm and reject buttons; every
                        // other status hides them. An unmatched status leaves change_type
                        // unchanged.
                        button_ly.setVisibility(View.GONE);
                        // Each audit status code maps to its own label and colour; only the first
                        // one, the pending status, shows the buttons.
                        if ("449900300001".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditStatus())) {
                            // .待审核
                            change_type.setText("待确认");
                            change_type.setTextColor(getResources().getColor(R.color.color_FF8B5A));
                            button_ly.setVisibility(View.VISIBLE);
                        } else if ("449900300002".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditStatus())) {
                            change_type.setText("待付款");
                            change_type.setTextColor(getResources().getColor(R.color.color_FF2B1B));

                        } else if ("449900300003".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditStatus())) {
                            change_type.setText("设计中");
                            change_type.setTextColor(getResources().getColor(R.color.color_FF8B5A));

                        } else if ("449900300004".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditStatus())) {
                            // .已完成
                            change_type.setText("已完成");
                            change_type.setTextColor(getResources().getColor(R.color.color_06BF62));

                        } else if ("449900300005".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditStatus())) {
                            // .已过期
                            change_type.setText("已过期");
                            change_type.setTextColor(getResources().getColor(R.color.color_FF2B1B));

                        } else if ("449900300006".equals(bean.detail.projectModify.getgProjectModifyAudit().getAuditStatus())) {
                            // .已驳回
                            change_type.setText("已驳回");
                            change_type.setTextColor(getResources().getColor(R.color.color_FF2B1B));

                        }
                    }
                    // The old list object is emptied before it is swapped for the one from the
                    // response.
                    if (bean.detail.activityList != null) {
                        activityListDTOS.clear();
                        activityListDTOS = bean.detail.getActivityList();
                        checkAcceptAdapter3.setData(activityListDTOS);
                    }
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, throwable -> {
            dismiss();
            setCancleState();
            loadError(change_lv, throwable);
        });
    }

    // 驳回原因
    private void loadRejectReasons() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "gc");
        param.put("parentCode", "44970051");
        APIService api = new APIFactory().create(APIService.class);
        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                dismiss();
                setCancleState();
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    SelectNameBean bean = new Gson().fromJson(s, SelectNameBean.class);
                    rejectReasonList = bean.defineList;
                    Log.d("selectDefine--", s);
                    rejectReason = "";
                    showStopDialog(rejectReasonList);
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, throwable -> {
            dismiss();
            setCancleState();
            loadError(change_lv, throwable);
        });
    }

    /**
     * Shows the reason tags as a flow layout where tapping a tag records its code. location_tv
     * sends the rejection only once a tag has been tapped, with the typed remarks as auditRemarks;
     * submit_tv only closes the dialog.
     */
    private void showStopDialog(List<SelectNameBean.DefineListDTO> listData) {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_stop_work, null);
        FlowTagLayout ftl_change = view.findViewById(R.id.ftl_change);
        EditText et_input_remarks = view.findViewById(R.id.et_input_remarks);
        TextView submit_tv = view.findViewById(R.id.submit_tv);
        TextView location_tv = view.findViewById(R.id.location_tv);

        LocationAdapter2 selectNameAdapter = new LocationAdapter2(this, listData);
        // Mode 0 is set before the adapter so the layout knows the mode when it builds its tags;
        // selectNameAdapter.setClickPos marks the tapped tag.
        ftl_change.setTagCheckedMode(0);
        ftl_change.setAdapter(selectNameAdapter);
        ftl_change.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The tag's define code becomes the rejectReason sent by submitAudit.
                rejectReason = listData.get(position).getDefineCode();
                selectNameAdapter.setClickPos(position);
            }
        });
        selectNameAdapter.setData(listData);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        location_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = et_input_remarks.getText().toString();
                // The typed remarks are optional; only a tapped reason tag is required.
                if (TextUtils.isEmpty(rejectReason)) {
                    Toast.makeText(ChangeParticularsActivity.this, "请填写驳回原因", Toast.LENGTH_LONG).show();
                } else {
                    submitAudit(input, "0");
                    dialog.dismiss();
                }
            }
        });
    }

    // 确认或驳回变更
    private void submitAudit(String auditRemarks, String auditStatus) {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        // This user code is read from MyitemActivity1, not from this activity's userCode field.
        param.put("userCode", MyitemActivity1.userCode);
        param.put("modifyCode", modifyCode);
        param.put("auditStatus", auditStatus);
        param.put("auditRemarks", auditRemarks);
        param.put("rejectReason", rejectReason);

        api.confirmModify(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {

            @Override
            public void call(RBResponse rbResponse) {
                String s = AESUtils.desAESCode(rbResponse.data);
                // The parsed bean is used only for parsing; the screen is refreshed by reloading
                // the detail, which also hides the buttons once the status is no longer pending.
                if (rbResponse.code == Constants.SUCCESS) {
                    ProjectDowntimeDetailBean bean = new Gson().fromJson(s, ProjectDowntimeDetailBean.class);
                    Log.d("projectDowntimeDetail--", s);
                    getData();

                }
            }
        }, throwable -> {
        });
    }
}
