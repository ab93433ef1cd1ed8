/*
 * Connects the three views of an AmendDrawingAdapter row to its holder fields and releases them.
 * bind looks each view up by id as required and casts it to the field's type; unbind sets the same
 * three fields back to null.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class AmendDrawingAdapter$ViewHolder$$ViewBinder<T extends AmendDrawingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field text only names the field in ButterKnife's error when the id is missing
    // from the row.
    view = finder.findRequiredView(source, R.id.item_bg_1, "field 'itembg1'");
    target.itembg1 = finder.castView(view, R.id.item_bg_1, "field 'itembg1'");
    view = finder.findRequiredView(source, R.id.item_type_image1, "field 'imag1'");
    target.imag1 = finder.castView(view, R.id.item_type_image1, "field 'imag1'");
    view = finder.findRequiredView(source, R.id.type_name_tv1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.type_name_tv1, "field 'tvName1'");
  }

  @Override
  public void unbind(T target) {
    target.itembg1 = null;
    target.imag1 = null;
    target.tvName1 = null;
  }
}
