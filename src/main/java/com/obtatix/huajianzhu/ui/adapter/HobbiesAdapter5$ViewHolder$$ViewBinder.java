/*
 * Fills the back and message fields of a HobbiesAdapter5.ViewHolder from its row view and clears
 * them again; ButterKnife.bind in the holder's constructor reaches it by this class name.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.widget.wheeldate.RadiusRelativeLayout;

public class HobbiesAdapter5$ViewHolder$$ViewBinder<T extends HobbiesAdapter5.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the row lacks this id.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.message = null;
  }
}
