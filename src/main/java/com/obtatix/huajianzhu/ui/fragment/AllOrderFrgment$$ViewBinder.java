/*
 * Binds AllOrderFrgment's single list field to the all_order_recyclerview view after the base
 * binder runs, casting it to EmptyRecyclerView, and sets it back to null on unbind.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class AllOrderFrgment$$ViewBinder<T extends AllOrderFrgment>
    extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The message names the field, recyclerView, not the view id.
    view = finder.findRequiredView(source, R.id.all_order_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.all_order_recyclerview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
