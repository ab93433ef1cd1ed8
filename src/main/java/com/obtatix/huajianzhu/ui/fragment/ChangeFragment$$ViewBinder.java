/*
 * Binds two fields of ChangeFragment after the parent binder runs: smartRefreshLayout from id
 * smart_refresh_layout and recyclerview from id recyclerview. Unbind nulls both.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class ChangeFragment$$ViewBinder<T extends ChangeFragment>
    extends SwipeRefreshBaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each findRequiredView fails with its quoted field text if that id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
