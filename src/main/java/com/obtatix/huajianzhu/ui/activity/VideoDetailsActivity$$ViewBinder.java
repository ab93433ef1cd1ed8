/*
 * Binds the views of the video details screen to the activity's fields, and clears them again.
 * bind first lets the parent binder fill the fields the base activity declares. It then looks up
 * each required view by id in the source and casts it to the type of its field. unbind calls the
 * parent first and then sets the same sixteen fields back to null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * T is bounded by VideoDetailsActivity so the generated code can write that activity's
 * package-private fields directly, which needs this class to stay in the same package.
 */
public class VideoDetailsActivity$$ViewBinder<T extends VideoDetailsActivity> extends
        SwipeRefreshBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent runs first, so the views declared by the swipe-refresh base activity are
        // bound along with the ones below.
        super.bind(finder, target, source);
        // A single local is reused for every lookup, because each found view is cast and stored
        // right after it is found.
        View view;
        //视频
        view = finder.findRequiredView(source, R.id.video_item_player, "field 'videoPlayer'");
        // castView converts the found view to the declared type of the field, here VideoView, and
        // uses the same text if the cast fails.
        target.videoPlayer = finder.castView(view, R.id.video_item_player, "field 'videoPlayer'");
       //   描述
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        //  作者昵称
        view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
        target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
        //  时间
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        //  播放区域
        view = finder.findRequiredView(source, R.id.btn_plyvideo, "field 'btn_plyvideo'");
        target.btn_plyvideo = finder.castView(view, R.id.btn_plyvideo, "field 'btn_plyvideo'");

       // 播放按钮
        view = finder.findRequiredView(source, R.id.btn_plyvideoimg, "field 'imgplyvideo'");
        target.imgplyvideo = finder.castView(view, R.id.btn_plyvideoimg, "field 'imgplyvideo'");

         //  分享布局
        view = finder.findRequiredView(source, R.id.share_ly, "field 'share_ly'");
        target.share_ly = finder.castView(view, R.id.share_ly, "field 'share_ly'");

        //  收藏布局
        view = finder.findRequiredView(source, R.id.collect_ly, "field 'collect_ly'");
        target.collect_ly = finder.castView(view, R.id.collect_ly, "field 'collect_ly'");

        //  评论布局
        view = finder.findRequiredView(source, R.id.comment_ly, "field 'comment_ly'");
        target.comment_ly = finder.castView(view, R.id.comment_ly, "field 'comment_ly'");

        //  点赞布局
        view = finder.findRequiredView(source, R.id.like_ly, "field 'like_ly'");
        target.like_ly = finder.castView(view, R.id.like_ly, "field 'like_ly'");

        //  点赞数量
        view = finder.findRequiredView(source, R.id.like_number, "field 'like_number'");
        target.like_number = finder.castView(view, R.id.like_number, "field 'like_number'");
        // 评论数量
        view = finder.findRequiredView(source, R.id.comment_number, "field 'comment_number'");
        target.comment_number = finder.castView(view, R.id.comment_number, "field 'comment_number'");
        //  收藏数量
        view = finder.findRequiredView(source, R.id.collect_number, "field 'collect_number'");
        target.collect_number = finder.castView(view, R.id.collect_number, "field 'collect_number'");

        //   分享数量
         view = finder.findRequiredView(source, R.id.share_number, "field 'share_number'");
         target.share_number = finder.castView(view, R.id.share_number, "field 'share_number'");
        //  点赞图标
         view = finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
         target.like_img = finder.castView(view, R.id.like_img, "field 'like_img'");
        // 收藏图标
         view = finder.findRequiredView(source, R.id.collect_img, "field 'collect_img'");
         target.collect_img = finder.castView(view, R.id.collect_img, "field 'collect_img'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field after the parent's unbind drops the activity's references to the
        // views this binder set.
        super.unbind(target);
        target.videoPlayer = null;
        target.tvContent = null;
        target.tv_author = null;
        target.tv_time = null;
        target.btn_plyvideo = null;
        target.imgplyvideo = null;
        target.share_ly = null;
        target.collect_ly = null;
        target.comment_ly = null;
        target.like_ly = null;
        target.like_number = null;
        target.comment_number = null;
        target.collect_number = null;
        target.share_number = null;
        target.like_img = null;
        target.collect_img = null;
    }
}
