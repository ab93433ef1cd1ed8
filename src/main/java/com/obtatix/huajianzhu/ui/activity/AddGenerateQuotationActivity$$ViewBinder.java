/*
 * Binds each @Bind field of AddGenerateQuotationActivity to its view from the layout, and later
 * drops those references. bind lets the base binder fill the SwipeRefreshBaseActivity fields
 * first. It then finds each field's view by id with findRequiredView and casts it to the field's
 * type with castView. unbind mirrors this: it runs the base unbind, then sets every field bound
 * here to null. The binder is in the activity's package and assigns the fields directly, so those
 * fields cannot be private.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve AddGenerateQuotationActivity and any subclass of it.
 * Extending the base binder keeps the inherited fields bound as well.
 */
public class AddGenerateQuotationActivity$$ViewBinder<T extends AddGenerateQuotationActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base fields are bound before this class's own fields. The lookups below do not
        // depend on each other, so their order is free.
        super.bind(finder, target, source);
        // One local is reused for every lookup, since each view is needed only until it is cast
        // and stored.
        View view;
        // findRequiredView throws an exception naming the quoted field when source has no view
        // with this id. A layout missing any of these ids stops binding at that line instead of
        // leaving a null field.
        view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img'");
        // castView casts to the field's declared type, here RelativeLayout. A layout that puts a
        // different view class under this id fails at this point.
        target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");

        view = finder.findRequiredView(source, R.id.top_rl, "field 'top_rl'");
        target.top_rl = finder.castView(view, R.id.top_rl, "field 'top_rl'");

        view = finder.findRequiredView(source, R.id.add_layout, "field 'add_layout'");
        target.add_layout = finder.castView(view, R.id.add_layout, "field 'add_layout'");

        view = finder.findRequiredView(source, R.id.flow_tv, "field 'flow_tv'");
        target.flow_tv = finder.castView(view, R.id.flow_tv, "field 'flow_tv'");

        view = finder.findRequiredView(source, R.id.allArea_tv, "field 'allArea_tv'");
        target.allArea_tv = finder.castView(view, R.id.allArea_tv, "field 'allArea_tv'");

        view = finder.findRequiredView(source, R.id.depth_tv, "field 'depth_tv'");
        target.depth_tv = finder.castView(view, R.id.depth_tv, "field 'depth_tv'");

        view = finder.findRequiredView(source, R.id.wideFace_tv, "field 'wideFace_tv'");
        target.wideFace_tv = finder.castView(view, R.id.wideFace_tv, "field 'wideFace_tv'");

        view = finder.findRequiredView(source, R.id.one_ly, "field 'one_ly'");
        target.one_ly = finder.castView(view, R.id.one_ly, "field 'one_ly'");

        view = finder.findRequiredView(source, R.id.oneArea_tv, "field 'oneArea_tv'");
        target.oneArea_tv = finder.castView(view, R.id.oneArea_tv, "field 'oneArea_tv'");

        view = finder.findRequiredView(source, R.id.two_ly, "field 'two_ly'");
        target.two_ly = finder.castView(view, R.id.two_ly, "field 'two_ly'");

        view = finder.findRequiredView(source, R.id.twoArea_tv, "field 'twoArea_tv'");
        target.twoArea_tv = finder.castView(view, R.id.twoArea_tv, "field 'twoArea_tv'");

        view = finder.findRequiredView(source, R.id.three_ly, "field 'three_ly'");
        target.three_ly = finder.castView(view, R.id.three_ly, "field 'three_ly'");

        view = finder.findRequiredView(source, R.id.threeArea_tv, "field 'threeArea_tv'");
        target.threeArea_tv = finder.castView(view, R.id.threeArea_tv, "field 'threeArea_tv'");

        // The RecyclerView is the one the activity gives a LinearLayoutManager and OneAdapter
        // right after binding.
        view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
        target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");

        view = finder.findRequiredView(source, R.id.totalPrice_tv, "field 'totalPrice_tv'");
        target.totalPrice_tv = finder.castView(view, R.id.totalPrice_tv, "field 'totalPrice_tv'");

        view = finder.findRequiredView(source, R.id.unitPrice_tv, "field 'unitPrice_tv'");
        target.unitPrice_tv = finder.castView(view, R.id.unitPrice_tv, "field 'unitPrice_tv'");

        view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'");
        target.discount_tv = finder.castView(view, R.id.discount_tv, "field 'discount_tv'");
        view = finder.findRequiredView(source, R.id.jieyue_tv, "field 'jieyue_tv'");
        target.jieyue_tv = finder.castView(view, R.id.jieyue_tv, "field 'jieyue_tv'");
        view = finder.findRequiredView(source, R.id.yuanjia_tv, "field 'yuanjia_tv'");
        target.yuanjia_tv = finder.castView(view, R.id.yuanjia_tv, "field 'yuanjia_tv'");

        view = finder.findRequiredView(source, R.id.discount_ly, "field 'discount_ly'");
        target.discount_ly = finder.castView(view, R.id.discount_ly, "field 'discount_ly'");

        view = finder.findRequiredView(source, R.id.preview_btn, "field 'preview_btn'");
        target.preview_btn = finder.castView(view, R.id.preview_btn, "field 'preview_btn'");

        view = finder.findRequiredView(source, R.id.add_btn, "field 'add_btn'");
        target.add_btn = finder.castView(view, R.id.add_btn, "field 'add_btn'");

        view = finder.findRequiredView(source, R.id.shop_btn, "field 'shop_btn'");
        target.shop_btn = finder.castView(view, R.id.shop_btn, "field 'shop_btn'");
    }

    @Override
    public void unbind(T target) {
        // The base class is unbound first, then this class's own fields are cleared.
        super.unbind(target);

        // Nulling each field releases the activity's hold on the views. This list must match the
        // fields bound in bind, one for one, or a reference is left behind.
        target.finish_back_img = null;
        target.top_rl = null;
        target.add_layout = null;
        target.flow_tv = null;
        target.allArea_tv = null;
        target.depth_tv = null;
        target.wideFace_tv = null;
        target.one_ly = null;
        target.oneArea_tv = null;
        target.two_ly = null;
        target.twoArea_tv = null;
        target.three_ly = null;
        target.threeArea_tv = null;
        target.recyclerview1 = null;
        target.totalPrice_tv = null;
        target.unitPrice_tv = null;
        target.discount_tv = null;
        target.jieyue_tv = null;
        target.yuanjia_tv = null;
        target.discount_ly = null;
        target.preview_btn = null;
        target.add_btn = null;
        target.shop_btn = null;
    }
}
