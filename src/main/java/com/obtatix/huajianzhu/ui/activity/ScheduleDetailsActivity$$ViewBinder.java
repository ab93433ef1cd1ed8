/*
 * Wires ScheduleDetailsActivity's view fields to the views in its layout, and clears them again.
 * bind first lets the base binder fill the inherited fields. It then looks up each required view
 * by id, casts it to the field's type and stores it on the target. Finally it attaches a debounced
 * click handler to the back image that forwards to the activity's onClick. unbind clears the base
 * fields and then nulls every field this class set, so the activity keeps no view references after
 * unbinding.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class ScheduleDetailsActivity$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.ScheduleDetailsActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared in SwipeRefreshBaseActivity are bound before
    // this class's own fields.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each view is found, cast and assigned before the next
    // lookup starts.
    View view;
    // findRequiredView fails when the id is absent from source instead of handing back null. The
    // quoted string names the field in that error, so renaming a field means updating the string
    // here too.
    view = finder.findRequiredView(source, R.id.project_name_tv, "field 'projectNameTv'");
    // castView casts to the field's declared type (TextView here), so a layout element of another
    // type fails at bind time.
    target.projectNameTv = finder.castView(view, R.id.project_name_tv, "field 'projectNameTv'");
    view = finder.findRequiredView(source, R.id.schedule_tv, "field 'schedule_tv'");
    target.schedule_tv = finder.castView(view, R.id.schedule_tv, "field 'schedule_tv'");
    view = finder.findRequiredView(source, R.id.project_leader_name_tv, "field 'projectLeaderNameTv'");
    target.projectLeaderNameTv = finder.castView(view, R.id.project_leader_name_tv, "field 'projectLeaderNameTv'");
    view = finder.findRequiredView(source, R.id.plan_start_time_tv, "field 'planStartTimeTv'");
    target.planStartTimeTv = finder.castView(view, R.id.plan_start_time_tv, "field 'planStartTimeTv'");
    view = finder.findRequiredView(source, R.id.plan_over_time_tv, "field 'planOverTimeTv'");
    target.planOverTimeTv = finder.castView(view, R.id.plan_over_time_tv, "field 'planOverTimeTv'");
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
    target.item_name_tv = finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'");
    view = finder.findRequiredView(source, R.id.start_time_plan_tv, "field 'start_time_plan_tv'");
    target.start_time_plan_tv = finder.castView(view, R.id.start_time_plan_tv, "field 'start_time_plan_tv'");
    view = finder.findRequiredView(source, R.id.start_time_practical_tv, "field 'start_time_practical_tv'");
    target.start_time_practical_tv = finder.castView(view, R.id.start_time_practical_tv, "field 'start_time_practical_tv'");
    view = finder.findRequiredView(source, R.id.start_time_comparison_tv, "field 'start_time_comparison_tv'");
    target.start_time_comparison_tv = finder.castView(view, R.id.start_time_comparison_tv, "field 'start_time_comparison_tv'");
    view = finder.findRequiredView(source, R.id.over_time_plan_tv, "field 'over_time_plan_tv'");
    target.over_time_plan_tv = finder.castView(view, R.id.over_time_plan_tv, "field 'over_time_plan_tv'");
    view = finder.findRequiredView(source, R.id.over_time_practical_tv, "field 'over_time_practical_tv'");
    target.over_time_practical_tv = finder.castView(view, R.id.over_time_practical_tv, "field 'over_time_practical_tv'");
    view = finder.findRequiredView(source, R.id.over_time_comparison_tv, "field 'over_time_comparison_tv'");
    target.over_time_comparison_tv = finder.castView(view, R.id.over_time_comparison_tv, "field 'over_time_comparison_tv'");
    view = finder.findRequiredView(source, R.id.plan_time_tv, "field 'plan_time_tv'");
    target.plan_time_tv = finder.castView(view, R.id.plan_time_tv, "field 'plan_time_tv'");
    view = finder.findRequiredView(source, R.id.practical_time_tv, "field 'practical_time_tv'");
    target.practical_time_tv = finder.castView(view, R.id.practical_time_tv, "field 'practical_time_tv'");
    view = finder.findRequiredView(source, R.id.comparison_time_tv, "field 'comparison_time_tv'");
    target.comparison_time_tv = finder.castView(view, R.id.comparison_time_tv, "field 'comparison_time_tv'");
    view = finder.findRequiredView(source, R.id.go_pay_tv, "field 'go_pay_tv'");
    target.go_pay_tv = finder.castView(view, R.id.go_pay_tv, "field 'go_pay_tv'");
    // Both status images are ImageViews; the activity later swaps their drawable according to pay
    // and acceptance status.
    view = finder.findRequiredView(source, R.id.schedule_details_check_img, "field 'schedule_details_check_img'");
    target.schedule_details_check_img = finder.castView(view, R.id.schedule_details_check_img, "field 'schedule_details_check_img'");
    view = finder.findRequiredView(source, R.id.schedule_details_pay_img, "field 'schedule_details_pay_img'");
    target.schedule_details_pay_img = finder.castView(view, R.id.schedule_details_pay_img, "field 'schedule_details_pay_img'");
    view = finder.findRequiredView(source, R.id.schedule_details_remark, "field 'schedule_details_remark'");
    target.schedule_details_remark = finder.castView(view, R.id.schedule_details_remark, "field 'schedule_details_remark'");
    // The id recyclerview3 feeds the field named recyclerview; the two names differ, so search by
    // id when changing the layout.
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview3, "field 'recyclerview'");
    // Container for the check-and-accept list, which the activity shows or hides once data
    // arrives.
    view = finder.findRequiredView(source, R.id.check_accept_ly, "field 'checkAcceptLy'");
    target.checkAcceptLy = finder.castView(view, R.id.check_accept_ly, "field 'checkAcceptLy'");
    // The back image is looked up only to attach a listener and no field holds it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view through so the activity's switch on the view id can pick the
          // branch.
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first, mirroring the order used in bind.
    super.unbind(target);

    // Nulling each bound field releases the reference to the old view; using any of these fields
    // after unbind throws NullPointerException.
    target.projectNameTv = null;
    target.schedule_tv = null;
    target.projectLeaderNameTv = null;
    target.planStartTimeTv = null;
    target.planOverTimeTv = null;
    target.item_name_tv = null;
    target.start_time_plan_tv = null;
    target.start_time_practical_tv = null;
    target.start_time_comparison_tv = null;
    target.over_time_plan_tv = null;
    target.over_time_practical_tv = null;
    target.over_time_comparison_tv = null;
    target.plan_time_tv = null;
    target.practical_time_tv = null;
    target.comparison_time_tv = null;
    target.go_pay_tv = null;
    target.schedule_details_check_img = null;
    target.schedule_details_pay_img = null;
    target.schedule_details_remark = null;
    target.recyclerview = null;
    target.checkAcceptLy = null;
  }
}
