/*
 * Shows a vertically paged feed of videos, filtered by a horizontal row of category tabs, with a
 * three-level comment thread per video. createView wires both lists, then getTitleData loads the
 * tabs, and its success sets type and calls getData. getData fetches page pageNo and, on page 1,
 * scrolls to the video whose uid equals the VideoId intent extra. A video's comment control opens
 * a dialog of top-level comments; tapping one opens its replies, and tapping a reply opens that
 * reply's thread. The dialogs share fields naming the open video and parent comments, and every
 * like or submit reloads its level's list after a successful response.
 */
package com.obtatix.huajianzhu.ui.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CommentBean1;
import com.obtatix.huajianzhu.javabean.CommentBean2;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.ShortVideoInfo;
import com.obtatix.huajianzhu.javabean.SourceWrapper;
import com.obtatix.huajianzhu.javabean.VideoSourceDetailListEntity;
import com.obtatix.huajianzhu.javabean.VideoTypeTitle;
import com.obtatix.huajianzhu.javabean.VillageDetailBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.CommentVideoAdapter1;
import com.obtatix.huajianzhu.ui.adapter.CommentVideoAdapter2;
import com.obtatix.huajianzhu.ui.adapter.CommentVideoAdapter3;
import com.obtatix.huajianzhu.ui.adapter.VideoDetailsAdapter1;
import com.obtatix.huajianzhu.ui.adapter.VideoTypeTitleAdapter1;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Relies on SwipeRefreshBaseFragment for the refresh and load-more hooks it overrides, and for the
 * progress, error and subscription helpers its request callbacks call. createView needs the views
 * bound by the binder, as it uses mRecyclerView and titleLv directly.
 */
public class VideoCountryFragment extends SwipeRefreshBaseFragment {

    /**
     * Pages mRecyclerView vertically; initListener registers callbacks on it, so it must be built
     * in createView before initListener runs.
     */
    private ViewPagerLayoutManager mLayoutManager;

