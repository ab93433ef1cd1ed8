/*
 * Binds AlreadyGroundingFrgment's recyclerView field to the view with id
 * already_grounding_recyclerview once the parent binder has bound the inherited fields, and clears
 * the field again on unbind.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class AlreadyGroundingFrgment$$ViewBinder<T extends AlreadyGroundingFrgment>
    extends SwipeRefreshBaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field text if the layout lacks this id, so a renamed
    // id shows up at bind time.
    view = finder.findRequiredView(source, R.id.already_grounding_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.already_grounding_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
