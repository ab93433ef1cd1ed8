/*
 * Binds the view fields of ChangeParticularsActivity to the views in its layout for ButterKnife,
 * and releases them again. bind first lets the superclass binder fill the fields it owns. Then,
 * for each field, it looks up the view by resource id and casts it to the field's declared type.
 * unbind first lets the superclass clear its fields, then sets the same sixteen fields back to
 * null. Each id used in bind pairs with a field cleared in unbind, so a field added to one method
 * must also be added to the other.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class ChangeParticularsActivity$$ViewBinder<T extends ChangeParticularsActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

  /**
   * findRequiredView fails with an error carrying the field description string when the id is
   * absent from the searched layout. A layout missing any of these ids therefore stops binding
   * instead of leaving a null field for the activity to use later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img'");
    // castView converts the found View to the declared type of the field; a view of a different
    // class fails here, reported with the same field description.
    target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");
    view = finder.findRequiredView(source, R.id.change_name, "field 'change_name'");
    target.change_name = finder.castView(view, R.id.change_name, "field 'change_name'");
    view = finder.findRequiredView(source, R.id.change_type, "field 'change_type'");
    target.change_type = finder.castView(view, R.id.change_type, "field 'change_type'");
    view = finder.findRequiredView(source, R.id.change_number, "field 'change_number'");
    target.change_number = finder.castView(view, R.id.change_number, "field 'change_number'");
    view = finder.findRequiredView(source, R.id.change_cause, "field 'change_cause'");
    target.change_cause = finder.castView(view, R.id.change_cause, "field 'change_cause'");
    view = finder.findRequiredView(source, R.id.change_process, "field 'change_process'");
    target.change_process = finder.castView(view, R.id.change_process, "field 'change_process'");
    view = finder.findRequiredView(source, R.id.change_content_lv, "field 'change_content_lv'");
    target.change_content_lv = finder.castView(view, R.id.change_content_lv, "field 'change_content_lv'");
    view = finder.findRequiredView(source, R.id.explain_tv, "field 'explain_tv'");
    target.explain_tv = finder.castView(view, R.id.explain_tv, "field 'explain_tv'");
    view = finder.findRequiredView(source, R.id.change_initiator, "field 'change_initiator'");
    target.change_initiator = finder.castView(view, R.id.change_initiator, "field 'change_initiator'");
    view = finder.findRequiredView(source, R.id.change_is_owner, "field 'change_is_owner'");
    target.change_is_owner = finder.castView(view, R.id.change_is_owner, "field 'change_is_owner'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.change_lv, "field 'change_lv'");
    target.change_lv = finder.castView(view, R.id.change_lv, "field 'change_lv'");
    view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
    target.recyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'recyclerview3'");
    view = finder.findRequiredView(source, R.id.button_ly, "field 'button_ly'");
    target.button_ly = finder.castView(view, R.id.button_ly, "field 'button_ly'");
    view = finder.findRequiredView(source, R.id.no_tv, "field 'no_tv'");
    target.no_tv = finder.castView(view, R.id.no_tv, "field 'no_tv'");
    view = finder.findRequiredView(source, R.id.yes_tv, "field 'yes_tv'");
    target.yes_tv = finder.castView(view, R.id.yes_tv, "field 'yes_tv'");
  }

  /**
   * Nulling every bound field after the superclass has unbound lets the views be released while
   * the activity object lives on; none of these fields may be read after this call.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.finish_back_img = null;
    target.change_name = null;
    target.change_type = null;
    target.change_number = null;
    target.change_cause = null;
    target.change_process = null;
    target.change_content_lv = null;
    target.explain_tv = null;
    target.change_initiator = null;
    target.change_is_owner = null;
    target.recyclerview2 = null;
    target.change_lv = null;
    target.recyclerview3 = null;
    target.button_ly = null;
    target.no_tv = null;
    target.yes_tv = null;
  }
}
