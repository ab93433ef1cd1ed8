/*
 * Binds the views of the check-and-accept details screen onto an activity instance and wires its
 * two click targets, using ButterKnife's finder API. bind first lets the superclass bind its own
 * fields, then looks up each view by id, casts it to the field's type and stores it on the target.
 * The urge button and the back image both forward clicks to the target's onClick, which tells them
 * apart by view id. unbind reverses this by letting the superclass clear its fields and then
 * nulling every field set here.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class CheckAndAcceptDetailsActivity$$ViewBinder<T extends CheckAndAcceptDetailsActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * The superclass binds first, so the fields declared on the base activity are already set when
   * the fields below are assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so the layout and the field list must stay in step; castView then casts the view to the
    // field's declared type.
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
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
    target.item_name_tv = finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = finder.castView(view, R.id.type_tv, "field 'type_tv'");
    view = finder.findRequiredView(source, R.id.item_time_tv, "field 'item_time_tv'");
    target.item_time_tv = finder.castView(view, R.id.item_time_tv, "field 'item_time_tv'");
    view = finder.findRequiredView(source, R.id.item_time_tv2, "field 'item_time_tv2'");
    target.item_time_tv2 = finder.castView(view, R.id.item_time_tv2, "field 'item_time_tv2'");
    view = finder.findRequiredView(source, R.id.item_principal_tv, "field 'item_principal_tv'");
    target.item_principal_tv = finder.castView(view, R.id.item_principal_tv, "field 'item_principal_tv'");
    // This view is both stored as a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.urge_he_tv, "field 'urge_he_tv' and method 'onClick'");
    target.urge_he_tv = finder.castView(view, R.id.urge_he_tv, "field 'urge_he_tv'");
    // The debouncing listener drops rapid repeat clicks before forwarding the view to onClick,
    // whose switch on the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_check_accept_tv, "field 'submit_check_accept_tv'");
    target.submit_check_accept_tv = finder.castView(view, R.id.submit_check_accept_tv, "field 'submit_check_accept_tv'");
    view = finder.findRequiredView(source, R.id.rl_rv, "field 'rl_rv'");
    target.rl_rv = finder.castView(view, R.id.rl_rv, "field 'rl_rv'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rv_pic'");
    target.rv_pic = finder.castView(view, R.id.rv_pic, "field 'rv_pic'");
    view = finder.findRequiredView(source, R.id.pic_number, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.pic_number, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.remark_tv, "field 'remark_tv'");
    target.remark_tv = finder.castView(view, R.id.remark_tv, "field 'remark_tv'");
    view = finder.findRequiredView(source, R.id.item_state_tv, "field 'item_state_tv'");
    target.item_state_tv = finder.castView(view, R.id.item_state_tv, "field 'item_state_tv'");
    view = finder.findRequiredView(source, R.id.item_money_tv, "field 'item_money_tv'");
    target.item_money_tv = finder.castView(view, R.id.item_money_tv, "field 'item_money_tv'");
    view = finder.findRequiredView(source, R.id.disqualification_ly, "field 'disqualificationLy'");
    target.disqualificationLy = finder.castView(view, R.id.disqualification_ly, "field 'disqualificationLy'");
    view = finder.findRequiredView(source, R.id.disqualification_lv, "field 'disqualification_lv'");
    target.disqualification_lv = finder.castView(view, R.id.disqualification_lv, "field 'disqualification_lv'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
    target.recyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'recyclerview3'");
    // The back image is bound only for its click, so no field is assigned and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here, which stops the activity from keeping references to these
   * views; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.projectNameTv = null;
    target.schedule_tv = null;
    target.projectLeaderNameTv = null;
    target.planStartTimeTv = null;
    target.planOverTimeTv = null;
    target.item_name_tv = null;
    target.type_tv = null;
    target.item_time_tv = null;
    target.item_time_tv2 = null;
    target.item_principal_tv = null;
    target.urge_he_tv = null;
    target.submit_check_accept_tv = null;
    target.rl_rv = null;
    target.rv_pic = null;
    target.numberTv = null;
    target.remark_tv = null;
    target.item_state_tv = null;
    target.item_money_tv = null;
    target.disqualificationLy = null;
    target.disqualification_lv = null;
    target.recyclerview3 = null;
  }
}
