/*
 * Puts the collection list view into a ClassicsFragment after the base fragment's views are bound,
 * and clears that reference on unbind so the fragment stops holding the view.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class ClassicsFragment$$ViewBinder<T extends ClassicsFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.classics_collect_recyclerview, "field 'recyclerView'");
    // findRequiredView fails if the layout lacks this id, so recyclerView is non-null once bind
    // returns.
    target.recyclerView = finder.<EmptyRecyclerView>castView(view, R.id.classics_collect_recyclerview, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
