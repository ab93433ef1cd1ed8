/*
 * Binds the refresh layout and recycler view of StopLogFragament after the parent binder has bound
 * its own views, and clears both on unbind after the parent's unbind. findRequiredView fails with
 * the quoted field name if the layout lacks either id.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class StopLogFragament$$ViewBinder<T extends StopLogFragament> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Parent binding runs first so the base fragment's views exist before these two are set.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.smartRefreshLayout = null;
        target.recyclerview = null;
    }
}
