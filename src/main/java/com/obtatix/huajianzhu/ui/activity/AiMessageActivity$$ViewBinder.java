/*
 * Connects the views of the chat screen's layout to the fields of AiMessageActivity and clears
 * them again. bind() first lets the base-class binder fill its own fields, then looks up seven
 * views by id and casts each to its field's type. unbind() runs the same steps in reverse order.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * T is bounded by AiMessageActivity so that this code, in the same package, can assign the
 * activity's package-private fields directly.
 */
public class AiMessageActivity$$ViewBinder<T extends AiMessageActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so each of these seven views must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'back_img'");
    target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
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

    // Nulling the fields drops the activity's references to its views; any later use of them
    // throws a NullPointerException.
    target.swipeRefreshLayout = null;
    target.back_img = null;
    target.recyclerview1 = null;
    target.recyclerview2 = null;
    target.et_input = null;
    target.send_tv = null;
    target.nestedScrollView = null;
  }
}
