/*
 * Attaches the document screen's web view and its download and share labels to the activity, after
 * the base binder has run. findRequiredView fails if an id is missing from the layout, and
 * castView assigns each view to its field's type. unbind calls the base first and then nulls these
 * three fields.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class PDFActivity1$$ViewBinder<T extends PDFActivity1> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.view_web, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.updown_tv, "field 'updown_tv'");
    target.updown_tv = finder.castView(view, R.id.updown_tv, "field 'updown_tv'");
    view = finder.findRequiredView(source, R.id.share_tv, "field 'share_tv'");
    target.share_tv = finder.castView(view, R.id.share_tv, "field 'share_tv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
    target.updown_tv = null;
    target.share_tv = null;
  }
}
