/*
 * Binds the eight views that VideoDetailsAdapter.ShowPicOneHolder declares with @Bind: bind looks
 * up each id in the source view, casts it to the field's type and stores it on the holder, and
 * unbind clears the same eight fields. ButterKnife.bind in the holder's constructor runs bind, so
 * the inflated layout must contain every one of these ids.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class VideoDetailsAdapter$ShowPicOneHolder$$ViewBinder<T extends VideoDetailsAdapter.ShowPicOneHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
      // findRequiredView fails with the quoted field description when the id is absent, so a
      // layout missing any of these views fails at bind time instead of leaving a null field.
      View o=  finder.findRequiredView(source, R.id.tv_sourcetype, "field 'txtsourcetype'");

        // castView converts the found view to the declared field type, here a TextView; a view of
        // another type under this id fails at this point.
        target.txtsourcetype = finder.castView(o, R.id.tv_sourcetype, "field 'txtsourcetype'");
        o=  finder.findRequiredView(source, R.id.vi_commentNum, "field 'tvcommentNum'");
        target.tvcommentNum = finder.castView(o, R.id.vi_commentNum, "field 'tvcommentNum'");

        o = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection'");


        target.mIvCollection = finder.castView(o, R.id.iv_collection, "field 'mIvCollection'");
        o = finder.findRequiredView(source, R.id.bt_comment, "field 'btcomment'");
        target.btcomment = finder.castView(o, R.id.bt_comment, "field 'btcomment'");

        o = finder.findRequiredView(source, R.id.tv_name, "field 'tvname'");

        target.tvname = finder.castView(o, R.id.tv_name, "field 'tvname'");

        // The id vi_htmlurl is bound to the VideoView used for playback.
        o = finder.findRequiredView(source, R.id.vi_htmlurl, "field 'videoPlayer'");
        target.videoPlayer = finder.castView(o, R.id.vi_htmlurl, "field 'videoPlayer'");

        o = finder.findRequiredView(source, R.id.btn_plyvideoimg, "field 'imgplyvideo'");
        target.imgplyvideo = finder.castView(o, R.id.btn_plyvideoimg, "field 'imgplyvideo'");

        o = finder.findRequiredView(source, R.id.sp_jdt, "field 'spjdt'");
        target.spjdt = finder.castView(o, R.id.sp_jdt, "field 'spjdt'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field stops the holder from referencing the views; the fields cleared here
        // are the same ones bound above.
        target.txtsourcetype = null ;
        target.tvcommentNum = null ;
        target.mIvCollection = null ;
        target.btcomment = null ;
        target.tvname = null ;
        target.videoPlayer = null ;
        target.imgplyvideo = null ;
        target.spjdt = null ;
    }
}
