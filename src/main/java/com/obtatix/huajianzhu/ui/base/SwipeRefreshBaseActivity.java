/*
 * Base activity for the app's screens, built on TakePhotoFragmentActivity. onCreate sets the
 * subclass's layout, binds the optional views and routes pull-to-refresh to requestDataRefresh.
 * onRcvScrollListener, once a subclass adds it to a list, calls loadMore at the list's end. After
 * each reply, subclasses call setCancleState or loadError so that refresh and load-more can run
 * again. onDestroy releases the dialog, the receiver, the Rx subscriptions and the bindings.
 */
package com.obtatix.huajianzhu.ui.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.loading.ShapeLoadingDialog;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragmentActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TakePhotoOptions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: inflates providerLayoutId and binds its views, pull-to-refresh and
 * load-more for paged lists, the loading dialog, picking photos, and broadcasts.
 */
public abstract class SwipeRefreshBaseActivity extends TakePhotoFragmentActivity {

    @Nullable
    @Bind(R.id.tv_toolbar_title)
    public TextView mToolBarTtitle;
    @Nullable
    @Bind(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable
    @Bind(R.id.recyclerview)
    public RecyclerView recyclerView;

    public Activity mActivity;
    public Context mContext;
    /**
     * This class only declares the page counters; advancing and resetting them is left to
     * subclasses.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    /**
     * loadingMore blocks another load-more until setLoadingMore(false) or setCancleState, and
     * setLoadEnable(false) stops further loads.
     */
    private final PagingState paging = new PagingState();
    /**
     * Built in a field initializer, so it exists before onCreate, and it calls whichever loadMore
     * the subclass overrides. It fires only on a downward scroll when the last visible row is the
     * last item, with a LinearLayoutManager or a GridLayoutManager.
     */
    public RecyclerView.OnScrollListener onRcvScrollListener = paging.listener(this::loadMore);

    private CompositeSubscription mCompositeSubscription;
    private BroadcastReceiver receiver;
    private ShapeLoadingDialog shapeLoadingDialog;

    public abstract int providerLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(providerLayoutId());
        // Must follow setContentView so the ids can be found; the fields stay null when the layout
        // lacks them, hence the null check below.
        ButterKnife.bind(this);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(this::requestDataRefresh);
        }
    }

    public void requestDataRefresh() {
    }

    public void loadMore() {
    }

    public void getAddrSuccess() {
    }

    /** Locates the phone once; getAddrSuccess or locationFail tells how it went. */
    public void getAddress() {
        try {
            AMapLocationClient client = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                // The client is destroyed in its own callback because the option asks for a single
                // fix.
                client.onDestroy();
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    App.locationCity = location.getCity();
                    getAddrSuccess();
                } else {
                    locationFail();
                }
            });
            client.startLocation();
        } catch (Exception e) {
            locationFail();
        }
    }

    public void locationFail() {
    }

    public void setRefresh(boolean refresh) {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(refresh);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        paging.loadingMore = loadingMore;
    }

    public void setLoadEnable(boolean enable) {
        paging.loadEnable = enable;
    }

    /** Ends refreshing and loading more after a reply. */
    public void setCancleState() {
        setRefresh(false);
        setLoadingMore(false);
    }

    /**
     * Resets refresh and load-more so the user can retry, hides the loading dialog and shows a
     * network error toast; the view argument is not used.
     */
    public void loadError(View view, Throwable throwable) {
        LogUtils.i("请求失败 " + throwable);
        setCancleState();
        dismiss();
        ToastUtil.show("网络异常，请稍后重试");
    }

    /**
     * Subscriptions are gathered lazily and all unsubscribed in onDestroy, so replies stop
     * reaching the screen once it is gone.
     */
    public void addSubscription(Subscription s) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(s);
    }

    public void showProgress() {
        if (shapeLoadingDialog == null) {
            shapeLoadingDialog = new ShapeLoadingDialog.Builder(this).loadText("加载中...").build();
        }
        shapeLoadingDialog.show();
    }

    public void showLoading() {
        showProgress();
    }

    public void dismiss() {
        if (shapeLoadingDialog != null) {
            shapeLoadingDialog.dismiss();
        }
    }

    /** Receives the given broadcast actions in handleReceiver while the screen lives. */
    public void registerReceiver(String[] actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        // The field holds one receiver, and onDestroy unregisters only the one stored last.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleReceiver(context, intent);
            }
        };
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps other apps' broadcasts out; older
        // versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    protected void handleReceiver(Context context, Intent intent) {
    }

    protected void takeAlbum() {
        takeAlbum(null, false);
    }

    protected void takeAlbum(Integer selectNum, boolean isVr) {
        TakePhoto takePhoto = getTakePhoto();
        configCompress(takePhoto, isVr);
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
        // A null selectNum means one photo, and the own-gallery option uses the library's picker.
        takePhoto.onPickMultiple(selectNum == null ? 1 : selectNum);
    }

    protected void takePhoto() {
        ContentValues values = new ContentValues();
        // Creates an empty MediaStore image entry named after the current millis, for the camera
        // to write the capture into.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        configCompress(getTakePhoto(), false);
        getTakePhoto().onPickFromCapture(uri);
    }

    private void configCompress(TakePhoto takePhoto, boolean isVr) {
        // VR pictures may be up to 1 MiB and 2000 px; all others are held to 262144 bytes (256
        // KiB) and 800 px. The raw file is not kept after compressing.
        int maxSize = isVr ? 1024 * 1024 : 262144;
        int maxPixel = isVr ? 2000 : 800;
        takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(maxPixel).enableReserveRaw(false).create(), true);
    }

    @Override
    protected void onDestroy() {
        // Releases what this class set up: the dialog, the receiver if one was registered, all
        // added subscriptions, and the bound views.
        dismiss();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
