/*
 * Binds and unbinds the four views of MyVirtualCurrencyActivity for ButterKnife. bind lets the
 * parent binder attach the inherited views first. It then looks up each view by id and casts it
 * into the field of the same role. unbind clears the same four fields after the parent has cleared
 * its own, so the activity drops its view references.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class MyVirtualCurrencyActivity$$ViewBinder<T extends MyVirtualCurrencyActivity>  extends SwipeRefreshBaseActivity$$ViewBinder<T>{

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each lookup is required: if the id is missing from the layout, ButterKnife throws, and
        // the quoted field name appears in that error.
        view = finder.findRequiredView(source, R.id.finish_back_img, "field \'back\'");
        target.back=finder.castView(view, R.id.finish_back_img, "field \'back\'");
        view = finder.findRequiredView(source, R.id.number_tv, "field \'numberTv\'");
        target.numberTv=finder.castView(view, R.id.number_tv, "field \'numberTv\'");
        view = finder.findRequiredView(source, R.id.money_tv, "field \'moneyTv\'");
        target.moneyTv=finder.castView(view, R.id.money_tv, "field \'moneyTv\'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field \'recycler\'");
        target.recycler=finder.castView(view, R.id.recyclerview, "field \'recycler\'");
    }

    /**
     * Clears exactly the fields that bind set; a new field added to bind needs a matching line
     * here.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.back=null;
        target.numberTv=null;
        target.moneyTv=null;
        target.recycler=null;
    }
}
