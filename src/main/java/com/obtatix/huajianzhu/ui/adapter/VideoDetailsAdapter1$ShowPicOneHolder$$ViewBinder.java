/*
 * Wires one video row's views into its holder. Each layout id is looked up, cast and stored in the
 * holder field of the same role. The like, comment, collect, share and both play controls also get
 * a click listener that forwards to the holder's onViewClicked. unbind clears the stored
 * references once the row is released.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;

/**
 * T is bounded to ShowPicOneHolder so the binder can assign that holder's package-visible fields
 * directly from this same package.
 */
public class VideoDetailsAdapter1$ShowPicOneHolder$$ViewBinder<T extends VideoDetailsAdapter1.ShowPicOneHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from source, and the quoted
    // description names the field and method in that error.
    view = finder.findRequiredView(source, R.id.like_ly, "field 'like_ly' and method 'onViewClicked'");
    target.like_ly = finder.castView(view, R.id.like_ly, "field 'like_ly'");
    // The debouncing listener drops a repeat tap that comes before the main thread re-enables it,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.like_img, "field 'like_img'");
    target.like_img = finder.castView(view, R.id.like_img, "field 'like_img'");
    view = finder.findRequiredView(source, R.id.like_number, "field 'like_number'");
    target.like_number = finder.castView(view, R.id.like_number, "field 'like_number'");
    // This listener is replaced during each bind, where the adapter sets its own comment listener
    // on comment_ly, so bound rows route comment taps elsewhere.
    view = finder.findRequiredView(source, R.id.comment_ly, "field 'comment_ly' and method 'onViewClicked'");
    target.comment_ly = finder.castView(view, R.id.comment_ly, "field 'comment_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id, and the description string uses the field name so a
    // failure points at the Java field.
    view = finder.findRequiredView(source, R.id.comment_number, "field 'tvcommentNum'");
    target.tvcommentNum = finder.castView(view, R.id.comment_number, "field 'tvcommentNum'");
    view = finder.findRequiredView(source, R.id.collect_ly, "field 'collect_ly' and method 'onViewClicked'");
    target.collect_ly = finder.castView(view, R.id.collect_ly, "field 'collect_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collect_img, "field 'mIvCollection'");
    target.mIvCollection = finder.castView(view, R.id.collect_img, "field 'mIvCollection'");
    view = finder.findRequiredView(source, R.id.collect_number, "field 'CollectionNum'");
    target.CollectionNum = finder.castView(view, R.id.collect_number, "field 'CollectionNum'");
    view = finder.findRequiredView(source, R.id.share_ly, "field 'share_ly' and method 'onViewClicked'");
    target.share_ly = finder.castView(view, R.id.share_ly, "field 'share_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_number, "field 'share_number'");
    target.share_number = finder.castView(view, R.id.share_number, "field 'share_number'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvname'");
    target.tvname = finder.castView(view, R.id.tv_author, "field 'tvname'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    // The view with id vi_htmlurl is cast to the holder's VideoView type here, so the layout must
    // declare a VideoView under that id.
    view = finder.findRequiredView(source, R.id.vi_htmlurl, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.vi_htmlurl, "field 'videoPlayer'");
    // btn_plyvideoimg and btn_plyvideo below both forward to onViewClicked, which treats them as
    // the same play/pause toggle.
    view = finder.findRequiredView(source, R.id.btn_plyvideoimg, "field 'imgplyvideo' and method 'onViewClicked'");
    target.imgplyvideo = finder.castView(view, R.id.btn_plyvideoimg, "field 'imgplyvideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sp_jdt, "field 'spjdt'");
    target.spjdt = finder.castView(view, R.id.sp_jdt, "field 'spjdt'");
    // btn_plyvideo is only given a listener and never stored, which is why unbind has no field for
    // it.
    view = finder.findRequiredView(source, R.id.btn_plyvideo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.like_ly = null;
    target.like_img = null;
    target.like_number = null;
    target.comment_ly = null;
    target.tvcommentNum = null;
    target.collect_ly = null;
    target.mIvCollection = null;
    target.CollectionNum = null;
    target.share_ly = null;
    target.share_number = null;
    target.tvname = null;
    target.tvContent = null;
    target.tvTime = null;
    target.videoPlayer = null;
    target.imgplyvideo = null;
    target.spjdt = null;
  }
}
