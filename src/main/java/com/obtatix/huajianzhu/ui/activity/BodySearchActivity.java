/*
 * Shows a video search screen: a horizontal row of category tags above a video list, both inside a
 * NestedScrollView. On start it fetches the tags, adds a first "all" tag with an empty code, and
 * only then asks for the first page of videos. Typing, tapping a tag, pulling to refresh and
 * scrolling near the bottom all lead to getData, which reads the shared searchKey, style, floor
 * and pageNo. Scrolling also drives autoplay: checkVisibleItems measures how much of each player
 * is on screen and hands the best one to VideoAdapter2.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.VideoItem;
import com.obtatix.huajianzhu.javabean.VideoTypeTitle;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.HomeAdapter3;
import com.obtatix.huajianzhu.ui.adapter.VideoAdapter2;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

// 体态-搜索
public class BodySearchActivity extends SwipeRefreshBaseActivity {

    @Bind(R.id.back_rl)
    RelativeLayout backRl;
    @Bind(R.id.input_et)
    EditText inputEt;
    @Bind(R.id.title_recycle)
    RecyclerView title_recycle;
    @Bind(R.id.nestedscrollview)
    NestedScrollView nestedScrollView;
    @Bind(R.id.video_recycle)
    RecyclerView videorecycle;//视频recycle

    /**
     * Page counter for getData: page 1 replaces the list and higher pages append to it. The
     * empty-page and failure branches lower it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Stays empty when no user is stored locally, and getData sends it as it is.
     */
    private String userCode = "";
    private String searchKey = "";
    private String floor = "";
    /**
     * Category code of the selected tag. The empty string belongs to the "all" tag that
     * selectHotSearch puts first.
     */
    private String style = "";
    private static final int THRESHOLD = 200; // 阈值，用于判断是否接近底部，单位px

    private int mLastScrollY = 0;
    private HomeAdapter3 homeAdapter1;
    private List<VideoTypeTitle.DefineListDTO> titleList = new ArrayList<>();//视频title
    /**
     * Adapter position of the video that checkVisibleItems last started, or -1 until one starts.
     * Comparing against it keeps the same item from restarting on every scroll event.
     */
    private int currentPlayingPosition = -1;
    private VideoAdapter2 videoAdapter2;//视频
    /**
     * Holds the page that the latest response returned, not the full list the adapter shows.
     */
    private ArrayList<VideoItem.ResultDTO> videoList = new ArrayList<>();
    /**
     * Set when the scroll listener starts a page request and cleared by every reply or error.
     * While it is set, scroll events near the bottom fire no further requests.
     */
    private boolean isLoading = false;
    // 最近一次视频列表请求；发新请求前取消它，旧的回复不再覆盖或追加到列表
    private Subscription dataSubscription;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_body_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        searchKey = getIntent().getStringExtra("keyStr");
        floor = getIntent().getStringExtra("floor");
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The text is set before the watcher is added, so this line does not start a search. The
        // first search comes from selectHotSearch.
        inputEt.setText(searchKey);

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit restarts at page 1 with the new text and keeps the current tag.
                searchKey = editable.toString();
                pageNo = 1;
                getData();
            }
        });

        homeAdapter1 = new HomeAdapter3(mActivity, titleList);
        title_recycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        title_recycle.setAdapter(homeAdapter1);

        homeAdapter1.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // Picking a tag keeps the search text and restarts at page 1.
                style = titleList.get(position).getDefineCode();
                pageNo = 1;
                getData();
            }
        });
        //视频
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁止内部 RecyclerView 的垂直滚动
            }
        };
        videoAdapter2 = new VideoAdapter2(videoList, mActivity);
        // Because vertical scrolling is off, all items are laid out inside the NestedScrollView,
        // and its scroll listener below drives both paging and autoplay.
        videorecycle.setLayoutManager(layoutManager);
        videorecycle.setAdapter(videoAdapter2);

        // Example of the bottom check: content of 3000 px, a view of 1200 px and scrollY of 1700
        // give 2900, which is at least 3000 - 200, so one more page is requested. While isLoading
        // stays true, the else branch runs instead and only rechecks autoplay.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 获取 NestedScrollView 内容的总高度
            int contentHeight = v.getChildAt(0).getMeasuredHeight();
            // 获取 NestedScrollView 的高度
            int scrollViewHeight = v.getHeight();
            // 当前滚动到的位置加上 ScrollView 的高度
            int currentScrollPosition = scrollY + scrollViewHeight;
            // 判断是否接近底部，考虑一定的阈值
            if (currentScrollPosition >= contentHeight - THRESHOLD && !isLoading) {
                // 已经接近底部，触发加载更多
                isLoading = true;
                pageNo++;
                getData();
            } else {
                mLastScrollY = scrollY;
                checkVisibleItems(mLastScrollY);
            }
        });

        //加载title标签  然后加载视频
        selectHotSearch();

    }

    //获取当前播放的视频
    private void checkVisibleItems(int scrollY) {
        // The cast holds because onCreate gives this list a LinearLayoutManager subclass.
        LinearLayoutManager layoutManager = (LinearLayoutManager) videorecycle.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
            int targetPosition = -1; // 目标可见的RecyclerView条目位置，初始为无效值
            float maxVisibleRatio = 0f; // 最大的可见比例

            // Example: position 2 at 0.6 and position 3 at 0.8 picks 3. If every ratio is 0.5 or
            // less, targetPosition stays -1 and playback is left as it is.
            for (int pos = firstVisiblePos; pos <= lastVisiblePos; pos++) {
                View itemView = layoutManager.findViewByPosition(pos);
                if (itemView != null) {
                    // Each item layout must contain a JzvdStd with this id, since that player is
                    // the view being measured.
                    JzvdStd textureView = itemView.findViewById(R.id.custom_video_view);

                    // 计算TextureView在NestedScrollView中的可见比例
                    float visibleRatio = calculateVisibleRatio(textureView, scrollY);

                    // 如果可见比例大于指定阈值（比如0.5），并且可见比例大于之前记录的比例
                    if (visibleRatio > 0.5f && visibleRatio > maxVisibleRatio) {
                        maxVisibleRatio = visibleRatio;
                        targetPosition = pos;
                    }
                }
            }

            // 如果找到新的视频条目可见，则停止当前播放的视频并切换到新条目
            if (targetPosition != -1 && targetPosition != currentPlayingPosition) {
                // The adapter's current video is stopped before the new position is recorded and
                // started.
                stopCurrentVideo(targetPosition);
                currentPlayingPosition = targetPosition;
                startVideo(targetPosition);
            }
        }
    }

    private void stopCurrentVideo(int position) {
        videoAdapter2.stopCurrentPlay();
    }


    private void startVideo(int position) {
        // The holder is looked up by layout position among the attached views, which the
        // visibility check has just seen on screen.
        VideoAdapter2.VideoViewHolder holder = (VideoAdapter2.VideoViewHolder) videorecycle.findViewHolderForLayoutPosition(position);
        videoAdapter2.startPlay(holder, position);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 在Activity销毁时停止播放视频
        if (videoAdapter2 != null) {
            // Stops playback when the screen is destroyed.
            videoAdapter2.stopCurrentPlay();
        }
    }

    // 计算TextureView在NestedScrollView中的可见比例
    private float calculateVisibleRatio(JzvdStd textureView, int scrollY) {
        // Stays 0 when no part of the view is on screen or its height is 0.
        float visibleRatio = 0f;
        Rect visibleRect = new Rect();
        // getGlobalVisibleRect fills in the on-screen part of the view and returns false when none
        // of it shows.
        boolean isVisible = textureView.getGlobalVisibleRect(visibleRect);
        if (isVisible) {
            int totalHeight = textureView.getHeight();

            // 计算可见部分的高度
            int visibleHeight = visibleRect.bottom - visibleRect.top;

            // 计算TextureView在NestedScrollView中的可见比例
            if (totalHeight != 0) {
                // Example: a 600 px player with 400 px on screen gives about 0.67, which is above
                // the 0.5 cutoff in checkVisibleItems.
                visibleRatio = (float) visibleHeight / totalHeight;
            }
        }
        return visibleRatio;
    }


    private void selectHotSearch() {
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        param.put("parentCode", "44990043");
        api.systemSelectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectHotSearch====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            VideoTypeTitle bean = new Gson().fromJson(s, VideoTypeTitle.class);
                            Log.d("selectDefine-->", s);
                            titleList.clear();
                            // titleList now points to the parsed list. The adapter still holds the
                            // old list, which is why setData passes it the new one.
                            titleList = bean.defineList;

                            // The added first tag with an empty code stands for all categories. It
                            // is both the preselected tag and the first style sent.
                            VideoTypeTitle.DefineListDTO defineListDTO = new VideoTypeTitle.DefineListDTO();
                            defineListDTO.setDefineName("全部");
                            defineListDTO.setDefineCode("");
                            titleList.add(0, defineListDTO);

                            // Passing the first tag's code marks that tag as the selected one in
                            // the row.
                            homeAdapter1.setData(titleList, titleList.get(0).getDefineCode());

                            style = titleList.get(0).getDefineCode();

                            // The first video request waits for the tags, so style is already set
                            // when it goes out.
                            getData();

                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the tag row stays empty and no video request is sent.
                        loadError(videorecycle, throwable);
                    }
                });
    }

    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("style", style);
        param.put("searchKey", searchKey);
        param.put("floor", floor);
        // Page values go out as strings because every parameter goes into the same String map for
        // enCodeParamForRetrofit.
        param.put("pageNo", "" + pageNo);
        param.put("pageSize", "" + pageSize);
        APIService api = new APIFactory().create(APIService.class);
        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
        dataSubscription = api.bodySearchList(AppHelper.enCodeParamForRetrofit(param)
                , App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // Runs first, so the flag and the base-class state are reset on every
                        // reply, whether or not the code is success.
                        isLoading = false;
                        dismiss();
                        setCancleState();
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("bodySearchList====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            VideoItem videoItem = new Gson().fromJson(s, VideoItem.class);

                            if (videoItem.getResult() != null) {
                                videoList = videoItem.getResult();
                                if (videoList.size() > 0) {
                                    // Page 1 replaces the adapter's contents, and any later page
                                    // is appended.
                                    if (pageNo == 1) {
                                        videoAdapter2.setData(videoList);
                                    } else {
                                        videoAdapter2.addData(videoList);
                                    }

                                    // Example: with pageSize 10, a page of 7 items passes false to
                                    // setLoadEnable, while a full page of 10 passes true.
                                    if (videoList.size() < pageSize) {
                                        setLoadEnable(false);
                                    } else {
                                        setLoadEnable(true);
                                    }
                                } else {
                                    // An empty page undoes the increment. Example: page 3 comes
                                    // back empty, pageNo goes back to 2, and the next load-more
                                    // asks for 3 again. An empty first page empties the list.
                                    if (pageNo == 1) {
                                        videoAdapter2.setData(videoList);
                                    }
                                    pageNo = pageNo - 1;
                                }
                            }

                        } else {
                            ToastUtil.show(rbResponse.msg);
                            // In this branch pageNo is lowered only from 2 or more, so it stays at
                            // 1 or above.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Clears the loading flag and undoes the page step, just as a failed
                        // response code does.
                        isLoading = false;
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        loadError(videorecycle, throwable);
                    }
                });

    }

    @Override
    public void requestDataRefresh() {
        // Refresh always restarts at page 1. showProgress pairs with the dismiss call in getData's
        // reply handler.
        pageNo = 1;
        showProgress();
        getData();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // The page number moves forward before the request. The empty-page branch and the failure
        // paths in getData move it back.
        pageNo++;
        getData();
    }
}
