/*
 * Binds and unbinds the view fields of a PictureFragment1 against a layout source. bind lets the
 * superclass binder fill its own fields first, then looks up each required view by resource id and
 * casts it into the matching target field. unbind clears the same fields after the superclass
 * clears its own. The description string passed with each lookup names the field for the error
 * ButterKnife raises when a required view is missing or has the wrong type.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class PictureFragment1$$ViewBinder<T extends PictureFragment1> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  /**
   * Calling super first means the fields declared by SwipeRefreshBaseFragment are bound before
   * this fragment's own fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.see_number_tv, "field 'seeNumberTv'");
    target.seeNumberTv = finder.castView(view, R.id.see_number_tv, "field 'seeNumberTv'");
    view = finder.findRequiredView(source, R.id.mPieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.mPieChart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.tv_6, "field 'tv6'");
    target.tv6 = finder.castView(view, R.id.tv_6, "field 'tv6'");
    // The field recyclerView is bound from the id pic_lv, so the field name and the id differ
    // here.
    view = finder.findRequiredView(source, R.id.pic_lv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.pic_lv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.see_pic_tv, "field 'seePicTv'");
    target.seePicTv = finder.castView(view, R.id.see_pic_tv, "field 'seePicTv'");
  }

  /**
   * Nulling every field set in bind drops the fragment's references to the views once they are
   * unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.seeNumberTv = null;
    target.mPieChart = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.recyclerView = null;
    target.seePicTv = null;
  }
}
