/*
 * Wires the views of OrderDetailsTwoActivity's layout into its fields and routes three views'
 * clicks to its OnClick method. bind runs the parent binder first, then looks up each view by id
 * in source, casts it to the field's type and stores it on the target. unbind runs the parent's
 * unbind and then clears the same fields. bind must run after the layout exists, because every
 * lookup here is required and fails when its id is missing. After unbind the fields stay null
 * until bind runs again.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * Typed on T so the same binder serves any subclass of OrderDetailsTwoActivity. It extends the
 * parent binder so the views declared by SwipeRefreshBaseActivity are bound by the same call.
 */
public class OrderDetailsTwoActivity$$ViewBinder<T extends OrderDetailsTwoActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the fields declared by SwipeRefreshBaseActivity before this class's own ones.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each value is consumed by castView or
    // setOnClickListener before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source and puts the quoted description
    // into its error, so a layout missing any of these ids stops binding at that point. castView
    // then casts the view to the declared type of the field.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'imger'");
    target.imger = finder.castView(view, R.id.iv_image, "field 'imger'");
    view = finder.findRequiredView(source, R.id.title_name_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_name_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.check_in_time, "field 'checkInTime'");
    target.checkInTime = finder.castView(view, R.id.check_in_time, "field 'checkInTime'");
    view = finder.findRequiredView(source, R.id.check_money_tv, "field 'checkInMoney'");
    target.checkInMoney = finder.castView(view, R.id.check_money_tv, "field 'checkInMoney'");
    view = finder.findRequiredView(source, R.id.completeDate_minute_tv, "field 'completeDate_minute_tv'");
    target.completeDate_minute_tv = finder.castView(view, R.id.completeDate_minute_tv, "field 'completeDate_minute_tv'");
    view = finder.findRequiredView(source, R.id.completeDate_year_tv, "field 'completeDate_year_tv'");
    target.completeDate_year_tv = finder.castView(view, R.id.completeDate_year_tv, "field 'completeDate_year_tv'");
    view = finder.findRequiredView(source, R.id.completeDate2_minute_tv, "field 'completeDate2_minute_tv'");
    target.completeDate2_minute_tv = finder.castView(view, R.id.completeDate2_minute_tv, "field 'completeDate2_minute_tv'");
    view = finder.findRequiredView(source, R.id.completeDate2_year_tv, "field 'completeDate2_year_tv'");
    target.completeDate2_year_tv = finder.castView(view, R.id.completeDate2_year_tv, "field 'completeDate2_year_tv'");
    view = finder.findRequiredView(source, R.id.allocateDate_stylist_tv, "field 'allocateDate_stylist_tv'");
    target.allocateDate_stylist_tv = finder.castView(view, R.id.allocateDate_stylist_tv, "field 'allocateDate_stylist_tv'");
    view = finder.findRequiredView(source, R.id.allocateDate_year_tv, "field 'allocateDate_year_tv'");
    target.allocateDate_year_tv = finder.castView(view, R.id.allocateDate_year_tv, "field 'allocateDate_year_tv'");
    view = finder.findRequiredView(source, R.id.allocateDate_minute_tv, "field 'allocateDate_minute_tv'");
    target.allocateDate_minute_tv = finder.castView(view, R.id.allocateDate_minute_tv, "field 'allocateDate_minute_tv'");
    view = finder.findRequiredView(source, R.id.start_minute_tv, "field 'start_minute_tv'");
    target.start_minute_tv = finder.castView(view, R.id.start_minute_tv, "field 'start_minute_tv'");
    view = finder.findRequiredView(source, R.id.start_year_tv, "field 'start_year_tv'");
    target.start_year_tv = finder.castView(view, R.id.start_year_tv, "field 'start_year_tv'");
    view = finder.findRequiredView(source, R.id.img_recycle, "field 'img_recycle'");
    target.img_recycle = finder.castView(view, R.id.img_recycle, "field 'img_recycle'");
    view = finder.findRequiredView(source, R.id.img_number_tv, "field 'img_number_tv'");
    target.img_number_tv = finder.castView(view, R.id.img_number_tv, "field 'img_number_tv'");
    // go_comment is both a field and a click target, so its description names both; the listener
    // goes on the same view that was just cast into goCommentTv.
    view = finder.findRequiredView(source, R.id.go_comment, "field 'goCommentTv' and method 'OnClick'");
    target.goCommentTv = finder.castView(view, R.id.go_comment, "field 'goCommentTv'");
    // The debouncing listener drops a click that lands while a previous debounced click is still
    // being handled, so a quick double tap is not delivered twice. doClick forwards to OnClick,
    // which tells the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.complete_ly, "field 'complete_ly'");
    target.complete_ly = finder.castView(view, R.id.complete_ly, "field 'complete_ly'");
    view = finder.findRequiredView(source, R.id.complete_img_ly, "field 'complete_img_ly'");
    target.complete_img_ly = finder.castView(view, R.id.complete_img_ly, "field 'complete_img_ly'");
    view = finder.findRequiredView(source, R.id.createDate_ly, "field 'createDate_ly'");
    target.createDate_ly = finder.castView(view, R.id.createDate_ly, "field 'createDate_ly'");
    view = finder.findRequiredView(source, R.id.createDate_minute_tv, "field 'createDate_minute_tv'");
    target.createDate_minute_tv = finder.castView(view, R.id.createDate_minute_tv, "field 'createDate_minute_tv'");
    view = finder.findRequiredView(source, R.id.createDate_year_tv, "field 'createDate_year_tv'");
    target.createDate_year_tv = finder.castView(view, R.id.createDate_year_tv, "field 'createDate_year_tv'");
    view = finder.findRequiredView(source, R.id.createDate_stylist_tv, "field 'createDate_stylist_tv'");
    target.createDate_stylist_tv = finder.castView(view, R.id.createDate_stylist_tv, "field 'createDate_stylist_tv'");
    // finish_back_img and call_service_img are not stored in fields; they are looked up only to
    // attach the click listener, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.call_service_img, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  /**
   * Clears every field that bind set so the activity no longer holds its views. The listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imger = null;
    target.titleTv = null;
    target.checkInTime = null;
    target.checkInMoney = null;
    target.completeDate_minute_tv = null;
    target.completeDate_year_tv = null;
    target.completeDate2_minute_tv = null;
    target.completeDate2_year_tv = null;
    target.allocateDate_stylist_tv = null;
    target.allocateDate_year_tv = null;
    target.allocateDate_minute_tv = null;
    target.start_minute_tv = null;
    target.start_year_tv = null;
    target.img_recycle = null;
    target.img_number_tv = null;
    target.goCommentTv = null;
    target.complete_ly = null;
    target.complete_img_ly = null;
    target.createDate_ly = null;
    target.createDate_minute_tv = null;
    target.createDate_year_tv = null;
    target.createDate_stylist_tv = null;
  }
}
