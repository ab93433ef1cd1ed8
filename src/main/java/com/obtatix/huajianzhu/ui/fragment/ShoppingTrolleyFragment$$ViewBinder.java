/*
 * Binds the EmptyRecyclerView with id shop_recyclerview into ShoppingTrolleyFragment.recyclerView
 * after the base binder runs, and nulls it after the base unbind so the fragment keeps no
 * reference to the view.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;

public class ShoppingTrolleyFragment$$ViewBinder<T extends ShoppingTrolleyFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {


    /**
     * @param target 绑定对象
     * @param source rootview
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // A layout without shop_recyclerview makes findRequiredView throw, and the quoted text
        // names the field in that error.
        View view = finder.findRequiredView(source, R.id.shop_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.shop_recyclerview, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerView = null;
    }
}
