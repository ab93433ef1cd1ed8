/*
 * Binds the pager, title text and tab strip of SeeMorePicAcitivity1 after the base binder, and
 * attaches the back button's handler. The lookups use findRequiredView, so a layout lacking any of
 * these ids fails during bind. Unbind nulls the three view fields. The back button is not stored
 * in a field, so its debounced listener remains on the view.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.HorizontalRecycleView;

public class SeeMorePicAcitivity1$$ViewBinder<T extends SeeMorePicAcitivity1> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_indicator, "field 'rvIndicator'");
    target.rvIndicator = finder.castView(view, R.id.rv_indicator, "field 'rvIndicator'");
    // The message names the handler method rather than a field, since iv_back is only wired for
    // clicks.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener ignores rapid repeat taps, so finish is requested once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.viewPager = null;
    target.tvTitle = null;
    target.rvIndicator = null;
  }
}
