/*
 * Copies view references from an inflated layout into the fields of a MyitemFragment5, and clears
 * them again when the fragment's views are released. bind lets the base binder fill the inherited
 * fields first and then looks up each id in turn. unbind mirrors bind field for field, so the two
 * lists must stay in step.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MyitemFragment5$$ViewBinder<T extends MyitemFragment5> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with the quoted field description when the
   * id is missing from the layout, and castView converts the found view to the field's declared
   * type. A layout change that drops or retypes one of these views therefore fails at bind time.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'contract_name_tv'");
    target.contract_name_tv = finder.castView(view, R.id.contract_name_tv, "field 'contract_name_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'");
    target.discount_tv = finder.castView(view, R.id.discount_tv, "field 'discount_tv'");
    view = finder.findRequiredView(source, R.id.paidAmount_tv, "field 'paidAmountTv'");
    target.paidAmountTv = finder.castView(view, R.id.paidAmount_tv, "field 'paidAmountTv'");
    view = finder.findRequiredView(source, R.id.grid_view_rl1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.grid_view_rl1, "field 'recyclerView1'");
  }

  /**
   * Nulling each field bound above stops the fragment from holding views after they are torn down.
   * A field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.contract_name_tv = null;
    target.address_tv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.discount_tv = null;
    target.paidAmountTv = null;
    target.recyclerView1 = null;
  }
}
