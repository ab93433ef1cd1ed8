/*
 * Hosts the main screen: a bottom tab bar of five fragment tabs, plus two background network calls
 * started in onCreate. One call checks for an update and may show a forced or optional update
 * dialog that downloads and installs an APK; the other extends the session. Tab changes come from
 * the tab bar listener, from onNewIntent, and from onResume when the current intent carries a
 * non-empty typeModel, and all of them pass through setTab. A location permission request and an
 * AMap client feed onLocationChanged, which fills a LocationBean and the shared App.city. The
 * static sFirstInstance lets launcherMainIfNecessary relaunch this screen in a fresh task when no
 * instance is alive.
 */
package com.obtatix.huajianzhu.ui.activity.start;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.Constants;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.download.DownloadManager;
import com.obtatix.huajianzhu.javabean.AppInfoEntity;
import com.obtatix.huajianzhu.javabean.CheckUpdateEntity;
import com.obtatix.huajianzhu.javabean.LocationBean;
import com.obtatix.huajianzhu.javabean.MessageEvent;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.video.VideoCountryFragment;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.ui.fragment.HomePageFragment1;
import com.obtatix.huajianzhu.ui.fragment.MyFragment;
import com.obtatix.huajianzhu.ui.fragment.MyItemFragment;
import com.obtatix.huajianzhu.ui.fragment.ShoppingTrolleyFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.HProgressDialogUtils;
import com.obtatix.huajianzhu.widget.MainNavigateTabBar;
import com.obtatix.huajianzhu.widget.MyDialog;
import com.obtatix.huajianzhu.widget.UpdateAppHttpUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页面
 */

public class MainActivity extends SwipeRefreshBaseActivity implements LocationSource, AMapLocationListener {

    private static final String TAG = MainActivity.class.getSimpleName();

    private MainNavigateTabBar mNavigateTabBar;
    /**
     * Tab index taken from the intent extra "index", defaulting to 0, and passed to setTab.
     */
    private int index = 0;
    /**
     * Read from the current intent in onResume; a non-empty value makes onResume re-apply the
     * "index" extra as the selected tab.
     */
    private String typeModel = "";
    /**
     * Decrypted update response, set by checkUpdate; showUpdataDialog reads its remarks, so it
     * must be filled before that dialog is shown.
     */
    private CheckUpdateEntity cue;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Mirrors the persisted "locationType" flag. Once it is true, requestPermission does nothing.
     * It is saved as true when permission is granted or when the rationale dialog is closed with
     * its negative button.
     */
    private boolean locationType = false, isUpload;

    private AMapLocationClient mLocationClient;
    /**
     * True when the server marks the update as required ("1"), which picks the dialog that cannot
     * be dismissed.
     */
    private boolean isUpdate;
    private DownloadManager manager;
    private ImageView mTabPostIcon;

    /**
     * The first live instance of this activity. onDestroy clears it only when that same instance
     * is destroyed, and launcherMainIfNecessary relaunches the screen only while it is null.
     */
    private static Activity sFirstInstance;
    private Context mContext;
    private String userCode;
    private LocationBean locationbean;

