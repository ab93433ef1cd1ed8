/*
 * Binds MyItemFragment's eight view fields to the views with matching resource ids in the source,
 * and clears them on unbind. Each lookup uses findRequiredView, so binding fails if the layout
 * lacks any of these ids, and the error carries the given field description. castView then
 * converts each view to the field's declared type. The superclass binder runs first in both
 * directions, so base-class fields are bound, and released, before these.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MyItemFragment$$ViewBinder<T extends MyItemFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nestedscrollview, "field 'nestedscrollview'");
    target.nestedscrollview = finder.castView(view, R.id.nestedscrollview, "field 'nestedscrollview'");
    view = finder.findRequiredView(source, R.id.warrantyDeposit_tv, "field 'warrantyDepositTv'");
    target.warrantyDepositTv = finder.castView(view, R.id.warrantyDeposit_tv, "field 'warrantyDepositTv'");
    view = finder.findRequiredView(source, R.id.paidAmount_tv, "field 'paidAmountTv'");
    target.paidAmountTv = finder.castView(view, R.id.paidAmount_tv, "field 'paidAmountTv'");
    view = finder.findRequiredView(source, R.id.unpaidAmount_tv, "field 'unpaidAmountTv'");
    target.unpaidAmountTv = finder.castView(view, R.id.unpaidAmount_tv, "field 'unpaidAmountTv'");
    view = finder.findRequiredView(source, R.id.modifyAmount_tv, "field 'modifyAmountTv'");
    target.modifyAmountTv = finder.castView(view, R.id.modifyAmount_tv, "field 'modifyAmountTv'");
    view = finder.findRequiredView(source, R.id.agreedAmount_tv, "field 'agreedAmountTv'");
    target.agreedAmountTv = finder.castView(view, R.id.agreedAmount_tv, "field 'agreedAmountTv'");
    view = finder.findRequiredView(source, R.id.contractAmount_tv, "field 'contractAmountTv'");
    target.contractAmountTv = finder.castView(view, R.id.contractAmount_tv, "field 'contractAmountTv'");
    // The list field recyclerView is filled from the my_item_lv id; the description names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.my_item_lv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.my_item_lv, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling every field set in bind lets the fragment drop its references to views it no longer
    // shows.
    target.nestedscrollview = null;
    target.warrantyDepositTv = null;
    target.paidAmountTv = null;
    target.unpaidAmountTv = null;
    target.modifyAmountTv = null;
    target.agreedAmountTv = null;
    target.contractAmountTv = null;
    target.recyclerView = null;
  }
}
