/*
 * Looks up the privacy screen's title and content text views by id and stores them in the
 * activity's fields, and routes clicks on the top-left view to onViewClicked; unbind later drops
 * the two stored views.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class PrivacyPolicyActivity$$ViewBinder<T extends PrivacyPolicyActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the parent binder first so the base activity's own views are bound before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.top_center, "field 'topCenter'");
    target.topCenter = finder.castView(view, R.id.top_center, "field 'topCenter'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.top_left, "method 'onViewClicked'");
    // Rapid repeat clicks are ignored, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.topCenter = null;
    target.tvContent = null;
  }
}
