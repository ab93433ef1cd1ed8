/*
 * Binds the seven views of an OtherDetilsAdapter row holder by id, and clears them again. bind
 * looks up each id in the given source with findRequiredView, which fails at once if the layout
 * lacks that id instead of leaving a null field. It then casts the view to the field's type.
 * unbind sets every field back to null, so the holder stops referring to the row's views.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class OtherDetilsAdapter$ViewHolder$$ViewBinder<T extends OtherDetilsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
        target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.handprice_tv, "field 'handPriceTv'");
        target.handPriceTv = finder.castView(view, R.id.handprice_tv, "field 'handPriceTv'");
    }

    /**
     * Must cover exactly the fields that bind fills. A field added to bind but left out here would
     * keep its view after unbind.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.videoTmg = null;
        target.collectImg = null;
        target.tvTitle = null;
        target.tvUseTime = null;
        target.tvPrice = null;
        target.handPriceTv = null;
    }
}
