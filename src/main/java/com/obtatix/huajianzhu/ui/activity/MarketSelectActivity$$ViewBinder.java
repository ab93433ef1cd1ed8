/*
 * Connects MarketSelectActivity's three view fields to its layout. It also routes clicks on
 * img_back and compile_tv to the activity's Onclick method, which tells them apart by view id. A
 * missing id makes findRequiredView throw, with the field or method named in the message.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MarketSelectActivity$$ViewBinder<T extends MarketSelectActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.expandable_lv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.expandable_lv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.search_lv, "field 'search_lv'");
    target.search_lv = finder.castView(view, R.id.search_lv, "field 'search_lv'");
    view = finder.findRequiredView(source, R.id.img_back, "method 'Onclick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid repeated taps reach Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.compile_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.Onclick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the stored fields are cleared; the two click listeners stay on their views.
    target.recyclerView = null;
    target.et_search = null;
    target.search_lv = null;
  }
}
