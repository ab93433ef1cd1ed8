/*
 * Binds AlreadySoldOutFrgment's recyclerView field to the view with id
 * already_soldout_recyclerview after the parent binder has run, and nulls that field on unbind.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class AlreadySoldOutFrgment$$ViewBinder<T extends AlreadySoldOutFrgment>
    extends SwipeRefreshBaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field text when the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.already_soldout_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.already_soldout_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
