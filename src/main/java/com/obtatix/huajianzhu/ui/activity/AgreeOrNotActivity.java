/*
 * Shows a change plan passed in through Intent extras and lets the user approve or reject it with
 * a remark and up to nine photos. onCreate reads the extras, picks "agree" or "reject", fills the
 * text views and sets up a three-column grid of picked images that starts with a single empty
 * placeholder cell. Tapping a grid cell opens CardDialog for camera or album. takeSuccess adds the
 * chosen images, and uploadFile sends the local ones and keeps the returned server URLs in imgUrl.
 * submitData then posts the remark, type, uid and imgUrl and opens ChangeSucceedActivity on
 * success, while EventBus messages can re-run the upload or close the screen.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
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

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.UpFileBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.adapter.PublishOptionalAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;
import com.obtatix.huajianzhu.widget.MyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AgreeOrNotActivity extends SwipeRefreshBaseActivity {
    @Override
    public int providerLayoutId() {
        // This layout must contain every id looked up in AgreeOrNotActivity$$ViewBinder, because
        // each one is fetched as a required view.
        return R.layout.activity_agree_or_not;
    }
    private UpFileBean upFileBean;
    @Bind(R.id.et_comment)
    EditText Etcomment;
    private CardDialog cardDialog;
    private PublishOptionalAdapter1 oneAdapter;
    private PicListAdapter picListAdapter;
    private   String picStr="";
    /**
     * Caps the grid at nine cells; the placeholder counts toward this limit until the ninth real
     * image pushes it out in takeSuccess.
     */
    private static final int DEFAULT_NUM = 9;
    /**
     * Holds the picked images in front of a trailing empty TImage placeholder, and is the list the
     * grid adapter shows.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();
    private ArrayList<String> picList = new ArrayList<>();
    /**
     * Rebuilt on each upload as a comma-terminated list of the paths that already start with
     * "http".
     */
    private String customerToHousingPic="";
    private String sourceCode="";
    /**
     * Set to 1 before the picker opens so takeSuccess knows which list receives the result; any
     * other value makes takeSuccess add nothing.
     */
    private int showType;//1.方案图片
    private String uid="";
    private String type="";
    private String remarks="";
    @Bind(R.id.change_type_tv)
    TextView change_type_tv;//变更类型
    @Bind(R.id.title_tv)
    TextView titleTv;//同意方案/驳回方案
    @Bind(R.id.change_area_tv)
    TextView change_area_tv;//变更面积
    @Bind(R.id.item_money_tv)
    TextView item_money_tv;//变更金额
    @Bind(R.id.item_state_tv)
    TextView item_state_tv;//变更性质
    @Bind(R.id.scheme_tv)
    TextView scheme_tv;//方案内容
    @Bind(R.id.pdf_tv)
    TextView pdf_tv;//pdf附件
    /**
     * Holds the comma-separated server URLs from the last successful upload; submitData sends it
     * after trimming a trailing comma.
     */
    private String imgUrl="";
    private String modifyType="";
    private String modifyArea="";
    private String modifyAmount="";
    private String content="";
    private String fileUrl="";
    private String userCode="";
    private String modifyProperties="";
    @Bind(R.id.pic_rlv)
    RecyclerView picLv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister call in onDestroy, so events stop reaching
        // this screen once it is destroyed.
        EventBus.getDefault().register(this);
        // When no user is stored locally, userCode stays empty and is sent that way by submitData.
        if (SPUitl.getLocalUser()==null){
            userCode="";
        }else {
            userCode= SPUitl.getLocalUser().getUser().getUserCode();
        }
        Intent intent=getIntent();
        String strType=intent.getStringExtra("tyhpe");
        uid=intent.getStringExtra("uid");
        modifyType=intent.getStringExtra("modifyType");
        modifyArea=intent.getStringExtra("modifyArea");
        modifyAmount=intent.getStringExtra("modifyAmount");
        content=intent.getStringExtra("content");
        fileUrl=intent.getStringExtra("fileUrl");
        modifyProperties=intent.getStringExtra("modifyProperties");
        // Only the extra value "1" means approval; null or any other value shows the reject title
        // and sends type "reject".
        if ("1".equals(strType)){
            titleTv.setText("同意方案");
            type="agree";
        }else {
            titleTv.setText("驳回方案");
            type="reject";
        }
        // mOnePic is still empty at this point, so the size check passes and the placeholder is
        // always added as the single cell.
        TImage timage=TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        if (mOnePic.size()!=DEFAULT_NUM){
            mOnePic.add(timage);
        }
        picLv.setLayoutManager(new MyGridLayoutManager(this,3));
        oneAdapter=new PublishOptionalAdapter1(mOnePic);
        // Three-column grid whose canScrollVertically returns false, so the RecyclerView does not
        // scroll vertically itself.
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
                showType=1;
                // Remaining slots are counted with the placeholder excluded: with only the
                // placeholder, size 1 gives 9 - 1 + 1 = 9; with two images plus the placeholder, 9
                // - 3 + 1 = 7.
                showCardDialog(DEFAULT_NUM - mOnePic.size() + 1);
            }
        });
        item_state_tv.setText(modifyProperties);
        change_type_tv.setText("变更类型："+modifyType);
        item_money_tv.setText(""+modifyAmount);
        scheme_tv.setText("方案内容："+content);
        // The label shows whatever follows "Pdf/" in fileUrl, for example ".../Pdf/plan.pdf" gives
        // "附件：plan.pdf".
        if (TextUtils.isEmpty(fileUrl)){
            pdf_tv.setVisibility(View.GONE);
        }else {
            pdf_tv.setVisibility(View.VISIBLE);
            String[] split = fileUrl.split("Pdf/");
            pdf_tv.setText("附件："+split[1]);
        }
        // Only "追加" gets the plus sign and the first colour set; any other value, null included,
        // gets the minus sign and the second set.
        if ("追加".equals(modifyProperties)){
            change_area_tv.setText("变更面积："+"+"+modifyArea+"m\u00B2");
            item_state_tv.setTextColor(mContext.getResources().getColor(R.color.color_2761E7));
            item_state_tv.setBackgroundResource(R.drawable.bg_008bff_kongxin_4dp);
        }else {
            change_area_tv.setText("变更面积："+"-"+modifyArea+"m\u00B2");
            item_state_tv.setTextColor(mContext.getResources().getColor(R.color.color_E77227));
            item_state_tv.setBackgroundResource(R.drawable.bg_f3b893_kongxin_4dp);
        }
    }

    @OnClick({R.id.finish_back_img,R.id.pdf_tv,R.id.submit_tv})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.finish_back_img:
                finish();
                break;
            case R.id.submit_tv:
                submitData();
                break;
            case R.id.pdf_tv:
                // fileUrl is passed as both the download URL and the name extra for
                // ShowContractActivity.
                Intent intent=new Intent(this,ShowContractActivity.class);
                intent.putExtra("mDownloadUrl",fileUrl);
                intent.putExtra("name",fileUrl);
                startActivity(intent);
                break;
        }
    }


    /**
     * Dialog position 0 opens the camera, position 1 opens the album with num forwarded, and
     * position 2 only closes the dialog.
     */
    private void showCardDialog(final Integer num) {
        cardDialog = new CardDialog(this);
        cardDialog.show();

        cardDialog.setOnBottomItemClickListener((view, position) -> {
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

            }
        });
    }
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        switch (showType){
            case 1://方案图片
                // New images are inserted at the front so the placeholder stays last. For example,
                // 8 images plus the placeholder plus 1 new image gives a size of 10, so the
                // placeholder is dropped and nine images remain.
                mOnePic.addAll(0, result.getImages());
                if (mOnePic.size() == DEFAULT_NUM + 1) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                // Every pick re-uploads all local images in mOnePic, not just the new ones.
                uploadFile("customerToHousingPic");
                break;


        }
    }

    private void uploadFile(String picType) {
        // The progress indicator is shown before the login check, so each branch below has to call
        // dismiss.
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("sourceCode", sourceCode);
            param.put("type", picType);
            RequestBody deviceToken = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody versionCode = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));
            Map<String, RequestBody> map = new HashMap<>();
            map.put("deviceToken", deviceToken);
            map.put("data", data);
            map.put("version", versionCode);
            if (mOnePic != null) {
                customerToHousingPic = "";
                for (int i = 0; i < mOnePic.size(); i++) {
                    if (!TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                        if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                            // local picture: sent as a multipart file part named "file"
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                            // The key is built so that the multipart part is named file with
                            // filename i.png; the index keeps keys distinct, so the HashMap does
                            // not overwrite an earlier image.
                            map.put("file\"; filename=\"" + i + ".png", fileBody);
                        } else {
                            // Paths that are already remote are not re-sent as files; they are
                            // only collected here, each followed by a comma.
                            customerToHousingPic += mOnePic.get(i).getOriginalPath() + ",";
                        }
                    }
                }
            }
            api.saveFile(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
                dismiss();
                // The response data is decrypted with AESUtils before logging and JSON parsing.
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("相册返回数据", "str-->" + str);
                if (rbResponse.code == Constants.SUCCESS) {
                    upFileBean = new Gson().fromJson(str, UpFileBean.class);
                    if ("customerToHousingPic".equals(upFileBean.type)) {
                        // The server separates URLs with "|", and they are turned into commas, so
                        // "a|b" becomes "a,b"; imgUrl changes only when the returned type matches.
                        imgUrl = upFileBean.imgServerUrl.replaceAll("\\|", ",");
                    }

                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }, throwable -> {
                dismiss();
                // Any upload failure is handed to loadError with picLv as the view to report
                // against.
                loadError(picLv, throwable);
            });
        }
    }
    private void submitData() {
        showProgress();
        String remark = Etcomment.getText().toString();
        // Drops one trailing comma, so "a,b," becomes "a,b"; an empty imgUrl is sent as is.
        if (!TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(",")) {
            imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
        }
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> requestData2 = new HashMap<>();
        requestData2.put("userCode", userCode);
        requestData2.put("type", type);
        requestData2.put("uid", uid);
        requestData2.put("remarks", remark);
        requestData2.put("imgUrl", imgUrl);
        Log.d("upFileStr-->", "" + requestData2);
        // The parameters are encoded by AppHelper.enCodeParamForRetrofit and sent along with
        // device, version, phone type, request type and user code values from App.
        api.updateGModifyPlan(AppHelper.enCodeParamForRetrofit(requestData2), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rbResponse -> {
            if (rbResponse.code == Constants.SUCCESS) {
                dismiss();
                String str = AESUtils.desAESCode(rbResponse.data);
                Log.d("upFileStr-->", "" + str);
                // On success this activity is not finished here; it stays open unless a "finish"
                // message arrives through onEvent.
                Intent intent=new Intent(this,ChangeSucceedActivity.class);
                startActivity(intent);
            } else {
                dismiss();
                ToastUtil.show(rbResponse.msg);
            }
        }, throwable -> {
            dismiss();
            loadError(picLv, throwable);
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) throws JSONException {
        String messageType = messageEvent.getMessageType();
        // "size" re-runs the upload of the current pictures, "finish" closes the screen, and any
        // other type is only logged.
        if ("size".equals(messageType)){
            uploadFile("customerToHousingPic");
        }else if ("finish".equals(messageType)){
            finish();
        }
        Log.i("eventbus", messageType+"=====返回来了"); }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate, so no event is delivered to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
