package com.obtatix.huajianzhu.ui.base;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.widget.CancelEditTextView;
import com.obtatix.huajianzhu.widget.loading.ShapeLoadingDialog;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TakePhotoOptions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 公共baseFragment
 */
public abstract class BaseSuperFragment extends TakePhotoFragment {
    /**
     * Each toolbar field is nullable because a layout without the matching id leaves it null.
     */
    @Nullable
    @Bind(R.id.rl_toolbar_back)
    public RelativeLayout mToolBackRl;
    @Nullable
    @Bind(R.id.rl_toolbar_func)
    public RelativeLayout mToolbarFuncRl;
    @Nullable
    @Bind(R.id.tv_toolbar_title)
    public TextView mToolBarTtitle;
    @Nullable
    @Bind(R.id.iv_toolbar_func)
    public ImageView mToolbarFuncIv;
    @Nullable
    @Bind(R.id.tv_toolbar)
    public TextView mToolbarFuncTv;
    @Nullable
    @Bind(R.id.ll_toolbar_search)
    public LinearLayout mLLSearch;
    @Nullable
    @Bind(R.id.et_search)
    public CancelEditTextView mEtSearch;

    /**
     * Created on the first addSubscription and cancelled in onDestroy.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Add one subscription to the subscription management list
     */
    public void addSubscription(Subscription s) {
        // Created lazily, so a fragment that never subscribes allocates nothing.
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(s);
    }

    @Nullable
    @OnClick(R.id.rl_toolbar_back)
    public void onClickBack() {
      // Reached from the back area's click handler and runs the activity's normal back handling.
      getActivity().onBackPressed();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        if (mEtSearch != null) {
            mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Other editor actions return false, so the system handles them as usual.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) mEtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        todoSearch();
                        handled = true;
                    }
                    return handled;
                }
            });
        }

        try {
            // An exception from createView is printed and dropped, so the inflated layout is still
            // returned and shown.
            createView(container, v, savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Empty hook that subclasses override to act on the keyboard's search action.
     */
    public void todoSearch() {

    }

    public abstract int getLayoutId();

    public abstract void createView(ViewGroup container, View v, Bundle savedInstanceState) throws Exception;

    @Override
    public void onDestroy() {
        // Views are released before super.onDestroy, and pending subscriptions are cancelled after
        // it.
        ButterKnife.unbind(this);
        super.onDestroy();
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    public void hideKeyboard(IBinder token) {
        // A null token is ignored.
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

////////拍照库封装方法
    /**
     * 从相册选择图片
     */
    protected void takeAlbum() {
        // Picks a single picture with the normal, non-VR compression limits.
        takeAlbum(null, false);
    }

    protected void takeAlbum(Integer selectNum, boolean isVr) {
        configCompress(getTakePhoto(),isVr);
        configTakePhotoOption(getTakePhoto());
        // A null count means one picture. Compression and picker options are reapplied on each
        // call before the picker opens.
        if (selectNum == null) {
            selectNum = 1;
        }
        getTakePhoto().onPickMultiple(selectNum);
    }

    /**
     * 拍照
     */
    protected void takePhoto() {
        ContentValues values = new ContentValues();
        Uri uri;
        // Creates an empty MediaStore image entry named <current millis>.jpg for the camera to
        // write into.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        LogUtils.i("创建  图片路径+ " + uri);
        // Captured photos always use the normal, non-VR limits.
        configCompress(getTakePhoto(), false);
        getTakePhoto().onPickFromCapture(uri);
    }

    /**
     * 配置选择图片的选项
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Picking goes through the library's own gallery screen.
        builder.setWithOwnGallery(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto, boolean isVr) {
        // 262144 is 256 × 1024, a quarter of the 1024 × 1024 used in VR mode.
        int maxSize = 262144;

        int width = 800;
        int height = 800;
        boolean showProgressBar = true;
        boolean enableRawFile = false;
        // VR mode raises both the byte limit and the pixel limit, from 800 to 2000.
        if(isVr){
            maxSize = 1024*1024;
            width = 2000;
            height = 2000;
        }
        CompressConfig config;
        // The longer of width and height caps the pixel size, 800 in normal mode.
        // enableReserveRaw(false) keeps no uncompressed copy.
        config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();


        // A progress bar is shown while compression runs.
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private Uri createTempFile() {
        // Builds a path of the form /temp/<millis>.jpg under external storage and creates the
        // folder first if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }


    private CropOptions getCropOptions() {

         return null;

    }


///////加载提示
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * 显示小菊花
     */
    public void showProgress(String text, boolean isCanTouchOut) {
        // Null or empty text falls back to the default loading message.
        if (TextUtils.isEmpty(text)){
            text = "加载中...";
        }
        // The dialog is built only once, so the text from the first call stays and text passed in
        // later calls is not shown.
        if (shapeLoadingDialog == null) {
            shapeLoadingDialog = new ShapeLoadingDialog.Builder(getActivity())
                    .loadText(text).build();
            shapeLoadingDialog.show();
        } else {
            shapeLoadingDialog.show();
        }
        // The outside-touch setting is applied again on every call, so the latest value wins.
        shapeLoadingDialog.setCanceledOnTouchOutside(isCanTouchOut);
    }

    /**
     * 隐藏小菊花
     */
    public void dismiss() {
        // Does nothing if showProgress was never called.
        if (shapeLoadingDialog != null) {
            shapeLoadingDialog.dismiss();
        }
    }
}
