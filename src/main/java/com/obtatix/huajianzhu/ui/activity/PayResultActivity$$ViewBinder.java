/*
 * Attaches the payment result screen's back icon and confirm label to the activity, after the base
 * binder has run. findRequiredView fails if either id is missing from the layout. unbind calls the
 * base unbind and then nulls both fields.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pay_result_back_img, "field 'banckImg'");
    target.banckImg = finder.castView(view, R.id.pay_result_back_img, "field 'banckImg'");
    view = finder.findRequiredView(source, R.id.pay_result_submit_tv, "field 'submitTv'");
    target.submitTv = finder.castView(view, R.id.pay_result_submit_tv, "field 'submitTv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.banckImg = null;
    target.submitTv = null;
  }
}
