/*
 * Binds AddItemActivity's layout views into its fields and sends their clicks to its single
 * OnClick method, after the base binder has bound its own views. bind looks up each required view
 * by id and casts it to the field's type. Where a view is listed for 'OnClick', bind also gives it
 * a DebouncingOnClickListener that passes the tapped view to target.OnClick, so the switch on view
 * id there decides what happens. unbind clears the fields that bind stored, running after the base
 * unbind.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class AddItemActivity$$ViewBinder<T extends AddItemActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared in SwipeRefreshBaseActivity are set
        // before this class's fields; unbind keeps the same order.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // goes into the error message. A layout without location_tv therefore fails at bind time
        // rather than later through a null field.
        view = finder.findRequiredView(source, R.id.location_tv, "field 'locationTv' and method 'OnClick'");
        // castView casts the found view to the field's declared type; a view of an incompatible
        // type fails here, reported with the same description.
        target.locationTv = finder.castView(view, R.id.location_tv, "field 'locationTv'");
        // The debouncing listener ignores clicks that arrive before its posted reset runs, so a
        // quick double tap on this view reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // Every listener in this method forwards to the same OnClick and passes the
                // clicked view, and OnClick tells them apart by getId().
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.construction_tv, "field 'constructionTv' and method 'OnClick'");
        target.constructionTv = finder.castView(view, R.id.construction_tv, "field 'constructionTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jian1, "field 'tvJian1' and method 'OnClick'");
        target.tvJian1 = finder.castView(view, R.id.tv_jian1, "field 'tvJian1'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tv_count and tv_count2 are bound as fields only, with no listener; the numbers they show
        // are changed by the tv_jian and tv_jia buttons through OnClick.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'conunt1'");
        target.conunt1 = finder.castView(view, R.id.tv_count, "field 'conunt1'");
        view = finder.findRequiredView(source, R.id.tv_jian2, "field 'tvJian2' and method 'OnClick'");
        target.tvJian2 = finder.castView(view, R.id.tv_jian2, "field 'tvJian2'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_count2, "field 'conunt2'");
        target.conunt2 = finder.castView(view, R.id.tv_count2, "field 'conunt2'");
        view = finder.findRequiredView(source, R.id.area_tv, "field 'areaEt'");
        target.areaEt = finder.castView(view, R.id.area_tv, "field 'areaEt'");
        view = finder.findRequiredView(source, R.id.counselor_tv, "field 'counselorTv' and method 'OnClick'");
        target.counselorTv = finder.castView(view, R.id.counselor_tv, "field 'counselorTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.floor_tv, "field 'floorTv' and method 'OnClick'");
        target.floorTv = finder.castView(view, R.id.floor_tv, "field 'floorTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_hoursing_comment, "field 'commentEt'");
        target.commentEt = finder.castView(view, R.id.et_hoursing_comment, "field 'commentEt'");
        view = finder.findRequiredView(source, R.id.owner_et, "field 'ownerEt'");
        target.ownerEt = finder.castView(view, R.id.owner_et, "field 'ownerEt'");
        view = finder.findRequiredView(source, R.id.owner_phone_tv, "field 'ownerPhoneTv'");
        target.ownerPhoneTv = finder.castView(view, R.id.owner_phone_tv, "field 'ownerPhoneTv'");
        view = finder.findRequiredView(source, R.id.wxpay_radiobt, "field 'wxpay_radiobt'");
        target.wxpay_radiobt = finder.castView(view, R.id.wxpay_radiobt, "field 'wxpay_radiobt'");
        view = finder.findRequiredView(source, R.id.alipay_radiobtn, "field 'alipay_radiobt'");
        target.alipay_radiobt = finder.castView(view, R.id.alipay_radiobtn, "field 'alipay_radiobt'");
        // From here on the views are not kept in fields and only get a click listener, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back_img, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jia1, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jia2, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.alipay_ly, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wxpay_ly, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.submit_tv, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.go_amend_tv, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

    }

    @Override
    public void unbind(T target) {
        // Nulls the fourteen fields bound above. The click listeners set in bind stay on their
        // views; only the activity's references are dropped.
        super.unbind(target);
        target.locationTv = null;
        target.constructionTv = null;
        target.tvJian1 = null;
        target.conunt1 = null;
        target.tvJian2 = null;
        target.conunt2 = null;
        target.areaEt = null;
        target.counselorTv = null;
        target.floorTv = null;
        target.commentEt = null;
        target.ownerEt = null;
        target.ownerPhoneTv = null;
        target.wxpay_radiobt = null;
        target.alipay_radiobt = null;
    }
}
