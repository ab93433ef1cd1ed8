/*
 * Looks up the four views of a HorizontalAdapter row by resource id and stores them in the
 * holder's fields, then clears those fields on unbind. findRequiredView fails at bind time if the
 * layout lacks an id, and its message names the quoted field. castView returns the view as the
 * field's declared type.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.widget.RoundCornerImageView;

public class HorizontalAdapter$ViewHolder$$ViewBinder<T extends HorizontalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'img'");
    target.img = finder.castView(view, R.id.iv_image, "field 'img'");
    view = finder.findRequiredView(source, R.id.bg_img, "field 'bgImg'");
    target.bgImg = finder.castView(view, R.id.bg_img, "field 'bgImg'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.rl_image, "field 'imgRl'");
    target.imgRl = finder.castView(view, R.id.rl_image, "field 'imgRl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views.
    target.img = null;
    target.bgImg = null;
    target.nameTv = null;
    target.imgRl = null;
  }
}
