/*
 * Shows one video, picked by the "id" intent extra: it plays the video, shows its author, text,
 * date and counts, and offers like, collect, WeChat share and a three-level comment thread.
 * getData fetches the detail, decrypts it with AESUtils, parses it into bean, and initView fills
 * the views, starts playback and fetches a still frame on a background thread for the share card.
 * Every server call follows one pattern: build a parameter map, encode it with AppHelper, send it
 * with the device headers on the io scheduler, and handle the reply on the main thread, decrypting
 * data when code equals Constants.SUCCESS. The comment dialogs pass state through shared fields: a
 * first-level reply tap stores uid and supUid2 and opens level two, a level-two reply tap stores
 * thirdLevelParentUid and supUid3 and opens level three, and closing a dialog re-fetches the level
 * beneath it. The click handlers read bean, so they assume the detail request has already
 * succeeded.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obtatix.huajianzhu.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.CommentBean1;
import com.obtatix.huajianzhu.javabean.CommentBean2;
import com.obtatix.huajianzhu.javabean.LikeColoerEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.VideoDetailsBean;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.adapter.CommentVideoAdapter1;
import com.obtatix.huajianzhu.ui.adapter.CommentVideoAdapter2;
import com.obtatix.huajianzhu.ui.adapter.CommentVideoAdapter3;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Implements the WeChat event handler interface, where onReq does nothing and onResp only records
 * the error code.
 */
