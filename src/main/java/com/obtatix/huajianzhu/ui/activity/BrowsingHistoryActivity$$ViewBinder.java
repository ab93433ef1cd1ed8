/*
 * Sets BrowsingHistoryActivity's list view from its layout after the parent binder has bound its
 * own fields. In unbind it clears that one field, after the parent has cleared its own.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class BrowsingHistoryActivity$$ViewBinder<T extends BrowsingHistoryActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The lookup is required, so the layout must contain this id.
        view = finder.findRequiredView(source, R.id.browsing_history_recycleview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.browsing_history_recycleview,
                "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
    }
}