    public static final int REQUEST_PERMISSION_STORAGE = 0;
    public static final int REQUEST_PERMISSION_CAMERA = 1;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // Only the first instance is recorded; an instance created while another is alive leaves
        // the reference pointing at the earlier one.
        if (sFirstInstance == null) {

            sFirstInstance = this;
        }
        // With no stored user, userCode becomes the empty string; in this class it is only written
        // to the refresh log.
        if (SPUitl.getLocalUser() == null) {

            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // Loaded before any permission request, so an earlier grant or dismissal keeps the
        // location prompt from appearing again.
        locationType = SPUitl.getBooleanData(this, "locationType", false);

        // Actions arrive in handleReceiver; of these, only "obtatix.huajianzhu.refresh" does
        // anything in this class.
        registerReceiver(new String[]{"updateApk", "obtatix.huajianzhu.refresh", "obtatix.huajianzhu.weather.refresh", "obtatix.huajianzhu.gettoken"});
        // Both requests run on the io scheduler and deliver their results on the main thread
        // later, so they do not hold up building the tab bar below.
        checkUpdate();
        delaySession();
        mNavigateTabBar = findViewById(R.id.mainTabBar);
        // Pairs with onSaveInstanceState, which writes the tab bar state into the same bundle.
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        initBottomNavigation();

        mNavigateTabBar.setTabSelectListener(new MainNavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MainNavigateTabBar.ViewHolder holder) {
                if (holder.tabIndex == 0) {
                }
                // 未登录时切换到这两个页签需先登录
                if ((holder.tabIndex == 2) && ("2".equals(SPUitl.getRoleId()))) {
                    if (SPUitl.getLocalUser() == null) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        finish();
                    }
                } else if ((holder.tabIndex == 3) && ("2".equals(SPUitl.getRoleId()))) {
                    if (SPUitl.getLocalUser() == null) {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    private void initBottomNavigation() {

        // The first argument runs from 1 to 5 in display order; each tab gets a fragment class,
        // two icon drawables and a label.
        mNavigateTabBar.addTab(1, HomePageFragment1.class, new MainNavigateTabBar.TabParam(R.drawable.icon_home, R.drawable.icon_home_selected, "首页"));
        mNavigateTabBar.addTab(2, VideoCountryFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_technology, R.drawable.icon_techno, "工艺视频"));
        mNavigateTabBar.addTab(3, ShoppingTrolleyFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_shop, R.drawable.icon_deshop, "购物车"));
        mNavigateTabBar.addTab(4, MyItemFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_xm, R.drawable.icon_xmd, "项目"));
        mNavigateTabBar.addTab(5, MyFragment.class, new MainNavigateTabBar.TabParam(R.drawable.icon_mine, R.drawable.icon_mine_selected, "我的"));

    }

