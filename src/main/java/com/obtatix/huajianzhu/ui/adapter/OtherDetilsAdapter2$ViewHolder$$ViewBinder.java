/*
 * Looks up the image view and the style text view of one OtherDetilsAdapter2 row and stores them
 * in the holder's fields, and unbind sets both fields back to null.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class OtherDetilsAdapter2$ViewHolder$$ViewBinder<T extends OtherDetilsAdapter2.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is absent, so both ids must
    // exist in the row layout. The fields are assigned directly, so they cannot be private.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.style_tv, "field 'styleTv'");
    target.styleTv = finder.castView(view, R.id.style_tv, "field 'styleTv'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.styleTv = null;
  }
}
