/*
 * Binds SwipeRefreshBaseActivity's three view fields by id through ButterKnife and clears them on
 * unbind. findOptionalView yields null when a layout lacks the id. Screens without a toolbar
 * title, refresh layout or RecyclerView therefore still bind, and the missing field stays null.
 */
package com.obtatix.huajianzhu.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

/**
 * ButterKnife binder for SwipeRefreshBaseActivity. Every lookup is optional.
 */
public class SwipeRefreshBaseActivity$$ViewBinder<T extends SwipeRefreshBaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_toolbar_title, null);
    target.mToolBarTtitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mToolBarTtitle'");
    view = finder.findOptionalView(source, R.id.swipe_refresh_layout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findOptionalView(source, R.id.recyclerview, null);
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
  }

  /**
   * Called from the activity's onDestroy; nulling the fields stops the activity from holding its
   * views afterwards.
   */
  @Override public void unbind(T target) {
    target.mToolBarTtitle = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
