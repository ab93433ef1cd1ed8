/*
 * Binds MycollectFragmenyt's three tab headers and its pager to the views with matching ids, after
 * the superclass binder, and nulls them on unbind. Each tab has a container, a label and an
 * indicator image (rl_, tv_ and img_ with suffixes 1 to 3). Every view is looked up with
 * findRequiredView, so a missing id makes binding fail, and is then cast to the field's declared
 * type.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MycollectFragmenyt$$ViewBinder<T extends MycollectFragmenyt> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
    target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
    target.img_1 = finder.castView(view, R.id.img_1, "field 'img_1'");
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
    // The pager field myCollectviewpager is filled from the my_collect_viewpager id.
    view = finder.findRequiredView(source, R.id.my_collect_viewpager, "field 'myCollectviewpager'");
    target.myCollectviewpager = finder.castView(view, R.id.my_collect_viewpager, "field 'myCollectviewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Superclass fields are released first; then every field set in bind is nulled, so the
    // fragment keeps no views after unbind.
    target.rl_1 = null;
    target.tv_1 = null;
    target.img_1 = null;
    target.rl_2 = null;
    target.tv_2 = null;
    target.img_2 = null;
    target.rl_3 = null;
    target.tv_3 = null;
    target.img_3 = null;
    target.myCollectviewpager = null;
  }
}
