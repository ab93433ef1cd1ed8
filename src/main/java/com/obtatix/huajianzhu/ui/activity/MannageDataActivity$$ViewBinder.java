/*
 * Connects MannageDataActivity's view fields to the views in its layout, and clears them again.
 * bind first lets the base binder fill the inherited fields. It then looks up each id in source
 * and casts the view to the field's declared type. unbind clears these fields after the base
 * unbind.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MannageDataActivity$$ViewBinder<T extends MannageDataActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in the message, so a layout that lacks one of these ids fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.see_all_houser, "field 'seeAllHouse'");
    target.seeAllHouse = finder.castView(view, R.id.see_all_houser, "field 'seeAllHouse'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.one_tv, "field 'oneTv'");
    target.oneTv = finder.castView(view, R.id.one_tv, "field 'oneTv'");
    view = finder.findRequiredView(source, R.id.two_tv, "field 'twoTv'");
    target.twoTv = finder.castView(view, R.id.two_tv, "field 'twoTv'");
    view = finder.findRequiredView(source, R.id.three_tv, "field 'threeTv'");
    target.threeTv = finder.castView(view, R.id.three_tv, "field 'threeTv'");
    view = finder.findRequiredView(source, R.id.four_tv, "field 'fourTv'");
    target.fourTv = finder.castView(view, R.id.four_tv, "field 'fourTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to these views once it is unbound.
    target.recyclerView = null;
    target.seeAllHouse = null;
    target.backImg = null;
    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
  }
}
