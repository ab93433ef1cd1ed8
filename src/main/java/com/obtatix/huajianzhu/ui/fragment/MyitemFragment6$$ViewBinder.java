/*
 * Binds the six MyitemFragment6 views by id after the base binder has run, and clears them in
 * unbind. Each lookup is required, so a missing or differently typed view in the layout fails at
 * bind time with the quoted field name.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MyitemFragment6$$ViewBinder<T extends MyitemFragment6> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.project_name_tv, "field 'projectNameTv'");
    target.projectNameTv = finder.castView(view, R.id.project_name_tv, "field 'projectNameTv'");
    view = finder.findRequiredView(source, R.id.schedule_tv, "field 'schedule_tv'");
    target.schedule_tv = finder.castView(view, R.id.schedule_tv, "field 'schedule_tv'");
    view = finder.findRequiredView(source, R.id.project_leader_name_tv, "field 'projectLeaderNameTv'");
    target.projectLeaderNameTv = finder.castView(view, R.id.project_leader_name_tv, "field 'projectLeaderNameTv'");
    view = finder.findRequiredView(source, R.id.plan_start_time_tv, "field 'planStartTimeTv'");
    target.planStartTimeTv = finder.castView(view, R.id.plan_start_time_tv, "field 'planStartTimeTv'");
    view = finder.findRequiredView(source, R.id.plan_over_time_tv, "field 'planOverTimeTv'");
    target.planOverTimeTv = finder.castView(view, R.id.plan_over_time_tv, "field 'planOverTimeTv'");
    // The list view's id differs from its field name. Renaming either side means changing both
    // this lookup and the @Bind annotation on the field.
    view = finder.findRequiredView(source, R.id.order_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_recyclerview, "field 'recyclerView'");
  }

  /**
   * Mirrors bind field for field, so the fragment holds no views after its layout is released; the
   * two methods must be kept in step.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.projectNameTv = null;
    target.schedule_tv = null;
    target.projectLeaderNameTv = null;
    target.planStartTimeTv = null;
    target.planOverTimeTv = null;
    target.recyclerView = null;
  }
}
