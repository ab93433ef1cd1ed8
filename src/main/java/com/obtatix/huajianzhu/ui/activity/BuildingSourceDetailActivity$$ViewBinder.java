/*
 * Connects BuildingSourceDetailActivity to its inflated layout through ButterKnife. bind lets the
 * superclass binder attach its views first. It then looks up each required view by id and casts it
 * into the matching activity field. For clickable ids it installs a debounced listener that
 * forwards the tap to the activity's single onClick method, which switches on the view id. unbind
 * nulls every field bind set, after the superclass does the same for its own fields, so the
 * activity can use these fields only between the two calls.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.FlowTagLayout;

/**
 * The bound T is the activity or a subclass, so each target field assignment and each
 * target.onClick call resolves against members of BuildingSourceDetailActivity. Extending the base
 * binder chains binding up the activity hierarchy.
 */
public class BuildingSourceDetailActivity$$ViewBinder<T extends BuildingSourceDetailActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * finder decides how views are searched and source is the object searched in; target receives
   * the views. target is final because the anonymous click listeners below capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the parent first binds the views and clicks declared for SwipeRefreshBaseActivity
    // before this class's own, so the base-class fields are ready when the subclass fields are
    // assigned.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each listener is attached before the next lookup
    // overwrites the local.
    View view;
    // findRequiredView fails with an exception when the id is absent from the layout, and the
    // quoted description is what that error names. Keep it in step with the field and the method
    // it binds.
    view = finder.findRequiredView(source, R.id.btn_submit_house, "field 'btn' and method 'onClick'");
    // castView converts the found View to the field's declared type, TextView here. A layout that
    // uses an incompatible widget class for this id makes binding fail, so the field never holds a
    // wrong-typed view.
    target.btn = finder.castView(view, R.id.btn_submit_house, "field 'btn'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on a
    // posted callback, so a quick double tap reaches onClick only once. doClick passes the tapped
    // view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.slider, "field 'sliderLayout'");
    target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    // The video entry is stored as a field so the activity can hide it when there is no video. It
    // is also wired to onClick for opening the player.
    view = finder.findRequiredView(source, R.id.btn_intoVideo, "field 'intoVideo' and method 'onClick'");
    target.intoVideo = finder.castView(view, R.id.btn_intoVideo, "field 'intoVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'mTvSourceName'");
    target.mTvSourceName = finder.castView(view, R.id.tv_source_name, "field 'mTvSourceName'");
    view = finder.findRequiredView(source, R.id.features_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.features_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.wholearea_tv, "field 'wholeareaTv'");
    target.wholeareaTv = finder.castView(view, R.id.wholearea_tv, "field 'wholeareaTv'");
    view = finder.findRequiredView(source, R.id.number_room, "field 'roomNum'");
    target.roomNum = finder.castView(view, R.id.number_room, "field 'roomNum'");
    view = finder.findRequiredView(source, R.id.fieldwork_tv, "field 'fieldworkTv'");
    target.fieldworkTv = finder.castView(view, R.id.fieldwork_tv, "field 'fieldworkTv'");
    view = finder.findRequiredView(source, R.id.townname_tv, "field 'featureTv'");
    target.featureTv = finder.castView(view, R.id.townname_tv, "field 'featureTv'");
    view = finder.findRequiredView(source, R.id.other_houser, "field 'otherHouse'");
    target.otherHouse = finder.castView(view, R.id.other_houser, "field 'otherHouse'");
    view = finder.findRequiredView(source, R.id.orientation_tv, "field 'orientationTv'");
    target.orientationTv = finder.castView(view, R.id.orientation_tv, "field 'orientationTv'");
    view = finder.findRequiredView(source, R.id.checkin_tv, "field 'checkinTv'");
    target.checkinTv = finder.castView(view, R.id.checkin_tv, "field 'checkinTv'");
    view = finder.findRequiredView(source, R.id.elevator_tv, "field 'elevatorTv'");
    target.elevatorTv = finder.castView(view, R.id.elevator_tv, "field 'elevatorTv'");
    view = finder.findRequiredView(source, R.id.appearance_recycle, "field 'appearanceRecycle'");
    target.appearanceRecycle = finder.castView(view, R.id.appearance_recycle, "field 'appearanceRecycle'");
    view = finder.findRequiredView(source, R.id.installations_recycle, "field 'installationsRecycle'");
    target.installationsRecycle = finder.castView(view, R.id.installations_recycle, "field 'installationsRecycle'");
    view = finder.findRequiredView(source, R.id.checklist_recycle, "field 'checklistRecycle'");
    target.checklistRecycle = finder.castView(view, R.id.checklist_recycle, "field 'checklistRecycle'");
    view = finder.findRequiredView(source, R.id.pice_tv, "field 'piceTv'");
    target.piceTv = finder.castView(view, R.id.pice_tv, "field 'piceTv'");
    view = finder.findRequiredView(source, R.id.price1_tv, "field 'priceTv1'");
    target.priceTv1 = finder.castView(view, R.id.price1_tv, "field 'priceTv1'");
    view = finder.findRequiredView(source, R.id.other_recycle, "field 'otherRecycle'");
    target.otherRecycle = finder.castView(view, R.id.other_recycle, "field 'otherRecycle'");
    view = finder.findRequiredView(source, R.id.device_ly, "field 'deviceLy'");
    target.deviceLy = finder.castView(view, R.id.device_ly, "field 'deviceLy'");
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection'");
    target.mIvCollection = finder.castView(view, R.id.iv_collection, "field 'mIvCollection'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'");
    target.landlordName = finder.castView(view, R.id.landlord_name, "field 'landlordName'");
    view = finder.findRequiredView(source, R.id.masked_tv, "field 'maskedTv'");
    target.maskedTv = finder.castView(view, R.id.masked_tv, "field 'maskedTv'");
    view = finder.findRequiredView(source, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
    target.mayLoveRecycleView = finder.castView(view, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
    view = finder.findRequiredView(source, R.id.houser_type_prb, "field 'houserTypePrb'");
    target.houserTypePrb = finder.castView(view, R.id.houser_type_prb, "field 'houserTypePrb'");
    view = finder.findRequiredView(source, R.id.evaluate_ly, "field 'evaluateLy'");
    target.evaluateLy = finder.castView(view, R.id.evaluate_ly, "field 'evaluateLy'");
    // remark_on_tv and strip_number follow the same pattern. The field lets the activity change
    // their visibility or text, and the listener routes taps to onClick for navigation.
    view = finder.findRequiredView(source, R.id.remark_on_tv, "field 'remarkonTv' and method 'onClick'");
    target.remarkonTv = finder.castView(view, R.id.remark_on_tv, "field 'remarkonTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_ly, "field 'userLy'");
    target.userLy = finder.castView(view, R.id.user_ly, "field 'userLy'");
    view = finder.findRequiredView(source, R.id.strip_number, "field 'stripNumber' and method 'onClick'");
    target.stripNumber = finder.castView(view, R.id.strip_number, "field 'stripNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // ftl_details is cast to the app's FlowTagLayout, so the layout must declare that widget class
    // for this id.
    view = finder.findRequiredView(source, R.id.ftl_details, "field 'detailsftl'");
    target.detailsftl = finder.castView(view, R.id.ftl_details, "field 'detailsftl'");
    view = finder.findRequiredView(source, R.id.user_head_img, "field 'userheadImg'");
    target.userheadImg = finder.castView(view, R.id.user_head_img, "field 'userheadImg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.time_tv, "field 'userTime'");
    target.userTime = finder.castView(view, R.id.time_tv, "field 'userTime'");
    view = finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = finder.castView(view, R.id.tag_tv, "field 'tagTv'");
    view = finder.findRequiredView(source, R.id.conten_tv, "field 'contenTv'");
    target.contenTv = finder.castView(view, R.id.conten_tv, "field 'contenTv'");
    view = finder.findRequiredView(source, R.id.pic_lv, "field 'picLv'");
    target.picLv = finder.castView(view, R.id.pic_lv, "field 'picLv'");
    view = finder.findRequiredView(source, R.id.web_ly, "field 'webLy'");
    target.webLy = finder.castView(view, R.id.web_ly, "field 'webLy'");
    // wv_idea must be a WebView because the activity loads HTML into it.
    view = finder.findRequiredView(source, R.id.wv_idea, "field 'wvIdea'");
    target.wvIdea = finder.castView(view, R.id.wv_idea, "field 'wvIdea'");
    // From here to the end of bind, ids are bound to the method only. No field keeps these views,
    // so the activity reaches them only through the View passed to onClick.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.landlord_go, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.amend_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All click bindings share one handler. A clickable id added here does nothing until the
    // activity's onClick switch has a case for it.
    view = finder.findRequiredView(source, R.id.comment_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The superclass clears its fields first, and then only this class's fields are cleared.
   * Listeners already set on the views stay attached to those views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling removes the activity's references to the views. Any activity code that runs after
    // unbind, such as a late network callback, must expect these fields to be null.
    target.btn = null;
    target.sliderLayout = null;
    target.tvSize = null;
    target.intoVideo = null;
    target.mTvSourceName = null;
    target.listView = null;
    target.wholeareaTv = null;
    target.roomNum = null;
    target.fieldworkTv = null;
    target.featureTv = null;
    target.otherHouse = null;
    target.orientationTv = null;
    target.checkinTv = null;
    target.elevatorTv = null;
    target.appearanceRecycle = null;
    target.installationsRecycle = null;
    target.checklistRecycle = null;
    target.piceTv = null;
    target.priceTv1 = null;
    target.otherRecycle = null;
    target.deviceLy = null;
    target.mIvCollection = null;
    target.headImg = null;
    target.landlordName = null;
    target.maskedTv = null;
    target.mayLoveRecycleView = null;
    target.houserTypePrb = null;
    target.evaluateLy = null;
    target.remarkonTv = null;
    target.userLy = null;
    target.stripNumber = null;
    target.comprehensiveTv = null;
    target.positionTv = null;
    target.serveTv = null;
    target.facilityTv = null;
    target.sanitationTv = null;
    target.detailsftl = null;
    target.userheadImg = null;
    target.userName = null;
    target.userTime = null;
    target.tagTv = null;
    target.contenTv = null;
    target.picLv = null;
    target.webLy = null;
    // wvIdea is cleared like the other fields. The WebView itself is not stopped or destroyed
    // here.
    target.wvIdea = null;
  }
}
