/*
 * Wires the views of AgreeOrNotActivity's layout into its fields and sends clicks on three of
 * those views to its Onclick method. bind runs the superclass binding first. For each id it then
 * looks up a required view and casts it to the field's type, and the description string is what a
 * failure reports when a view is missing or has the wrong type. unbind mirrors bind by nulling
 * each field that bind set, after the superclass unbind.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class AgreeOrNotActivity$$ViewBinder<T extends AgreeOrNotActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs first, so fields declared for the base activity are set before
    // this class's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.change_type_tv, "field 'change_type_tv'");
    target.change_type_tv = finder.castView(view, R.id.change_type_tv, "field 'change_type_tv'");
    view = finder.findRequiredView(source, R.id.change_area_tv, "field 'change_area_tv'");
    target.change_area_tv = finder.castView(view, R.id.change_area_tv, "field 'change_area_tv'");
    view = finder.findRequiredView(source, R.id.item_money_tv, "field 'item_money_tv'");
    target.item_money_tv = finder.castView(view, R.id.item_money_tv, "field 'item_money_tv'");
    view = finder.findRequiredView(source, R.id.item_state_tv, "field 'item_state_tv'");
    target.item_state_tv = finder.castView(view, R.id.item_state_tv, "field 'item_state_tv'");
    view = finder.findRequiredView(source, R.id.scheme_tv, "field 'scheme_tv'");
    target.scheme_tv = finder.castView(view, R.id.scheme_tv, "field 'scheme_tv'");
    // pdf_tv is both a field and a click target, so the same looked-up view gets the field
    // assignment and a listener.
    view = finder.findRequiredView(source, R.id.pdf_tv, "field 'pdf_tv' and method 'Onclick'");
    target.pdf_tv = finder.castView(view, R.id.pdf_tv, "field 'pdf_tv'");
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap calls Onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'Etcomment'");
    target.Etcomment = finder.castView(view, R.id.et_comment, "field 'Etcomment'");
    view = finder.findRequiredView(source, R.id.pic_rlv, "field 'picLv'");
    target.picLv = finder.castView(view, R.id.pic_rlv, "field 'picLv'");
    // The back image and submit button have no fields; only their listeners are set, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'Onclick'");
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

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are dropped here; the click listeners set in bind stay on the
    // views.
    target.change_type_tv = null;
    target.change_area_tv = null;
    target.item_money_tv = null;
    target.item_state_tv = null;
    target.scheme_tv = null;
    target.pdf_tv = null;
    target.titleTv = null;
    target.Etcomment = null;
    target.picLv = null;
  }
}
