/*
 * Connects BodySearchActivity's view fields to the views in its layout, and later lets them go.
 * bind first lets the parent binder fill the fields it owns. It then finds five required views by
 * id in source, casts each one to its field's type and stores it on target. unbind runs in the
 * same order: the parent clears its fields first, then each of the five fields is set back to
 * null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class BodySearchActivity$$ViewBinder<T extends BodySearchActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The quoted text names the field in the error ButterKnife raises when the layout has no
        // view with this id.
        view = finder.findRequiredView(source, R.id.back_rl, "field 'backRl'");
        target.backRl = finder.castView(view, R.id.back_rl, "field 'backRl'");
        view = finder.findRequiredView(source, R.id.input_et, "field 'inputEt'");
        target.inputEt = finder.castView(view, R.id.input_et, "field 'inputEt'");
        view = finder.findRequiredView(source, R.id.title_recycle, "field 'title_recycle'");
        target.title_recycle = finder.castView(view, R.id.title_recycle,
                "field 'title_recycle'");
        view = finder.findRequiredView(source, R.id.nestedscrollview, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nestedscrollview,
                "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.video_recycle, "field 'videorecycle'");
        target.videorecycle = finder.castView(view, R.id.video_recycle,
                "field 'videorecycle'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.backRl = null;
        target.inputEt = null;
        target.title_recycle = null;
        target.nestedScrollView = null;
        target.videorecycle = null;
    }
}
