/*
 * Binds VideoCountryFragment's views: bind runs the base binder first, then finds the views
 * R.id.recycler and R.id.title_lv in source, casts them and stores them in mRecyclerView and
 * titleLv. unbind clears both fields after the base unbind.
 */
package com.obtatix.huajianzhu.ui.activity.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class VideoCountryFragment$$ViewBinder<T extends VideoCountryFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails the bind when the id is absent, so both views must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_lv, "field 'titleLv'");
    target.titleLv = finder.castView(view, R.id.title_lv, "field 'titleLv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.titleLv = null;
  }
}
