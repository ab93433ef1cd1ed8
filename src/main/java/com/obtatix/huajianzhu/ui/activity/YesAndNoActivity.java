/*
 * Lets the user confirm an agree or reject decision on a change plan, with a typed remark and an
 * optional photo, and posts it to the server. onCreate reads the request id, decision type and
 * applicant from the intent and wires two clicks: the photo area opens a picker dialog, and the
 * confirm button calls submitDecision. A captured or picked image comes back through takeSuccess,
 * which previews it and passes the file to uploadFile; a successful upload stores the returned
 * image address in pic. submitDecision then sends uid, userCode, type, remarks and pic together,
 * so a decision confirmed before the upload answers goes out without the image address.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TResult;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Function:同意或者驳回的申请
 */
public class YesAndNoActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.back_img)
    ImageView img_back;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.et_input)
    EditText editText;
    @Bind(R.id.iv_video_pic)
    RelativeLayout vidoRl;
    @Bind(R.id.main_video_gone)
    TextView iv_video_add;
    @Bind(R.id.video_pic)
    ImageView iv_video;
    @Bind(R.id.already_collect_money)
    TextView already_collect_money;
    /**
     * pic stays null until an upload returns code 1001. submitDecision sends it as imgUrl either
     * way.
     */
    private String uid;
    private String pic;
    private String type = "";
    private String applicant = "";
    /**
     * A new dialog is made on every tap of the photo area, so this field only refers to the most
     * recent one.
     */
    private CardDialog cardDialog;
    /**
     * Empty when no user is stored locally; otherwise it is set once in onCreate and reused by
     * submitDecision, while uploadFile reads the stored user again.
     */
    private String userCode = "";

    @Override
    public int providerLayoutId() {
        return R.layout.activity_yes_no;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // getStringExtra returns null for an absent extra, which replaces the empty-string
        // defaults of type and applicant.
        uid = getIntent().getStringExtra("uid");
        type = getIntent().getStringExtra("type");
        applicant = getIntent().getStringExtra("applicant");

        // Putting the literal first keeps a null type from throwing; any value other than reject
        // or agree keeps the layout's own title and button text.
        if ("reject".equals(type)) {
            titleTv.setText("驳回变更方案");
            already_collect_money.setText("确认驳回");
        } else if ("agree".equals(type)) {
            titleTv.setText("同意变更方案");
            already_collect_money.setText("确认同意");
        }

        already_collect_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitDecision();
            }
        });
        vidoRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cardDialog = new CardDialog(YesAndNoActivity.this);
                cardDialog.show();
                // Positions 0 and 1 start the camera and the album picker in the base activity,
                // and position 2 only closes the dialog; a chosen image arrives later in
                // takeSuccess.
                cardDialog.setOnBottomItemClickListener((view, position) -> {
                    switch (position) {
                        case 0:
                            takePhoto();
                            cardDialog.dismiss();
                            break;
                        case 1:
                            takeAlbum(1, false);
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
        });


    }

    /**
     * Receives the captured or picked image; its compressed copy is both shown through Glide and
     * uploaded, and the placeholder is hidden so only the preview is visible.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        iv_video_add.setVisibility(View.GONE);

        iv_video.setVisibility(View.VISIBLE);
        Glide.with(this).load(result.getImage().getCompressPath()).into(iv_video);
        uploadFile(new File(result.getImage().getCompressPath()));
    }

    /**
     * Sends the image as a multipart request and, on success, stores the returned address in pic.
     * Progress is shown first and dismissed on every exit: the logged-out branch, the success or
     * failure response, and the error callback. With no local user the upload is skipped and the
     * login screen opens.
     */
    private void uploadFile(File file) {
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            // userCode and phoneType are packed into one encoded data part, while the device token
            // and the version travel as separate plain-text parts.
            HashMap<String, String> param = new HashMap<>();
            param.put("userCode", SPUitl.getLocalUser().getUser().getUserCode());
            param.put("phoneType", App.phoneType);
            RequestBody deviceId = RequestBody.create(
                    MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(
                    MediaType.parse("text/plain"), AppHelper.getVersionName());
            RequestBody data = RequestBody.create(
                    MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));

            // add another part within the multipart request
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            map.put("deviceToken", deviceId);
            map.put("data", data);
            map.put("version", version);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            // The key closes the name quote and appends a filename attribute, so when it is
            // written into the part's Content-Disposition as name="key", the image part is marked
            // as a file named avatar.png.
            map.put("avatar\"; filename=\"avatar.png", requestFile);

            Subscription s = api.upload(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        dismiss();
                        // The data field is decrypted before the code is checked but only read on
                        // success; a failure shows the server message and leaves pic as it was.
                        String str = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            Bean bean = new Gson().fromJson(str, Bean.class);
                            // getHeadPic turns a missing headPic into an empty string, so after a
                            // successful upload pic is never null.
                            pic = bean.getHeadPic();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }, throwable -> {
                        dismiss();
                        loadError(iv_video, throwable);
                    });
            addSubscription(s);
        }
    }

    /**
     * Posts the decision with the remark exactly as typed, possibly empty, using the same
     * encoded-parameter scheme as the upload. Success closes the activity and returns to the
     * previous screen; any other code keeps the screen open and shows the server message so the
     * user can try again.
     */
    private void submitDecision() {
        String remarks = editText.getText().toString();

        HashMap<String, String> param = new HashMap<>();
        param.put("uid", uid);
        param.put("userCode", userCode);
        param.put("type", type);
        param.put("remarks", remarks);
        param.put("imgUrl", pic);
        APIService api = new APIFactory().create(APIService.class);
        // Unlike the upload, the device id, version, phone type, request type and App.userCode go
        // as separate arguments beside the encoded parameters.
        api.update(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("approvalDetail==", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            finish();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, throwable -> {
                    dismiss();
                    loadError(already_collect_money, throwable);
                });
    }

    /**
     * Shape of the decrypted upload response; only headPic is read, and both getters map a missing
     * field to an empty string.
     */
    public class Bean implements Serializable {
        @SerializedName("success")
        public String success;
        @SerializedName("headPic")
        public String headPic;

        public String getSuccess() {
            return success == null ? "" : success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getHeadPic() {
            return headPic == null ? "" : headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }
    }

}
