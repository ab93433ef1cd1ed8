/*
 * Generated ButterKnife binder that fills and clears the seven view fields of
 * ExcelWebViewActivity. bind first lets the parent binder set the base class fields, then for each
 * id looks up the view in source and casts it into the field of the same name. unbind lets the
 * parent clear its fields and then nulls these, so the activity drops its view references.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class ExcelWebViewActivity$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.ExcelWebViewActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws with the quoted field name when the id is absent, so a layout
        // lacking any of these ids cannot be bound at all.
        view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img'");
        target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
        view = finder.findRequiredView(source, R.id.view_web, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.view_web, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.updown_tv, "field 'updown_tv'");
        target.updown_tv = finder.castView(view, R.id.updown_tv, "field 'updown_tv'");
        view = finder.findRequiredView(source, R.id.share_tv, "field 'share_tv'");
        target.share_tv = finder.castView(view, R.id.share_tv, "field 'share_tv'");
        view = finder.findRequiredView(source, R.id.btn_zoom_out, "field 'btnZoomOut'");
        target.btnZoomOut = finder.castView(view, R.id.btn_zoom_out, "field 'btnZoomOut'");
        view = finder.findRequiredView(source, R.id.btn_zoom_in, "field 'btnZoomIn'");
        target.btnZoomIn = finder.castView(view, R.id.btn_zoom_in, "field 'btnZoomIn'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Cleared only after super.unbind; each name must match a @Bind field of the activity.
        target.finish_back_img = null;
        target.title_tv = null;
        target.mWebView = null;
        target.updown_tv = null;
        target.share_tv = null;
        target.btnZoomOut = null;
        target.btnZoomIn = null;
    }
}
