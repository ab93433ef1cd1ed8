/*
 * Binds the four text views of an income and expense detail row holder by id. bind looks up each
 * id as a required view and casts it into the matching holder field; unbind sets the same fields
 * back to null. ButterKnife finds this binder by the holder's class name when the holder
 * constructor calls ButterKnife.bind.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class IncomeAndExpensesDetailsAdapter$ViewHolder$$ViewBinder<T extends IncomeAndExpensesDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // The quoted field name is what ButterKnife reports in its error if this id is absent from
        // the row layout.
        view = finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTimeTv'");
        target.orderTimeTv = finder.castView(view, R.id.order_time_tv, "field 'orderTimeTv'");

        view = finder.findRequiredView(source, R.id.order_number_tv, "field 'oderNumberTv'");
        target.oderNumberTv = finder.castView(view, R.id.order_number_tv, "field 'oderNumberTv'");

        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.houser_name, "field 'houserName'");
        target.houserName = finder.castView(view, R.id.houser_name, "field 'houserName'");
    }

    @Override
    public void unbind(T target) {
        target.orderTimeTv = null;
        target.oderNumberTv = null;
        target.moneyTv = null;
        target.houserName = null;
    }

}
