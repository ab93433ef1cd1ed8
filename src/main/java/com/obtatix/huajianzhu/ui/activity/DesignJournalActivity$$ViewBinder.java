/*
 * Binds the journal screen's list: bind runs the base class binding first, then finds the required
 * recyclerView by id and casts it into the activity's field, and unbind clears that field after
 * the base unbind.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class DesignJournalActivity$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.DesignJournalActivity>
        extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the field means the activity no longer holds the list view after unbinding.
        target.recyclerView = null;
    }
}
