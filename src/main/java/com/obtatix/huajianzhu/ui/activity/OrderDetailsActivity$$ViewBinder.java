/*
 * Binds the order-details screen's views to their fields on the activity and routes its clicks to
 * the activity's single OnClick handler. bind first lets the base binder attach the base
 * activity's views, then looks up each view by id in the source and casts it to the field's type.
 * again_order_tv is both stored in a field and given a click listener, and four other views are
 * looked up only to receive click listeners. unbind reverses the field part after the base binder
 * clears its own fields, and leaves the listeners attached.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * T is bounded by OrderDetailsActivity so this binder also accepts subclasses, and it extends the
 * base binder so the base activity's bindings run as part of each call.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity>
        extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base bindings run first, so base-class fields are already set when this method
        // stores its own.
        super.bind(finder, target, source);
        // findRequiredView throws, naming the quoted description, when the id is missing from
        // source, and castView throws with the same description when the view is not of the
        // field's type, so a layout that lacks or retypes any of these ids fails here rather than
        // later with a null field.
        target.accomplishLy = finder.castView(
                finder.findRequiredView(source, R.id.accomplish_ly, "field 'accomplishLy'"),
                R.id.accomplish_ly, "field 'accomplishLy'");
        target.orderType1 = finder.castView(
                finder.findRequiredView(source, R.id.order_type1, "field 'orderType1'"),
                R.id.order_type1, "field 'orderType1'");
        target.imger = finder.castView(
                finder.findRequiredView(source, R.id.iv_image, "field 'imger'"),
                R.id.iv_image, "field 'imger'");
        target.titleTv = finder.castView(
                finder.findRequiredView(source, R.id.title_name_tv, "field 'titleTv'"),
                R.id.title_name_tv, "field 'titleTv'");
        target.completeDate_minute_tv = finder.castView(
                finder.findRequiredView(source, R.id.completeDate_minute_tv, "field 'completeDate_minute_tv'"),
                R.id.completeDate_minute_tv, "field 'completeDate_minute_tv'");
        target.completeDate_year_tv = finder.castView(
                finder.findRequiredView(source, R.id.completeDate_year_tv, "field 'completeDate_year_tv'"),
                R.id.completeDate_year_tv, "field 'completeDate_year_tv'");
        target.completeDate_stylist_tv = finder.castView(
                finder.findRequiredView(source, R.id.completeDate_stylist_tv, "field 'completeDate_stylist_tv'"),
                R.id.completeDate_stylist_tv, "field 'completeDate_stylist_tv'");
        target.allocateDate_stylist_tv = finder.castView(
                finder.findRequiredView(source, R.id.allocateDate_stylist_tv, "field 'allocateDate_stylist_tv'"),
                R.id.allocateDate_stylist_tv, "field 'allocateDate_stylist_tv'");
        target.allocateDate_year_tv = finder.castView(
                finder.findRequiredView(source, R.id.allocateDate_year_tv, "field 'allocateDate_year_tv'"),
                R.id.allocateDate_year_tv, "field 'allocateDate_year_tv'");
        target.allocateDate_minute_tv = finder.castView(
                finder.findRequiredView(source, R.id.allocateDate_minute_tv, "field 'allocateDate_minute_tv'"),
                R.id.allocateDate_minute_tv, "field 'allocateDate_minute_tv'");
        target.start_minute_tv = finder.castView(
                finder.findRequiredView(source, R.id.start_minute_tv, "field 'start_minute_tv'"),
                R.id.start_minute_tv, "field 'start_minute_tv'");
        target.start_year_tv = finder.castView(
                finder.findRequiredView(source, R.id.start_year_tv, "field 'start_year_tv'"),
                R.id.start_year_tv, "field 'start_year_tv'");
        // A single lookup serves both the field and the click listener, so the description names
        // both in any error it raises.
        View againOrderView = finder.findRequiredView(source, R.id.again_order_tv,
                "field 'again_order_tv' and method 'OnClick'");
        target.again_order_tv = finder.castView(againOrderView, R.id.again_order_tv, "field 'again_order_tv'");
        // ButterKnife's DebouncingOnClickListener drops further clicks on any of its listeners
        // until the main thread's next posted task runs, so a quick double tap reaches OnClick
        // only once.
        againOrderView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // All five listeners forward to the same OnClick, which picks its action
                        // from the clicked view's id.
                        target.OnClick(p0);
                    }
                });
        target.checkInTime = finder.castView(
                finder.findRequiredView(source, R.id.check_in_time, "field 'checkInTime'"),
                R.id.check_in_time, "field 'checkInTime'");
        target.checkInMoney = finder.castView(
                finder.findRequiredView(source, R.id.check_money_tv, "field 'checkInMoney'"),
                R.id.check_money_tv, "field 'checkInMoney'");
        target.headLandlord = finder.castView(
                finder.findRequiredView(source, R.id.landlord_head_img, "field 'headLandlord'"),
                R.id.landlord_head_img, "field 'headLandlord'");
        target.landlordName = finder.castView(
                finder.findRequiredView(source, R.id.landlord_name_tv, "field 'landlordName'"),
                R.id.landlord_name_tv, "field 'landlordName'");
        target.orderNumer = finder.castView(
                finder.findRequiredView(source, R.id.order_number_tv, "field 'orderNumer'"),
                R.id.order_number_tv, "field 'orderNumer'");
        target.orderTime = finder.castView(
                finder.findRequiredView(source, R.id.order_time_tv, "field 'orderTime'"),
                R.id.order_time_tv, "field 'orderTime'");
        target.appearanceRecycle = finder.castView(
                finder.findRequiredView(source, R.id.window_recycle, "field 'appearanceRecycle'"),
                R.id.window_recycle, "field 'appearanceRecycle'");
        target.deliveryStatusTv = finder.castView(
                finder.findRequiredView(source, R.id.deliverystatus_tv, "field 'deliveryStatusTv'"),
                R.id.deliverystatus_tv, "field 'deliveryStatusTv'");
        target.materialTypeTv = finder.castView(
                finder.findRequiredView(source, R.id.materialtype_tv, "field 'materialTypeTv'"),
                R.id.materialtype_tv, "field 'materialTypeTv'");
        target.materialsRecycle = finder.castView(
                finder.findRequiredView(source, R.id.lv_materials, "field 'materialsRecycle'"),
                R.id.lv_materials, "field 'materialsRecycle'");
        target.three_step_ly = finder.castView(
                finder.findRequiredView(source, R.id.three_step_ly, "field 'three_step_ly'"),
                R.id.three_step_ly, "field 'three_step_ly'");
        target.two_step_ly = finder.castView(
                finder.findRequiredView(source, R.id.two_step_ly, "field 'two_step_ly'"),
                R.id.two_step_ly, "field 'two_step_ly'");
        target.one_step_ly = finder.castView(
                finder.findRequiredView(source, R.id.one_step_ly, "field 'one_step_ly'"),
                R.id.one_step_ly, "field 'one_step_ly'");
        // These four views are bound for clicks only, with no field, so unbind has nothing to
        // clear for them.
        finder.<View>findRequiredView(source, R.id.finish_back_img, "method 'OnClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }
                });
        finder.<View>findRequiredView(source, R.id.call_service_img, "method 'OnClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }
                });
        finder.<View>findRequiredView(source, R.id.detils_tv, "method 'OnClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }
                });
        finder.<View>findRequiredView(source, R.id.phone_call_landlord_img, "method 'OnClick'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.OnClick(p0);
                    }
                });
    }

    /**
     * Clears every field that bind set, except that the base binder clears its own fields first,
     * so the activity stops holding these views after unbind.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.accomplishLy = null;
        target.orderType1 = null;
        target.imger = null;
        target.titleTv = null;
        target.completeDate_minute_tv = null;
        target.completeDate_year_tv = null;
        target.completeDate_stylist_tv = null;
        target.allocateDate_stylist_tv = null;
        target.allocateDate_year_tv = null;
        target.allocateDate_minute_tv = null;
        target.start_minute_tv = null;
        target.start_year_tv = null;
        // Only the field is cleared, so the click listener set in bind stays on the view.
        target.again_order_tv = null;
        target.checkInTime = null;
        target.checkInMoney = null;
        target.headLandlord = null;
        target.landlordName = null;
        target.orderNumer = null;
        target.orderTime = null;
        target.appearanceRecycle = null;
        target.deliveryStatusTv = null;
        target.materialTypeTv = null;
        target.materialsRecycle = null;
        target.three_step_ly = null;
        target.two_step_ly = null;
        target.one_step_ly = null;
    }
}
