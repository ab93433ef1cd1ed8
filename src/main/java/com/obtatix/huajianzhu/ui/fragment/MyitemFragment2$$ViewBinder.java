/*
 * Binds the call_phone_img and recyclerview2 views of a MyitemFragment2 layout to its callPhoneimg
 * and recyclerView fields after the base binder runs, throwing if either is absent, and nulls both
 * in unbind.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class MyitemFragment2$$ViewBinder<T extends com.obtatix.huajianzhu.ui.fragment.MyitemFragment2> extends com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.call_phone_img, "field 'callPhoneimg'");
    target.callPhoneimg = finder.castView(view, R.id.call_phone_img, "field 'callPhoneimg'");
    // The id recyclerview2 feeds the field named recyclerView; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview2, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.callPhoneimg = null;
    target.recyclerView = null;
  }
}