    /**
     * Asks for fine location unless the persisted flag is already set. A grant saves the flag and
     * starts location. A denial shows one of two dialogs that cannot be cancelled, so the user has
     * to pick a button.
     */
    private void requestPermission() {

        if (!locationType) {
            SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.ACCESS_FINE_LOCATION),
                    new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            LogUtils.i("获取权限成功");
                            SPUitl.saveBooleanData(MainActivity.this, "locationType", true);
                            initLoc();
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // Only one permission is requested, so checking just the first refused
                            // entry covers the result.
                            for (int i = 0; i < 1; i++) {
                                Permission refusedPermission = refusedPermissions[i];
                                // When a rationale should be shown, the positive button asks
                                // again, and the negative button saves the flag so the prompt does
                                // not come back.
                                if (refusedPermissions[i].shouldRationale()) {
                                    String content = "拒绝或取消授权不影响使用其它功能";
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("提示")
                                            .setMessage(content)
                                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // locationType is still false at this point, so the
                                                    // repeated call passes its check and requests again.
                                                    requestPermission();
                                                }
                                            })
                                            .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    SPUitl.saveBooleanData(MainActivity.this, "locationType", true);
                                                }
                                            });
                                    builder.setCancelable(false);
                                    builder.show();
                                } else {
                                    // This path runs when no rationale is due; the user is sent to
                                    // the system settings screen instead.
                                    String permissionDesc = refusedPermission.getPermissionNameDesc();
                                    String content = permissionDesc + "异常，请前往设置－>权限管理，打开"
                                            + permissionDesc + "。";
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this)
                                            .setTitle("提示")
                                            .setMessage(content)
                                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    // The flag is left unchanged, so a later call of
                                                    // requestPermission prompts again.
                                                    SoulPermission.getInstance().goPermissionSettings();
                                                }
                                            })
                                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                    builder.setCancelable(false);
                                    builder.show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Builds the client on the application context and starts continuous high-accuracy location,
     * with results delivered to onLocationChanged. Any exception during setup is caught and
     * dropped, so location simply does not start.
     */
    private void initLoc() {
        try {
            //初始化client
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
            mLocationClient.setLocationListener(this);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 返回地址信息
            mLocationOption.setNeedAddress(true);
            // 持续定位
            mLocationOption.setOnceLocation(false);
            // 强制刷新WIFI
            mLocationOption.setWifiActiveScan(true);
            // 不允许模拟位置
            mLocationOption.setMockEnable(false);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(200 * 1000);
            // Options are applied before startLocation so the first request already uses them. The
            // interval is 200 * 1000 = 200000 ms, one update every 200 seconds.
            mLocationClient.setLocationOption(mLocationOption);

            // 启动定位
            mLocationClient.startLocation();
        } catch (Exception e) {
        }

    }

    /**
     * Required by LocationSource and left empty; location here is driven by the client started in
     * initLoc.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * A null result is ignored. A failed result is logged with its error code and shown as a
     * toast. A successful result builds a one-line address, fills locationbean and sets App.city.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //可在其中解析amapLocation获取相应内容。
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                amapLocation.getStreet();//街道信息
                amapLocation.getStreetNum();//街道门牌号信息
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                StringBuffer buffer = new StringBuffer();
                // When province and city are equal, the city is left out so it is not written
                // twice: province "北京市" and city "北京市" produce province + district + street +
                // number.
                if (amapLocation.getProvince().equals(amapLocation.getCity())) {
                    buffer.append(amapLocation.getProvince() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                } else {
                    buffer.append(amapLocation.getProvince() + amapLocation.getCity() + amapLocation.getDistrict() + amapLocation.getStreet() + amapLocation.getStreetNum());
                }
                locationbean = new LocationBean();
                locationbean.setLatitude(amapLocation.getLatitude());
                locationbean.setLongitude(amapLocation.getLongitude());
                locationbean.setProvinceName(amapLocation.getProvince());
                locationbean.setCityName(amapLocation.getCity());
                locationbean.setDistrictName(amapLocation.getDistrict());
                // The mapping follows the code: the street goes into townName and the street
                // number into countryName.
                locationbean.setTownName(amapLocation.getStreet());
                locationbean.setCountryName(amapLocation.getStreetNum());
                locationbean.setDetailAddress(buffer.toString());
                // App.city is a shared static, so this overwrites the value for the whole process
                // on every successful update.
                App.city = amapLocation.getCity();
            } else {
                //定位失败:errCode={0}, errInfo={1}
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent before setTab runs, because setTab and onResume read extras through
        // getIntent(). onResume follows and may apply the tab a second time if typeModel is set.
        setIntent(intent);
        Log.d("onNewIntent", "onNewIntent");
        index = intent.getIntExtra("index", 0);
        setTab(index);


    }

    /**
     * Indices 0 to 5 select the same index on the tab bar, and any other value does nothing. For
     * example, 3 selects tab 3. Index 1 first posts a MessageEvent carrying the intent's "type"
     * extra.
     */
    private void setTab(int index) {
        if (index == 0) {
            mNavigateTabBar.setCurrentSelectedTab(0);
        }
        if (index == 1) {
            // Posted before the tab changes, with message type "跳转类型" and the intent's "type"
            // extra, which may be null, as the message.
            MessageEvent messageEvent = new MessageEvent();
            Log.i("setTbb--", "shouye");
            messageEvent.setMessageType("跳转类型");
            messageEvent.setMessage(getIntent().getStringExtra("type"));
            EventBus.getDefault().post(messageEvent);
            mNavigateTabBar.setCurrentSelectedTab(1);
        }
        if (index == 2) {
            mNavigateTabBar.setCurrentSelectedTab(2);
        }
        if (index == 3) {
            mNavigateTabBar.setCurrentSelectedTab(3);
        }
        if (index == 4) {
            mNavigateTabBar.setCurrentSelectedTab(4);
        }

        if (index == 5) {
            mNavigateTabBar.setCurrentSelectedTab(5);
        }
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Stores the version code under "currentVersionForDingzhi" only when it is higher. With a
        // saved value of 12 and a current value of 13, 13 is stored; on the first run the default
        // of 0 is replaced.
        int currentVersion = AppHelper.getVersionCode();

        // 记录当前版本号
        int savedVersion = SPUitl.getIntData(mContext, "currentVersionForDingzhi", 0);
        if (currentVersion > savedVersion) {
            SPUitl.saveIntData(mContext, "currentVersionForDingzhi", currentVersion);
        }

    }

    /**
     * 定位失败
     */
    @Override
    public void locationFail() {
        ToastUtil.show("定位失败,请开启手机GPS定位权限！");
    }

    /**
     * 获取地址成功
     */
    @Override
    public void getAddrSuccess() {
        super.getAddrSuccess();
        LogUtils.i("获取位置成功");
    }

    /**
     * 供fragment调用获取地址
     */
    public void getAddressFragment() {
        getAddress();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The intent stays the same between resumes, so each onResume re-applies its "index" extra
        // while typeModel is non-empty.
        typeModel = getIntent().getStringExtra("typeModel");
        if (!StringUtils.checkStringEmpty(typeModel)) {
            index = getIntent().getIntExtra("index", 0);
            setTab(index);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 广播进行处理
     *
     * @param context
     * @param intent
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        // For the refresh broadcast, only role id "1" refreshes the tab bar's fragment; the other
        // registered actions go no further than super.
        if (intent.getAction().equals("obtatix.huajianzhu.refresh")) {
            LogUtils.d("SPUitl.getLocalUser==" + userCode);
            if ("1".equals(SPUitl.getRoleId())) {
                mNavigateTabBar.setLandlordMeFragmentRefresh();
            }


        }

        if (intent.getAction().equals("obtatix.huajianzhu.refresh")) {
        }
    }

    /**
     * 检测更新
     */
    private void checkUpdate() {

        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "AZ");
        Subscription s = api.checkUpdate(
                AppHelper.enCodeParamForRetrofit(param)
                , App.deviceId
                , AppHelper.getVersionName()
                , App.phoneType
                , App.requestType
                , App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    if (rbResponse.code == Constants.SUCCESS) {

                        AESUtils.desAESCode(rbResponse.data);
                        Log.d("更新", AESUtils.desAESCode(rbResponse.data));
                        cue = new Gson().fromJson(AESUtils.desAESCode(rbResponse.data), CheckUpdateEntity.class);
                        // The version needs at least three dot-separated parts, and the first
                        // three are joined without dots: "2.1.3" becomes "213", which is 213. The
                        // installed version code has to follow the same scheme for the comparison
                        // to hold.
                        String[] ary = cue.result.getVersion().split("\\.");
                        String s1 = ary[0] + ary[1] + ary[2];

                        int latestVersionCode = Integer.parseInt(s1);
                        int currentVersionCode = AppHelper.getVersionCode();
                        if (currentVersionCode < latestVersionCode) {
                            AppInfoEntity appInfoEntity = new AppInfoEntity("1", "花间住.apk", "", cue.result.getUrl());

                            if ("1".equals(cue.result.getIsUpdate())) {
                                isUpdate = true;
                                showUpdata(appInfoEntity);
                            } else {
                                isUpdate = false;
                                showUpdataDialog(appInfoEntity);
                            }
                        }
                    }

                }, throwable -> Log.d("S", "S" + throwable.getMessage()));
        addSubscription(s);
    }

    /**
     * Dialog for a required update. It cannot be cancelled, and the yes button starts the download
     * without closing the dialog, so it stays up while the download progresses.
     */
    private void showUpdata(AppInfoEntity appInfoEntity) {
        MyDialog upDataDialog;
        upDataDialog = new MyDialog(mContext, R.layout.dialog_updata_apk1, Gravity.CENTER, true);
        upDataDialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.base260dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_yes = upDataDialog.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadAPK(appInfoEntity.getUrl());
            }
        });
        upDataDialog.setCanceledOnTouchOutside(false);
        upDataDialog.setCancelable(false);
        upDataDialog.show();
    }

    /**
     * Chooses where the APK is saved, then downloads it with UpdateAppManager. A progress dialog
     * is shown during the download, and when it finishes the file is installed and the dialog
     * closed.
     */
    public void downLoadAPK(String updateUrl) {

        UpdateAppBean updateAppBean = new UpdateAppBean();
        //设置 apk 的下载地址
        updateAppBean.setApkFileUrl(updateUrl);
        String path = "";
        // The internal cache is used only when external storage is not mounted and is removable;
        // in every other case external storage is tried first.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && Environment.isExternalStorageRemovable()) {
            path = MainActivity.this.getCacheDir().getAbsolutePath();
            LogUtils.i("path13333==" + path);
        } else {
            try {
                path = MainActivity.this.getExternalCacheDir().getAbsolutePath();
                LogUtils.i("path111==" + path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If getExternalCacheDir returns null, the caught exception leaves path as "", and the
            // public Downloads directory is used instead.
            if (TextUtils.isEmpty(path)) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                LogUtils.i("path1222==" + path);
            }
        }
        //设置 apk 存储路径
        updateAppBean.setTargetPath(path);
        //设置 HttpManager 实现类
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        UpdateAppManager.download(MainActivity.this, updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                HProgressDialogUtils.showHorizontalProgressDialog(MainActivity.this, "下载进度", false);
            }

            @Override
            public void onProgress(float progress, long totalSize) {
                // progress runs from 0 to 1 and is scaled to a percentage: 0.375 becomes
                // Math.round(37.5) = 38.
                HProgressDialogUtils.setProgress(Math.round(progress * 100));
            }

            @Override
            public void setMax(long totalSize) {
            }

            @Override
            public boolean onFinish(File file) {
                // Installation is started before the progress dialog is cancelled, and true is
                // returned to the download callback.
                AppHelper.installApp(MainActivity.this, file);
                HProgressDialogUtils.cancel();
                return true;
            }

            @Override
            public void onError(String msg) {
                HProgressDialogUtils.cancel();
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });

    }

    /**
     * Dialog for an optional update: Cancel closes it, and Yes starts the download and then closes
     * it. Remarks from cue are shown as HTML when present; otherwise the layout's own text stays.
     */
    protected void showUpdataDialog(AppInfoEntity appInfoEntity) {

        final View mDialogView = View.inflate(MainActivity.this, R.layout.dialog_updata_apk, null);
        TextView tv_remarks = mDialogView.findViewById(R.id.tv_remarks);
        TextView tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        TextView tv_yes = mDialogView.findViewById(R.id.tv_yes);
        final Dialog mExitDialog = new android.app.AlertDialog.Builder(this).create();
        if (!mExitDialog.isShowing()) {
            // show() runs before the window content is set because AlertDialog installs its own
            // content view when first shown; setting the window content afterwards replaces it
            // with the custom layout.
            mExitDialog.show();
        }
        if (!TextUtils.isEmpty(cue.result.getRemarks())) {
            tv_remarks.setText(Html.fromHtml(cue.result.getRemarks()));
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExitDialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadAPK(appInfoEntity.getUrl());
                mExitDialog.dismiss();
            }
        });

        mExitDialog.getWindow().setContentView(mDialogView);
        // A transparent background lets the layout draw its own shape instead of the default
        // dialog frame.
        mExitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lparams = mExitDialog.getWindow().getAttributes();
        mExitDialog.getWindow().setGravity(Gravity.CENTER);
        // The width is 67% of the screen, truncated: a 1080 px screen gives (int) 723.6 = 723 px.
        lparams.width = (int) (dm.widthPixels * 0.67);
        lparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mExitDialog.getWindow().setAttributes(lparams);
        mExitDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only by the recorded instance, so destroying a later instance leaves the first
        // one registered.
        if (sFirstInstance == this) {

            sFirstInstance = null;
        }
    }

    /**
     * Sends an empty encoded parameter map to extend the session. The response is decrypted only
     * for logging, with no check of its code, and errors are logged.
     */
    private void delaySession() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> map = new HashMap<>();
        Subscription s = api.delaySessionTime(AppHelper.enCodeParamForRetrofit(map)
                , App.deviceId
                , AppHelper.getVersionName()
                , App.phoneType
                , App.requestType
                , App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rbResponse -> {
                    String s1 = AESUtils.desAESCode(rbResponse.data);
                    Log.d(TAG, "刷新session-->" + s1);

                }, throwable -> Log.d(TAG, "throwable" + throwable.getMessage()));
        addSubscription(s);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved here and restored in onCreate through onRestoreInstanceState.
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    /**
     * Runs only while no instance is alive. NEW_TASK together with CLEAR_TASK clears the existing
     * task, so this activity starts as its new root.
     */
    protected static void launcherMainIfNecessary(Activity current) {
        if (sFirstInstance == null) {
            Intent intent = new Intent(current, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            current.startActivity(intent);
        }
    }

    /**
     * 按返回键是退到桌面进行操作
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the activity is not finished; it stays in the task and reappears
        // when the app is reopened.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
