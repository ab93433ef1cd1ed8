/*
 * Binds two views for StayGroundingFrgment after the base binder: the MultiSwipeRefreshLayout with
 * id swipe_refresh_layout into mSwipeRefreshLayout and the EmptyRecyclerView
 * stay_grounding_recyclerview into recyclerView. unbind first lets the base clear its fields, then
 * nulls both of these.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;
import com.obtatix.huajianzhu.widget.MultiSwipeRefreshLayout;

public class StayGroundingFrgment$$ViewBinder<T extends StayGroundingFrgment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {


    /**
     * @param target 绑定对象
     * @param source rootview
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // Each findRequiredView throws if its id is absent, so the layout must contain both views.
        View view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        View view1 = finder.findRequiredView(source, R.id.stay_grounding_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view1, R.id.stay_grounding_recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mSwipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
