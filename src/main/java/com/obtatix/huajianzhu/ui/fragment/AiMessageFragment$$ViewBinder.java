/*
 * Binds the six view fields of AiMessageFragment from the inflated layout once the base binder has
 * bound its own, and sets the same fields back to null on unbind. Each lookup is a required one,
 * so a layout missing any of these ids makes bind fail instead of leaving a null field.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class AiMessageFragment$$ViewBinder<T extends AiMessageFragment>
    extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds first, so its fields are in place before these lookups run.
    super.bind(finder, target, source);

    View view;
    // The last argument names the field, and a failure message reports that name.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
    view = finder.findRequiredView(source, R.id.send_tv, "field 'send_tv'");
    target.send_tv = finder.castView(view, R.id.send_tv, "field 'send_tv'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields drops the fragment's references to the old views after the base class
    // has cleared its own.
    target.swipeRefreshLayout = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.et_input = null;
    target.send_tv = null;
    target.nestedScrollView = null;
  }
}
