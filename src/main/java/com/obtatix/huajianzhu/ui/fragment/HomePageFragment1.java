/*
 * Shows a home feed inside a NestedScrollView: a horizontal category strip, a vertical list of
 * videos, a banner image, search buttons and a quotation button. createView sets up adapters and
 * listeners and starts two requests: selectActivity for the banner and selectHotSearch for the
 * categories. A successful category response selects the first category and calls getData, which
 * loads one page of videos. The outer scroll view's listener drives both paging (pageNo++ and then
 * getData near the bottom) and autoplay (checkVisibleItems plays the video that is most visible).
 * pageNo, style, isLoading and hasMore are shared by the scroll listener, the category click and
 * getData's callbacks, and a response whose page or style is no longer current is dropped.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.VideoItem;
import com.obtatix.huajianzhu.javabean.VideoTypeTitle;
import com.obtatix.huajianzhu.listener.OnDeviceItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.AddGenerateQuotationActivity;
import com.obtatix.huajianzhu.ui.activity.BodySearchActivity;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.ui.adapter.HomeAdapter3;
import com.obtatix.huajianzhu.ui.adapter.VideoAdapter2;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePageFragment1 extends SwipeRefreshBaseFragment implements Serializable {


    @Bind(R.id.nestedscrollview)
    NestedScrollView nestedScrollView;
    @Bind(R.id.togo_img)
    ImageView togo_img;
    @Bind(R.id.et_hourse)
    EditText et_hourseArea;
    @Bind(R.id.one_tv)
    TextView one_tv;
    @Bind(R.id.two_tv)
    TextView two_tv;
    @Bind(R.id.three_tv)
    TextView three_tv;
    @Bind(R.id.serch_tv)
    TextView serch_tv;
    @Bind(R.id.add_bjd)
    ImageView add_bjd;

    @Bind(R.id.crosswise_recyclev)  //标题栏分类
    RecyclerView crosswise_recyclev;
    @Bind(R.id.lengthways_rv)
    RecyclerView videorecycle;

    /**
     * Scroll offset saved by the scroll listener when it does not load a page; the delayed
     * runnable passes it to checkVisibleItems.
     */
    private int mLastScrollY = 0;

    private HomeAdapter3 categoryAdapter;
    /**
     * selectHotSearch replaces this reference with the server's list, and the category click reads
     * the current reference, so click positions match the list last passed to
     * categoryAdapter.setData.
     */
    private List<VideoTypeTitle.DefineListDTO> categoryList = new ArrayList<>();

    /**
     * Adapter position of the video started by checkVisibleItems, or -1 when none is playing; it
     * is reset to -1 whenever players are released, so the next check starts playback again even
     * at the same position.
     */
    private int currentPlayingPosition = -1;
    private VideoAdapter2 videoAdapter2;
    /**
     * getData overwrites this with each response's page, so it holds only the latest page and not
     * the whole list shown.
     */
    private ArrayList<VideoItem.ResultDTO> videoList = new ArrayList<>();

    /**
     * Category code sent as the style parameter; an empty string is the entry that selectHotSearch
     * puts first.
     */
    private String style = "";

    /**
     * Pages start at 1. The scroll listener increments pageNo before calling getData, and the
     * callbacks decrement it when a later page is empty or the request fails.
     */
    private int pageNo = 1;
    /**
     * Also marks the last page: a page with fewer than 5 items sets hasMore to false.
     */
    private int pageSize = 5;

    private String userCode = "";

    private boolean isLoading = false;  // 加载状态标志
    private boolean hasMore = true;  // 是否还有下一页
    private static final int THRESHOLD = 200;  // 触发滑动到底部的阈值
    private static final long LOAD_MORE_DELAY = 500;  //触发滑动到底加载 的延迟时间
    /**
     * Time in milliseconds of the last load started by scrolling; together with LOAD_MORE_DELAY it
     * lets scrolling start at most one page request every 500 ms.
     */
    private long lastLoadTime = 0;

    /**
     * The lambda reads mLastScrollY when it runs, not when it is created, so it sees the latest
     * offset once the 100 ms delay ends.
     */
    private Runnable mCheckVisibleRunnable = () -> checkVisibleItems(mLastScrollY);
    private int recyclerViewTop;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home1;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        // With no local user, userCode is empty; it is sent as the userCode parameter of getData.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }

        //创建标题分类adapter
        categoryAdapter = new HomeAdapter3(getContext(), categoryList);
        crosswise_recyclev.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        crosswise_recyclev.setNestedScrollingEnabled(false);
        crosswise_recyclev.setAdapter(categoryAdapter);
        // Picking a category switches style and goes back to page 1, so getData's response
        // replaces the list through setData instead of appending.
        categoryAdapter.setOnDeviceItemClickListener(new OnDeviceItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                style = categoryList.get(position).getDefineCode();
                pageNo = 1;
                getData();
            }
        });

        // linerlayout
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false; // 禁用 RecyclerView 的滑动
            }
        };
        videorecycle.setLayoutManager(layoutManager);
        videorecycle.setNestedScrollingEnabled(false);   //禁用 RecyclerView 的嵌套滚动

        videoAdapter2 = new VideoAdapter2(videoList, getContext());  //传上下文
        videorecycle.setAdapter(videoAdapter2);


        videorecycle.setFocusable(false);
        videorecycle.setItemAnimator(null);
        videorecycle.setLayerType(View.LAYER_TYPE_HARDWARE, null);  //硬件加速
        if (layoutManager != null) {
            // Lets the layout manager prepare two items ahead of time.
            layoutManager.setInitialPrefetchItemCount(2);
        }
        videorecycle.setRecycledViewPool(new RecyclerView.RecycledViewPool());   //在滚动前初始化 RecycledViewPool
        videorecycle.setOverScrollMode(View.OVER_SCROLL_NEVER);


        // The video list loads only after the categories arrive, because selectHotSearch's success
        // handler makes the first getData call.
        selectActivity();
        selectHotSearch();

        //NestedScrollView滚动监听
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view's single child holds the category strip and the fully laid-out
                // video list, so its measured height is the total scrollable content.
                int contentHeight = v.getChildAt(0).getMeasuredHeight();
                int scrollViewHeight = v.getHeight();
                int scrollBottom = scrollY + scrollViewHeight;

                // 防止频繁触发滚动停止事件
                nestedScrollView.removeCallbacks(mCheckVisibleRunnable);
                nestedScrollView.postDelayed(mCheckVisibleRunnable, 100); // 延迟 100ms

                // 判断是否触发滑动到底部加载更多，检测是否接近底部
                boolean isReachBottom = (contentHeight - scrollY - scrollViewHeight <= THRESHOLD);
                long currentTime = System.currentTimeMillis();
                boolean isDelayPassed = (currentTime - lastLoadTime >= LOAD_MORE_DELAY);
                // isLoading stays true from getData until a response or error for the current page
                // and style arrives, which blocks a second request for the same page.
                if (isReachBottom && isDelayPassed && !isLoading && hasMore) {
                    lastLoadTime = currentTime;  // 更新最后加载时间
                    // pageNo moves forward before the request is sent; getData's callbacks move it
                    // back if the new page is empty or the request fails.
                    pageNo++;
                    getData(); // 加载更多数据
                } else {
                    // When no page is loaded, the list is laid out again, its view pool is emptied
                    // and the visible items are checked at once.
                    videorecycle.requestLayout();
                    videorecycle.getRecycledViewPool().clear();   //这是 清除 RecyclerView 的视图池，释放已缓存的视图
                    // 更新 mLastScrollY
                    mLastScrollY = scrollY;
                    checkVisibleItems(mLastScrollY);
                }
            }
        });

        // The three floor buttons open BodySearchActivity with the extra "floor" set to "1", "2"
        // or "3"; the search button instead passes the typed text as "keyStr".
        one_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BodySearchActivity.class);
                intent.putExtra("floor", "1");
                startActivity(intent);
            }
        });

        two_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BodySearchActivity.class);
                intent.putExtra("floor", "2");
                startActivity(intent);
            }
        });
        three_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BodySearchActivity.class);
                intent.putExtra("floor", "3");
                startActivity(intent);
            }
        });

        serch_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String search = et_hourseArea.getText().toString();
                Intent intent = new Intent(getActivity(), BodySearchActivity.class);
                intent.putExtra("keyStr", search);
                startActivity(intent);
            }
        });

        // Logged-in users go to the quotation screen and everyone else goes to login; togo_img
        // does the same, but selectActivity can disable it.
        add_bjd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser() != null) {
                    Intent intent = new Intent(getActivity(), AddGenerateQuotationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        togo_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUitl.getLocalUser() != null) {
                    Intent intent = new Intent(getActivity(), AddGenerateQuotationActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.d("homepage", "hidden----->page消失");
            Jzvd.releaseAllVideos();
            currentPlayingPosition = -1;
        } else {
            if (SPUitl.getLocalUser() == null) {
                userCode = "";
            } else {
                userCode = SPUitl.getLocalUser().getUser().getUserCode();
            }
            selectHotSearch();
            Log.d("homepage", "hidden----->page可见");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
        currentPlayingPosition = -1;
    }

    /**
     * Over the visible positions, measures how much of each item's custom_video_view is on screen
     * and picks the largest share above one half. Example: position 3 at 0.6 and position 4 at 0.8
     * gives 4. Because the comparison is strict, a tie keeps the earlier position. If no item is
     * more than half visible, targetPosition stays -1 and the current playback is left alone.
     */
    private void checkVisibleItems(int scrollY) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) videorecycle.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

            int targetPosition = -1;
            float maxVisibleRatio = 0f;
            for (int pos = firstVisiblePos; pos <= lastVisiblePos; pos++) {
                View itemView = layoutManager.findViewByPosition(pos);
                if (itemView != null) {
                    JzvdStd textureView = itemView.findViewById(R.id.custom_video_view);
                    float visibleRatio = calculateVisibleRatio(textureView, scrollY);
                    if (visibleRatio > 0.5f && visibleRatio > maxVisibleRatio) {
                        maxVisibleRatio = visibleRatio;
                        targetPosition = pos;
                    }
                }
            }

            // Acts only when the chosen item changes, so repeated scroll events over the same item
            // do not restart its video.
            if (targetPosition != -1 && targetPosition != currentPlayingPosition) {
                stopCurrentVideo(targetPosition); // 停止上一个视频
                currentPlayingPosition = targetPosition;
                startVideo(targetPosition); // 开始播放当前可见视频

            }
        }
    }

    /**
     * The position is not passed on: the adapter stops whichever video it is playing.
     */
    private void stopCurrentVideo(int position) {
        // 停止当前播放的视频
        videoAdapter2.stopCurrentPlay();
    }
    private void startVideo(int position) {
        // The holder for the chosen position is looked up and handed to the adapter together with
        // that position.
        VideoAdapter2.VideoViewHolder holder = (VideoAdapter2.VideoViewHolder) videorecycle.findViewHolderForAdapterPosition(position);
        videoAdapter2.startPlay(holder,position);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止当前播放的视频
        if (videoAdapter2 != null) {
            videoAdapter2.stopCurrentPlay();
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * getGlobalVisibleRect gives the part of the view clipped to the screen, and the ratio is that
     * height over the view's full height. Example: 330 px visible of 600 px gives 0.55, which can
     * be chosen; 290 px gives about 0.48, which cannot.
     */
    private float calculateVisibleRatio(JzvdStd textureView, int scrollY) {
        Rect visibleRect = new Rect();
        // 获取视图的可见区域
        boolean isVisible = textureView.getGlobalVisibleRect(visibleRect);
        if (isVisible) {
            // 计算可见区域的比例
            int totalHeight = textureView.getHeight();
            int visibleHeight = visibleRect.bottom - visibleRect.top;
            // A zero height returns 0 instead of dividing by zero.
            if (totalHeight != 0) {
                return (float) visibleHeight / totalHeight; // 返回可见区域的比例
            }
        }
        return 0f; // 如果不可见或高度为0，返回0
    }


    /**
     * 获取活动图片
     */
    private void selectActivity() {
        // Sends an empty parameter map, encoded by AppHelper, along with the device and app
        // headers.
        HashMap<String, String> param = new HashMap<>();
        APIService api = new APIFactory().create(APIService.class);
        api.selectActivity(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The response data is decrypted before the code is checked, so the
                        // decrypted text is logged in both the success and failure cases.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectActivity====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            Entity bean = new Gson().fromJson(s, Entity.class);
                            // On success the banner picture is loaded into togo_img.
                            Glide.with(getContext()).load(bean.activity.getPic()).into(togo_img);
                            // Only this one link type enables the banner. Any other value,
                            // including the empty string that getLinkType returns for null,
                            // disables it so its click listener does not fire.
                            if ("449700340018".equals(bean.activity.getLinkType())) {
                                togo_img.setClickable(true);
                                togo_img.setEnabled(true);
                            } else {
                                togo_img.setClickable(false);
                                togo_img.setEnabled(false);
                            }
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.d("selectActivity====", String.valueOf(throwable));
                    }
                });
    }

    /**
     * 获取分类
     */
    private void selectHotSearch() {
        // Asks for the category list under a fixed parent code.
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
                            // clear empties the old list object, which categoryAdapter was created
                            // with, before the field is pointed at the server's list.
                            categoryList.clear();
                            // The server list becomes categoryList, and an entry named "全部"
                            // with an empty code is put at index 0. It is selected, and the first
                            // getData runs with an empty style.
                            categoryList = bean.defineList;
                            VideoTypeTitle.DefineListDTO defineListDTO = new VideoTypeTitle.DefineListDTO();
                            defineListDTO.setDefineName("全部");
                            defineListDTO.setDefineCode("");
                            categoryList.add(0,defineListDTO);
                            categoryAdapter.setData(categoryList, categoryList.get(0).getDefineCode());
                            style = categoryList.get(0).getDefineCode();
                            pageNo = 1;
                            getData();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.d("selectHotSearch====", String.valueOf(throwable));
                    }
                });

    }

    /**
     * 视频列表接口
     */
    private void getData() {
        showProgress();
        // Copies pageNo and style as they are now, so the callbacks can tell whether a newer click
        // or scroll has changed them since.
        final int requestPage = pageNo;
        final String requestStyle = style;
        // Only a callback whose page and style still match resets this flag.
        isLoading = true;
        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("style", style);
        // pageNo and pageSize are sent as decimal strings.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        APIService api = new APIFactory().create(APIService.class);
        api.bodySearchList(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // A response for a page or category that is no longer current is ignored.
                        if (requestPage != pageNo || !TextUtils.equals(requestStyle, style)) {
                            return;
                        }
                        dismiss();
                        setCancleState();
                        isLoading = false;
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("bodySearchList====", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            VideoItem videoItem = new Gson().fromJson(s, VideoItem.class);
                            // A null result changes nothing: the list, pageNo and hasMore stay as
                            // they were.
                            if (videoItem.getResult() != null) {
                                // setData on page 1 replaces what the adapter shows, and addData
                                // on later pages appends this page only.
                                videoList = videoItem.getResult();
                                if (videoList.size() > 0) {
                                    if (pageNo == 1) {
                                        videoAdapter2.setData(videoList);
                                    } else {
                                        videoAdapter2.addData(videoList);
                                    }
                                    // Example: with pageSize 5, three items set hasMore to false,
                                    // while five items leave it true; if the next page then comes
                                    // back empty, the branch below handles it.
                                    if (videoList.size() < pageSize) {
                                        setLoadEnable(false);
                                        hasMore = false;
                                    } else {
                                        setLoadEnable(true);
                                        hasMore = true;
                                    }
                                } else {
                                    // An empty page undoes the increment from the scroll listener,
                                    // so pageNo stays on the last page that returned data; an
                                    // empty first page empties the list.
                                    if (pageNo == 1) {
                                        videoAdapter2.setData(videoList);
                                    }
                                    hasMore = false;
                                    pageNo--;
                                }
                            }

                        } else {
                            // A failure code shows the server message; pageNo is not moved back in
                            // this case.
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The same staleness check as on success. pageNo is moved back only above
                        // 1, so it never drops below the first page.
                        if (requestPage != pageNo || !TextUtils.equals(requestStyle, style)) {
                            return;
                        }
                        dismiss();
                        setCancleState();
                        isLoading = false;
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Log.d("bodySearchList====", String.valueOf(throwable));
                    }
                });

    }


    private class Entity implements Serializable {
        public class ActivityDTO implements Serializable {
            @SerializedName("bannerDescription")
            public String bannerDescription;
            @SerializedName("linkType")
            public String linkType;
            @SerializedName("name")
            public String name;
            @SerializedName("pic")
            public String pic;
            @SerializedName("positionCode")
            public String positionCode;
            @SerializedName("url")
            public String url;

            public String getBannerDescription() {
                return bannerDescription == null ? "" : bannerDescription;
            }

            public String getLinkType() {
                return linkType == null ? "" : linkType;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPic() {
                return pic == null ? "" : pic;
            }

            public String getPositionCode() {
                return positionCode == null ? "" : positionCode;
            }

            public String getUrl() {
                return url == null ? "" : url;
            }
        }

        @SerializedName("activity")
        public ActivityDTO activity;
    }


}
