/*
 * Binds and unbinds the four views of MychangeActivity for ButterKnife. bind calls the parent
 * binder first for the inherited views. It then finds each required view by id and casts it into
 * its field: a back image, a status tab list, a record list and an add button. unbind nulls the
 * same four fields after the parent's unbind, so the activity no longer holds its views.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MychangeActivity$$ViewBinder<T extends MychangeActivity>  extends SwipeRefreshBaseActivity$$ViewBinder<T>{

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The lookup is required: a layout without this id makes ButterKnife throw, naming the
        // quoted field.
        view = finder.findRequiredView(source, R.id.back_img, "field \'backImg\'");
        target.backImg=finder.castView(view, R.id.back_img, "field \'backImg\'");
        view = finder.findRequiredView(source, R.id.change_ftl_list, "field \'titleLv\'");
        target.titleLv=finder.castView(view, R.id.change_ftl_list, "field \'titleLv\'");
        view = finder.findRequiredView(source, R.id.change_recycler, "field \'recyclerView\'");
        target.recyclerView=finder.castView(view, R.id.change_recycler, "field \'recyclerView\'");
        view = finder.findRequiredView(source, R.id.add_change, "field \'addChange\'");
        target.addChange=finder.castView(view, R.id.add_change, "field \'addChange\'");
    }

    /**
     * This must clear every field that bind assigns, in step with any change there.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.backImg=null;
        target.titleLv=null;
        target.recyclerView=null;
        target.addChange=null;
    }
}
