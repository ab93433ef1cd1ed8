/*
 * Binds the views of SubmitChangeActivity's layout onto its fields for ButterKnife, after the base
 * binder has bound the inherited ones. bind() must run before the activity touches any of the nine
 * fields, and unbind() nulls them again.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class SubmitChangeActivity$$ViewBinder<T extends SubmitChangeActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * Each view is looked up by id in source and then cast to the field's declared type. The quoted
   * field name only appears in the error that ButterKnife raises when a required view is missing
   * or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The layout id back_img is bound to the field img_back, so renaming either side means
    // changing this pair.
    view = finder.findRequiredView(source, R.id.back_img, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.back_img, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.et_change, "field 'et_change'");
    target.et_change = finder.castView(view, R.id.et_change, "field 'et_change'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.input_et, "field 'input_et'");
    target.input_et = finder.castView(view, R.id.input_et, "field 'input_et'");
    view = finder.findRequiredView(source, R.id.think_again_tv, "field 'think_again_tv'");
    target.think_again_tv = finder.castView(view, R.id.think_again_tv, "field 'think_again_tv'");
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
  }

  /**
   * The super call comes first, so the base class's fields are cleared along with the nine set in
   * bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.img_back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.et_change = null;
    target.tvChange = null;
    target.input_et = null;
    target.think_again_tv = null;
    target.submitTv = null;
  }
}
