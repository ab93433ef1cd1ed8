/*
 * Fills the fragment's refresh-layout field for ButterKnife after the superclass has bound the
 * toolbar views, and clears it again on unbind.
 */
package com.obtatix.huajianzhu.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

/**
 * ButterKnife binder for SwipeRefreshBaseFragment: the toolbar views of BaseSuperFragment and an
 * optional refresh layout.
 */
public class SwipeRefreshBaseFragment$$ViewBinder<T extends SwipeRefreshBaseFragment> extends BaseSuperFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // findOptionalView gives null when the layout has no view with this id, so fragments without a
    // refresh layout still bind, and the field is then null.
    View view = finder.findOptionalView(source, R.id.swipe_refresh_layout, null);
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Cleared after the superclass so the fragment keeps no reference to the old view.
    target.mSwipeRefreshLayout = null;
  }
}
