/*
 * Binds the fragment's four views to its fields after the base class has bound its own. Each view
 * is looked up by id as required and then cast to its field's type. unbind calls the base class
 * and then sets the same four fields back to null.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MyitemFragment3$$ViewBinder<T extends MyitemFragment3> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the inflated layout lacks
        // the id, so a layout missing one of these views shows up when binding rather than later.
        view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'contract_name_tv'");
        target.contract_name_tv = finder.castView(view, R.id.contract_name_tv, "field 'contract_name_tv'");
        view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
        target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
        view = finder.findRequiredView(source, R.id.call_phone_img, "field 'callImg'");
        target.callImg = finder.castView(view, R.id.call_phone_img, "field 'callImg'");
        view = finder.findRequiredView(source, R.id.recycler, "field 'recycler1'");
        target.recycler1 = finder.castView(view, R.id.recycler, "field 'recycler1'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.contract_name_tv = null;
        target.addressTv = null;
        target.callImg = null;
        target.recycler1 = null;
    }
}
