/*
 * Collects a contract change request. The user picks a change location, reason and type from three
 * tag groups loaded from the server, enters an area and an amount, attaches photos, and submits
 * everything in one encoded request. onCreate reads the project from the Intent, wires the tag
 * groups, photo grid and buttons, and then fires three lookups that fill the lists when they
 * answer. Picking a location stores its id, area and unit price, which the area watcher and the
 * submit checks later multiply, and the chosen type decides whether the area field is locked. Each
 * new batch of photos, and each size event, uploads the photo list, and the URLs the server
 * returns are kept in fileUrl for submitData.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DefineListBean;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.javabean.UpFileBean;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.listener.OnTagClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.PicListAdapter;
import com.obtatix.huajianzhu.ui.adapter.PublishOptionalAdapter1;
import com.obtatix.huajianzhu.ui.adapter.SelectTagAdapter;
import com.obtatix.huajianzhu.ui.adapter.SelectTagAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.CardDialog;
import com.obtatix.huajianzhu.widget.FlowTagLayout;
import com.obtatix.huajianzhu.widget.MyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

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

/**
 * 变更信息
 */
public class EstablishChangeActivity extends SwipeRefreshBaseActivity {


    /**
     * Attachment cap. The album limit given to showCardDialog is this value minus the real
     * pictures already in mOnePic, and the count label shows it as the denominator.
     */
    private static final int DEFAULT_NUM = 50;
    @Bind(R.id.finish_back_img)
    ImageView backImg;//返回
    @Bind(R.id.contract_name_tv)
    TextView contract_name_tv;//合同编号
    @Bind(R.id.address_tv)
    TextView addressTv;//合同名称
    @Bind(R.id.ftl_hot1)
    FlowTagLayout ftlHot1;//变更部位
    @Bind(R.id.ftl_hot2)
    FlowTagLayout ftlHot2;//变更原因
    @Bind(R.id.ftl_hot3)
    FlowTagLayout ftlHot3;//变更类型
    @Bind(R.id.area_et)
    EditText areaEt;//面积
    @Bind(R.id.money_et)
    EditText moneyEt;//金额
    @Bind(R.id.et_comment)
    EditText commentEt;//评论
    @Bind(R.id.number_tv)
    TextView numberTv;//附件数量
    @Bind(R.id.pic_lv)
    RecyclerView picLv;//图片
    @Bind(R.id.go_amend_tv)
    TextView go_amend_tv;//返回修改
    @Bind(R.id.submit_tv)
    TextView submitTv;//提交

    private PublishOptionalAdapter1 oneAdapter;
    private PicListAdapter picListAdapter;
    private CardDialog cardDialog;
    /**
     * Photo grid data. Picked images are inserted at the front, and an empty placeholder TImage
     * stays last as the add tile while there is room.
     */
    private ArrayList<TImage> mOnePic = new ArrayList<>();
    private ArrayList<String> picList = new ArrayList<>();
    private int showType;//显示类型
    /**
     * Rebuilt on each upload from the entries whose original path starts with http, each followed
     * by a comma.
     */
    private String customerToHousingPic = "";
    /**
     * Sent with each upload as sourceCode. This class never assigns it, so it stays empty.
     */
    private String sourceCode = "";
    /**
     * Replaced by the location lookup's result list. The click listener reads this field, so it
     * always indexes the same list the adapter was last given.
     */
    private List<DefineListBean.ResultDTO> list1 = new ArrayList<>(); //变更部位

    private List<DefineListBean.DefineListDTO> list2 = new ArrayList<>();//变更原因

    private List<DefineListBean.DefineListDTO> list3 = new ArrayList<>();//变更类型

    private String projectCode = "";
    private String projectNumber;
    private String projectName;
    /**
     * relationId, reason and modifyType stay empty until a tag is picked, and submitData refuses
     * to send while any of them is empty.
     */
    private String relationId = "";//变更部位id
    private String reason = "";//变更原因
    private String modifyType = "";//变更类型id
    private String modifyName = "";//变更类型name
    private String content = "";//评论信息
    /**
     * Comma-separated server URLs of the uploaded attachments. It is replaced after each
     * successful upload, and submitData trims one trailing comma.
     */
    private String fileUrl = "";// 合同附件信息
    private String userCode = "";// 当前用户编号
    private UpFileBean upFileBean;
    /**
     * Area and unit price of the selected location. Both are null until a location is picked,
     * which the type listener and the area watcher check before multiplying.
     */
    private Double modifyArea, modifyAmount;
    private SelectTagAdapter1 selectTagAdapter1;//变更部位集合
    private SelectTagAdapter selectTagAdapter2;
    private SelectTagAdapter selectTagAdapter3;


