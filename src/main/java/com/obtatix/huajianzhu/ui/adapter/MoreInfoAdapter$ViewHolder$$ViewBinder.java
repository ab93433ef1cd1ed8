/*
 * Binds the message text view of a MoreInfoAdapter row holder to its field, failing with the
 * field's description if the layout lacks that view, and clears the field again on unbind.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;

public class MoreInfoAdapter$ViewHolder$$ViewBinder<T extends MoreInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = finder.castView(view, R.id.message, "field 'message'");
    }

    @Override
    public void unbind(T target) {
        target.message = null;
    }
}