public class VideoDetailsActivity extends SwipeRefreshBaseActivity implements IWXAPIEventHandler {
    private static final String TAG = "VideoDetailsActivity";
    /** Error handler of the requests whose failure leaves the screen as it is. */
    private final Action1<Throwable> logFailure = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Log.e(TAG, "request failed", throwable);
        }
    };
    /**
     * Video id from the "id" intent extra, sent as "id" in the detail request.
     */
    private String id;
    @Bind(R.id.video_item_player)
    VideoView videoPlayer;
    //  描述
    @Bind(R.id.tv_content)
    TextView tvContent;
    //  作者昵称
    @Bind(R.id.tv_author)
    TextView tv_author;
    //  时间
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.btn_plyvideo)
    RelativeLayout btn_plyvideo;
    @Bind(R.id.btn_plyvideoimg)
    ImageView imgplyvideo;
    @Bind(R.id.share_ly)
    LinearLayout share_ly;
    @Bind(R.id.collect_ly)
    LinearLayout collect_ly;
    @Bind(R.id.comment_ly)
    LinearLayout comment_ly;
    @Bind(R.id.like_ly)
    LinearLayout like_ly;
    @Bind(R.id.like_number)
    TextView like_number;
    @Bind(R.id.comment_number)
    TextView comment_number;
    @Bind(R.id.collect_number)
    TextView collect_number;
    @Bind(R.id.share_number)
    TextView share_number;
    @Bind(R.id.like_img)
    ImageView like_img;
    @Bind(R.id.collect_img)
    ImageView collect_img;
    private TextView comment_number1;
    private TextView like_share_number;
    private CommentVideoAdapter1 commentVideoAdapter1;
    /**
     * Liked state, first taken from the detail's isLike flag in initView and then from the outcome
     * text of each like toggle reply.
     */
    private boolean mIsLike;
    /**
     * Collected state, set the same way as mIsLike, from isCollection in initView and from each
     * collect toggle reply.
     */
    private boolean mIsCollection;
    /**
     * Replaced with the server count after each like toggle, and then shown in like_number.
     */
    private Integer likeNumber = 0;
    /**
     * Replaced with the server count after a collect toggle.
     */
    private Integer collectNumber = 0;
    /**
     * Empty string when no local user is stored; it is sent as "userCode" in the detail, comment
     * list, comment like and comment post requests.
     */
    private String userCode;
    /**
     * Cut-off for load-more: a comment page with fewer items than this turns it off. The comment
     * requests themselves ask for 10000 items per page.
     */
    private int pageSize = 10;
    /**
     * None of the four page counters is reassigned in this class, so every comment fetch takes the
     * setData branch and replaces the list.
     */
    private int pageNo = 1;
    private int pageNoOne = 1;
    private int pageNoTwo = 1;
    private int pageNoThree = 1;
    /**
     * Id of the loaded video, set in initView; sent as "videoId" for the first-level comment fetch
     * and for every posted comment.
     */
    private String relateCode = "";
    private String videoId = "";
    /**
     * Uid of the first-level comment whose replies the level-two dialog shows; getTwoVideoComment
     * sends it as "uid".
     */
    private String uid = "";
    /**
     * Uid of the comment whose like is toggled from the level-two dialog, from either its header
     * or one of its list items.
     */
    private String uid2 = "";
    /**
     * Uid of the level-two reply whose replies the level-three dialog shows; getThreeVideoComment
     * sends it as "uid".
     */
    private String thirdLevelParentUid = "";
    /**
     * Uid of the comment whose like is toggled from the level-three dialog.
     */
    private String uid3 = "";
    private VideoDetailsBean bean;
    private List<CommentBean1.ObjDTO> commentList1 = new ArrayList<>();
    private Integer videoPosition = 0;
    /**
     * Parent uids sent as "supUid" when posting at level two or three; each is set together with
     * uid or thirdLevelParentUid and holds the same value.
     */
    private String supUid2 = "";
    private String supUid3 = "";
    private TextView comment_number2;
    private ImageView head_img2;
    private TextView user_name2;
    private TextView comment_tv2;
    private TextView time_tv2;
    private LinearLayout like_ly2;
    private ImageView like_img2;
    private TextView like_number2;
    /**
     * Latest level-two and level-three replies. The header like buttons read obj.getUid() from
     * them, so a fetch must have succeeded before those taps.
     */
    private CommentBean2 commentBean2;
    private CommentBean2 commentBean3;
    private CommentVideoAdapter2 commentVideoAdapter2;
    private List<CommentBean2.ObjDTO.SubListDTO> commentList2 = new ArrayList<>();
    private List<CommentBean2.ObjDTO.SubListDTO> commentList3 = new ArrayList<>();
    private ImageView head_img3;
    private TextView user_name3;
    private TextView comment_tv3;
    private TextView time_tv3;
    private LinearLayout like_ly3;
    private ImageView like_img3;
    private TextView like_number3;
    private TextView comment_number3;
    private CommentVideoAdapter3 commentVideoAdapter3;
    private IWXAPI api;
    /**
     * Written by the download thread in getNetOrBitmap and read by shareMessage on the main
     * thread. It is null until that download finishes, and stays null if it fails.
     */
    private Bitmap imgBitmap;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_video_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null local user means nobody is logged in, and userCode then falls back to an empty
        // string.
        if (SPUitl.getLocalUser() == null) {
            userCode = "";
        } else {
            userCode = SPUitl.getLocalUser().getUser().getUserCode();
        }
        // The detail request starts before any listener is attached. bean stays null until its
        // reply arrives, and the like, collect, share and comment handlers all read it.
        id = getIntent().getStringExtra("id");
        getData();
        // This API object is used only in shareMessage to send the mini-program card.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        like_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail id is read before the login check, so the tap needs a loaded bean
                // even when the user is logged out.
                String detailId = bean.detail.getId();
                if (SPUitl.getLocalUser() != null) {
                    // Both branches send the same toggle request. The icon flips at once based on
                    // the state before the tap: liked shows icon_like, which initView uses for not
                    // liked, and not liked shows icon_like_de. mIsLike changes only when the
                    // server replies, so a second tap before the reply picks the same icon again.
                    if (mIsLike) {
                        addLiketion(detailId);
                        like_img.setImageResource(R.drawable.icon_like);
                    } else {
                        addLiketion(detailId);
                        like_img.setImageResource(R.drawable.icon_like_de);
                    }
                }else {
                    IntentHelper.gotoLoginActivity(mContext);
                }

            }
        });
        comment_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentPopup();
            }
        });
        collect_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String detailId = bean.detail.getId();
                if (SPUitl.getLocalUser() != null) {
                    // Same as the like button: one toggle request either way, an icon chosen from
                    // the state before the tap, and mIsCollection updated only from the server
                    // reply.
                    if (mIsCollection) {
                        addCollection(detailId);
                        collect_img.setImageResource(R.drawable.icon_collect);
                    } else {
                        addCollection(detailId);
                        collect_img.setImageResource(R.drawable.icon_collect_de);
                    }
                }else {
                    IntentHelper.gotoLoginActivity(mContext);
                }

            }
        });
        share_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMessage();
            }
        });

        // The play area and the play icon share one toggle: pausing shows the icon and starting
        // playback hides it, so the icon is visible only while the video is stopped.
        btn_plyvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    imgplyvideo.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.start();
                    imgplyvideo.setVisibility(View.GONE);
                }
            }
        });
        imgplyvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    imgplyvideo.setVisibility(View.VISIBLE);
                } else {
                    videoPlayer.start();
                    imgplyvideo.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends a mini-program card to a WeChat chat, built from the loaded bean and the fetched
     * frame, and then asks the server to count a share.
     */
    private void shareMessage() {
        // WeChat refuses a card without a thumbnail, so nothing is shared or counted before the
        // frame is fetched, or when the fetch failed.
        if (imgBitmap == null) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = bean.detail.getHtml();
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "MINI_PROGRAM_ID";     // 小程序原始id
        // The mini-program page gets the detail id as its uid query parameter.
        miniProgramObj.path = "/pages/videoDetail/videoDetail?uid=" + bean.detail.getId();            //小程序页面路径；
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = bean.detail.getCreateBy();                    // 小程序消息title
        msg.description = bean.detail.getName();               // 小程序消息desc
        //小程序消息封面图片
        msg.thumbData = StringUtils.createBitmapThumbnail(imgBitmap, 128);  // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The empty transaction string leaves the request without an id of its own.
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
        api.sendReq(req);
        // The share count request is sent right after sendReq, without waiting for WeChat's result
        // in onResp.
        addSharNumber();

    }

    //获取网络图片
    public void getNetOrBitmap(final String imgUrl) {

        // The try only covers creating and starting the thread. The download runs inside it,
        // netToLoacalBitmap handles IOException there, and nothing tells the main thread when
        // imgBitmap is ready.
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    imgBitmap = netToLoacalBitmap(imgUrl);
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole response into memory through 1024-byte buffers and decodes it in one step.
     * It returns null on an IOException or when BitmapFactory cannot decode the bytes.
     */
    public Bitmap netToLoacalBitmap(String imgurl) {
        Bitmap bitmap=null;
        try {
            URL imgurl2=new URL(imgurl);
            InputStream in=new BufferedInputStream(imgurl2.openStream(),1024);
            final ByteArrayOutputStream dataStream=new ByteArrayOutputStream();
            OutputStream out=new BufferedOutputStream(dataStream, 1024);
            // The input stream is closed in finally, so a failed copy still releases the
            // connection stream before the exception reaches the outer catch.
            try {
                copy(in,out);
            } finally {
                in.close();
            }
            // The flush moves any bytes still held in the BufferedOutputStream into dataStream.
            // Without it, up to the last 1024 bytes would be missing from toByteArray and the
            // decode would fail.
            out.flush();
            byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data,0,data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  bitmap;
    }

    /**
     * Copies in chunks of up to 1024 bytes until read returns -1, and writes only the count
     * actually read, so a short final chunk adds no stale bytes.
     */
    private void copy(InputStream in, OutputStream out ) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    //分享数量+1
    private void addSharNumber() {
        if (SPUitl.getLocalUser() != null) {
            SPUitl.getLocalUser().getUser().getUserCode();
        }
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("type", "4");
        param.put("videoId", bean.detail.getId());
        Log.d("map==", param + "");
        // Parameters are encoded by AppHelper and sent with the device id, version name, phone
        // type, request type and user code; the reply is handled on the main thread.
        api.addNumber(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // The shown value is the displayed count plus one, not the server's
                            // count. For example, if the detail loaded with 7, the first share
                            // shows 8 and the second 9.
                            int shareNum = Integer.parseInt(share_number.getText().toString()) + 1;
                            share_number.setText(shareNum + "");
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }


    /**
     * Loads the video detail. The refresh and load-more indicators are cleared on both success and
     * failure. A non-success code shows the server message, and a network error changes nothing
     * else.
     */
    private void getData() {
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("id", id);
        APIService api = new APIFactory().create(APIService.class);
        api.videoDetail(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<RBResponse>() {
            @Override
            public void call(RBResponse rbResponse) {
                setRefresh(false);
                setLoadingMore(false);
                if (rbResponse.code == Constants.SUCCESS) {
                    String s = AESUtils.desAESCode(rbResponse.data);
                    // Each successful reply replaces bean and runs initView again, so all the
                    // views and both flags follow the latest detail.
                    bean = new Gson().fromJson(s, VideoDetailsBean.class);
                    initView();
                } else {
                    ToastUtil.show(rbResponse.msg);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                setRefresh(false);
                setLoadingMore(false);
            }
        });

    }


    /**
     * Fills the header and count views from bean, sets both toggle states and their icons, starts
     * the frame download for sharing, and starts playback.
     */
    private void initView() {
        //  视频关联ID
        relateCode = bean.detail.getId();
        //  作者       bean.getCreateBy()
        tv_author.setText(bean.detail.getCreateBy());
        //  描述      bean.getName()
        tvContent.setText(" " + bean.detail.getName());
        //  时间        bean.getCreateDate()
        tv_time.setText(StringUtils.timedate3(bean.detail.getCreateDate()));
        //  点赞数    bean.getLikeNumber()
        like_number.setText(bean.detail.getLikeNumber() + "");
        //  评论数     bean.getCommentsNumber()
        comment_number.setText(bean.detail.getCommentsNumber() + "");
        //  收藏数     bean.getCollectNumber()
        collect_number.setText(bean.detail.getCollectNumber() + "");
        //  分享数     bean.getForwardNumber()
        share_number.setText(bean.detail.getForwardNumber() + "");

        // 0 (also a missing flag) means not liked. Any other value shows the liked state.
        if (bean.detail.getIsLike() == 0) {
            mIsLike = false;
            like_img.setImageResource(R.drawable.icon_like);
        } else {
            mIsLike = true;
            like_img.setImageResource(R.drawable.icon_like_de);
        }

        // Same rule for collect: only 0 counts as not collected.
        if (bean.detail.getIsCollection() == 0) {
            collect_img.setImageResource(R.drawable.icon_collect);
            mIsCollection = false;
        } else {
            collect_img.setImageResource(R.drawable.icon_collect_de);
            mIsCollection = true;
        }
        // Adds a video snapshot processing query to the video URL, so the server returns a still
        // frame instead of the video.
        String imgurl=bean.detail.getHtml() + "?x-oss-process=video/snapshot,t_1000,m_fast";
        // Runs in the background; a share tapped before it finishes does nothing.
        getNetOrBitmap(imgurl);
        // 视频链接        video
        imgplyvideo.setVisibility(View.GONE);
        videoPlayer.setVideoPath(bean.detail.getHtml());
        videoPlayer.start();
    }

    //收藏
    private void addCollection(String relateCode) {
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            final HashMap<String, String> param = new HashMap<>();
            param.put("userCode", userCode);
            param.put("collectionType", "videoCollect");
            param.put("relateCode", relateCode);
            Log.d("map==", param + "");
            api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                    AppHelper.getVersionName(),
                    App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            if (rbResponse.code == Constants.SUCCESS) {
                                LikeColoerEntity entity = new Gson().fromJson(s, LikeColoerEntity.class);
                                // Only this exact outcome text counts as collected, and any other
                                // outcome sets the state to not collected. In both cases the shown
                                // count is the server's collection count, not a local plus or
                                // minus one.
                                if ("收藏成功".equals(entity.result.getOutcome())) {
                                    mIsCollection = true;
                                    collectNumber = entity.result.getCollectionCount();
                                } else {
                                    mIsCollection = false;
                                    collectNumber = entity.result.getCollectionCount();
                                }
                                collect_number.setText(String.valueOf(collectNumber));
                                Log.d("意见反馈====", s);
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, logFailure);
        }
    }


    //点赞
    private void addLiketion(String relateCode) {
        if (SPUitl.getLocalUser() != null) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService api = new APIFactory().create(APIService.class);
            final HashMap<String, String> param = new HashMap<>();
            param.put("userCode", userCode);
            param.put("collectionType", "videoLike");
            param.put("relateCode", relateCode);
            Log.d("map==", param + "");
            api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                    AppHelper.getVersionName(),
                    App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            if (rbResponse.code == Constants.SUCCESS) {
                                LikeColoerEntity entity = new Gson().fromJson(s, LikeColoerEntity.class);
                                // Only this exact outcome text sets liked; any other outcome
                                // clears it.
                                if ("点赞成功".equals(entity.result.getOutcome())) {
                                    mIsLike = true;
                                    likeNumber = entity.result.getCollectionCount();
                                } else {
                                    likeNumber = entity.result.getCollectionCount();
                                    mIsLike = false;
                                }
                                like_number.setText(String.valueOf(likeNumber));
                                Log.d("意见反馈====", s);
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, logFailure);
        }

    }

    /**
     * Builds a new first-level comment dialog on each call, loads its list, and fills its header
     * from bean's counts as they were when it opened.
     */
    private void showCommentPopup() {
        //获取自定义布局的根布局
        View layout = getLayoutInflater().inflate(R.layout.dialog_comment_list, null);
        Dialog dialog = new Dialog(this);
        // A ColorDrawable with no color is transparent, so the dialog shows only the layout's own
        // background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        //去除title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        //显示
        dialog.show();
        // The content is set after show, and the window is then sized to full width and content
        // height.
        dialog.getWindow().setContentView(layout);
        //宽高
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        like_share_number = layout.findViewById(R.id.like_share_number);

        EmptyRecyclerView comment_lv = layout.findViewById(R.id.comment_lv);
        comment_number1 = layout.findViewById(R.id.comment_number);

        ImageView img_close = layout.findViewById(R.id.close_img);
        //输入框
        EditText inputEt = layout.findViewById(R.id.input_et);
        TextView submit_tv = layout.findViewById(R.id.submit_tv);
        //评论列表
        commentVideoAdapter1 = new CommentVideoAdapter1(this, commentList1);
        comment_lv.setAdapter(commentVideoAdapter1);
        comment_lv.setLayoutManager(new LinearLayoutManager(this));
        commentVideoAdapter1.setLikeOnItemClickListener(new CommentVideoAdapter1.OnLikeItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
            }
        });
        // Both fields get the tapped comment's uid before the level-two dialog opens, because that
        // dialog's fetch and post read them.
        commentVideoAdapter1.setCommentOnItemClickListener(new CommentVideoAdapter1.OnCommentItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                //  评论的uid
                uid = commentList1.get(position).getUid();
                //  二级评论的supUid
                supUid2 = commentList1.get(position).getUid();
                showCommentPopup2();
            }
        });

        // The text is sent as typed, an empty one included, and the input field is left as it is
        // after posting.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputEt.getText().toString();
                submitData1(input);
            }
        });
        //  获取评论列表
        getOneVideoComment();


        // These counts come from bean, so they do not change when comments are posted while the
        // dialog is open.
        comment_number1.setText("评论（" + bean.detail.getCommentsNumber() + "）");
        like_share_number.setText(bean.detail.getLikeNumber() + "赞/" + bean.detail.getForwardNumber() + "转发");
        //点击关闭按钮
        img_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             //关闭对话框
                                             dialog.dismiss();

                                         }
                                     }
        );
        //点击弹窗外部不关闭
        dialog.setCanceledOnTouchOutside(false);
    }

    //获取第一级评论
    private void getOneVideoComment() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", "" + 10000);
        param.put("pageNo", "" + pageNoOne);
        param.put("videoId", relateCode);
        api.selectOneVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("videoList-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            // This local bean hides the video detail field within this handler.
                            CommentBean1 bean = new Gson().fromJson(s, CommentBean1.class);
                            // When obj is null, the adapter keeps what it showed before and the
                            // load-more state is left unchanged.
                            if (bean.obj !=null){
                                commentList1 = bean.obj;
                                if (pageNoOne == 1) {
                                    commentVideoAdapter1.setData(commentList1);
                                } else {
                                    commentVideoAdapter1.addData(commentList1);
                                }
                                if (commentList1.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }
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


    //   第二级评论
    private void showCommentPopup2() {
        //获取自定义布局的根布局
        View layout = getLayoutInflater().inflate(R.layout.dialog_comment_list2, null);
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        //去除title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        //显示
        dialog.show();
        dialog.getWindow().setContentView(layout);
        //宽高
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        comment_number2 = layout.findViewById(R.id.comment_number);

        //  被回复的评论
        ImageView img_close = layout.findViewById(R.id.back_img);
        head_img2 = layout.findViewById(R.id.head_img);
        user_name2 = layout.findViewById(R.id.user_name);
        comment_tv2 = layout.findViewById(R.id.comment_tv);
        time_tv2 = layout.findViewById(R.id.time_tv);
        like_ly2 = layout.findViewById(R.id.like_ly);
        like_img2 = layout.findViewById(R.id.like_img);
        like_number2 = layout.findViewById(R.id.like_number);
        EmptyRecyclerView comment_lv = layout.findViewById(R.id.comment_lv);
        //输入框
        EditText inputEt = layout.findViewById(R.id.input_et);
        TextView submit_tv = layout.findViewById(R.id.submit_tv);
        //评论列表
        commentVideoAdapter2 = new CommentVideoAdapter2(this, commentList2);
        comment_lv.setAdapter(commentVideoAdapter2);
        comment_lv.addOnScrollListener(onRcvScrollListener);
        comment_lv.setLayoutManager(new LinearLayoutManager(this));
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputEt.getText().toString();
                submitData2(input);
            }
        });

        // Needs commentBean2 from a finished fetch; the like state and count then come from the
        // re-fetch that addOrDelete1 starts.
        like_ly2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uid2 = commentBean2.obj.getUid();
                addOrDelete1();
            }
        });
        commentVideoAdapter2.setLikeOnItemClickListener(new CommentVideoAdapter2.OnLikeItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                uid2 = commentList2.get(position).getUid();
                addOrDelete2();
            }
        });
        // Both fields get the tapped reply's uid, which the level-three fetch and post then read.
        commentVideoAdapter2.setCommentOnItemClickListener(new CommentVideoAdapter2.OnCommentItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                //  评论的uid
                thirdLevelParentUid = commentList2.get(position).getUid();
                //  三级评论的supUid
                supUid3 = commentList2.get(position).getUid();
                showCommentPopup3();
            }
        });
        //  获取评论列表
        getTwoVideoComment();

        //点击关闭按钮
        img_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             //关闭对话框
                                             dialog.dismiss();
                                             // Re-fetching the first level after closing makes new
                                             // replies visible in the dialog underneath.
                                             getOneVideoComment();
                                         }
                                     }
        );
        //点击弹窗外部不关闭
        dialog.setCanceledOnTouchOutside(false);
    }

    //获取 二级评论
    private void getTwoVideoComment() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", "" + 10000);
        param.put("pageNo", "" + pageNoTwo);
        param.put("uid", uid);
        api.selectVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("videoList-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            commentBean2 = new Gson().fromJson(s, CommentBean2.class);
                            comment_number2.setText("回复（" + commentBean2.obj.getCommentNum() + "条）");

                            if (commentBean2.obj.subList !=null){
                                commentList2 = commentBean2.obj.subList;
                                // pageNo stays 1, so this always replaces the adapter data.
                                if (pageNo == 1) {
                                    commentVideoAdapter2.setData(commentList2);
                                } else {
                                    commentVideoAdapter2.addData(commentList2);
                                }
                                if (commentList2.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }

                                Glide.with(VideoDetailsActivity.this).load(commentBean2.obj.getHeadPic()).into(head_img2);
                                user_name2.setText(commentBean2.obj.getUserName());
                                comment_tv2.setText(commentBean2.obj.getContent());
                                // Shows the formatted date and the IP address, joined by " · ".
                                time_tv2.setText(StringUtils.timedate2(commentBean2.obj.getCreateDate()) + " · " + commentBean2.obj.getIpAddress());
                                // isLike 0 shows icon_hei, and any other value shows icon_hong.
                                if (commentBean2.obj.isLike == 0) {
                                    like_img2.setImageResource(R.drawable.icon_hei);
                                } else {
                                    like_img2.setImageResource(R.drawable.icon_hong);
                                }

                                like_number2.setText(""+commentBean2.obj.getLikeNum());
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


    //第三级评论
    private void showCommentPopup3() {
        //获取自定义布局的根布局
        View layout = getLayoutInflater().inflate(R.layout.dialog_comment_list2, null);
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        //去除title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        //显示
        dialog.show();
        dialog.getWindow().setContentView(layout);
        //宽高
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView view1 = layout.findViewById(R.id.like_share_number);
        comment_number3 = layout.findViewById(R.id.comment_number);

        //  被回复的评论
        ImageView img_close = layout.findViewById(R.id.back_img);
        head_img3 = layout.findViewById(R.id.head_img);
        user_name3 = layout.findViewById(R.id.user_name);
        comment_tv3 = layout.findViewById(R.id.comment_tv);
        time_tv3 = layout.findViewById(R.id.time_tv);
        like_ly3 = layout.findViewById(R.id.like_ly);
        like_img3 = layout.findViewById(R.id.like_img);
        like_number3 = layout.findViewById(R.id.like_number);
        EmptyRecyclerView comment_lv = layout.findViewById(R.id.comment_lv);
        //输入框
        EditText inputEt = layout.findViewById(R.id.input_et);
        TextView submit_tv = layout.findViewById(R.id.submit_tv);
        //评论列表
        commentVideoAdapter3 = new CommentVideoAdapter3(this, commentList3);
        comment_lv.addOnScrollListener(onRcvScrollListener);
        comment_lv.setAdapter(commentVideoAdapter3);
        comment_lv.setLayoutManager(new LinearLayoutManager(this));
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = inputEt.getText().toString();
                submitData3(input);
            }
        });
        // Needs commentBean3 from a finished fetch, just like the level-two header.
        like_ly3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uid3 = commentBean3.obj.getUid();
                addOrDelete3();
            }
        });
        commentVideoAdapter3.setLikeOnItemClickListener(new CommentVideoAdapter3.OnLikeItemClickListener() {
            @Override
            public void onClickItem(View v, int position, String result) {
                uid3 = commentList3.get(position).getUid();
                addOrDelete4();
            }
        });

        //  获取 第三级评论
        getThreeVideoComment();
        //点击关闭按钮
        img_close.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             //关闭对话框
                                             dialog.dismiss();
                                             // uid still holds the first-level comment, so closing
                                             // this dialog refreshes the level-two dialog
                                             // underneath.
                                             getTwoVideoComment();
                                         }
                                     }
        );
        //点击弹窗外部不关闭
        dialog.setCanceledOnTouchOutside(false);
    }

    // 获取 第三级评论
    private void getThreeVideoComment() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("pageSize", "" + 10000);
        param.put("pageNo", "" + pageNoThree);
        param.put("uid", thirdLevelParentUid);
        api.selectVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        setRefresh(false);
                        setLoadingMore(false);
                        String s = AESUtils.desAESCode(rbResponse.data);
                        Log.d("videoList-->", s);
                        if (rbResponse.code == Constants.SUCCESS) {
                            commentBean3 = new Gson().fromJson(s, CommentBean2.class);
                            comment_number3.setText("回复（" + commentBean3.obj.getCommentNum() + "条）");

                            if (commentBean3.obj.subList !=null){
                                commentList3 = commentBean3.obj.subList;
                                if (pageNo == 1) {
                                    commentVideoAdapter3.setData(commentList3);
                                } else {
                                    commentVideoAdapter3.addData(commentList3);
                                }
                                if (commentList3.size() < pageSize) {
                                    setLoadEnable(false);
                                } else {
                                    setLoadEnable(true);
                                }

                                Glide.with(VideoDetailsActivity.this).load(commentBean3.obj.getHeadPic()).into(head_img3);
                                user_name3.setText(commentBean3.obj.getUserName());
                                comment_tv3.setText(commentBean3.obj.getContent());
                                time_tv3.setText(StringUtils.timedate2(commentBean3.obj.getCreateDate()) + " · " + commentBean3.obj.getIpAddress());
                                if (commentBean3.obj.isLike == 0) {
                                    like_img3.setImageResource(R.drawable.icon_hei);
                                } else {
                                    like_img3.setImageResource(R.drawable.icon_hong);
                                }

                                like_number3.setText(""+commentBean3.obj.getLikeNum());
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

    //  第一级点赞
    private void addOrDelete1() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid2);

        Log.d("map==", param + "");
        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getTwoVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }

    //  第二级点赞
    private void addOrDelete2() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid2);

        Log.d("map==", param + "");
        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getTwoVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }

    //  第三级点赞
    private void addOrDelete3() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid3);

        Log.d("map==", param + "");
        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getThreeVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }

                }, logFailure);
    }

    //  第三级点赞
    private void addOrDelete4() {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("collectionType", "videoCommentLike");
        param.put("relateCode", uid3);

        Log.d("map==", param + "");
        api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getThreeVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }

    //    第一级提交数据
    private void submitData1(String content) {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("videoId", relateCode);
        param.put("supUid", "0");
        param.put("content", content);
        Log.d("map==", param + "");
        api.saveVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getOneVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }

    //   第二级提交数据
    private void submitData2(String content) {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("videoId", relateCode);
        param.put("supUid", supUid2);
        param.put("content", content);
        Log.d("map==", param + "");
        api.saveVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getTwoVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }

    //  第三级提交数据
    private void submitData3(String content) {
        APIService api = new APIFactory().create(APIService.class);
        final HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("videoId", relateCode);
        param.put("supUid", supUid3);
        param.put("content", content);
        Log.d("map==", param + "");
        api.saveVideoComment(AppHelper.enCodeParamForRetrofit(param), App.deviceId,
                AppHelper.getVersionName(),
                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RBResponse>() {
                    @Override
                    public void call(RBResponse rbResponse) {
                        String s = AESUtils.desAESCode(rbResponse.data);
                        if (rbResponse.code == Constants.SUCCESS) {
                            getThreeVideoComment();
                            Log.d("意见反馈====", s);
                        } else {
                            ToastUtil.show(rbResponse.msg);
                        }
                    }
                }, logFailure);
    }
    /**
     * Holds the error code of the latest response passed to onResp.
     */
    private int errCode;
    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        errCode= baseResp.errCode;
    }
}
