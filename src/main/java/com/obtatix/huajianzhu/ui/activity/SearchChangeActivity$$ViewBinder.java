/*
 * Binds the search screen's back image, input field, delete icon and result list onto
 * SearchChangeActivity after the base binder has bound its own views, and nulls those four fields
 * again on unbind. Each lookup goes through findRequiredView, so a layout that lacks one of these
 * ids fails during bind with the quoted field name in the message, not later with a null field.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class SearchChangeActivity$$ViewBinder<T extends SearchChangeActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited swipe-refresh views are set before this screen's
    // fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img'");
    target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'inputEt'");
    target.inputEt = finder.castView(view, R.id.input_et, "field 'inputEt'");
    view = finder.findRequiredView(source, R.id.delete_close, "field 'delect'");
    target.delect = finder.castView(view, R.id.delete_close, "field 'delect'");
    view = finder.findRequiredView(source, R.id.rv_change, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_change, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    // Base fields are released before this class nulls its own four views.
    super.unbind(target);

    target.finish_back_img = null;
    target.inputEt = null;
    target.delect = null;
    target.recyclerView = null;
  }
}
