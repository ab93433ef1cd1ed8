/*
 * Generated ButterKnife binder for FeedbackActivity's four views. bind defers to the parent binder
 * first, then looks up each id in source, throwing with the field name if it is absent, and casts
 * it into the matching field. unbind clears the parent's fields and then nulls these four.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class FeedbackActivity$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.FeedbackActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
        target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
        view = finder.findRequiredView(source, R.id.et, "field 'et'");
        target.et = finder.castView(view, R.id.et, "field 'et'");
        view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv'");
        target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
        view = finder.findRequiredView(source, R.id.phone_tv, "field 'phoneTv'");
        target.phoneTv = finder.castView(view, R.id.phone_tv, "field 'phoneTv'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling after super.unbind releases the activity's references to its views.
        target.backImg = null;
        target.et = null;
        target.submitTv = null;
        target.phoneTv = null;
    }
}
