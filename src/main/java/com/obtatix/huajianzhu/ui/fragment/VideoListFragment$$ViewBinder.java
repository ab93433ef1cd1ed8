/*
 * Binds the fragment's collection list view after the parent binder has run, and clears it on
 * unbind after the parent's unbind. A missing video_collect_recyclerview id fails with the quoted
 * field name.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class VideoListFragment$$ViewBinder<T extends VideoListFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.video_collect_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.video_collect_recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.recyclerView = null;
    }
}
