/*
 * ButterKnife binder that attaches the fourteen @Bind fields of MyitemActivity1 to views by id,
 * and clears them again. bind runs the base binder first. It then looks up each required view in
 * source and casts it into its field, one field at a time. unbind reverses this by nulling the
 * same fields after the base unbind.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MyitemActivity1$$ViewBinder<T extends MyitemActivity1> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The superclass binder handles the fields declared on SwipeRefreshBaseActivity before
        // this class binds its own, so base fields are already set when the lookups below run.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so a layout that lacks any of these ids stops binding at that field. castView
        // then fits the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
        target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
        view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
        target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
        target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
        view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
        target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
        target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
        view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
        target.img_2 = finder.castView(view, R.id.img_2, "field 'img_2'");
        view = finder.findRequiredView(source, R.id.rl_3, "field 'rl_3'");
        target.rl_3 = finder.castView(view, R.id.rl_3, "field 'rl_3'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
        target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
        view = finder.findRequiredView(source, R.id.rl_4, "field 'rl_4'");
        target.rl_4 = finder.castView(view, R.id.rl_4, "field 'rl_4'");
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
        target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
        view = finder.findRequiredView(source, R.id.rl_5, "field 'rl_5'");
        target.rl_5 = finder.castView(view, R.id.rl_5, "field 'rl_5'");
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
        target.tv_5 = finder.castView(view, R.id.tv_5, "field 'tv_5'");
        view = finder.findRequiredView(source, R.id.rl_6, "field 'rl_6'");
        target.rl_6 = finder.castView(view, R.id.rl_6, "field 'rl_6'");
        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv_6'");
        target.tv_6 = finder.castView(view, R.id.tv_6, "field 'tv_6'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are released first, then this class's own fields.
        super.unbind(target);
        // Nulling the references lets the views be released; after unbind every field listed here
        // is null and must not be touched.
        target.backImg = null;
        target.rl_1 = null;
        target.tv_1 = null;
        target.rl_2 = null;
        target.tv_2 = null;
        target.img_2 = null;
        target.rl_3 = null;
        target.tv_3 = null;
        target.rl_4 = null;
        target.tv_4 = null;
        target.rl_5 = null;
        target.tv_5 = null;
        target.rl_6 = null;
        target.tv_6 = null;
    }
}
