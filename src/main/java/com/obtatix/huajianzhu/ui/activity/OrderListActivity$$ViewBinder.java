/*
 * Attaches the order list screen's three views to the activity's fields, and clears them again on
 * unbind. The base binder runs first, so its views are bound before these. findRequiredView fails
 * if an id is missing from the inflated layout. castView assigns each view to the field's declared
 * type, such as EmptyRecyclerView for the list.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.order_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'back'");
    target.back = finder.castView(view, R.id.finish_back_img, "field 'back'");
    view = finder.findRequiredView(source, R.id.title_lv, "field 'titleLv'");
    target.titleLv = finder.castView(view, R.id.title_lv, "field 'titleLv'");
  }

  /**
   * Calls the base unbind first, then nulls only the fields this binder set, so the activity no
   * longer holds these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
    target.back = null;
    target.titleLv = null;
  }
}
