/*
 * Connects ChangeSchemeActivity's fields to the views in its layout and routes four clickable
 * views to its single Onclick handler. bind runs the base class binding first, then looks up each
 * view by id, casts it to the field's type and stores it in the field. Four of the lookups also
 * attach a click listener: go_amend_tv and submit_tv get only a listener, with no field. unbind
 * first lets the base class clear its own fields, then sets every field that bind filled back to
 * null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * T can be ChangeSchemeActivity or a subclass of it. The binder is in the same package as the
 * activity, so it can assign the activity's package-private fields directly.
 */
public class ChangeSchemeActivity$$ViewBinder<T extends ChangeSchemeActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the fields declared in SwipeRefreshBaseActivity are filled
    // before this class's fields.
    super.bind(finder, target, source);

    // This one local is reused for every lookup. Each setOnClickListener call applies to the view
    // found just before it, so a lookup and its listener must stay next to each other.
    View view;
    // findRequiredView fails when the id is not in the inflated layout. The description string
    // names the field and method, so the error message says which binding broke.
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img' and method 'Onclick'");
    // castView converts the found view to the field's declared type, here ImageView. If the layout
    // uses a different widget class, it fails with a message that names the field.
    target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");
    // DebouncingOnClickListener ignores further taps until its posted reset runs, so a quick
    // double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'contract_name_tv'");
    target.contract_name_tv = finder.castView(view, R.id.contract_name_tv, "field 'contract_name_tv'");
    // The id and field names differ here (address_tv and addressTv). The binder refers to the
    // field by name, so renaming either the id or the field means changing this pair too.
    view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.crosswise_lv, "field 'crosswiseLv'");
    target.crosswiseLv = finder.castView(view, R.id.crosswise_lv, "field 'crosswiseLv'");
    view = finder.findRequiredView(source, R.id.item_name_tv, "field 'item_name_tv'");
    target.item_name_tv = finder.castView(view, R.id.item_name_tv, "field 'item_name_tv'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'type_tv'");
    target.type_tv = finder.castView(view, R.id.type_tv, "field 'type_tv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.item_number_tv, "field 'item_numberTv'");
    target.item_numberTv = finder.castView(view, R.id.item_number_tv, "field 'item_numberTv'");
    // The id item_state_tv is stored in the field stateTv.
    view = finder.findRequiredView(source, R.id.item_state_tv, "field 'stateTv'");
    target.stateTv = finder.castView(view, R.id.item_state_tv, "field 'stateTv'");
    view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
    view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
    target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
    view = finder.findRequiredView(source, R.id.change_money_ly, "field 'change_money_ly'");
    target.change_money_ly = finder.castView(view, R.id.change_money_ly, "field 'change_money_ly'");
    view = finder.findRequiredView(source, R.id.item_number_tv2, "field 'item_number_tv2'");
    target.item_number_tv2 = finder.castView(view, R.id.item_number_tv2, "field 'item_number_tv2'");
    view = finder.findRequiredView(source, R.id.item_state_tv2, "field 'item_state_tv2'");
    target.item_state_tv2 = finder.castView(view, R.id.item_state_tv2, "field 'item_state_tv2'");
    view = finder.findRequiredView(source, R.id.pic_number_tv, "field 'pic_numberTv' and method 'Onclick'");
    target.pic_numberTv = finder.castView(view, R.id.pic_number_tv, "field 'pic_numberTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.visibility_ly, "field 'visibilityLy'");
    target.visibilityLy = finder.castView(view, R.id.visibility_ly, "field 'visibilityLy'");
    // The id recyclerview2 is stored in picLv, the image grid that the activity fills in
    // initView1.
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'picLv'");
    target.picLv = finder.castView(view, R.id.recyclerview2, "field 'picLv'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
    target.recyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'recyclerview3'");
    // go_amend_tv and submit_tv are looked up only to attach listeners. Both call the same
    // Onclick, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.go_amend_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'Onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * unbind mirrors bind. The base fields are cleared by super, then each field assigned above is
   * nulled. The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.finish_back_img = null;
    target.contract_name_tv = null;
    target.addressTv = null;
    target.crosswiseLv = null;
    target.item_name_tv = null;
    target.type_tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.item_numberTv = null;
    target.stateTv = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.change_money_ly = null;
    target.item_number_tv2 = null;
    target.item_state_tv2 = null;
    target.pic_numberTv = null;
    target.visibilityLy = null;
    target.picLv = null;
    target.recyclerview3 = null;
  }
}
