/*
 * Attaches the views of a MyitemFragment1 layout to its fields and detaches them again. bind first
 * lets the SwipeRefreshBaseFragment binder do its part, then looks up each of twenty-two view ids
 * under source and stores the cast view in the field of the same name. unbind runs the parent's
 * unbind and then sets those same twenty-two fields to null.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class MyitemFragment1$$ViewBinder<T extends com.obtatix.huajianzhu.ui.fragment.MyitemFragment1> extends com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding throw
   * with the quoted field description rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so whatever the SwipeRefreshBaseFragment binder sets is in
    // place before this class's fields are filled.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it only holds the found view until castView converts
    // it to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.project_name_tv, "field 'project_name_tv'");
    // castView casts to the type of the target field; if the view under this id is of another
    // type, binding fails here with the same description string.
    target.project_name_tv = finder.castView(view, R.id.project_name_tv, "field 'project_name_tv'");
    view = finder.findRequiredView(source, R.id.step_name, "field 'step_name'");
    target.step_name = finder.castView(view, R.id.step_name, "field 'step_name'");
    view = finder.findRequiredView(source, R.id.owner_tv, "field 'owner_tv'");
    target.owner_tv = finder.castView(view, R.id.owner_tv, "field 'owner_tv'");
    view = finder.findRequiredView(source, R.id.location_tv, "field 'location_tv'");
    target.location_tv = finder.castView(view, R.id.location_tv, "field 'location_tv'");
    view = finder.findRequiredView(source, R.id.market_name, "field 'market_name'");
    target.market_name = finder.castView(view, R.id.market_name, "field 'market_name'");
    view = finder.findRequiredView(source, R.id.order_time_tv, "field 'order_time_tv'");
    target.order_time_tv = finder.castView(view, R.id.order_time_tv, "field 'order_time_tv'");
    // The tv fields are bound from tv12 down to tv1; each lookup is independent and feeds only the
    // field of the same name.
    view = finder.findRequiredView(source, R.id.tv12, "field 'tv12'");
    target.tv12 = finder.castView(view, R.id.tv12, "field 'tv12'");
    view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
    target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
    view = finder.findRequiredView(source, R.id.tv10, "field 'tv10'");
    target.tv10 = finder.castView(view, R.id.tv10, "field 'tv10'");
    view = finder.findRequiredView(source, R.id.tv9, "field 'tv9'");
    target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
    view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
    target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.radioBtn_bei, "field 'radioBtn_bei'");
    target.radioBtn_bei = finder.castView(view, R.id.radioBtn_bei, "field 'radioBtn_bei'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerView2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.recyclerView2, "field 'recyclerView2'");
  }

  /**
   * Releases the references taken in bind so the fragment stops holding views of the layout; the
   * parent's unbind runs first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Exactly the twenty-two fields set in bind are cleared; a field added to bind must be cleared
    // here too, or it keeps its view reference.
    target.project_name_tv = null;
    target.step_name = null;
    target.owner_tv = null;
    target.location_tv = null;
    target.market_name = null;
    target.order_time_tv = null;
    target.tv12 = null;
    target.tv11 = null;
    target.tv10 = null;
    target.tv9 = null;
    target.tv8 = null;
    target.tv7 = null;
    target.tv6 = null;
    target.tv5 = null;
    target.tv4 = null;
    target.tv3 = null;
    target.tv2 = null;
    target.tv1 = null;
    target.radio_group = null;
    target.radioBtn_bei = null;
    target.recyclerview1 = null;
    target.recyclerView2 = null;
  }
}
