/*
 * Binds a CollectFragment's radio group and its two radio buttons after the base views, and sets
 * all three to null on unbind so the fragment lets go of them once its view is gone.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class CollectFragment$$ViewBinder<T extends CollectFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    // Each lookup fails at bind time if its id is missing from the layout or the view has the
    // wrong type.
    target.radiogroup = finder.<RadioGroup>castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.rbt_one, "field 'rbt_one'");
    target.rbt_one = finder.<RadioButton>castView(view, R.id.rbt_one, "field 'rbt_one'");
    view = finder.findRequiredView(source, R.id.rbt_two, "field 'rbt_two'");
    target.rbt_two = finder.<RadioButton>castView(view, R.id.rbt_two, "field 'rbt_two'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.radiogroup = null;
    target.rbt_one = null;
    target.rbt_two = null;
  }
}
