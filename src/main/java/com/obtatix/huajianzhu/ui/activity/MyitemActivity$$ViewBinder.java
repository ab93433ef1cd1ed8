/*
 * Connects MyitemActivity's view fields to the views in its inflated layout, and later clears
 * them. bind first lets the SwipeRefreshBaseActivity binder fill the inherited fields. Then, for
 * each field, it finds the view by resource id, casts it to the field's declared type and assigns
 * it to target. unbind works in reverse: after the base class clears its own fields, every field
 * set in bind goes back to null, so the activity stops holding the views. When an @Bind field in
 * MyitemActivity is added or removed, both methods must change with it.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * T is bounded by MyitemActivity so the assignments can reach its fields, which have no access
 * modifier; that access only works because this class is in the same package.
 */
public class MyitemActivity$$ViewBinder<T extends MyitemActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first, so fields declared in SwipeRefreshBaseActivity are filled
        // before the subclass fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails instead of returning null when source has no view with this id,
        // and the quoted text names the field in that error. castView then converts the View to
        // the field's type, so a layout element of the wrong class also fails here rather than
        // later.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");

        view = finder.findRequiredView(source, R.id.finish_back_img, "field 'backImg'");
        target.backImg = finder.castView(view, R.id.finish_back_img, "field 'backImg'");

        view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
        target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");

        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
        target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");

        view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
        target.img_1 = finder.castView(view, R.id.img_1, "field 'img_1'");

        view = finder.findRequiredView(source, R.id.rl_6, "field 'rl_6'");
        target.rl_6 = finder.castView(view, R.id.rl_6, "field 'rl_6'");

        view = finder.findRequiredView(source, R.id.tv_6, "field 'tv_6'");
        target.tv_6 = finder.castView(view, R.id.tv_6, "field 'tv_6'");

        view = finder.findRequiredView(source, R.id.img_6, "field 'img_6'");
        target.img_6 = finder.castView(view, R.id.img_6, "field 'img_6'");

        view = finder.findRequiredView(source, R.id.rl_7, "field 'rl_7'");
        target.rl_7 = finder.castView(view, R.id.rl_7, "field 'rl_7'");

        view = finder.findRequiredView(source, R.id.tv_7, "field 'tv_7'");
        target.tv_7 = finder.castView(view, R.id.tv_7, "field 'tv_7'");

        view = finder.findRequiredView(source, R.id.img_7, "field 'img_7'");
        target.img_7 = finder.castView(view, R.id.img_7, "field 'img_7'");

        view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
        target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");

        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
        target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");

        view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
        target.img_2 = finder.castView(view, R.id.img_2, "field 'img_2'");

        view = finder.findRequiredView(source, R.id.rl_3, "field 'rl_3'");
        target.rl_3 = finder.castView(view, R.id.rl_3, "field 'rl_3'");

        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
        target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");

        view = finder.findRequiredView(source, R.id.img_3, "field 'img_3'");
        target.img_3 = finder.castView(view, R.id.img_3, "field 'img_3'");

        view = finder.findRequiredView(source, R.id.rl_4, "field 'rl_4'");
        target.rl_4 = finder.castView(view, R.id.rl_4, "field 'rl_4'");

        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
        target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");

        view = finder.findRequiredView(source, R.id.img_4, "field 'img_4'");
        target.img_4 = finder.castView(view, R.id.img_4, "field 'img_4'");

        view = finder.findRequiredView(source, R.id.rl_5, "field 'rl_5'");
        target.rl_5 = finder.castView(view, R.id.rl_5, "field 'rl_5'");

        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
        target.tv_5 = finder.castView(view, R.id.tv_5, "field 'tv_5'");

        view = finder.findRequiredView(source, R.id.img_5, "field 'img_5'");
        target.img_5 = finder.castView(view, R.id.img_5, "field 'img_5'");

        view = finder.findRequiredView(source, R.id.img_search, "field 'img_search'");
        target.img_search = finder.castView(view, R.id.img_search, "field 'img_search'");


        // The view is cast to ViewPagerForScrollView, the declared type of viewpager, so the
        // layout element with this id must be that widget or a subclass of it.
        view = finder.findRequiredView(source, R.id.myitem_viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.myitem_viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Base-class fields are cleared first, in the same order as bind. Each line below drops
        // one reference that bind set, so reading any of these fields after unbind gives null.
        super.unbind(target);
        target.titleTv = null;
        target.backImg = null;
        target.rl_1 = null;
        target.tv_1 = null;
        target.img_1 = null;
        target.rl_6 = null;
        target.tv_6 = null;
        target.img_6 = null;
        target.rl_7 = null;
        target.tv_7 = null;
        target.img_7 = null;
        target.rl_2 = null;
        target.tv_2 = null;
        target.img_2 = null;
        target.rl_3 = null;
        target.tv_3 = null;
        target.img_3 = null;
        target.rl_4 = null;
        target.tv_4 = null;
        target.img_4 = null;
        target.rl_5 = null;
        target.tv_5 = null;
        target.img_5 = null;

        target.img_search = null;

        target.viewpager = null;
    }
}