    // 输入计时器
    private Timer timer = new Timer();

    private Timer timer2 = new Timer();

    // 延时时间
    private final long DELAY = 1000;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_establish_change;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // screen exists.
        EventBus.getDefault().register(this);
        // Without a logged-in user, createBy is sent as an empty string.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        // projectCode scopes the location lookup and is sent with the submit. The number and name
        // are only displayed.
        projectCode = getIntent().getStringExtra("projectCode");
        projectNumber = getIntent().getStringExtra("projectNumber");//合同编号
        projectName = getIntent().getStringExtra("projectName");//合同名称


        contract_name_tv.setText(projectNumber);
        addressTv.setText(projectName);


        //变更部位
        selectTagAdapter1 = new SelectTagAdapter1(this, list1);
        ftlHot1.setTagCheckedMode(0);
        ftlHot1.setAdapter(selectTagAdapter1);
        ftlHot1.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(final FlowTagLayout parent, View view, final int position) {
                // Stores the location's id, area and unit price. If the type is already 取消工序, the
                // area is filled in and the amount is set to area × price, for example 12.5 × 80 =
                // 1000.0. Otherwise both fields are cleared so figures from a previous location do
                // not carry over.
                selectTagAdapter1.setClickPos(position);

                relationId = list1.get(position).getUid();
                modifyArea = list1.get(position).getConstructionArea();
                modifyAmount = list1.get(position).getPrice();

                if ("取消工序".equals(modifyName)) {
                    // Setting the area text also fires TextWatcher1, which writes the same product
                    // into the amount field again.
                    areaEt.setText(String.valueOf(modifyArea));
                    moneyEt.setText("" + (modifyArea * modifyAmount));
                } else {
                    areaEt.setText("");
                    moneyEt.setText("");
                }

            }
        });

        //变更原因
        selectTagAdapter2 = new SelectTagAdapter(this, list2);
        ftlHot2.setTagCheckedMode(0);
        ftlHot2.setAdapter(selectTagAdapter2);
        ftlHot2.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(final FlowTagLayout parent, View view, final int position) {
                selectTagAdapter2.setClickPos(position);

                // The reason's define code is stored for submission, not its displayed name.
                reason = list2.get(position).getDefineCode();

            }
        });

        //变更类型
        selectTagAdapter3 = new SelectTagAdapter(this, list3);
        ftlHot3.setTagCheckedMode(0);
        ftlHot3.setAdapter(selectTagAdapter3);
        ftlHot3.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(final FlowTagLayout parent, View view, final int position) {
                selectTagAdapter3.setClickPos(position);

                // The code is sent as modifyType. The name is compared with 取消工序 and 减少面积 by the
                // listeners, the area watcher and submitData.
                modifyType = list3.get(position).getDefineCode();
                modifyName = list3.get(position).getDefineName();

                // For 取消工序 the location's whole area is filled in and the field is locked. Any
                // other type unlocks it, but the current text is left in place.
                if ("取消工序".equals(modifyName)) {
                    // 尚未选择变更部位时没有面积和单价
                    if (modifyArea != null && modifyAmount != null) {
                        areaEt.setText(String.valueOf(modifyArea));
                        moneyEt.setText("" + (modifyArea * modifyAmount));
                    }
                    areaEt.setEnabled(false);
                } else {
                    areaEt.setEnabled(true);
                }

            }
        });


        // Placeholder created with an empty path that acts as the add tile. uploadFile skips it
        // because its original path is empty.
        TImage timage = TImage.of("", TImage.FromType.OTHER);
        timage.setCompressPath("");
        // mOnePic is still new at this point, so the tile is always added.
        if (mOnePic.size() != 9) {
            mOnePic.add(timage);
        }
        picLv.setLayoutManager(new MyGridLayoutManager(this, 3));
        oneAdapter = new PublishOptionalAdapter1(mOnePic);
        picLv.setLayoutManager(new GridLayoutManager(this, 3) {
            //禁止纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        picLv.setAdapter(oneAdapter);
        // Any tile click opens the picker with room for DEFAULT_NUM minus the real pictures. For
        // example, with 3 pictures plus the tile: 50 - 4 + 1 = 47.
        oneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position) {
                showType = 1;
                showCardDialog(DEFAULT_NUM - mOnePic.size() + 1);
            }

        });

        // The three lookups are asynchronous and may answer in any order. Each fills only its own
        // list, and until then its tag group has nothing to select.
        selectDefine();//查询配置数据（变更部位）
        selectDefine2();//查询配置数据（变更类型）
        selectDefine3();//查询配置数据（变更原因）


        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //返回修改
        go_amend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提交
        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });


        // 监听面积输入
        areaEt.addTextChangedListener(new TextWatcher1());


    }


    /**
     * Runs on the main thread because it updates views. A size message shows the count carried in
     * the message and uploads the photo list again. A finish message closes the screen, and any
     * other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) throws JSONException {
        String messageType = messageEvent.getMessageType();
        String number = messageEvent.getMessage();
        if ("size".equals(messageType)) {//附件数量
            numberTv.setText("附件（" + number + "/50）");

            uploadFile("customerToHousingPic");
        } else if ("finish".equals(messageType)) {
            finish();
        }
        Log.i("eventbus", messageType + "=====返回来了");

    }


    /**
     * 提交数据
     */
    private void submitData() {
        // Drops one trailing comma before sending, for example a,b, becomes a,b.
        if (!TextUtils.isEmpty(fileUrl)) {
            if (fileUrl.endsWith(",")) {
                fileUrl = fileUrl.substring(0, fileUrl.length() - 1);
            }
        }


        // Checks run in a fixed order (location, reason, type, area, amount) and stop at the first
        // empty value, each with its own message.
        if (TextUtils.isEmpty(relationId)) {

            ToastUtil.show("变更部位不能为空");

        } else if (TextUtils.isEmpty(reason)) {

            ToastUtil.show("变更原因不能为空");

        } else if (TextUtils.isEmpty(modifyType)) {

            ToastUtil.show("变更类型不能为空");

        } else {
            String areaStr = areaEt.getText().toString();

            if (TextUtils.isEmpty(areaStr)) {

                ToastUtil.show("变更面积不能为空");

            } else {
                String moneyStr = moneyEt.getText().toString();

                if (TextUtils.isEmpty(moneyStr)) {

                    ToastUtil.show("变更金额不能为空");

                } else {
                    Double moneydble = Double.valueOf(moneyStr);

                    // For 取消工序 and 减少面积, the amount may not exceed the location's area × unit
                    // price. For example, area 10 at 200 caps the amount at 2000.
                    if ("取消工序".equals(modifyName) && moneydble > (modifyArea * modifyAmount)) {

                        ToastUtil.show("输入的金额不能大于当前工序的总金额");

                    } else if ("减少面积".equals(modifyName) && moneydble > (modifyArea * modifyAmount)) {

                        ToastUtil.show("输入的金额不能大于当前工序的总金额");

                    } else {


                        // The comment may be empty. It is sent as-is.
                        content = commentEt.getText().toString();

                        showProgress();
                        APIService api = new APIFactory().create(APIService.class);
                        // Area and amount are sent as the typed text, not the parsed numbers, and
                        // imgUrl carries the comma-separated upload URLs.
                        HashMap<String, String> param = new HashMap<>();
                        param.put("projectCode", projectCode);
                        param.put("relationId", relationId);
                        param.put("reason", reason);
                        param.put("modifyType", modifyType);
                        param.put("modifyArea", areaStr);
                        param.put("modifyAmount", moneyStr);
                        param.put("content", content);
                        param.put("imgUrl", fileUrl);
                        param.put("createBy", userCode);
                        // The parameter map is encoded by enCodeParamForRetrofit, and the device,
                        // version and user values go as separate arguments. The call runs on an IO
                        // thread, and its result is handled on the main thread.
                        api.saveGModify(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(rbResponse -> {
                                    // The response data is AES-encrypted and decoded with AESUtils.
                                    if (rbResponse.code == Constants.SUCCESS) {
                                        // On success the decoded data is only logged and the
                                        // success screen is opened. This activity is not finished
                                        // here.
                                        dismiss();
                                        String str = AESUtils.desAESCode(rbResponse.data);
                                        Log.d("str-->", str);

                                        Intent intent = new Intent(this, ChangeSucceedActivity.class);
                                        startActivity(intent);
                                    } else {
                                        dismiss();
                                        ToastUtil.show(rbResponse.msg);
                                    }

                                }, throwable -> {
                                    dismiss();
                                    // Network errors hide the progress and go to the shared
                                    // loadError handler, anchored on the submit button.
                                    loadError(submitTv, throwable);
                                });

                    }
                }
            }
        }
    }


    /**
     * Turns a comma-separated path string into TImages appended in reverse order; for example,
     * a,b,c appends c, then b, then a. An empty string adds nothing.
     */
    public void addPic(String pic, ArrayList<TImage> picList) {
        if (!pic.equals("")) {
            String[] sourcePicsAry = pic.split("\\,");
            for (int i = sourcePicsAry.length - 1; i > -1; i--) {
                TImage timage = TImage.of("", TImage.FromType.OTHER);
                timage.setCompressPath(sourcePicsAry[i]);
                picList.add(timage);
            }
        }
    }

    /**
     * Loads the change locations for this project. The response's result list replaces list1 and
     * refreshes the first tag group.
     */
    private void selectDefine() {  //查询配置数据（变更部位）

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();

        param.put("projectCode", projectCode);


        api.getRelation(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->" + str);


                        DefineListBean defineListBean = new Gson().fromJson(str, DefineListBean.class);

                        // Assigning the field, not copying into it, keeps the click listener
                        // reading the same list the adapter shows.
                        list1 = defineListBean.result;
                        selectTagAdapter1.setData(list1);


                    } else {
                        // A non-success code only shows the server message, and the list keeps its
                        // previous contents.
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable));
    }


    /**
     * Loads the change types under a fixed parent code. The response's defineList replaces list3
     * and refreshes the third tag group.
     */
    private void selectDefine2() {  //查询配置数据（变更类型）

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();

        param.put("parentCode", "44970034");


        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->" + str);


                        DefineListBean defineListBean = new Gson().fromJson(str, DefineListBean.class);

                        list3 = defineListBean.defineList;
                        selectTagAdapter3.setData(list3);


                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable));
    }


    /**
     * Loads the change reasons under another fixed parent code. The response's defineList replaces
     * list2 and refreshes the second tag group.
     */
    private void selectDefine3() {  //查询配置数据（变更原因）

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();

        param.put("parentCode", "44970035");


        api.selectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {
                        String str = AESUtils.desAESCode(rbResponse.data);
                        Log.d("查询配置数据", "str-->" + str);


                        DefineListBean defineListBean = new Gson().fromJson(str, DefineListBean.class);

                        list2 = defineListBean.defineList;
                        selectTagAdapter2.setData(list2);


                    } else {
                        ToastUtil.show(rbResponse.msg);
                    }
                }, throwable -> loadError(recyclerView, throwable));
    }


    /**
     * 显示拍照/相册选择弹窗
     */
    private void showCardDialog(Integer num) {
        // A new dialog is built on each call. Position 0 takes a photo, position 1 opens the album
        // (limited to num when one is given), and position 2 only closes the dialog.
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
            }
        });
    }


    //拍照，相册
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // showType is set to 1 by the grid click. Results for any other value are ignored after
        // the parent's handling.
        switch (showType) {
            case 1:
                // New pictures go to the front so the tile stays last. number is the entry count
                // minus the tile, taken before trimming: 10 pictures plus the tile gives 10. At 50
                // pictures plus the tile the size is 51, so the last entry (the tile) is removed
                // and number is 50.
                mOnePic.addAll(0, result.getImages());
                int number = mOnePic.size() - 1;
                // Past 50 entries the last entry, the tile, is dropped so no more can be
                // added.
                if (mOnePic.size() > DEFAULT_NUM) {
                    mOnePic.remove(mOnePic.size() - 1);
                }
                oneAdapter.setData(mOnePic);
                numberTv.setText("附件（" + number + "/50）");
                // Every pick uploads the local pictures in the list again, not just the new ones.
                uploadFile("customerToHousingPic");
                break;


        }
    }

    /**
     * Builds a multipart request with the encoded parameters, device token and version as text
     * parts, plus one file part per local picture. With no logged-in user it hides the progress
     * and shows the login screen instead.
     */
    private void uploadFile(String type) {//上传图片
        showProgress();
        if (SPUitl.getLocalUser() == null) {
            dismiss();
            AppHelper.showLogin(this);
        } else {
            APIService api = new APIFactory().create(APIService.class);
            HashMap<String, String> param = new HashMap<>();

            param.put("sourceCode", sourceCode);
            param.put("type", type);

            RequestBody device_token = RequestBody.create(MediaType.parse("text/plain"), App.deviceId);
            RequestBody version = RequestBody.create(MediaType.parse("text/plain"), AppHelper.getVersionName());
            RequestBody data = RequestBody.create(MediaType.parse("text/plain"), AppHelper.enCodeParamForRetrofit(param));

            Map<String, RequestBody> map = new HashMap<>();
            map.put("deviceToken", device_token);
            map.put("data", data);
            map.put("version", version);

            if (mOnePic != null) {//图片
                customerToHousingPic = "";
                for (int i = 0; i < mOnePic.size(); ++i) {
                    // Skips the tile and any other entry with an empty original path.
                    if (TextUtils.isEmpty(mOnePic.get(i).getOriginalPath())) {
                        continue;
                    }
                    // Local files become parts whose map key carries the filename into the part
                    // header, named by list index; for example, entry 2 is sent as 2.png. Paths
                    // starting with http are already remote, so they are only collected into
                    // customerToHousingPic.
                    if (!mOnePic.get(i).getOriginalPath().startsWith("http")) {
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(mOnePic.get(i).getOriginalPath()));
                        map.put("file\"; filename=\"" + i + ".png", fileBody);
                    } else {
                        customerToHousingPic += mOnePic.get(i).getOriginalPath() + ",";

                    }
                }
            }

            api.saveFile(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        // The progress is hidden before the code is checked, so both outcomes
                        // clear it.
                        dismiss();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        LogUtils.d("picStr->" + s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            upFileBean = new Gson().fromJson(s, UpFileBean.class);

                            // Only a response of the matching type updates fileUrl. Its
                            // |-separated URLs become comma-separated, for example x|y becomes
                            // x,y.
                            if ("customerToHousingPic".equals(upFileBean.type)) {
                                fileUrl = upFileBean.imgServerUrl.replaceAll("\\|", ",");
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

    //监听面积
    class TextWatcher1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (timer != null) {
                // Each text change cancels timer before the new text is handled.
                timer.cancel();
            }

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Recomputes the amount as area × the location's unit price, for example 4.5 × 100 =
            // 450.0. It skips empty text, text that isn't a number, and the case where no location
            // is picked yet. For 减少面积, an area above the location's area only shows a warning and
            // leaves the amount as it was.
            final String areaText = s.toString();

            // 尚未选择变更部位时没有单价，不计算金额
            if (!TextUtils.isEmpty(areaText) && modifyAmount != null) {
                Double area;
                try {
                    area = Double.valueOf(areaText);
                } catch (NumberFormatException e) {
                    return;
                }
                if ("减少面积".equals(modifyName)) {
                    if (area > modifyArea) {
                        ToastUtil.show("减少面积不允许超过当前工序的施工面积");
                    } else {
                        moneyEt.setText("" + (area * modifyAmount));
                    }
                } else {
                    Double price = area * modifyAmount;
                    moneyEt.setText("" + price);

                }
            }


        }
    }


    //监听金额
    class TextWatcher2 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (timer2 != null) {
                timer2.cancel();
            }

        }

        @Override
        public void afterTextChanged(final Editable s) {
            final String money = s.toString();
            Double moneydble = Double.valueOf(money);
            if ("取消工序".equals(modifyName)) {

                if (moneydble > (modifyArea * modifyAmount)) {
                    ToastUtil.show("输入的金额不能大于当前工序的总金额");
                } else {
                    moneyEt.setText(money);
                }

            } else {
                moneyEt.setText(money);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus to match the registration in onCreate, and cancels both
        // timers.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
        timer2.cancel();
    }


}
