/*
 * Shows the account page: avatar, display name, points balance with its two newest records, and
 * menu rows that open other screens. loadData runs on resume, on every show or hide, and on
 * pull-to-refresh, and it reads the locally stored user from SPUitl. When a user exists, it fills
 * the header and starts two encrypted requests: getData for points and getUserInfo for the user
 * type. Their data is decrypted with AESUtils and parsed with Gson on the main thread. With no
 * stored user, the header becomes a login prompt and the points row is hidden, while taps are
 * routed by view id through OnClick.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.DiscoveryEntity;
import com.obtatix.huajianzhu.javabean.MyVirtualCurrencyBean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.UserEntity;
import com.obtatix.huajianzhu.javabean.UserInfoEntity;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.AiMessageActivity1;
import com.obtatix.huajianzhu.ui.activity.BrowsingHistoryActivity;
import com.obtatix.huajianzhu.ui.activity.CollectActivity;
import com.obtatix.huajianzhu.ui.activity.ConsultRecordActivity;
import com.obtatix.huajianzhu.ui.activity.CustomizeListActivity;
import com.obtatix.huajianzhu.ui.activity.EditProfileActivity;
import com.obtatix.huajianzhu.ui.activity.FeedbackActivity;
import com.obtatix.huajianzhu.ui.activity.MyVirtualCurrencyActivity;
import com.obtatix.huajianzhu.ui.activity.MychangeActivity;
import com.obtatix.huajianzhu.ui.activity.SettingActivity;
import com.obtatix.huajianzhu.ui.activity.URLDetailActivity;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.adapter.MyVirtualCurrencyAdapter;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.GlideCircleTransform;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyFragment extends SwipeRefreshBaseFragment {


    /**
     * Points row; visible only while a stored user exists, set in loadData.
     */
    @Bind(R.id.huafen_rl)
    RelativeLayout huafenRl;
    @Bind(R.id.number_tv)
    TextView numberTv;
    @Bind(R.id.xiadan_tv)
    TextView xiadanTv;
    @Bind(R.id.centent_tv1)
    TextView cententTv1;
    @Bind(R.id.centent_tv2)
    TextView cententTv2;

    @Bind(R.id.setting_img)
    ImageView settingImg;

    @Bind(R.id.head_img)
    ImageView mHead;//头像

    @Bind(R.id.log_type)
    TextView mNickName;//显示的是hidephonenum也可以是姓名

    /**
     * Consultation-record entry; getUserInfo shows it only for users whose type is "5".
     */
    @Bind(R.id.rl_zxjl)
    LinearLayout rl_zxjl;
    /**
     * Shared by every OnClick branch; it holds only the most recently started screen's intent.
     */
    private Intent intent;
    @Bind(R.id.aikf_ly)
    LinearLayout aikf_ly;


    /**
     * Code of the stored user, or empty when there is none. getUserInfo sends it both as a
     * parameter and as the last request argument, while getData sends it only as a parameter.
     */
    private String userCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) {
        if (SPUitl.getLocalUser()==null){
            userCode = "";
        }else{
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("登陆状态刷新了","onResume");
        loadData();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("登陆状态刷新了","setUserVisibleHint");
        loadData();
    }

    @Override
    public void requestDataRefresh() {
        Log.d("登陆状态刷新了","requestDataRefresh");
        loadData();
    }

    private void loadData() {
        showLoading();
        AppHelper.clearGlideCache(getActivity());

        // The stored user decides the whole header. When logged in, the name label is made
        // non-clickable, so tapping it no longer reaches the login branch of OnClick.
        if (SPUitl.getLocalUser() != null) {
            UserEntity.UserBean u = SPUitl.getLocalUser().getUser();
            // A null picture URL shows ic_login directly; a URL that fails to load shows the same
            // drawable through the error option.
            if (u.getHeadPic() != null) {
                Glide.with(this)
                        .load(u.getHeadPic())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_login)
                                .error(R.drawable.ic_login)
                                .transform(new GlideCircleTransform(getActivity())))
                        .into(mHead);
            } else {
                mHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            }
            String username = SPUitl.getLocalUser().getUser().getUserName();
            // TextUtils.isEmpty treats both null and empty names as missing, so either case falls
            // back to the masked phone number.
            if (TextUtils.isEmpty(username)) {
                username = AppHelper.hidePhoneNum(SPUitl.getLocalUser().getUser().getPhone());
            }
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
            mNickName.setText(username);
            mNickName.setClickable(false);
            huafenRl.setVisibility(View.VISIBLE);
            // The two requests are started together and do not wait for each other, so their
            // results may arrive in either order.
            getData();
            getUserInfo();
        } else {
            mHead.setImageDrawable(getResources().getDrawable(R.drawable.ic_login));
            mNickName.setText("请登录 / 注册");
            mNickName.setClickable(true);
            huafenRl.setVisibility(View.GONE);
        }
        // Runs right after the requests are started, not when they finish; getData's callbacks
        // call setRefresh(false) again once its response or error arrives.
        setRefresh(false);
    }

    private void getUserInfo() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);


        // The parameter map is encoded by AppHelper.enCodeParamForRetrofit and sent with device,
        // version and client-type values from App. The work is subscribed on the IO scheduler and
        // observed on the main thread so the callback can change view visibility.
        Subscription s = api.getUserInfo(
                AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType,

                userCode

        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        rbResponse -> {
                            if (rbResponse.code == Constants.SUCCESS) {
                                String str = AESUtils.desAESCode(rbResponse.data);
                                Log.d("解密data数据", "str-->" + str);
                                UserInfoEntity entity = new Gson().fromJson(str, UserInfoEntity.class);
                                // A type of "5" shows the consultation-record row, and any other
                                // type hides it.
                                if (entity.user.getType().equals("5")) {
                                    rl_zxjl.setVisibility(View.VISIBLE);
                                } else {
                                    rl_zxjl.setVisibility(View.GONE);

                                }
                            } else {
                                // On a non-success code the server message is toasted, and the
                                // row's visibility stays as it was.
                                ToastUtil.show(rbResponse.msg);
                            }
                        }, throwable -> loadError(mHead, throwable));

        addSubscription(s);
    }

    @OnClick({R.id.setting_img, R.id.log_type, R.id.aikf_ly,R.id.amend_img,R.id.see_order,
            R.id.rl_zxjl,R.id.rl_change,R.id.rl_collen,R.id.rl_1,R.id.rl_3,R.id.rl_4,R.id.rl_5,R.id.record_ly})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.setting_img:
                intent=new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.log_type:
                // log_type is clickable only while no user is stored, so this branch is reached
                // only by logged-out visitors.
                intent=new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.aikf_ly:
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), AiMessageActivity1.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.amend_img:
                //修改
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), EditProfileActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.see_order://查看订单
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), CustomizeListActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_zxjl:
                intent=new Intent(getActivity(), ConsultRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_change:
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), MychangeActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_collen:
                //我的收藏
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), CollectActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_1:
                //浏览记录
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), BrowsingHistoryActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_3:
                //联系客服
                AppHelper.callPhone();
                break;
            case R.id.rl_4:
                //安全中心保障
                getUrl();
                break;
            case R.id.rl_5:
                //投诉反馈
                if (SPUitl.getLocalUser()!=null){
                    intent=new Intent(getActivity(), FeedbackActivity.class);
                    startActivity(intent);
                }else{
                    intent=new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.record_ly:
                intent=new Intent(getActivity(), MyVirtualCurrencyActivity.class);
                startActivity(intent);
                break;
        }
    }

    MyVirtualCurrencyAdapter adapter;

    MyVirtualCurrencyBean bean;
    /**
     * Records from the latest points response; cleared at the start of each response and replaced
     * by the server list when one is present.
     */
    private List<MyVirtualCurrencyBean.UserPointsRecordDTO.NUserPointsRecordListDTO> listData = new ArrayList<>();

    /**
     * Requests page 1 with a page size of 2, which matches the two text lines that show records.
     * Unlike getUserInfo, it passes App.userCode rather than the field as the last argument.
     */
    private void getData(){
        //请求网络
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String,String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", "2");//pageSize	每页条数
        param.put("pageNo", "1");//	[当前]页码	

        Subscription subscription = api.userPointsRecord(
                AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType,

                App.userCode

        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        listData.clear();
                        // Decryption and logging happen before the code check, so the data of a
                        // failed response is decrypted too.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("landlordlist-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            bean = new Gson().fromJson(s, MyVirtualCurrencyBean.class);
                            numberTv.setText(bean.userPointsRecord.getAvailablePoints());
                            // The deduction label embeds the server value directly; a replace
                            // price of 5 gives 下单抵5元.
                            xiadanTv.setText("下单抵"+bean.userPointsRecord.getReplacePrice()+"元");
                            if (bean.userPointsRecord.getnUserPointsRecordList() != null) {
                                listData = bean.userPointsRecord.getnUserPointsRecordList();
                               // Two or more records fill both lines from the first two, for
                               // example three records show titles 0 and 1. One record fills the
                               // first line and blanks the second. An empty list leaves both lines
                               // showing their previous text.
                               if (listData.size() > 1 ){
                                   cententTv1.setText(listData.get(0).getTitle());
                                   cententTv2.setText(listData.get(1).getTitle());
                               }else if (!listData.isEmpty()) {
                                   cententTv1.setText(listData.get(0).getTitle());
                                   cententTv2.setText("");
                               }
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure only the loading and refresh indicators are reset; the last
                        // shown balance and records stay on screen.
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Fetches the H5 link of type "security" and opens it in URLDetailActivity. The link is
     * wrapped in a DiscoveryEntity.ListBean passed under the "value" extra, with title and
     * subtitle both set to the security-centre label.
     */
    private void getUrl(){
        HashMap<String,String> param = new HashMap<>();
        param.put("type","security");
        APIService api = new APIFactory().create(APIService.class);
        Subscription subscription = api.getH5Link(
                AppHelper.enCodeParamForRetrofit(param),
                App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType,App.userCode
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                String s = AESUtils.desAESCode(rbResponse.data);
                Log.d("queryBrowseSources====", s);
                if (rbResponse.code == Constants.SUCCESS) {
                    try {
                        // The decrypted data must be a JSON object with a "link" string; otherwise
                        // the JSONException is only printed and no screen opens.
                        String link = new JSONObject(s).getString("link");
                        Intent intent = new Intent(getActivity(),URLDetailActivity.class);
                        DiscoveryEntity.ListBean l = new DiscoveryEntity.ListBean();
                        l.setTopicName("安全中心保障");
                        l.setTopicSubtitle("安全中心保障");
                        l.setShareUrl(link);
                        intent.putExtra("value",l);
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // A non-success code shows the server message and opens nothing.
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, throwable -> loadError(mHead, throwable));
        addSubscription(subscription);


    }
}