    /**
     * Video adapter over listDTOS; getVideoList pushes each loaded page into it, and
     * onHiddenChanged swaps in a new instance when the fragment is hidden.
     */
    private VideoDetailsAdapter1 kLAdapter;
    /**
     * Parsed from the same response as listDTOS and grown the same way: replaced on page 1,
     * appended on later pages. getVideoList searches it for VideoId and uses the index found as
     * the scroll target in the list backed by listDTOS.
     */
    private ArrayList<VideoSourceDetailListEntity.VideoSourceDetailEntity> mData = new ArrayList<>();
    /**
     * Data behind kLAdapter; click positions from the adapter index into it. Page 1 makes it refer
     * to the newly parsed list, and later pages append to it.
     */
    private ArrayList<ShortVideoInfo.ListDTO> listDTOS = new ArrayList<>();
    private SourceWrapper viEntity;
    /**
     * Set together with mShouldScroll, and only when smoothMoveToPosition targets an item past the
     * last visible one.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * Filled by the binder from R.id.recycler; the binder writes the field directly, so it stays
     * package-visible.
     */
    @Bind(R.id.recycler)
    RecyclerView mRecyclerView;
    /**
     * Define code of the selected tab, sent as the type parameter of the video list request; the
     * leading tab has an empty code.
     */
    private String type = "";
    private VillageDetailBean villageDetailBean;
    /**
     * Horizontal tab strip whose entries come from getTitleData.
     */
    @Bind(R.id.title_lv)
    RecyclerView titleLv;
    private VideoTypeTitleAdapter1 titleAdapter1;
    private List<VideoTypeTitle.DefineListDTO> titleList = new ArrayList<>();
    /**
     * Last parsed tab response; its defineList becomes titleList.
     */
    private VideoTypeTitle bean;
    /**
     * Id of the video whose comments are open, taken from listDTOS just before showCommentPopup.
     * Every comment list and submit request sends it as videoId.
     */
    private String relateCode = "";
    private CommentVideoAdapter1 commentVideoAdapter1;
    private CommentVideoAdapter2 commentVideoAdapter2;
    /**
     * Views of the open dialogs are kept in fields because the list requests fill them when their
     * responses arrive. Each show method rebinds them to the dialog it just built, so a late
     * response writes to the newest dialog of that level.
     */
    private TextView comment_number,like_share_number,comment_number2;
    private CommentVideoAdapter3 commentVideoAdapter3;
    /**
     * Header views of the second (suffix 2) and third (suffix 3) dialogs, filled from the parent
     * comment by getTwoVideoComment and getThreeVideoComment.
     */
    private TextView time_tv2, time_tv3, user_name2, user_name3, comment_tv2, comment_tv3, comment_number3;
    private ImageView head_img2, like_img2, head_img3, like_img3;
    private LinearLayout like_ly2, like_ly3;
    private TextView like_number2, like_number3;
    /**
     * Static. It is set in createView and onStart, cleared in onDestroyView, and used to inflate
     * and host the comment dialogs, so it holds the activity that last started this fragment.
     */
    public static Activity activity;
    /**
     * uid is the level-one comment whose replies the second dialog lists, and thirdLevelParentUid
     * is the level-two comment the third dialog lists. uid2 and uid3 hold the comment whose like is
     * being toggled.
     */
    private String uid = "";
    private String uid2 = "";
    private String thirdLevelParentUid = "";
    private String uid3 = "";
    /**
     * Top-level comments; getOneVideoComment assigns the response list to it, and the first
     * dialog's click handlers read positions from it.
     */
    private List<CommentBean1.ObjDTO> commentList1 = new ArrayList<>();
    /**
     * Last reply responses for the second and third dialogs. obj carries the parent comment shown
     * in the header, plus its subList of replies.
     */
    private CommentBean2 commentBean2;
    private CommentBean2 commentBean3;
    /**
     * Parent uid sent as supUid by submitData2 and submitData3; submitData1 sends 0 instead.
     */
    private String supUid2 = "";
    private String supUid3 = "";
    /**
     * These three are never changed in this class, so every comment list request asks for page 1
     * of up to 10000 items and takes the setData branch, replacing the adapter contents.
     */
    private int pageNoOne = 1;
    private int pageNoTwo = 1;
    private int pageNoThree = 1;
    private List<CommentBean2.ObjDTO.SubListDTO> commentList2 = new ArrayList<>();
    private List<CommentBean2.ObjDTO.SubListDTO> commentList3 = new ArrayList<>();
    /**
     * Video page to request. Refresh and tab clicks reset it to 1, loadMore increments it, and a
     * failed request takes it back down. A page shorter than pageSize turns load-more off.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    /**
     * Empty when no local user is stored; it is sent with every request.
     */
    private String userCode = "";
    private String collectionType;
    /**
     * Running 1-based count used while searching mData for VideoId; getData resets it before each
     * request.
     */
    int positions = 0;
    /**
     * Uid of the video to scroll to on the first page, taken from the hosting activity's intent.
     * If the extra is missing it is null, no uid equals it and no scroll happens.
     */
    private String VideoId;
    @Override
    public int getLayoutId() {
        return R.layout.video_activity_main;
    }

