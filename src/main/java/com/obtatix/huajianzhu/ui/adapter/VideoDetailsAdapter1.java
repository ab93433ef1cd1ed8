/*
 * Shows a list of short videos where each row holds a VideoView, the author, the text, the time
 * and like, comment, collect and share counts. Binding fills a row on the UI thread, sets its
 * video path and starts a background fetch of a still frame. It also wires completion and prepared
 * listeners, and the prepared one starts playback plus a thread that pings a Handler every 100 ms
 * to move the SeekBar. Like and collect taps call one toggle endpoint through RxJava and update
 * the row from the decrypted reply. A share sends a WeChat mini-program card built with the
 * fetched frame and then reports the share. The playType set through setType decides on every bind
 * whether rows start or stop.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.obtatix.huajianzhu.javabean.LikeColoerEntity;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.ShortVideoInfo;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.IntentHelper;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.StringUtils;
import com.obtatix.huajianzhu.utils.ToastUtil;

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
 * Adapter for full-screen short-video rows. The uid and playback fields are shared by every row,
 * so each bind overwrites them; the like and collection state is kept per row in its holder.
 */
public class VideoDetailsAdapter1 extends RecyclerView.Adapter<VideoDetailsAdapter1.ViewHolder> {
    /**
     * Read on every bind and click, and replaced as a whole by setData.
     */
    private List<ShortVideoInfo.ListDTO> mList;
    private Context mContext;
    /**
     * Overwritten on each bind with the id of the row bound last.
     */
    private String uid;
    /**
     * Shared by all rows: any row's onPrepared overwrites duration and position, and every
     * progress thread reads them.
     */
    private int videoDuration = 0,videoCurrentPosition=0,runCount=0;//视频总时长，视频播放进度位置
    /**
     * Set when a row's playback completes and cleared by a play tap.
     */
    boolean isPlayingVideo=false;
    /**
     * "0" means rows are paused and stopped when bound, and any other value starts them.
     */
    private  String playType = "0";
    /**
     * Must be set before a comment tap, since bind wires comment_ly straight to it.
     */
    private OnCommentItemClickListener commentItemClickListener;
    public Activity mActivity;

