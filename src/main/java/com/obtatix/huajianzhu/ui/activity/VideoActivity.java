/*
 * Plays the video at the URL passed in the "videoUrl" extra in a VideoView with a standard
 * MediaController. The play-button image is hidden, and the back view finishes the screen.
 * Playback starts from position 0 in onCreate and is stopped in onPause. Because start is only
 * called in onCreate, returning to a paused screen does not resume the video.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity;

/**
 * 视频播放
 */

public class VideoActivity extends SwipeRefreshBaseActivity {

    VideoView videoPlayer;
    ImageView imgplyvideo;
    RelativeLayout bak;
    private String videoUrl;

    @Override
    public int providerLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window's pixel format is set to TRANSLUCENT before the VideoView is found and
        // started.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        bak = findViewById(R.id.iv_back);
        videoPlayer = findViewById(R.id.video_htmlurl);
        imgplyvideo = findViewById(R.id.btn_plyvideoimg);
        imgplyvideo.setVisibility(View.GONE);
        videoUrl = getIntent().getStringExtra("videoUrl");
        MediaController mController = new MediaController(this);
        videoPlayer.setVideoPath(videoUrl);
        // The controller and the VideoView are linked in both directions, so the controller's
        // play, pause and seek act on this player.
        videoPlayer.setMediaController(mController);
        mController.setMediaPlayer(videoPlayer);
        videoPlayer.requestFocus();
        videoPlayer.seekTo(0);
        videoPlayer.start();
        bak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // stopPlayback stops and releases the player, so coming back to the activity leaves it
        // stopped until the screen is opened again.
        videoPlayer.stopPlayback();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

}
