/*
 * Binds the seven text views of the completion summary into a CompleteFragment after its base
 * views are bound. On unbind it sets each of them to null so the fragment holds no view references
 * once its view is destroyed.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class CompleteFragment$$ViewBinder<T extends CompleteFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView fails at once if the layout lacks that id, so every field is non-null
    // after bind. The description string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.stop_number, "field 'stop_number'");
    target.stop_number = finder.<TextView>castView(view, R.id.stop_number, "field 'stop_number'");
    view = finder.findRequiredView(source, R.id.change_number, "field 'change_number'");
    target.change_number = finder.<TextView>castView(view, R.id.change_number, "field 'change_number'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.<TextView>castView(view, R.id.content_tv, "field 'content_tv'");
    view = finder.findRequiredView(source, R.id.project_start_time, "field 'project_start_time'");
    target.project_start_time = finder.<TextView>castView(view, R.id.project_start_time, "field 'project_start_time'");
    view = finder.findRequiredView(source, R.id.alldate_tv, "field 'alldate_tv'");
    target.alldate_tv = finder.<TextView>castView(view, R.id.alldate_tv, "field 'alldate_tv'");
    view = finder.findRequiredView(source, R.id.project_over_time, "field 'project_over_time'");
    target.project_over_time = finder.<TextView>castView(view, R.id.project_over_time, "field 'project_over_time'");
    view = finder.findRequiredView(source, R.id.over_work, "field 'over_work'");
    target.over_work = finder.<TextView>castView(view, R.id.over_work, "field 'over_work'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these references lets the old view hierarchy be collected while the fragment
    // instance lives on.
    super.unbind(target);

    target.stop_number = null;
    target.change_number = null;
    target.content_tv = null;
    target.project_start_time = null;
    target.alldate_tv = null;
    target.project_over_time = null;
    target.over_work = null;
  }
}
