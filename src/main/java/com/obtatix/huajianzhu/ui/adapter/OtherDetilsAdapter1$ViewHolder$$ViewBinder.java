/*
 * Binds the seven views of an OtherDetilsAdapter1 row holder by id, and clears them again. bind
 * looks up each id in the given source with findRequiredView, which fails at once if the layout
 * lacks that id instead of leaving a null field. It then casts the view to the field's type. The
 * location text view position_tv is bound here, and there is no hand-price view. unbind sets every
 * field back to null.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class OtherDetilsAdapter1$ViewHolder$$ViewBinder<T extends OtherDetilsAdapter1.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. Each id is found and cast before the
        // next one is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.video_img, "field 'videoTmg'");
        target.videoTmg = finder.castView(view, R.id.video_img, "field 'videoTmg'");
        view = finder.findRequiredView(source, R.id.collect_img, "field 'collectImg'");
        target.collectImg = finder.castView(view, R.id.collect_img, "field 'collectImg'");
        view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
        target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
        target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    /**
     * Must cover exactly the fields that bind fills. A field left out here would keep its view
     * after unbind.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.videoTmg = null;
        target.collectImg = null;
        target.positionTv = null;
        target.tvTitle = null;
        target.tvUseTime = null;
        target.tvPrice = null;
    }
}
