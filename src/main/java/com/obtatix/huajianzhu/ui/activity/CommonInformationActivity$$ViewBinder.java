/*
 * Binds the three view fields of CommonInformationActivity after the parent binder's fields, and
 * nulls them on unbind. Each lookup is required, so the layout must hold setting_back_img,
 * add_linkman and recycler_view.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class CommonInformationActivity$$ViewBinder<T extends CommonInformationActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The layout ID setting_back_img fills the field backImg; the quoted text names the field
        // in any error message.
        view = finder.findRequiredView(source, R.id.setting_back_img, "field 'backImg'");
        target.backImg = finder.castView(view, R.id.setting_back_img, "field 'backImg'");
        view = finder.findRequiredView(source, R.id.add_linkman, "field 'addLinkman'");
        target.addLinkman = finder.castView(view, R.id.add_linkman, "field 'addLinkman'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.backImg = null;
        target.addLinkman = null;
        target.recyclerView = null;
    }
}