    /**
     * mContext is later cast to Activity, so an Activity must be passed here. Any other Context
     * throws ClassCastException on bind.
     */
    public VideoDetailsAdapter1(Context context, ArrayList<ShortVideoInfo.ListDTO> data) {
        mList=data;
        mContext=context;
    }
    /**
     * The listener is read at tap time, so setting a new one also applies to rows that are already
     * bound.
     */
    public void setCommentOnItemClickListener(OnCommentItemClickListener commentItemClickListener){
        this.commentItemClickListener=commentItemClickListener;
    }
    @NonNull
    @Override
    public VideoDetailsAdapter1.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses this one holder type, which is what the casts in onBindViewHolder rely
        // on.
        return new ShowPicOneHolder(LayoutInflater.from(mContext).inflate(R.layout.video_source_detail, parent, false));
    }
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reset before the Runnable runs, so a fresh bind starts its completion count from zero.
        runCount=0;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uid=mList.get(position).getId();

                ((ShowPicOneHolder)holder).spjdt.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                ((ShowPicOneHolder) holder).like_number.setText(""+mList.get(position).getLikeNumber());
                ((ShowPicOneHolder) holder).tvcommentNum.setText(""+mList.get(position).getCommentsNumber());
                ((ShowPicOneHolder) holder).CollectionNum.setText(""+mList.get(position).getCollectNumber());
                ((ShowPicOneHolder) holder).share_number.setText(""+mList.get(position).getForwardNumber());
                ((ShowPicOneHolder) holder).tvname.setText(mList.get(position).getCreateBy());
                ((ShowPicOneHolder) holder).tvContent.setText(mList.get(position).getTextContent());
                ((ShowPicOneHolder) holder).tvTime.setText(StringUtils.timedate3(mList.get(position).getCreateDate()));
                ((ShowPicOneHolder) holder).videoPlayer.setVideoPath(mList.get(position).getVideoUrl());
                ((ShowPicOneHolder) holder).videoPlayer.requestFocus();
                //视频截取图片获取
                String imgurl = mList.get(position).getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,m_fast";
                // The query string asks the storage service for a still frame of the video. It is
                // fetched on a background thread into this row's holder.
                getNetOrBitmap((ShowPicOneHolder) holder, imgurl);
                // Only "0" means not liked. Any other value, null included, shows the liked icon
                // and sets isLiked.
                if ("0".equals(mList.get(position).getIsLike())){//是否点赞
                    ((ShowPicOneHolder) holder).isLiked = false;
                    ((ShowPicOneHolder) holder).like_img.setImageResource(R.drawable.icon_like);
                }else {
                    ((ShowPicOneHolder) holder).isLiked = true;
                    ((ShowPicOneHolder) holder).like_img.setImageResource(R.drawable.icon_like_de);

                }
                // Same rule as likes: only "0" marks the row as not collected.
                if ("0".equals(mList.get(position).getIsCollection())){//是否收藏
                    ((ShowPicOneHolder) holder).mIvCollection.setImageResource(R.drawable.icon_collect);
                    ((ShowPicOneHolder) holder).isCollected = false;
                }else {
                    ((ShowPicOneHolder) holder).mIvCollection.setImageResource(R.drawable.icon_collect_de);
                    ((ShowPicOneHolder) holder).isCollected = true;
                }

                ((ShowPicOneHolder) holder).comment_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commentItemClickListener.onClickItem(v,position,"");
                    }
                });

                ((ShowPicOneHolder) holder).videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        runCount=runCount+1;
                        if(runCount==0){
                            ((ShowPicOneHolder) holder).imgplyvideo.setVisibility(View.GONE);
                            ((ShowPicOneHolder) holder).videoPlayer.start();
                        }else{
                            // Marks that playback reached its end. The pause and the visible play
                            // image below let the user restart it with a tap.
                            isPlayingVideo = true;
                            ((ShowPicOneHolder) holder).videoPlayer.pause();
                            ((ShowPicOneHolder) holder).imgplyvideo.setVisibility(View.VISIBLE);
                        }
                    }
                });
                ((ShowPicOneHolder) holder).videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();//准备完毕开始播放
                        ((ShowPicOneHolder) holder).imgplyvideo.setVisibility(View.GONE);
                        // Duration and progress are both in milliseconds, so the bar maps
                        // directly: a 15000 ms clip at 7500 ms shows half full.
                        videoDuration = ((ShowPicOneHolder) holder).videoPlayer.getDuration();
                        videoCurrentPosition = ((ShowPicOneHolder) holder).videoPlayer.getCurrentPosition();
                        ((ShowPicOneHolder) holder).spjdt.setMax(videoDuration);
                        // Any earlier progress thread of this holder is interrupted first, so each
                        // holder drives its bar from one thread at a time.
                        VideoThreed mVideoThreed = new VideoThreed();
                        if (((ShowPicOneHolder) holder).progressThread != null) {
                            ((ShowPicOneHolder) holder).progressThread.interrupt();
                        }
                        ((ShowPicOneHolder) holder).progressThread = mVideoThreed;
                        mVideoThreed.start();
                    }
                    class VideoThreed extends Thread{
                        @Override
                        public void run() {
                            // The loop checks the interrupt flag on every pass, and both compared
                            // fields are adapter-wide values written in onPrepared.
                            while (!Thread.currentThread().isInterrupted()&&videoDuration!=videoCurrentPosition) {//当前子线程没有中断并且视频没有播放完毕
                                Message message  = new Message();
                                message.what=5;
                                myHandler.sendMessage(message);
                                try {
                                    // About ten bar updates per second.
                                    Thread.sleep(100);//每0.1秒发送重绘请求
                                } catch (InterruptedException e) {
                                    // A sleep that throws clears the interrupt flag, so it is set
                                    // again to let the while test see it and stop the loop.
                                    Thread.currentThread().interrupt();
                                }
                            }
                        }
                    }
                    // A Handler built with no arguments uses the looper of the thread that creates
                    // it, the UI thread during bind, so handleMessage may touch views.
                    Handler  myHandler = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            try {
                                switch (msg.what) {//只做重绘的业务
                                    case 5:
                                        ((ShowPicOneHolder) holder).spjdt.setProgress(((ShowPicOneHolder) holder).videoPlayer.getCurrentPosition());
                                        break;
                                    default:
                                        Thread.currentThread().interrupt();
                                        break;
                                }
                            }catch (Exception e){
                                Thread.currentThread().interrupt();//出现异常停掉线程
                            }
                        }
                    };
                });
                // Applied on every bind. setType forces a full rebind, so changing playType starts
                // or stops every visible row.
                if(!"0".equals(playType)) {
                    ((ShowPicOneHolder) holder).videoPlayer.start();
                    Log.d("homepage", "hidden----->" + playType);
                }else{
                    ((ShowPicOneHolder) holder).videoPlayer.pause();
                    ((ShowPicOneHolder) holder).videoPlayer.stopPlayback();
                    if (((ShowPicOneHolder) holder).progressThread != null) {
                        ((ShowPicOneHolder) holder).progressThread.interrupt();
                    }
                    Log.d("homepage", "hidden----->" + playType);
                }
            }
        });
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Holds one row's views plus its per-row state: like and collect flags, the progress thread
     * and the share thumbnail.
     */
    public class ShowPicOneHolder extends VideoDetailsAdapter1.ViewHolder implements IWXAPIEventHandler{
        @Bind(R.id.like_ly)
        LinearLayout like_ly;
        @Bind(R.id.like_img)
        ImageView like_img;
        @Bind(R.id.like_number)
        TextView like_number;
        @Bind(R.id.comment_ly)
        LinearLayout comment_ly;
        @Bind(R.id.comment_number)
        TextView tvcommentNum;
        @Bind(R.id.collect_ly)
        LinearLayout collect_ly;
        @Bind(R.id.collect_img)
        ImageView mIvCollection;
        @Bind(R.id.collect_number)
        TextView CollectionNum;
        @Bind(R.id.share_ly)
        LinearLayout share_ly;
        @Bind(R.id.share_number)
        TextView share_number;
        @Bind(R.id.tv_author)
        TextView tvname;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.vi_htmlurl)
        VideoView videoPlayer;
        @Bind(R.id.btn_plyvideoimg)
        ImageView imgplyvideo;
        @Bind(R.id.sp_jdt)
        SeekBar spjdt;
        private IWXAPI api;
        /**
         * Set from the bound item and then from each toggle reply.
         */
        boolean isLiked, isCollected;
        /**
         * The thread currently updating this row's bar, interrupted when replaced or when the row
         * is stopped.
         */
        Thread progressThread;
        /**
         * thumbBitmap and thumbUrl are guarded by this holder's monitor, because the fetch thread
         * writes them while the UI thread reads them.
         */
        Bitmap thumbBitmap;
        String thumbUrl;

        public ShowPicOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //空的点击监听，拦截条目点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @OnClick({R.id.btn_plyvideo, R.id.share_ly, R.id.btn_plyvideoimg,R.id.like_ly,R.id.collect_ly,R.id.comment_ly})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.btn_plyvideo:
                    if(videoPlayer.isPlaying()){
                        videoPlayer.pause();
                        imgplyvideo.setVisibility(View.VISIBLE);
                    }else{
                        // A play tap resets the completion count shared by all rows.
                        runCount=0;
                        if(isPlayingVideo){
                            isPlayingVideo =false;
                        }
                        videoPlayer.start();
                        imgplyvideo.setVisibility(View.GONE);
                    }
                    break;
                case R.id.share_ly:
                    shareMessage();
                    break;
                case R.id.btn_plyvideoimg:
                    if(videoPlayer.isPlaying()){
                        videoPlayer.pause();
                        imgplyvideo.setVisibility(View.VISIBLE);
                    }else{
                        runCount=0;
                        if(isPlayingVideo){
                            isPlayingVideo =false;
                        }
                        videoPlayer.start();
                        imgplyvideo.setVisibility(View.GONE);
                    }
                    break;
                case R.id.like_ly:
                    // Uses the holder's current position at tap time, not the position captured at
                    // bind.
                    String relateCode = mList.get(getPosition()).getId();
                    // Logged-out users are sent to login and no request is made.
                    if (SPUitl.getLocalUser() != null) {

                        // Both branches call the same toggle endpoint, and the server decides
                        // whether to add or remove. The icon flips at once from this row's
                        // isLiked. The reply corrects isLiked and the count, but not the icon.
                        if (isLiked) {
                            addLiketion(relateCode);
                            like_img.setImageResource(R.drawable.icon_like);
                        } else {
                            addLiketion(relateCode);
                            like_img.setImageResource(R.drawable.icon_like_de);
                        }
                    } else {
                        IntentHelper.gotoLoginActivity(mContext);
                    }
                    break;
                case R.id.collect_ly:
                    String relateCode1 = mList.get(getPosition()).getId();
                    if (SPUitl.getLocalUser() != null) {
                        if (isCollected) {
                            addCollection(relateCode1);
                            mIvCollection.setImageResource(R.drawable.icon_collect);
                        } else {
                            addCollection(relateCode1);
                            mIvCollection.setImageResource(R.drawable.icon_collect_de);

                        }
                    } else {
                        IntentHelper.gotoLoginActivity(mContext);
                    }
                    break;
                default:
                    break;
            }
        }

        //点赞接口
        private void addLiketion(String relateCode) {
            // Login is checked again here, since the method only builds a request when a local
            // user exists.
            if (SPUitl.getLocalUser() != null) {
                final String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                APIService api = new APIFactory().create(APIService.class);
                final HashMap<String, String> param = new HashMap<>();
                param.put("userCode", userCode);
                // collectionType picks like or collect on the one addOrDelete endpoint.
                param.put("collectionType", "videoLike");
                param.put("relateCode", relateCode);
                Log.d("map==", "" + param);

                // Parameters are encoded by AppHelper and the device fields go with them. Work
                // runs on the io scheduler and the result is delivered on the main thread, so the
                // callbacks can touch views.
                api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                // The payload is decrypted before the code is checked, so it is
                                // decrypted even on failure.
                                String s = AESUtils.desAESCode(rbResponse.data);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    LikeColoerEntity entity = new Gson().fromJson(s, LikeColoerEntity.class);
                                    // Only this exact outcome text counts as liked, and any other
                                    // outcome leaves isLiked false.
                                    if ("点赞成功".equals(entity.result.getOutcome())) {
                                        isLiked = true;
                                    } else {
                                        isLiked = false;
                                    }
                                    // The server's count replaces the shown number, so the text
                                    // matches the server even if several taps raced.
                                    like_number.setText(entity.result.getCollectionCount() + "");

                                    Log.d("意见反馈====", s);
                                } else {
                                    ToastUtil.show(rbResponse.msg);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are only logged, so the icon flipped at tap time stays.
                                Log.e("addOrDelete--", "request failed", throwable);
                            }
                        });
            }
        }

        //收藏接口
        private void addCollection(String relateCode) {
            if (SPUitl.getLocalUser() != null) {
                final String userCode = SPUitl.getLocalUser().getUser().getUserCode();
                APIService api = new APIFactory().create(APIService.class);
                final HashMap<String, String> param = new HashMap<>();
                param.put("userCode", userCode);
                param.put("collectionType", "videoCollect");
                param.put("relateCode", relateCode);
                Log.d("map==", "" + param);

                api.addOrDelete(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<RBResponse>() {
                            @Override
                            public void call(RBResponse rbResponse) {
                                String s = AESUtils.desAESCode(rbResponse.data);
                                if (rbResponse.code == Constants.SUCCESS) {
                                    LikeColoerEntity entity = new Gson().fromJson(s, LikeColoerEntity.class);
                                    // Only this exact outcome text sets isCollected; anything else
                                    // clears it.
                                    if ("收藏成功".equals(entity.result.getOutcome())) {
                                        isCollected = true;
                                    } else {
                                        isCollected = false;
                                    }
                                    CollectionNum.setText(entity.result.getCollectionCount() + "");

                                    Log.d("意见反馈====", s);
                                } else {
                                    ToastUtil.show(rbResponse.msg);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Log.e("addOrDelete--", "request failed", throwable);
                            }
                        });
            }
        }

        //分享次数接口
        private void addSharNumber(String relateCode) {
            APIService api = new APIFactory().create(APIService.class);
            final HashMap<String, String> param = new HashMap<>();
            param.put("type", "4");
            param.put("videoId", relateCode);
            Log.d("map==", "" + param);

            api.addNumber(AppHelper.enCodeParamForRetrofit(param), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // Decrypted only for the log line below.
                            String s = AESUtils.desAESCode(rbResponse.data);
                            if (rbResponse.code == Constants.SUCCESS) {
                                // The shown count plus one, e.g. 7 becomes 8 and a second share 9.
                                int shareNum = Integer.parseInt(share_number.getText().toString()) + 1;
                                share_number.setText(shareNum + "");
                                Log.d("意见反馈====", s);
                            } else {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e("addNumber--", "request failed", throwable);
                        }
                    });
        }

        private void shareMessage() {
            // thumbBitmap holds this row's frame, null until its fetch succeeds. WeChat refuses a
            // card without a thumbnail, so until then nothing is shared and no share is counted.
            Bitmap thumb;
            // Read under the holder's lock, since the fetch thread may be writing it.
            synchronized (this) {
                thumb = thumbBitmap;
            }
            if (thumb == null) {
                return;
            }
            // A new WeChat API object is created for every share from the adapter's context.
            api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            miniProgramObj.webpageUrl = mList.get(getPosition()).getVideoUrl(); // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            // The mini-program page receives the video id as its uid query parameter.
            miniProgramObj.path = "/pages/videoDetail/videoDetail?uid="+mList.get(getPosition()).getId();            //小程序页面路径
            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = mList.get(getPosition()).getCreateBy();                    // 小程序消息title
            msg.description = mList.get(getPosition()).getTextContent();               // 小程序消息desc
            // The message carries the thumbnail as bytes, converted from the fetched frame.
            msg.thumbData = StringUtils.createBitmapThumbnail(thumb,128);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "";
            req.message = msg;
            // WXSceneSession sends the card to a chat.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            // The share is counted as soon as sendReq returns, because onResp below does nothing.
            addSharNumber(mList.get(getPosition()).getId());
        }

        @Override
        public void onReq(BaseReq baseReq) {

        }

        @Override
        public void onResp(BaseResp baseResp) {

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Blocking network read, so it must run off the main thread. It returns null if the download
     * fails or the bytes do not decode as an image.
     */
    public Bitmap netToLoacalBitmap(String imgUrl) {
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(imgUrl);
            InputStream in = new BufferedInputStream(url.openStream(), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            // The flush pushes the last partial chunk into dataStream. With reads of 1024, 1024
            // and 952 bytes, the 952 stay in the buffer until this call.
            out.flush();
            byte[] data = dataStream.toByteArray();
            // decodeByteArray returns null for data it cannot decode.
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    private void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        // read returns -1 at end of stream, and each pass writes only the count actually read.
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }
    /**
     * Returns immediately with no callback. The worker thread writes the holder's thumbBitmap,
     * unless the holder was bound to another frame in the meantime.
     */
    public void getNetOrBitmap(final ShowPicOneHolder h, final String imgUrl){
        // The old frame is cleared before fetching, so a share during the fetch finds null and
        // does nothing.
        synchronized (h) {
            h.thumbUrl = imgUrl;
            h.thumbBitmap = null;
        }
        try{
            // Each bind starts its own thread, with no pooling or cancellation.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    Bitmap bmp = netToLoacalBitmap(imgUrl);
                    synchronized (h) {
                        // Stale results are dropped. If the holder was rebound from video A to B
                        // while A was loading, thumbUrl is now B's URL and A's bitmap is
                        // discarded.
                        if (imgUrl.equals(h.thumbUrl)) {
                            h.thumbBitmap = bmp;
                        }
                    }
                }
            }.start();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void setData(ArrayList<ShortVideoInfo.ListDTO> data) {
        // The list is replaced and every row rebinds.
        mList=data;
        notifyDataSetChanged();
    }
    public void setType(String type){
        playType=type;
        Log.d("homepage", "setType----->"+ playType);

        // A full rebind is how the new playType reaches rows already on screen.
        notifyDataSetChanged();
    }
    public interface OnCommentItemClickListener{
        /**
         * In this adapter cou is always passed an empty string.
         */
        void onClickItem(View v, int position,String cou);
    }
}