    @Override
    public void createView(ViewGroup container, View parentView, Bundle savedInstanceState) throws Exception {
        activity = getActivity();
        // getLocalUser is read again in the else branch. A stored user supplies the code;
        // otherwise requests go out with an empty userCode.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        VideoId = getActivity().getIntent().getStringExtra("VideoId");
        titleAdapter1 = new VideoTypeTitleAdapter1(getContext(), titleList);
        titleLv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        titleLv.setAdapter(titleAdapter1);
        titleAdapter1.setOnItemClickListener(new VideoTypeTitleAdapter1.OnItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                type = titleList.get(position).getDefineCode();
                // Resetting to page 1 makes the response replace both lists instead of appending
                // to the previous tab's videos, and it runs the VideoId search again.
                pageNo = 1;
                getData();
            }
        });

        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter is handed listDTOS as it is now; getVideoList later replaces that field's
        // list and passes the new one through setData.
        kLAdapter = new VideoDetailsAdapter1(getActivity(), listDTOS);
        mRecyclerView.setAdapter(kLAdapter);
        mRecyclerView.addOnScrollListener(onRcvScrollListener);

        kLAdapter.setCommentOnItemClickListener(new VideoDetailsAdapter1.OnCommentItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // relateCode must be set before showCommentPopup, since getOneVideoComment, called
                // from it, sends this id.
                relateCode = listDTOS.get(position).getId();
                showCommentPopup(position);
            }
        });
        initListener();
        // Loading the tabs also starts the first video request, from its success handler.
        getTitleData();
    }

    /**
     * Fetches the tab definitions under a fixed parent code on an io thread and handles the reply
     * on the main thread; only a success code leads on to getData.
     */
    private void getTitleData() {
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("parentCode", "44970028");
        // AppHelper encodes the params, and device id, version name, phone type, request type and
        // user code go along as separate arguments, as in every request here.
        api.systemSelectDefine(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        // The spinners stop before the code is checked, so they also stop on
                        // failure codes.
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("selectDefine-->", s);
                        // Cleared before the code check: on a failure code the tab list stays
                        // empty and no video request starts from here.
                        titleList.clear();
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            bean = new Gson().fromJson(s, VideoTypeTitle.class);
                            // titleList now refers to the response list. The tab click listener
                            // reads this field, so its positions match the data handed to
                            // titleAdapter1 below.
                            titleList = bean.defineList;
                            // A leading tab with an empty code is added at index 0, so tab
                            // positions from the adapter are one past their place in the server
                            // list.
                            VideoTypeTitle.DefineListDTO defineListDTO = new VideoTypeTitle.DefineListDTO();
                            defineListDTO.setDefineName("全部");
                            defineListDTO.setDefineCode("");
                            titleList.add(0, defineListDTO);
                            // The empty code of index 0 marks the leading tab as selected.
                            titleAdapter1.setData(titleList, titleList.get(0).getDefineCode());
                            // type becomes empty and getData runs; pageNo is not reset here.
                            type = titleList.get(0).getDefineCode();
                            getData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        // Errors are reported through the base helper against the tab strip.
                        loadError(titleLv, throwable);

                    }
                });
    }

    /**
     * RecyclerView 移动到当前位置，
     *
     * @param mRecyclerView
     * @param position      想要跳转的位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        Log.d("当前视频id==", "" + position);
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // firstItem and lastItem are the adapter positions of the first and last attached
        // children. Example: with items 4 and 5 attached, a target of 2 scrolls smoothly, 5 takes
        // the middle branch and 9 jumps.
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(比第一个可见位置还小)，就smoothScrollToPosition可以直接跳转，
            mRecyclerView.smoothScrollToPosition(position);
            // 跳转位置在firstItem 之后，lastItem 之间（显示在当前屏幕），smoothScrollBy来滑动到指定位置
        } else if (position <= lastItem) {
            // Index among attached children: target 5 with firstItem 4 gives child 1, and
            // scrolling by that child's top brings it to the top edge.
            int movePosition = position - firstItem;
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
            // 如果要跳转的位置在lastItem 之后，用scrollToPosition 重新定位
        } else {
            // Jumps without animation, then records the target in mToPosition with mShouldScroll
            // set.
            mRecyclerView.scrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Must run after mLayoutManager is created; the page callbacks registered here take no action.
     */
    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {//初始化
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {//释放
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {//选中页面
            }

            public void onLayoutComplete() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("homepage", "onStart----->启动屏");
        // Refreshed on every start, so the dialogs inflate from and attach to the activity that
        // currently hosts this fragment.
        activity = getActivity();
        // Coming back here reloads only while page 1 is the last page loaded; after later pages
        // the list is kept as it is. Page 1 replaces the list and re-runs the VideoId lookup.
        if (pageNo == 1) {
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared only while it still points to this fragment's activity, so a value set by
        // another instance's createView or onStart is left alone.
        if (activity == getActivity()) {
            activity = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding builds a new adapter over the current listDTOS and marks it with type 1; showing
        // again marks the current adapter with type 0.
        if (hidden) {
            kLAdapter = new VideoDetailsAdapter1(getActivity(), listDTOS);
            mRecyclerView.setAdapter(kLAdapter);
            kLAdapter.setType("1");
            Log.d("homepage", "hidden----->相当于Fragment的onPause");
        } else {
            Log.d("homepage", "hidden----->相当于Fragment的onResume");
            kLAdapter.setType("0");
        }
    }

    @Override
    public void requestDataRefresh() {
        // Page 1 makes getVideoList replace the lists rather than append.
        pageNo = 1;
        getData();
    }

    @Override
    public void loadMore() {
        // Incremented before the request, and getVideoList decrements it on a failure code or
        // error. So if pageNo 3 fails it falls back to 2, and the next loadMore asks for 3 again.
        pageNo++;
        getData();
    }

    private void getData() {
        // Resets the VideoId search counter before each request, so a match is counted from the
        // start of mData.
        positions = 0;
        getVideoList();
    }

    /**
     * 查询视频列表
     */
    public void getVideoList() {
        // Matched by dismiss in both the success and error callbacks.
        showProgress();
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        // Numbers go out as strings, for example pageNo 2 and pageSize 30; type is empty for the
        // leading tab.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        param.put("type", type);
        param.put("userCode", userCode);

        Log.d("加载的第几次==", "" + pageNo);

        // Once the chain is built, the subscription is passed to the base helper addSubscription.
        Subscription s = api.videoList(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            // Decoded only on success here, unlike the comment and tab handlers.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            Log.d("videoList==", s);
                            // The same decoded JSON is read twice. ShortVideoInfo feeds the
                            // adapter, and VideoSourceDetailListEntity drives the null check, the
                            // page-size check and the VideoId search.
                            ShortVideoInfo shortVideoInfo = new Gson().fromJson(s, ShortVideoInfo.class);
                            VideoSourceDetailListEntity detailListEntity = new Gson().fromJson(s, VideoSourceDetailListEntity.class);
                            // Only the detail list is checked; when it is null nothing changes and
                            // only a log line is written.
                            if (detailListEntity.getVideoList() != null) {
                                if (pageNo == 1) {
                                    // Page 1 clears the old lists and then points the fields at
                                    // the parsed lists, so the adapter gets a new list object
                                    // through setData below.
                                    listDTOS.clear();
                                    listDTOS = (ArrayList<ShortVideoInfo.ListDTO>) shortVideoInfo.getList();
                                    mData.clear();
                                    mData = detailListEntity.getVideoList();
                                } else {
                                    // Later pages append to the lists already held.
                                    mData.addAll(detailListEntity.getVideoList());
                                    listDTOS.addAll(shortVideoInfo.getList());
                                }

                                // A short page marks the end. With pageSize 30, a page of 12 turns
                                // load-more off, while a full page of 30 leaves it on even if
                                // nothing follows.
                                if (detailListEntity.getVideoList().size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }

                                // Runs for every page, passing the list that listDTOS now refers
                                // to.
                                kLAdapter.setData(listDTOS);

                                //初始化获取视频列表时，定位页面
                                if (pageNo == 1) {
                                    // positions counts entries up to the first uid equal to
                                    // VideoId. A match on the third entry leaves positions at 3
                                    // and scrolls to index 2; with no match there is no scroll.
                                    for (VideoSourceDetailListEntity.VideoSourceDetailEntity detailEntity : mData) {
                                        positions++;
                                        if (detailEntity.getUid().equals(VideoId)) {
                                            smoothMoveToPosition(mRecyclerView, (positions - 1));
                                            break;
                                        }
                                    }
                                } else {
                                    // Later pages skip the search and just reset the counter.
                                    positions = 0;
                                }
                            } else {
                                LogUtils.i("没有获取到数据!");
                            }
                        } else {
                            // A failure code shows the server message and undoes loadMore's
                            // increment; page 1 is never taken below 1.
                            ToastUtil.show(rbResponse.msg);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);
                        // Same rollback when the request chain reports an error, with no message
                        // shown.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                    }
                });
        addSubscription(s);


    }

    /**************************************** 弹出评论 ***************************************************/
    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    private void showCommentPopup(int videoPosition) {
        // Builds a new dialog on every call, using the static activity, and fills it with the
        // top-level comments of relateCode; videoPosition picks the counts shown from listDTOS.
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_comment_list, null);
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        // requestWindowFeature must be called before the dialog shows or gets content, so it
        // precedes show and setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        // The content is set after show and the width after the content, so the window spans the
        // screen width and wraps its height.
        dialog.getWindow().setContentView(layout);
        //设置宽度
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        like_share_number = layout.findViewById(R.id.like_share_number);
        EmptyRecyclerView comment_lv = layout.findViewById(R.id.comment_lv);
        comment_number = layout.findViewById(R.id.comment_number);
        ImageView img_close = layout.findViewById(R.id.close_img);
        EditText inputEt = layout.findViewById(R.id.input_et);
        TextView submit_tv = layout.findViewById(R.id.submit_tv);


        // The adapter starts on commentList1 as it stands; getOneVideoComment later replaces that
        // list through setData.
        commentVideoAdapter1 = new CommentVideoAdapter1(getActivity(), commentList1);
        comment_lv.setAdapter(commentVideoAdapter1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        comment_lv.setLayoutManager(linearLayoutManager);

        commentVideoAdapter1.setLikeOnItemClickListener(new CommentVideoAdapter1.OnLikeItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // Toggles the like of the tapped top-level comment; success reloads the whole
                // list.
                addOrDelete0(commentList1.get(position).getUid());
            }
        });

        commentVideoAdapter1.setCommentOnItemClickListener(new CommentVideoAdapter1.OnCommentItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // uid drives the reply listing and supUid2 is the parent for replies posted in the
                // second dialog; both take the tapped comment's uid.
                uid = commentList1.get(position).getUid();
                supUid2 = commentList1.get(position).getUid();
                showCommentPopup2();
            }
        });

        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is sent as typed, even when empty. The box is cleared and the list scrolled
                // to the top without waiting for the reply.
                String input = inputEt.getText().toString();
                submitData1(input);
                inputEt.setText("");
                linearLayoutManager.scrollToPosition(0);
            }
        });


        // Loads the list after the adapter and listeners are in place, so the response has an
        // adapter to fill.
        getOneVideoComment();

        // Counts come from listDTOS as loaded, for example 评论（5） and 12赞/3转发, and are not updated
        // here after a submit or like.
        comment_number.setText("评论（" + listDTOS.get(videoPosition).getCommentsNumber() + "）");
        like_share_number.setText(listDTOS.get(videoPosition).getLikeNumber() + "赞" + "/" + listDTOS.get(videoPosition).getForwardNumber() + "转发");

        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // Touches outside do not close the dialog; img_close does.
        dialog.setCanceledOnTouchOutside(false);


    }

    //评论列表
    private void getOneVideoComment() {
        // Requests the top-level comments of relateCode in one page of up to 10000 items.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("pageSize", "10000");
        param.put("pageNo", pageNoOne + "");
        param.put("videoId", relateCode);

        api.selectOneVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        // The payload is decoded before the code is checked.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("videoList-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            CommentBean1 bean = new Gson().fromJson(s, CommentBean1.class);
                            // A null obj leaves the current list and adapter as they are.
                            if (bean.obj != null) {
                                // commentList1 is replaced by the response list, and the click
                                // handlers in showCommentPopup index this field.
                                commentList1 = bean.obj;
                                if (pageNoOne == 1) {
                                    commentVideoAdapter1.setData(commentList1);
                                } else {
                                    commentVideoAdapter1.addData(commentList1);
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors only stop the spinners; nothing is shown.
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);

                    }
                });
    }

    /*********************************************评论二级 ************************************/

    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    private void showCommentPopup2() {
        // Builds the reply dialog for the comment in uid and rebinds the header and count fields
        // to this dialog's views; the caller must set uid and supUid2 first.
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_comment_list2, null);
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.getWindow().setContentView(layout);
        //设置宽度
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // These ids match the ones the third dialog looks up, since both inflate
        // dialog_comment_list2.
        comment_number2 = layout.findViewById(R.id.comment_number);
        ImageView img_close = layout.findViewById(R.id.back_img);


        head_img2 = layout.findViewById(R.id.head_img);
        user_name2 = layout.findViewById(R.id.user_name);
        comment_tv2 = layout.findViewById(R.id.comment_tv);
        time_tv2 = layout.findViewById(R.id.time_tv);
        like_ly2 = layout.findViewById(R.id.like_ly);
        like_img2 = layout.findViewById(R.id.like_img);
        like_number2 = layout.findViewById(R.id.like_number);

        EmptyRecyclerView comment_lv = layout.findViewById(R.id.comment_lv);
        EditText inputEt = layout.findViewById(R.id.input_et);
        TextView submit_tv = layout.findViewById(R.id.submit_tv);

        commentVideoAdapter2 = new CommentVideoAdapter2(getActivity(), commentList2);
        comment_lv.setAdapter(commentVideoAdapter2);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        comment_lv.setLayoutManager(linearLayoutManager);

        // Posts a reply with supUid2 as parent, then clears the box and scrolls to the top.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputEt.getText().toString();
                submitData2(input);
                inputEt.setText("");
                linearLayoutManager.scrollToPosition(0);
            }
        });
        like_ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like on the parent comment shown in the header, the comment uid whose
                // replies this dialog lists.
                uid2 = uid;
                addOrDelete1();
            }
        });
        // uid2 is set just before addOrDelete2 reads it; the header like does the same through
        // addOrDelete1.
        commentVideoAdapter2.setLikeOnItemClickListener(new CommentVideoAdapter2.OnLikeItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                uid2 = commentList2.get(position).getUid();
                addOrDelete2();
            }
        });

        commentVideoAdapter2.setCommentOnItemClickListener(new CommentVideoAdapter2.OnCommentItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // thirdLevelParentUid selects the thread the third dialog loads, and supUid3
                // becomes the parent for replies sent there.
                thirdLevelParentUid = commentList2.get(position).getUid();
                supUid3 = commentList2.get(position).getUid();
                showCommentPopup3();
            }
        });

        // Loads after the views are bound, because the response writes to comment_number2 and the
        // header fields.
        getTwoVideoComment();

        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing reloads the top-level list, so likes and replies made here show there.
                dialog.dismiss();
                getOneVideoComment();

            }
        });
        dialog.setCanceledOnTouchOutside(false);
    }

    //评论2-列表
    private void getTwoVideoComment() {
        // Lists the replies of uid, together with the parent comment itself, in one response.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("pageSize", "10000");
        param.put("pageNo", pageNoTwo + "");
        param.put("uid", uid);
        api.selectVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("videoList-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            commentBean2 = new Gson().fromJson(s, CommentBean2.class);
                            // The count is written before subList is checked, so it updates even
                            // when the header does not.
                            comment_number2.setText("回复（" + commentBean2.obj.getCommentNum() + "条）");
                            // Header and list are only filled when subList is present.
                            if (commentBean2.obj.subList != null) {
                                commentList2 = commentBean2.obj.subList;
                                if (pageNoTwo == 1) {
                                    commentVideoAdapter2.setData(commentList2);
                                } else {
                                    commentVideoAdapter2.addData(commentList2);
                                }

                                // Loads the parent's avatar into the header with Glide.
                                Glide.with(getContext()).load(commentBean2.obj.getHeadPic()).into(head_img2);
                                user_name2.setText(commentBean2.obj.getUserName());
                                comment_tv2.setText(commentBean2.obj.getContent());
                                // Shows the formatted creation time and the IP address field,
                                // joined by a middle dot.
                                time_tv2.setText(StringUtils.timedate2(commentBean2.obj.getCreateDate()) + " · " + commentBean2.obj.getIpAddress());
                                // isLike 0 shows icon_hei; any other value shows icon_hong.
                                if (commentBean2.obj.isLike == 0) {
                                    like_img2.setImageResource(R.drawable.icon_hei);
                                } else {
                                    like_img2.setImageResource(R.drawable.icon_hong);
                                }
                                like_number2.setText(commentBean2.obj.getLikeNum() + "");
                            }


                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);

                    }
                });
    }

    /*********************************************评论三级 ************************************/

    @SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
    private void showCommentPopup3() {
        // Opens the same layout as the reply dialog, for the thread under thirdLevelParentUid; the
        // caller sets it and supUid3 first.
        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_comment_list2, null);
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去除标题
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();
        dialog.getWindow().setContentView(layout);
        //设置宽度
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView likeShareText = layout.findViewById(R.id.like_share_number);
        comment_number3 = layout.findViewById(R.id.comment_number);
        ImageView img_close = layout.findViewById(R.id.back_img);


        head_img3 = layout.findViewById(R.id.head_img);
        user_name3 = layout.findViewById(R.id.user_name);
        comment_tv3 = layout.findViewById(R.id.comment_tv);
        time_tv3 = layout.findViewById(R.id.time_tv);
        like_ly3 = layout.findViewById(R.id.like_ly);
        like_img3 = layout.findViewById(R.id.like_img);
        like_number3 = layout.findViewById(R.id.like_number);

        EmptyRecyclerView comment_lv = layout.findViewById(R.id.comment_lv);
        EditText inputEt = layout.findViewById(R.id.input_et);
        TextView submit_tv = layout.findViewById(R.id.submit_tv);

        commentVideoAdapter3 = new CommentVideoAdapter3(getActivity(), commentList3);
        comment_lv.setAdapter(commentVideoAdapter3);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        comment_lv.setLayoutManager(linearLayoutManager);

        // Replies here go out with supUid3 as parent and reload the third list on success.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputEt.getText().toString();
                submitData3(input);
                inputEt.setText("");
                linearLayoutManager.scrollToPosition(0);
            }
        });

        like_ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header like targets the parent reply this dialog shows.
                uid3 = thirdLevelParentUid;
                addOrDelete3();
            }
        });

        commentVideoAdapter3.setLikeOnItemClickListener(new CommentVideoAdapter3.OnLikeItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                // An item like targets the tapped reply; both paths set uid3 just before the call
                // reads it.
                uid3 = commentList3.get(position).getUid();
                addOrDelete4();
            }
        });


        // Runs after the header views are bound, since its response fills them and
        // comment_number3.
        getThreeVideoComment();

        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closing reloads the second list and its header, so changes made here show there.
                dialog.dismiss();
                getTwoVideoComment();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
    }

    //评论3-列表
    private void getThreeVideoComment() {
        // Calls the same endpoint as getTwoVideoComment, but with thirdLevelParentUid, and stores
        // the result into commentBean3 and the third dialog's views.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("pageSize", "10000");
        param.put("pageNo", pageNoThree + "");
        param.put("uid", thirdLevelParentUid);
        api.selectVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("videoList-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            commentBean3 = new Gson().fromJson(s, CommentBean2.class);
                            comment_number3.setText("回复（" + commentBean3.obj.getCommentNum() + "条）");
                            if (commentBean3.obj.subList != null) {
                                commentList3 = commentBean3.obj.subList;
                                if (pageNoThree == 1) {
                                    commentVideoAdapter3.setData(commentList3);
                                } else {
                                    commentVideoAdapter3.addData(commentList3);
                                }

                                Glide.with(getContext()).load(commentBean3.obj.getHeadPic()).into(head_img3);
                                user_name3.setText(commentBean3.obj.getUserName());
                                comment_tv3.setText(commentBean3.obj.getContent());
                                time_tv3.setText(StringUtils.timedate2(commentBean3.obj.getCreateDate()) + " · " + commentBean3.obj.getIpAddress());
                                if (commentBean3.obj.isLike == 0) {
                                    like_img3.setImageResource(R.drawable.icon_hei);
                                } else {
                                    like_img3.setImageResource(R.drawable.icon_hong);
                                }
                                like_number3.setText(commentBean3.obj.getLikeNum() + "");
                            }


                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        dismiss();
                        setRefresh(false);
                        setLoadingMore(false);

                    }
                });
    }

    //一级评论点赞
    private void addOrDelete0(String uid1) {
        // Toggles a like through one endpoint, with collectionType videoCommentLike and the
        // comment uid as relateCode; the request carries no add or remove flag.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid1);

        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            // Success reloads the top-level list rather than changing the row in
                            // place.
                            getOneVideoComment();
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are reported against the video list view.
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    //二级评论点赞
    private void addOrDelete1() {
        // Toggles the like on uid2, which the header like listener sets to uid before calling;
        // success reloads the second dialog, header included.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid2);
        Log.d("map==", param + "");

        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            getTwoVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    //二级评论点赞
    private void addOrDelete2() {
        // Same request as addOrDelete1 on uid2, here set from a tapped reply.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid2);
        Log.d("map==", param + "");

        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            getTwoVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    //三级评论点赞
    private void addOrDelete3() {
        // Toggles the like on uid3, set to the third dialog's parent reply; success reloads that
        // dialog.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid3);
        Log.d("map==", param + "");

        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            getThreeVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    //三级评论点赞
    private void addOrDelete4() {
        // Same request as addOrDelete3, with uid3 taken from a tapped row.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid3);
        Log.d("map==", param + "");

        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            getThreeVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }


    /**
     * 一级评论
     */
    private void submitData1(String content) {
        // supUid 0 posts a top-level comment on relateCode.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("videoId", relateCode);
        param.put("supUid", "0");
        param.put("content", content);
        Log.d("map==", param + "");

        api.saveVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            // getOneVideoComment only starts the request, so this clear runs first
                            // on the current list; the response then points commentList1 at a new
                            // list.
                            getOneVideoComment();
                            commentList1.clear();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    /**
     * 二级评论
     */
    private void submitData2(String content) {
        // Posts a reply to supUid2 on the same video; success reloads the second dialog.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("videoId", relateCode);
        param.put("supUid", supUid2);
        param.put("content", content);
        Log.d("map==", param + "");

        api.saveVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            getTwoVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

    /**
     * 三级评论
     */
    private void submitData3(String content) {
        // Posts under supUid3, the reply whose thread the third dialog shows, and reloads that
        // dialog on success.
        APIService api = new APIFactory().create(APIService.class);
        HashMap<String, String> param = new HashMap();
        param.put("userCode", userCode);
        param.put("videoId", relateCode);
        param.put("supUid", supUid3);
        param.put("content", content);
        Log.d("map==", param + "");

        api.saveVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {//成功
                            getThreeVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadError(mRecyclerView, throwable);
                    }
                });
    }

}
