/*
 * Fills the five view fields of a HobbiesAdapter6.ViewHolder from its row view and clears them
 * again; ButterKnife.bind in the holder's constructor reaches it by this class name.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class HobbiesAdapter6$ViewHolder$$ViewBinder<T extends HobbiesAdapter6.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the row layout lacks the id. castView then
    // casts to the field's type, here a LinearLayout for back and an ImageView for img.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.img = null;
  }
}
