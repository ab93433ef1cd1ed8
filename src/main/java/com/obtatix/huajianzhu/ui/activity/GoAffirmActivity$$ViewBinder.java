/*
 * Attaches the views of a GoAffirmActivity layout to the activity's fields and click handler. bind
 * runs the superclass binding first, then looks up each view by id and stores it, cast, in the
 * matching target field. It then puts click listeners on the back, amend and submit views, and
 * each listener forwards to target.onClick. unbind clears the five view fields after the
 * superclass unbind. The fields are usable only between these two calls.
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
import com.obtatix.huajianzhu.widget.CircleImageView;

public class GoAffirmActivity$$ViewBinder<T extends GoAffirmActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binding runs before this class's own lookups, so views declared higher up the
    // hierarchy are set first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field in that error, so a renamed id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.head_time, "field 'headTime'");
    target.headTime = finder.castView(view, R.id.head_time, "field 'headTime'");
    view = finder.findRequiredView(source, R.id.et_hoursing_comment, "field 'commentEt'");
    target.commentEt = finder.castView(view, R.id.et_hoursing_comment, "field 'commentEt'");
    view = finder.findRequiredView(source, R.id.pic_rlv, "field 'picLv'");
    target.picLv = finder.castView(view, R.id.pic_rlv, "field 'picLv'");
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'onClick'");
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.go_amend_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are cleared; the click listeners set in bind stay on the views.
    target.headImg = null;
    target.headName = null;
    target.headTime = null;
    target.commentEt = null;
    target.picLv = null;
  }
}
