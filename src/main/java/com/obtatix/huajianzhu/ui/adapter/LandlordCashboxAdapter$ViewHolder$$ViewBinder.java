/*
 * Binds the four text views and the clickable row layout of a landlord cashbox transaction holder.
 * bind fetches each id as a required view and casts it into the field of the same name; unbind
 * clears all five fields. The itemView field set here is the holder's own LinearLayout field from
 * titem_view, not the base class root view of the same name.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class LandlordCashboxAdapter$ViewHolder$$ViewBinder<T extends LandlordCashboxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.one_name, "field 'oneName'");
        target.oneName = finder.castView(view, R.id.one_name, "field 'oneName'");

        view = finder.findRequiredView(source, R.id.two_name, "field 'twoName'");
        target.twoName = finder.castView(view, R.id.two_name, "field 'twoName'");

        view = finder.findRequiredView(source, R.id.three_name, "field 'threeName'");
        target.threeName = finder.castView(view, R.id.three_name, "field 'threeName'");

        view = finder.findRequiredView(source, R.id.four_name, "field 'fourName'");
        target.fourName = finder.castView(view, R.id.four_name, "field 'fourName'");

        view = finder.findRequiredView(source, R.id.titem_view, "field 'itemView'");
        target.itemView = finder.castView(view, R.id.titem_view, "field 'itemView'");
    }

    @Override
    public void unbind(T target) {
        target.oneName = null;
        target.twoName = null;
        target.threeName = null;
        target.fourName = null;
        // This clears only the holder's LinearLayout field.
        target.itemView = null;
    }

}
