/*
 * Generated ButterKnife binder for ShowFollowPicAdapter.ViewHolder: bind looks up R.id.iv_pic,
 * failing with the field name if the view is absent, and casts it into ivPic, while unbind sets
 * ivPic back to null.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class ShowFollowPicAdapter$ViewHolder$$ViewBinder<T extends ShowFollowPicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    }


    @Override
    public void unbind(T target) {
        target.ivPic = null;
    }
}
