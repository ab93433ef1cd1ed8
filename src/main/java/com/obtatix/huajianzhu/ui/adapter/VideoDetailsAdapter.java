/*
 * Shows short videos in a RecyclerView, one item per entry of mList, with playback, a progress
 * SeekBar, a comment count, an author name and a collection icon. onBindViewHolder fills a
 * ShowPicOneHolder on the UI thread and starts its VideoView. When the video is prepared, the
 * holder reports a play to the server and starts a background thread that posts a message every
 * 100 ms, so a Handler moves the SeekBar on the main thread. The holder's network methods send
 * requests on the io scheduler, then on the main thread decrypt the reply with AESUtils, parse it
 * with Gson and update views. The adapter fields uid, runcount, videoDuration and
 * videoCurrentPosition are shared by every holder and keep the values from the most recent bind or
 * preparation.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obtatix.huajianzhu.App;
import com.obtatix.huajianzhu.Constants;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.javabean.IsCollect;
import com.obtatix.huajianzhu.javabean.RBResponse;
import com.obtatix.huajianzhu.javabean.ShortVideoInfo;
import com.obtatix.huajianzhu.javabean.SourceWrapper;
import com.obtatix.huajianzhu.javabean.VideoAddCollectionEntity;
import com.obtatix.huajianzhu.javabean.VideoCommentDetailBean;
import com.obtatix.huajianzhu.javabean.VideoSourceDetailListEntity;
import com.obtatix.huajianzhu.listener.OnItemClickListener;
import com.obtatix.huajianzhu.network.APIFactory;
import com.obtatix.huajianzhu.network.APIService;
import com.obtatix.huajianzhu.ui.activity.video.CommentExpandableListView;
import com.obtatix.huajianzhu.utils.AESUtils;
import com.obtatix.huajianzhu.utils.AppHelper;
import com.obtatix.huajianzhu.utils.LogUtils;
import com.obtatix.huajianzhu.utils.SPUitl;
import com.obtatix.huajianzhu.utils.ToastUtil;
import com.obtatix.huajianzhu.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 视频详情
 */

public class VideoDetailsAdapter extends RecyclerView.Adapter<VideoDetailsAdapter.ViewHolder> {
    private ArrayList<VideoSourceDetailListEntity.VideoSourceDetailEntity> mData;
    private SourceWrapper viEntity;
    /**
     * Backs getItemCount and every bind; set by the three-argument constructor or by setData1.
     */
    private List<ShortVideoInfo.ListDTO> mList;
    /**
     * Result of the latest isCollection reply, overwritten by whichever holder's request answers
     * last.
     */
    private IsCollect isCollect;
    private OnItemClickListener onItemClickListener;
    private String ActivityType;
    private String collectionType;
    private boolean mIsCollection;
    private Context mContext;
    public Activity mActivity;

    private String supUid;
    private Dialog dialog;
    private BottomSheetDialog botdialog;
    private ToastUtil2 toastUtil;
    private String sourceType;
    private CommentExpandableListView expandableListView;
    private View mDialogView;
    private List<VideoCommentDetailBean> commentsList;
    String sourcelinkType;
    /**
     * Id of the most recently bound item; isCollection sends it as countryCode and addCollection
     * as lableId, so those calls use the item bound last, which need not be the calling holder's
     * own item.
     */
    String uid;
    int Height = 0;
    /**
     * Duration in ms of the last prepared video; together with videoCurrentPosition it forms the
     * progress thread's stop condition.
     */
    int videoDuration = 0;
    int videoCurrentPosition = 0;
    /**
     * Completion counter, reset to 0 on each bind and incremented in onCompletion.
     */
    int runcount = 0;
    boolean isPlayingVideo = false;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public VideoDetailsAdapter(Context context, ArrayList<VideoSourceDetailListEntity.VideoSourceDetailEntity> data) {
        mData = data;
        mContext = context;
    }
//视频详情
    public VideoDetailsAdapter(Context context, ArrayList<ShortVideoInfo.ListDTO> data, String s) {
        // The String argument only selects this overload and is not stored; data is kept by
        // reference, so later changes to the caller's list appear after a refresh.
        mList = data;
        mContext = context;
    }

