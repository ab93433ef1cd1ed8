/*
 * Butter Knife binder for the fragment: after the base fragment's bindings, it finds the refresh
 * layout and the list view in the inflated layout and assigns them to the fragment's fields, and
 * it clears them again on unbind.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

// Generated code from Butter Knife. Do not modify!
public class ConstructionLogFragment$$ViewBinder<T extends com.obtatix.huajianzhu.ui.fragment.ConstructionLogFragment> extends com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description when the id is not in the layout, so
    // binding stops at once rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the fragment's references to views that are no longer shown.
    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
