/*
 * Binds a list of house-design items to card rows in a RecyclerView, showing either a main picture
 * or a thumbnail of the first video URL, and handles taps for playback, opening details, praise,
 * collect and share. The adapter owns the item list, which setData replaces and addData extends.
 * Each view holder sends praise, collect and share taps through the same insertOperation request,
 * and the AES-decoded reply updates that row's icon and count. Share first downloads the thumbnail
 * on a worker thread and sends a WeChat mini-program message before counting the share. A start
 * tap on a different row calls stopCurrentPlay and then startPlay, using the adapter-wide fields
 * mCurrentPlayingPosition and mCurrentMediaPlayer.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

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
import com.obtatix.huajianzhu.javabean.LikeColoerbean;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.VideoItem;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.RedactBodyActivity;
import com.obtatix.huajianzhu.ui.activity.start.LoginActivity;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.ImageUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder>  {
    /**
     * Sized once from the list passed to the constructor; setData and addData do not resize it.
     */
    private final MediaPlayer[] mediaPlayers;
    private List<VideoItem.ResultDTO> videoItems;
    private Context mContext;
    private MediaPlayer mCurrentMediaPlayer;
    /**
     * -1 means no row is playing. The start-button listener compares this with the bound position
     * to choose between toggling the current player and switching rows, and stopCurrentPlay resets
     * it to -1.
     */
    private int mCurrentPlayingPosition = -1;
    private String videoUrl ="";
    /**
     * These two flags are adapter-wide, not per row. Every bind and every praise or collect reply
     * overwrites them, so they reflect whichever row was bound or answered last.
     */
    private boolean mIsLike = false;
    private boolean mIsCollection = false;

    /**
     * Keeps a reference to the caller's list rather than a copy. addData therefore appends to the
     * caller's list as well, until setData swaps in another one.
     */
    public VideoAdapter2(List<VideoItem.ResultDTO> videoItems,Context context) {
        this.videoItems = videoItems;
        this.mContext = context;
        mediaPlayers = new MediaPlayer[videoItems.size()];
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(VideoViewHolder holder,  int position) {
        VideoItem.ResultDTO item = videoItems.get(position);
        holder.titleTextView.setText(item.getName());
        // Joins four fields with " · ". For example house type "3B", style "Modern", area 120 and
        // floor "5" give "3B · Modern · 120m² · 5"; a null field prints as "null".
        holder.houseType_tv.setText(item.getHouseType()+" · "+item.getStyle()+" · "+item.getAllArea()+"m² · "+item.getFloor());
        // The evaluation number and the level are joined with no separator, so 12 and "A" show as
        // "12A".
        holder.level_tv.setText(item.getOrderEvaluateNum()+item.getLevel());
        // The "" + prefix turns the value into a String, so a numeric value is shown as text and
        // never reaches the setText(int) overload, which takes an int as a resource id.
        holder.price_tv.setText(""+item.getPrice());
        holder.titleTextView.setText(item.getName());
        holder.praiseNum_tv.setText(""+item.getPraiseNum());
        holder.collectNum_tv.setText(""+item.getCollectNum());
        holder.shareNum_tv.setText(""+item.getShareNum());
        // The start button is hidden on every bind; only the pause branch of its own click
        // listener makes it visible again.
        holder.startImg.setVisibility(View.GONE);
        // With no video URL, the main picture is shown over the player. Otherwise the picture is
        // hidden and the thumbnail is loaded into the player's own thumbnail view.
        if(TextUtils.isEmpty(item.getVideo())){
            String imgurl= item.getMainPic();
            Glide.with(App.getContext()).load(imgurl).into(holder.img_bg);
            holder.img_bg.setVisibility(View.VISIBLE);
        }else {
            // The video field may hold several URLs separated by "|" or ",". Pipes are turned into
            // commas before splitting, so "a.mp4|b.mp4" becomes ["a.mp4", "b.mp4"] and only
            // "a.mp4" is used here and in startPlay.
            String[] lisStr = item.getVideo().replaceAll("\\|", ",").split("\\,");
           //拼接
            String imgurl =lisStr[0]+"?x-oss-process=video/snapshot,t_1000,m_fast";
            Glide.with(App.getContext()).load(imgurl).into(holder.videoView.thumbImageView);
            holder.img_bg.setVisibility(View.GONE);
        }

        //是否被喜欢(isPraise)、是否被收藏(isCollection)
        if("0".equals(item.getIsPraise())){
            mIsLike=false;
            holder.praiseNum_img.setImageResource(R.drawable.icon_shouc);
        }else {
            mIsLike=true;
            holder.praiseNum_img.setImageResource(R.drawable.icon_like_de);
        }
        // Same rule for collection: "0" gives the empty icon, and anything else, null included,
        // gives the collected icon.
        if("0".equals(item.getIsCollection())){
            holder.collectNum_img.setImageResource(R.drawable.icon_wuxing);
            mIsCollection=false;
        }else{
            holder.collectNum_img.setImageResource(R.drawable.icon_collect_de);
            mIsCollection=true;
        }
        // The listener captures the holder and the position as they were at bind time, so the
        // position it compares is the one from the most recent bind of this holder.
        holder.startImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.img_bg.setVisibility(View.GONE);
                holder.startImg.setVisibility(View.GONE);
                // 如果当前正在播放的项是被点击的项，则切换暂停/播放
                if (mCurrentPlayingPosition == position) {
                    if (mCurrentMediaPlayer.isPlaying()) {
                        mCurrentMediaPlayer.pause();
                        holder.startImg.setVisibility(View.VISIBLE);
                        holder.img_bg.setVisibility(View.VISIBLE);
                    } else {
                        mCurrentMediaPlayer.start();
                        holder.startImg.setVisibility(View.GONE);
                        holder.img_bg.setVisibility(View.GONE);
                    }
                } else {
                    // 停止当前播放的视频项
                    stopCurrentPlay();
                    // 开始播放新的视频项
                    startPlay(holder, position);
                }
            }
        });
        // When the current row is rebound while its player still exists, the overlay stays hidden
        // so the video remains visible, and a toast is shown.
        if (mCurrentPlayingPosition == position && mCurrentMediaPlayer != null) {
            Toast.makeText(mContext, "暂停", Toast.LENGTH_LONG).show();
            holder.startImg.setVisibility(View.GONE);
            holder.img_bg.setVisibility(View.GONE);
        }
        // Both the button and the background picture open RedactBodyActivity with the item id
        // under the "id" extra.
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, RedactBodyActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });

        holder.img_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext, RedactBodyActivity.class);
                intent.putExtra("id",item.getId());
                mContext.startActivity(intent);
            }
        });



    }


    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    //设置数据
    public void setData(List<VideoItem.ResultDTO> data){
        // Swaps the list reference and redraws every row. Unlike addData, it does not reuse the
        // old list.
        videoItems = data;
        notifyDataSetChanged();
    }

    //加载更多数据
    public void addData(List<VideoItem.ResultDTO> newData) {
        // 记录原有数据的数量
        int originalSize = videoItems.size();
        // Appends the new items and reports only the inserted range, starting at the old size. For
        // example, 10 existing items plus 5 new ones notify an insert at 10 with count 5.
        videoItems.addAll(newData);
        notifyItemRangeInserted(originalSize, newData.size());
        // If the list was empty before, its size now equals the size of the new data, for example
        // 0 + 5 gives 5 == 5, so every row is redrawn. Two empty lists also match (0 == 0).
        if((videoItems ==null ?0:videoItems.size())==newData.size()){
            notifyDataSetChanged();
        }

    }

    /**
     * Implements IWXAPIEventHandler, but onReq and onResp only log, so share results do not change
     * any state.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder implements IWXAPIEventHandler {

        public JzvdStd videoView;
        ProgressBar progress_bar;
        ImageView img_bg;
        ImageView startImg;
        Button btn;
        TextView titleTextView,shareNum_tv,collectNum_tv,praiseNum_tv,
                price_tv,houseType_tv,level_tv;
        ImageView praiseNum_img,collectNum_img;
        LinearLayout shareNum_ly,collectNum_ly,praiseNum_ly;
        /**
         * Set only inside the share worker thread, and created again on each share.
         */
        private IWXAPI api;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.custom_video_view);
            progress_bar = itemView.findViewById(R.id.progress_bar);
            img_bg = itemView.findViewById(R.id.img_bg);
            startImg = itemView.findViewById(R.id.start_img);
            titleTextView = itemView.findViewById(R.id.title_tv);
            btn = itemView.findViewById(R.id.btn);
            shareNum_tv = itemView.findViewById(R.id.shareNum_tv);
            collectNum_tv = itemView.findViewById(R.id.collectNum_tv);
            praiseNum_tv = itemView.findViewById(R.id.praiseNum_tv);
            price_tv = itemView.findViewById(R.id.price_tv);
            houseType_tv = itemView.findViewById(R.id.houseType_tv);
            level_tv = itemView.findViewById(R.id.level_tv);
            praiseNum_img = itemView.findViewById(R.id.praiseNum_img);
            collectNum_img = itemView.findViewById(R.id.collectNum_img);
            shareNum_ly = itemView.findViewById(R.id.shareNum_ly);
            collectNum_ly = itemView.findViewById(R.id.collectNum_ly);
            praiseNum_ly = itemView.findViewById(R.id.praiseNum_ly);


            // Stops the embedded player view from taking focus, whether by key navigation or by
            // touch.
            videoView.setFocusable(false);
            videoView.setFocusableInTouchMode(false);


            //喜欢
            praiseNum_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUitl.getLocalUser() != null) {
                        addLiketion(videoItems.get(getPosition()).getId());
                    } else {
                        Intent intent =new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            //收藏
            collectNum_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SPUitl.getLocalUser() != null) {
                        addCollection(videoItems.get(getPosition()).getId());
                    } else {
                        Intent intent =new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });

            //分享
            shareNum_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "?v=" query holding the current millisecond time is appended, so each
                    // share asks for the thumbnail under a new URL.
                    String imgurl = videoItems.get(getPosition()).getThumbnail();
                    String newImageUrl = imgurl + "?v=" + System.currentTimeMillis();
                    if (SPUitl.getLocalUser() != null) {
                        shareMessage(newImageUrl);
                    } else {
                        Intent intent =new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });



        }


        //喜欢
        private void addLiketion(String relationId) {
            // Login is checked again here, so a call made without a user sends nothing.
            if (SPUitl.getLocalUser() != null) {
                String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                APIService api = new APIFactory().create(APIService.class);
                // The praise, collect and share requests differ only in operationType;
                // relationType is always "body" and relationId is the item id.
                HashMap<String, String> param = new HashMap<>();
                param.put("userCode", userCode);
                param.put("operationType", "praise");
                param.put("relationType", "body");
                param.put("relationId", relationId);
                Log.d("map==", "" + param);
                // The parameters are encoded by AppHelper and sent together with the device and
                // app header values. The request runs on the io scheduler, and the reply is
                // handled on the main thread so the views can be updated.
                api.insertOperation(AppHelper.enCodeParamForRetrofit(param),
                                App.deviceId, AppHelper.getVersionName(),
                                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                // The data is decrypted before the code is checked, so a failure
                                // reply is decrypted too.
                                String s = AESUtils.desAESCode(rbResponse.data);

                                if (rbResponse.code == Constants.SUCCESS) {

                                    Log.d("意见反馈====", s);
                                    Gson gson = new Gson();
                                    LikeColoerbean entity = gson.fromJson(s, LikeColoerbean.class);
                                    // The reply's collection flag picks the praise icon, and its
                                    // num field replaces the shown praise count, so the row shows
                                    // whatever state the server reports.
                                    if(true == entity.getCollection()){
                                        mIsLike =true;
                                        praiseNum_img.setImageResource(R.drawable.icon_like_de);
                                    }else{
                                        mIsLike =false;
                                        praiseNum_img.setImageResource(R.drawable.icon_shouc);
                                    }

                                    Toast.makeText(mContext,rbResponse.msg,Toast.LENGTH_SHORT).show();
                                    praiseNum_tv.setText(entity.getNum()+"");
                                    Log.d("意见反馈====", s);

                                } else {
                                    ToastUtil.show(rbResponse.msg);

                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On a network or parse error the failure is only logged; the icon
                                // and count keep their old values.
                                Log.e("VideoAdapter2", "praise request failed", throwable);
                            }
                        });
            }
        }


        //收藏
        private void addCollection(String relationId) {
            // Mirrors addLiketion with operationType "collect", and updates the collect icon and
            // count instead.
            if (SPUitl.getLocalUser() != null) {
                String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                APIService api = new APIFactory().create(APIService.class);
                HashMap<String, String> param = new HashMap<>();
                param.put("userCode", userCode);
                param.put("operationType", "collect");
                param.put("relationType", "body");
                param.put("relationId", relationId);
                Log.d("map==", "" + param);
                api.insertOperation(AppHelper.enCodeParamForRetrofit(param),
                                App.deviceId, AppHelper.getVersionName(),
                                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                String s = AESUtils.desAESCode(rbResponse.data);
                                if (rbResponse.code == Constants.SUCCESS) {

                                    Log.d("意见反馈====", s);
                                    Gson gson = new Gson();
                                    LikeColoerbean entity = gson.fromJson(s, LikeColoerbean.class);
                                    // As with praise, the reply's collection flag picks the icon
                                    // and num replaces the collect count.
                                    if(true == entity.getCollection()){
                                        mIsCollection =true;
                                        collectNum_img.setImageResource(R.drawable.icon_collect_de);
                                    }else{
                                        mIsCollection =false;
                                        collectNum_img.setImageResource(R.drawable.icon_wuxing);
                                    }

                                    Toast.makeText(mContext,rbResponse.msg,Toast.LENGTH_SHORT).show();
                                    collectNum_tv.setText(entity.getNum()+"");

                                } else {
                                    ToastUtil.show(rbResponse.msg);

                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The failure is only logged; the collect icon and count are left
                                // as they were.
                                Log.e("VideoAdapter2", "collect request failed", throwable);
                            }
                        });
            }
        }

        //分享
        private void shareMessage(String imgurl) {
            try {
                // The item is read on the UI thread before the worker thread starts. Its name, id
                // and main picture stay fixed for this share even if the holder is later rebound
                // to another row.
                final VideoItem.ResultDTO shareItem = videoItems.get(getPosition());
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // The bitmap is local to this share, so a bitmap from another share is
                        // never sent with this one.
                        Bitmap shareBitmap = null;
                        ImageUtils utils = new ImageUtils();
                        // The blocking image download runs on the worker thread. If it returns
                        // null, no message is sent and the share is not counted.
                        shareBitmap = utils.netToLocalBitmap(imgurl);
                        if(shareBitmap!=null){
                            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                            //1、初始化WXMiniProgramObject，填写小程序原始id和路径
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();

                            // webpageUrl is filled with the item's main picture URL.
                            miniProgramObj.webpageUrl = shareItem.getMainPic(); //兼容低版本的网页链接
                            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;             //正式版:0，测试版:1，体验版:2
                            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 全局唯一原始ID小程序原始ID
                            // The mini-program path carries the item id as relationId, so id "42"
                            // gives "/pages/addZhuTiBaoJia/addZhuTiBaoJia?relationId=42".
                            miniProgramObj.path = "/pages/addZhuTiBaoJia/addZhuTiBaoJia?relationId="+shareItem.getId();            //小程序页面路径
                            //2、然后像正常分享一样构造WXMediaMessage，将miniProgramObj作为mediaObject传入即可。
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                            msg.title =  shareItem.getName();                    //小程序消息title
                            msg.description =  shareItem.getName();               //小程序消息desc

                            // The downloaded bitmap is converted by ImageUtils into the byte array
                            // used as the message cover.
                            msg.thumbData = ImageUtils.generateWeChatThumbByte(shareBitmap);                      //小程序消息封面图片

                            // 构造一个Req。
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "";//transaction字段用于唯一标识一个请求
                            req.message = msg;

                            // The message goes to a chat session rather than to moments or
                            // favourites.
                            req.scene = SendMessageToWX.Req.WXSceneSession;  // 分享到会话
                            api.sendReq(req);
                            // The share is counted as soon as sendReq has been called; its return
                            // value and the later onResp result are not checked. The count request
                            // is started from the worker thread, but its reply is still handled on
                            // the main thread.
                            addSharNumber(shareItem.getId());
                        }

                    }
                };
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * This method has no login check of its own and reads the local user directly. Its only
         * caller is the share thread, which is reached only after the share tap has checked for a
         * logged-in user.
         */
        private void addSharNumber(String relationId) {
            APIService api = new APIFactory().create(APIService.class);
                String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                HashMap<String, String> param = new HashMap<>();
                param.put("userCode", userCode);
                param.put("operationType", "share");
                param.put("relationType", "body");
                param.put("relationId", relationId);
                Log.d("map==", "" + param);
                api.insertOperation(AppHelper.enCodeParamForRetrofit(param),
                                App.deviceId, AppHelper.getVersionName(),
                                App.phoneType, App.requestType, App.userCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                String s = AESUtils.desAESCode(rbResponse.data);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    Gson gson = new Gson();
                                    LikeColoerbean entity = gson.fromJson(s, LikeColoerbean.class);
                                    // The shown share count changes only when the reply's
                                    // collection flag is true; otherwise the old number stays.
                                    if(true == entity.getCollection()){
                                        shareNum_tv.setText(entity.getNum()+"");
                                    }

                                    Log.d("意见反馈====", s);

                                } else {
                                    ToastUtil.show(rbResponse.msg);

                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.e("VideoAdapter2", "share request failed", throwable);
                            }
                        });
        }

        @Override
        public void onReq(BaseReq baseReq) {
            // Only logs the request's openId; no UI or adapter state changes.
            Log.d("分享成功====",baseReq.openId);
        }

        @Override
        public void onResp(BaseResp baseResp) {
            // Only logs the error string; share success or failure is not reported to the user.
            Log.d("分享成功====",baseResp.errStr);
        }




        }

    /**
     * Starts playback on a new thread. It takes the first video URL, sets up the row's JzvdStd in
     * normal screen mode with the JZMediaSystem engine, and starts it. An item with no video does
     * nothing, and mCurrentPlayingPosition and mCurrentMediaPlayer are left unchanged.
     */
    public void startPlay(VideoViewHolder holder, int position) {
        // This try only covers creating and starting the thread; exceptions thrown inside run()
        // are not caught by it.
        try {
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    if(!TextUtils.isEmpty(videoItems.get(position).getVideo())){
                        String[] lisStr = videoItems.get(position).getVideo().replaceAll("\\|", ",").split("\\,");
                       String videoStr =lisStr[0];
                       holder.videoView.setUp(videoStr, "", Jzvd.SCREEN_NORMAL, JZMediaSystem.class);
                       holder.videoView.startVideo();
                    }

                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the current player, if there is one, and drops the reference so later
     * calls skip this step.
     */
    public void stopCurrentPlay() {
        if (mCurrentMediaPlayer != null) {
            mCurrentMediaPlayer.stop();
            mCurrentMediaPlayer.release();
            mCurrentMediaPlayer = null;
        }
        // Must run before the reset below, since it needs the old index. Rebinding that row brings
        // back its default overlay state.
        notifyItemChanged(mCurrentPlayingPosition);
        mCurrentPlayingPosition = -1;
    }

    private final Set<Integer> mVisiblePos =  new HashSet<>();
    private int mPlayingPos = -1;

    public interface OnVideoPlayListener {
        void onVideoPlay(int position);
    }

}
