/*
 * Wires the detail screen's layout into its activity. bind looks up each required view by id,
 * casts it into the matching field, and attaches click listeners that send every click to the
 * activity's single Onclick handler. bind runs the base class binder first, so inherited fields
 * are filled before this class's own. unbind mirrors that order: the base class clears its fields,
 * then every field set here is nulled. The string passed with each lookup names the field or
 * method it serves and appears only in a failure message.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;

/**
 * Typed on T rather than the activity itself, so the same binder also serves subclasses of
 * DesignStickyActivity1. Extending the base class binder reuses its bind and unbind for inherited
 * fields.
 */
public class DesignStickyActivity1$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.DesignStickyActivity1> extends com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * source is the object the views are searched in, and finder decides how; target receives the
   * fields and listeners. Every lookup uses findRequiredView, so if the layout lacks any of these
   * ids, bind throws instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Must come first: the base binder fills the fields declared in SwipeRefreshBaseActivity, and
    // the calls below only add to them.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each pair of lines finds a view and then casts it into
    // the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection'");
    // castView checks the view against the field's type and fails with the same description when
    // the id points at a different widget class.
    target.mIvCollection = finder.castView(view, R.id.iv_collection, "field 'mIvCollection'");
    view = finder.findRequiredView(source, R.id.slider, "field 'sliderLayout'");
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'mTvSourceName'");
    target.mTvSourceName = finder.castView(view, R.id.tv_source_name, "field 'mTvSourceName'");
    view = finder.findRequiredView(source, R.id.number_room_tv, "field 'numberRoomTv'");
    target.numberRoomTv = finder.castView(view, R.id.number_room_tv, "field 'numberRoomTv'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.floor_height_tv, "field 'floor_height_tv'");
    target.floor_height_tv = finder.castView(view, R.id.floor_height_tv, "field 'floor_height_tv'");
    view = finder.findRequiredView(source, R.id.wholearea_tv, "field 'wholeareaTv'");
    target.wholeareaTv = finder.castView(view, R.id.wholearea_tv, "field 'wholeareaTv'");
    view = finder.findRequiredView(source, R.id.fieldwork_tv, "field 'fieldworkTv'");
    target.fieldworkTv = finder.castView(view, R.id.fieldwork_tv, "field 'fieldworkTv'");
    // The field featureTv is filled from the id townname_tv, so searching the layout by the
    // field's name will not find it.
    view = finder.findRequiredView(source, R.id.townname_tv, "field 'featureTv'");
    target.featureTv = finder.castView(view, R.id.townname_tv, "field 'featureTv'");
    view = finder.findRequiredView(source, R.id.orientation_tv, "field 'orientationTv'");
    target.orientationTv = finder.castView(view, R.id.orientation_tv, "field 'orientationTv'");
    view = finder.findRequiredView(source, R.id.checkin_tv, "field 'checkinTv'");
    target.checkinTv = finder.castView(view, R.id.checkin_tv, "field 'checkinTv'");
    view = finder.findRequiredView(source, R.id.elevator_tv, "field 'elevatorTv'");
    target.elevatorTv = finder.castView(view, R.id.elevator_tv, "field 'elevatorTv'");
    view = finder.findRequiredView(source, R.id.area_tv, "field 'areaTv'");
    target.areaTv = finder.castView(view, R.id.area_tv, "field 'areaTv'");
    view = finder.findRequiredView(source, R.id.imag_lv, "field 'imagLv'");
    target.imagLv = finder.castView(view, R.id.imag_lv, "field 'imagLv'");
    view = finder.findRequiredView(source, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
    target.mayLoveRecycleView = finder.castView(view, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
    // The description names both a field and a method because this one view feeds vrImg and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.vr_img, "field 'vrImg' and method 'Onclick'");
    target.vrImg = finder.castView(view, R.id.vr_img, "field 'vrImg'");
    // DebouncingOnClickListener ignores further clicks from any such listener until the main
    // thread runs its posted re-enable, so a fast double tap reaches Onclick once. doClick
    // receives the clicked view, and Onclick switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    // strip_number, like vr_img, is both stored in a field and clickable.
    view = finder.findRequiredView(source, R.id.strip_number, "field 'stripNumber' and method 'Onclick'");
    target.stripNumber = finder.castView(view, R.id.strip_number, "field 'stripNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.user_ly, "field 'userLy'");
    target.userLy = finder.castView(view, R.id.user_ly, "field 'userLy'");
    view = finder.findRequiredView(source, R.id.comprehensive_tv, "field 'comprehensiveTv'");
    target.comprehensiveTv = finder.castView(view, R.id.comprehensive_tv, "field 'comprehensiveTv'");
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
    target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
    view = finder.findRequiredView(source, R.id.serve_tv, "field 'serveTv'");
    target.serveTv = finder.castView(view, R.id.serve_tv, "field 'serveTv'");
    view = finder.findRequiredView(source, R.id.facility_tv, "field 'facilityTv'");
    target.facilityTv = finder.castView(view, R.id.facility_tv, "field 'facilityTv'");
    view = finder.findRequiredView(source, R.id.sanitation_tv, "field 'sanitationTv'");
    target.sanitationTv = finder.castView(view, R.id.sanitation_tv, "field 'sanitationTv'");
    view = finder.findRequiredView(source, R.id.ftl_details, "field 'detailsftl'");
    target.detailsftl = finder.castView(view, R.id.ftl_details, "field 'detailsftl'");
    view = finder.findRequiredView(source, R.id.evaluate_lv, "field 'evaluateLv'");
    target.evaluateLv = finder.castView(view, R.id.evaluate_lv, "field 'evaluateLv'");
    view = finder.findRequiredView(source, R.id.details_ly, "field 'detailsLy'");
    target.detailsLy = finder.castView(view, R.id.details_ly, "field 'detailsLy'");
    view = finder.findRequiredView(source, R.id.evaluate_ly, "field 'evaluate_ly'");
    target.evaluate_ly = finder.castView(view, R.id.evaluate_ly, "field 'evaluate_ly'");
    view = finder.findRequiredView(source, R.id.label_lv, "field 'label_lv'");
    target.label_lv = finder.castView(view, R.id.label_lv, "field 'label_lv'");
    view = finder.findRequiredView(source, R.id.type_lv, "field 'type_lv'");
    target.type_lv = finder.castView(view, R.id.type_lv, "field 'type_lv'");
    view = finder.findRequiredView(source, R.id.recyclerview_banner, "field 'recyclerview_banner'");
    target.recyclerview_banner = finder.castView(view, R.id.recyclerview_banner, "field 'recyclerview_banner'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    // From here on the ids only get listeners; no field holds them, so unbind has nothing to clear
    // for these eight views.
    view = finder.findRequiredView(source, R.id.consult_button, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    // Back, collect, share and the remaining buttons all feed the same Onclick; the view id alone
    // decides the action.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_collection, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.remark_on_tv, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.service_button, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.create_button, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_appeal, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
  }

  /**
   * Clears the base class's fields first, then nulls each of the 32 fields set in bind, so the
   * activity stops referencing its views. The click listeners are not removed here and stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mIvCollection = null;
    target.sliderLayout = null;
    target.tvSize = null;
    target.mTvSourceName = null;
    target.numberRoomTv = null;
    target.tv3 = null;
    target.floor_height_tv = null;
    target.wholeareaTv = null;
    target.fieldworkTv = null;
    target.featureTv = null;
    target.orientationTv = null;
    target.checkinTv = null;
    target.elevatorTv = null;
    target.areaTv = null;
    target.imagLv = null;
    target.mayLoveRecycleView = null;
    target.vrImg = null;
    target.stripNumber = null;
    target.userLy = null;
    target.comprehensiveTv = null;
    target.positionTv = null;
    target.serveTv = null;
    target.facilityTv = null;
    target.sanitationTv = null;
    target.detailsftl = null;
    target.evaluateLv = null;
    target.detailsLy = null;
    target.evaluate_ly = null;
    target.label_lv = null;
    target.type_lv = null;
    target.recyclerview_banner = null;
    target.tabLayout = null;
  }
}
