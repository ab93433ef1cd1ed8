/*
 * Shows a confirmation screen where the signed-in user writes a comment, attaches up to nine
 * pictures, and then agrees to or rejects the item given by the "uid" extra. onCreate fills the
 * header from the locally stored user, builds the picture grid and loads the project name for the
 * "projectCode" extra. Each time pictures are picked, takeSuccess adds them to mOnePic and calls
 * uploadFile. uploadFile rebuilds customerToHousingPic from images that are already remote plus
 * the server URL it gets back. submitData later sends that string with the comment and the
 * agree/reject type, so the pictures should finish uploading before submit is pressed.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.ProjectBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.SourceDetailsBean;
import com.obtatix.huajianzhu.javabean.UpFileBean;
import com.obtatix.huajianzhu.javabean.UserEntity;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.PublishOptionalAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;
import com.obtatix.huajianzhu.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoAffirmActivity extends SwipeRefreshBaseActivity {
    @Bind(R.id.head_img)
    CircleImageView headImg;
    @Bind(R.id.head_name)
    TextView headName;
    @Bind(R.id.head_time)
    TextView headTime;
    @Bind(R.id.et_hoursing_comment)
    EditText commentEt;
    @Bind(R.id.pic_rlv)
    RecyclerView picLv;
    /**
     * Item id from the "uid" extra; it is sent as uid when submitting and as sourceCode when
     * uploading.
     */
    private String uid;
    private String projectCode = "";
    private SourceDetailsBean bean;
    private CardDialog cardDialog;
    private UpFileBean upFileBean;
    PublishOptionalAdapter1 oneAdapter;
    /**
     * Tells takeSuccess which picture list the picked images belong to; only value 1, set by the
     * grid click, is handled.
     */
    private int showType;
    /**
     * Comma-joined image URLs, rebuilt on each upload and read by submitData.
     */
    private String customerToHousingPic = "";
    /**
     * Empty when no user is stored locally.
     */
    private String userCode = "";
    /**
     * Either "agree" or "reject", set by onClick just before submitData reads it.
     */
    private String type = "";
    /**
     * Largest number of pictures; the grid holds at most this many images plus the add cell.
     */
    private static final int DEFAULT_NUM = 9;
    /**
     * Picked images followed by one add-cell placeholder with an empty path. New picks are
     * inserted at the front so the placeholder stays last.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();


    @Override
    public int providerLayoutId() {
        return R.layout.activity_go_affirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing local user is not an error here; the header is simply left unfilled and
        // userCode stays empty.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        if (SPUitl.getLocalUser() != null) {
            UserEntity.UserBean u = SPUitl.getLocalUser().getUser();
            if (u.getHeadPic() != null) {
                Glide.with(this).load(u.getHeadPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.pic_head_portrait_onea)
                                .error(R.drawable.pic_head_portrait_onea)
                                .transform(new GlideCircleTransform(this)))
                        .into(headImg);
            } else {
                headImg.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            }

            String username = SPUitl.getLocalUser().getUser().getUserName();
            if (TextUtils.isEmpty(username)) {
                // When the user has no name, the header shows the stored phone number after it
                // passes through AppHelper.hidePhoneNum.
                username = AppHelper.hidePhoneNum(SPUitl.getLocalUser().getUser().getPhone());
            }
            headName.setText(username);
        }
        uid = getIntent().getStringExtra("uid");
        projectCode = getIntent().getStringExtra("projectCode");
        // This empty-path image is the add cell; uploadFile skips it because its path is empty.
        TImage timage = TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        // The list is still empty here, so the placeholder is always added.
        if (mOnePic.size() != DEFAULT_NUM) {
            mOnePic.add(timage);
        }

        oneAdapter = new PublishOptionalAdapter1(mOnePic);
        // Three columns, with vertical scrolling turned off so the grid does not scroll on its
        // own.
        picLv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

        });
        picLv.setAdapter(oneAdapter);
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                showType = 1;
                // Any cell opens the dialog, whatever the position. The limit is the number of
                // free slots: with only the placeholder it is 9 - 1 + 1 = 9, and with three
                // pictures plus the placeholder it is 9 - 4 + 1 = 6.
                showCardDialog(DEFAULT_NUM - mOnePic.size() + 1);
            }
        });
        getData();
    }

    @OnClick({R.id.finish_back_img, R.id.go_amend_tv, R.id.submit_tv})
    public void onClick(View v) {
        // The two submit buttons differ only in the type they set before calling submitData.
        switch (v.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.go_amend_tv:
                type = "reject";
                submitData();
                break;
            case R.id.submit_tv:
                type = "agree";
                submitData();
                break;
        }
    }

    /**
     * Loads the project for projectCode and shows its name in the header's time view. Both
     * callbacks stop the refresh and load-more indicators.
     */
    private void getData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("projectCode", projectCode);
        api.projectDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        // The payload is decrypted and logged before the code is checked, so this
                        // runs even for failed responses.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        // For any code other than SUCCESS the header is left unchanged.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ProjectBean projectBean = new Gson().fromJson(s, ProjectBean.class);
                            headTime.setText(projectBean.project.getProjectName());
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        // recyclerView is a field inherited from SwipeRefreshBaseActivity, not the
                        // picture grid.
                        loadError(recyclerView, throwable);
                    }
                });
    }

    /**
     * Sends the typed comment, the uploaded picture URLs and the agree/reject type for uid. It
     * uses whatever customerToHousingPic holds at that moment.
     */
    private void submitData() {
        String content = commentEt.getText().toString();
        // Any "|" separators become commas, so the server always receives a comma-joined list.
        String picStr = customerToHousingPic.replaceAll("\\|", ",");
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("uid", uid);
        param.put("handleContent", content);
        param.put("type", type);
        param.put("handleImg", picStr);
        api.handle(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("customerEvaluate-->", s);
                        // The screen closes only on SUCCESS. Any other code leaves it open without
                        // a message.
                        if (rbResponse.code == Constants.SUCCESS) {
                            ToastUtil.show("提交成功！");
                            finish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        loadError(recyclerView, throwable);
                    }
                });
    }

    /**
     * Shows the source picker. Position 0 opens the camera, 1 opens the album, and 2 only closes
     * the dialog. Every branch dismisses the dialog.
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
                    // A null limit falls back to takeAlbum with no count; the grid click always
                    // passes a number.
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
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (showType) {
            case 1:
                // Inserting at index 0 keeps the placeholder at the end of the list.
                mOnePic.addAll(0, result.getImages());
                // A size of 10 means nine real images plus the placeholder, so the placeholder is
                // dropped and the add cell disappears. The album limit from showCardDialog keeps
                // the size from going past 10.
                if (mOnePic.size() == 10) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                // Every pick triggers a new upload of the whole list.
                uploadFile("customerToHousingPic");
                break;
        }
    }

    /**
     * Uploads the local images in mOnePic as a multipart request under sourceCode uid and the
     * given fileType, then records the returned URL. If no user is stored locally, it hides the
     * progress and shows the login screen without sending anything.
     */
    private void uploadFile(String fileType) {
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("sourceCode", uid);
            param.put("type", fileType);
            RequestBody deviceId = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            // The request parameters are encoded by AppHelper.enCodeParamForRetrofit and sent as
            // the plain-text data part, next to the device token and version parts.
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));
            Map<String, RequestBody> map = new HashMap<>();
            map.put("deviceToken", deviceId);
            map.put("data", data);
            map.put("version", version);

            if (mOnePic != null) {
                // The string is rebuilt from scratch, so any URL added by an earlier upload is
                // dropped here and only replaced when this upload succeeds.
                customerToHousingPic = "";
                for (int i = 0; i < mOnePic.size(); i++) {
                    if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                        // Paths that start with "http" are already on the server and are only
                        // added to the URL list. Every local path is sent again on each call,
                        // including ones from earlier picks.
                        if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                            RequestBody fileBody2 = RequestBody.create(MediaType.parse("image/*")
                                    , new File(mOnePic.get(i).getOriginalPath()));
                            // The quotes in the key close the part name and add a file name taken
                            // from the list index, for example "0.png" for the first image. This
                            // keeps each file's key unique in the map.
                            map.put("file\"; filename=\"" + i + ".png", fileBody2);
                        } else {
                            // Each remote URL is followed by a comma, ready for the server URL to
                            // be appended after the loop's entries.
                            customerToHousingPic = customerToHousingPic + mOnePic.get(i).getOriginalPath() + ",";
                        }
                    }
                }
            }

            api.saveFile(map)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("相册返回数据", "str-->" + s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            upFileBean = new Gson().fromJson(s, UpFileBean.class);
                            // The server URL is kept only when the response echoes the
                            // customerToHousingPic type, which is the only type this class sends.
                            if ("customerToHousingPic".equals(upFileBean.type)) {
                                customerToHousingPic = customerToHousingPic + upFileBean.imgServerUrl;
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }

                    }, throwable -> {
                        dismiss();
                        // Errors are reported against the picture grid, and customerToHousingPic
                        // keeps only the remote URLs gathered before the request.
                        loadError(picLv, throwable);
                    });
        }
    }
}