    @NonNull
    @Override
    public VideoDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout and a ShowPicOneHolder, which is why the casts in
        // onBindViewHolder succeed.
        return new ShowPicOneHolder(LayoutInflater.from(mContext).inflate(R.layout.video_source_detail, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Reset for each bind so the completion count starts from zero for the newly bound video.
        // mContext must be an Activity because the bind body goes through runOnUiThread, which
        // runs it at once when already on the UI thread.
        runcount = 0;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Set before isCollection runs, because it sends the shared uid.
                uid = mList.get(position).getId();

                ((ShowPicOneHolder) holder).isCollection();
                //设置移动滑动条的颜色
                ((ShowPicOneHolder) holder).spjdt.getProgressDrawable().setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                    ((ShowPicOneHolder) holder).tvcommentNum.setText(String.valueOf(mList.get(position).getCommentsNumber()));
                ((ShowPicOneHolder) holder).tvname.setText(mList.get(position).getCreateBy());
                ((ShowPicOneHolder) holder).videoPlayer.setVideoPath(mList.get(position).getVideoUrl());
                ((ShowPicOneHolder) holder).videoPlayer.requestFocus();
                ((ShowPicOneHolder) holder).videoPlayer.start();

                ((ShowPicOneHolder) holder).videoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Playback has ended, so this holder's progress thread is interrupted;
                        // otherwise it would keep posting SeekBar updates.
                        if (((ShowPicOneHolder) holder).progressThread != null) {
                            ((ShowPicOneHolder) holder).progressThread.interrupt();
                        }
                        runcount = runcount + 1;
                        if (runcount == 0) {
                            ((ShowPicOneHolder) holder).imgplyvideo.setVisibility(View.GONE);
                            ((ShowPicOneHolder) holder).videoPlayer.start();
                        } else {
                            // Leaves the video paused at its end and shows the play icon instead
                            // of starting playback again.
                            isPlayingVideo = true;
                            ((ShowPicOneHolder) holder).videoPlayer.pause();
                            ((ShowPicOneHolder) holder).imgplyvideo.setVisibility(View.VISIBLE);//显示播放按钮
                        }
                    }
                });


                //监听视频加载完毕的事件
                ((ShowPicOneHolder) holder).videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    // Runs once the VideoView has loaded the path set above; each preparation
                    // reports one play for the item's id through addPlyNum.
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        /**
                         * 回调 播放次数
                         * **/
                        ((ShowPicOneHolder) holder).addPlyNum(mList.get(position).getId());

                        // Starts playback and hides the play icon. The SeekBar max is then set to
                        // the duration in ms, so progress values are playback positions: a 15000
                        // ms clip at 7500 ms puts the thumb halfway.
                        mp.start();
                        ((ShowPicOneHolder) holder).imgplyvideo.setVisibility(View.GONE);//隐藏开始播放图标
                        //总时长
                        videoDuration = ((ShowPicOneHolder) holder).videoPlayer.getDuration();
                        //当前播放进度
                        videoCurrentPosition = ((ShowPicOneHolder) holder).videoPlayer.getCurrentPosition();
                        //将播放进度对应到进度条
                        ((ShowPicOneHolder) holder).spjdt.setMax(videoDuration);
                        //另开一条线程
                        VideoThreed videoThreed = new VideoThreed();
                        // Interrupting any earlier thread before storing the new one keeps one
                        // progress updater per holder, since a recycled holder is prepared again
                        // for each new video.
                        if (((ShowPicOneHolder) holder).progressThread != null) {
                            ((ShowPicOneHolder) holder).progressThread.interrupt();
                        }
                        ((ShowPicOneHolder) holder).progressThread = videoThreed;
                        videoThreed.start();
                    }
                    //创建一个处理消息的类
                    @SuppressLint("HandlerLeak")
                    Handler myHandler = new Handler() {
                        // Runs on the main thread, because the Handler is created inside the
                        // UI-thread Runnable and so uses the main Looper; message 5 copies the
                        // VideoView's current position into the SeekBar, which may only be changed
                        // from that thread.
                        @Override
                        public void handleMessage(Message msg) {
                            try {
                                switch (msg.what) {
                                    case 5:
                                        ((ShowPicOneHolder) holder).spjdt.setProgress(((ShowPicOneHolder) holder).videoPlayer.getCurrentPosition());//动态设置播放进度
                                        break;
                                    default:
                                        Thread.currentThread().interrupt();//中断当前线程
                                        break;
                                }
                            } catch (Exception e) {
                                Thread.currentThread().interrupt();//中断当前线程
                            }
                        }
                    };

                    //监视当前播放进度的线程
                    class VideoThreed extends Thread {
                        /**
                         * Posts a what=5 message every 100 ms, about ten SeekBar updates per
                         * second, until the thread is interrupted or videoDuration equals
                         * videoCurrentPosition.
                         */
                        @Override
                        public void run() {
                            //                     当前线程没有中断时同时满足视频总时长和最后播放的时长不相等
                            while (!Thread.currentThread().isInterrupted() && videoDuration != videoCurrentPosition) {
                                Message message = new Message();
                                message.what = 5;
                                myHandler.sendMessage(message);
                                try {
                                    // Thread.sleep clears the interrupted flag when it throws, so
                                    // the catch sets the flag again; without that, the loop
                                    // condition would miss an interrupt from onCompletion or from
                                    // the next onPrepared.
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    Thread.currentThread().interrupt();//中断当前线程
                                }
                            }
                        }
                    }

                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads mList, so the item count follows the list passed to the three-argument constructor
        // or to setData1.
        return mList.size();
    }


    public class ShowPicOneHolder extends ViewHolder {
        @Bind(R.id.tv_sourcetype)
        TextView txtsourcetype;
        @Bind(R.id.vi_commentNum)
        TextView tvcommentNum;
        @Bind(R.id.iv_collection)
        ImageView mIvCollection;

        @Bind(R.id.bt_comment)
        ImageView btcomment;

        @Bind(R.id.tv_name)
        TextView tvname;

        @Bind(R.id.vi_htmlurl)
        VideoView videoPlayer;
        @Bind(R.id.btn_plyvideoimg)
        ImageView imgplyvideo;//播放图像

        @Bind(R.id.sp_jdt)
        SeekBar spjdt;
        /**
         * Null until the first video is prepared. Set in onPrepared, and interrupted on completion
         * or when the holder is prepared again.
         */
        Thread progressThread;

        public ShowPicOneHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields; a layout missing any bound id fails here.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        /**
         * Sends the prepared video's uid. Network errors are dropped silently.
         */
        public void addPlyNum(String uid) {
            // Creates a service for each call; AppHelper encodes the uid parameter before it is
            // sent, together with the device and app fields from App.
            APIService mApiService = new APIFactory().create(APIService.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("uid", uid);
            mApiService.addVideoPlay(AppHelper.enCodeParamForRetrofit(params),
                    App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {
                            // A non-success reply shows the server's own message; a success reply
                            // changes nothing on screen.
                            if (!(rbResponse.code == Constants.SUCCESS)) {
                                ToastUtil.show(rbResponse.msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }

        public void isCollection() {
            // With no local user, no request is sent and the icon keeps whatever it showed before.
            if ((SPUitl.getLocalUser() == null)) {

                return;
            }
            // The same user code goes both in the encoded params and in the plain userCode field
            // of the request.
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService mApiService = new APIFactory().create(APIService.class);
            HashMap<String, String> params = new HashMap<>();
            // The shared uid of the last bound item is sent under the key countryCode.
            params.put("countryCode", uid);
            params.put("userCode", userCode);

            mApiService.isCollectionVillage(AppHelper.enCodeParamForRetrofit(params),
                    App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {
                        // The data field is decrypted with AESUtils before Gson parses it; videodz
                        // marks a collected video and viguangzhu one that is not collected.
                        String s = AESUtils.desAESCode(rbResponse.data);
                        isCollect = new Gson().fromJson(s, IsCollect.class);
                        if (isCollect.isIsCollection()) {
                            mIvCollection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.videodz));
                        } else {
                            mIvCollection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.viguangzhu));
                        }
                        LogUtils.iFull("是否收藏" + s);
                    }, throwable -> {
                        // Any request or parsing error falls back to the not-collected icon.
                        mIvCollection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.viguangzhu));
                        LogUtils.iFull("是否收藏 " + throwable);
                    });
        }


        /**
         * Asks the server to change the collection state of the shared uid with the given
         * collectionType. Unlike isCollection, it does not check for a local user first, so a user
         * must be logged in before it is called.
         */
        public void addCollection(String type) {
            String userCode = SPUitl.getLocalUser().getUser().getUserCode();
            APIService mApiService = new APIFactory().create(APIService.class);
            HashMap<String, String> params = new HashMap<>();

            params.put("lableId", uid);
            params.put("userCode", userCode);
            params.put("collectionType", type);

            mApiService.lableCollection(AppHelper.enCodeParamForRetrofit(params),
                    App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RBResponse>() {
                        @Override
                        public void call(RBResponse rbResponse) {

                            if (!(rbResponse.code == Constants.SUCCESS)) {
                                ToastUtil.show("收藏失败！");
                                return;
                            } else {

                                String s = AESUtils.desAESCode(rbResponse.data);
                                VideoAddCollectionEntity addCollEntity = new Gson().fromJson(s, VideoAddCollectionEntity.class);

                                // The decrypted reply says whether the call cancelled or added the
                                // collection. Type cancel restores the not-collected icon, and any
                                // other type sets mIsCollection and shows the collected icon.
                                if (addCollEntity.getMapEntity().getType().equals("cancel")) {
                                    ToastUtil.show("已取消收藏！");
                                    mIvCollection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.viguangzhu));
                                } else {
                                    ToastUtil.show("收藏成功！");
                                    mIsCollection = true;
                                    mIvCollection.setImageDrawable(mContext.getResources().getDrawable(R.drawable.videodz));
                                }
                            }
                        }
                    }
            );
        }

        private void findBuildingDetail(String unitCode) {
            APIService mApiService = new APIFactory().create(APIService.class);
            HashMap<String, String> params = new HashMap<>();
            params.put("sourceCode", unitCode + "");
            mApiService.getFarmDetail(AppHelper.enCodeParamForRetrofit(params), App.deviceId, AppHelper.getVersionName(), App.phoneType, App.requestType, App.userCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(rbResponse -> {

                        // A failure code shows the server's message and leaves viEntity unchanged;
                        // on success the decrypted reply replaces the adapter's viEntity.
                        if (!(rbResponse.code == Constants.SUCCESS)) {
                            ToastUtil.show(rbResponse.msg);
                            return;
                        } else {
                            String s = AESUtils.desAESCode(rbResponse.data);
                            viEntity = new Gson().fromJson(s, SourceWrapper.class);
                            viEntity.source.getSourceType();
                            viEntity.source.getSourceCode();
                        }
                    }, throwable -> {
                    });

        }
    }

    /**
     * Replaces the list reference and triggers a full redraw of every row.
     */
    public void setData(ArrayList<VideoSourceDetailListEntity.VideoSourceDetailEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }
    /**
     * Replaces the list that getItemCount and bind read, without copying it, and redraws every
     * row.
     */
    public void setData1(ArrayList<ShortVideoInfo.ListDTO> data) {
        mList = data;
        notifyDataSetChanged();
    }
    /**
     * Base type for the adapter's generic parameter; onCreateViewHolder always returns the
     * ShowPicOneHolder subclass.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
