/*
 * Connects DesignStickyActivity's views and clicks to the activity. bind runs the base class
 * binding first, then looks up a required view for each id and casts it into the matching field.
 * For some ids it also installs a debouncing listener that forwards the clicked view to the
 * target's single Onclick method. unbind runs the base unbind and then nulls every field this
 * class assigns, so a field added to bind needs a matching line in unbind.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.slider.library.SliderLayout;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.FlowTagLayout;

/**
 * T is bounded by DesignStickyActivity, so the target's fields and Onclick are reached directly
 * without a cast.
 */
public class DesignStickyActivity$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.DesignStickyActivity>
        extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base class views are bound before this screen's; all lookups search within source.
        super.bind(finder, target, source);

        // One local is reused for every lookup, which lets the click-only ids below attach
        // listeners without a field.
        View view;
        // findRequiredView fails with an error naming the field when the id is absent from the
        // layout, so every id here must exist.
        view = finder.findRequiredView(source, R.id.iv_collection, "field 'mIvCollection'");
        // castView converts to the field's declared type; a layout element of another type fails
        // here rather than at first use.
        target.mIvCollection = finder.castView(view, R.id.iv_collection, "field 'mIvCollection'");
        // Lookups run in a fixed order, and the first missing id stops bind, leaving the later
        // fields unset.
        view = finder.findRequiredView(source, R.id.slider, "field 'sliderLayout'");
        target.sliderLayout = finder.castView(view, R.id.slider, "field 'sliderLayout'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
        target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
        // The description names both a field and a method because this view is stored and also
        // gets a click listener.
        view = finder.findRequiredView(source, R.id.free_tv, "field 'freeTv' and method 'Onclick'");
        target.freeTv = finder.castView(view, R.id.free_tv, "field 'freeTv'");
        // The debouncing listener drops a click that arrives right after another, so a double tap
        // reaches Onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the one Onclick shared by all these ids can
                // tell them apart only by the view it receives.
                target.Onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_source_name, "field 'mTvSourceName'");
        target.mTvSourceName = finder.castView(view, R.id.tv_source_name, "field 'mTvSourceName'");
        view = finder.findRequiredView(source, R.id.number_room_tv, "field 'numberRoomTv'");
        target.numberRoomTv = finder.castView(view, R.id.number_room_tv, "field 'numberRoomTv'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        // The field number_room_tv2 keeps the id's own spelling, unlike numberRoomTv above.
        view = finder.findRequiredView(source, R.id.number_room_tv2, "field 'number_room_tv2'");
        target.number_room_tv2 = finder.castView(view, R.id.number_room_tv2, "field 'number_room_tv2'");
        view = finder.findRequiredView(source, R.id.wholearea_tv, "field 'wholeareaTv'");
        target.wholeareaTv = finder.castView(view, R.id.wholearea_tv, "field 'wholeareaTv'");
        view = finder.findRequiredView(source, R.id.fieldwork_tv, "field 'fieldworkTv'");
        target.fieldworkTv = finder.castView(view, R.id.fieldwork_tv, "field 'fieldworkTv'");
        // featureTv takes the townname_tv view; the id decides what lands in a field, not the
        // field's name.
        view = finder.findRequiredView(source, R.id.townname_tv, "field 'featureTv'");
        target.featureTv = finder.castView(view, R.id.townname_tv, "field 'featureTv'");
        view = finder.findRequiredView(source, R.id.orientation_tv, "field 'orientationTv'");
        target.orientationTv = finder.castView(view, R.id.orientation_tv, "field 'orientationTv'");
        view = finder.findRequiredView(source, R.id.checkin_tv, "field 'checkinTv'");
        target.checkinTv = finder.castView(view, R.id.checkin_tv, "field 'checkinTv'");
        view = finder.findRequiredView(source, R.id.elevator_tv, "field 'elevatorTv'");
        target.elevatorTv = finder.castView(view, R.id.elevator_tv, "field 'elevatorTv'");
        view = finder.findRequiredView(source, R.id.area_tv, "field 'areaTv'");
        target.areaTv = finder.castView(view, R.id.area_tv, "field 'areaTv'");
        view = finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv'");
        target.detailTv = finder.castView(view, R.id.detail_tv, "field 'detailTv'");
        view = finder.findRequiredView(source, R.id.imag_lv, "field 'imagLv'");
        target.imagLv = finder.castView(view, R.id.imag_lv, "field 'imagLv'");
        view = finder.findRequiredView(source, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
        target.mayLoveRecycleView = finder.castView(view, R.id.may_love_recycle, "field 'mayLoveRecycleView'");
        // vrImg is the second view that is kept as a field and also forwards clicks.
        view = finder.findRequiredView(source, R.id.vr_img, "field 'vrImg' and method 'Onclick'");
        target.vrImg = finder.castView(view, R.id.vr_img, "field 'vrImg'");
        // Same wiring as free_tv: the view stays in its field and its clicks go to Onclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // head_img and user_head_img are separate ids, bound to headImg and userheadImg.
        view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
        target.headImg = finder.castView(view, R.id.head_img, "field 'headImg'");
        view = finder.findRequiredView(source, R.id.landlord_name, "field 'landlordName'");
        target.landlordName = finder.castView(view, R.id.landlord_name, "field 'landlordName'");
        view = finder.findRequiredView(source, R.id.masked_tv, "field 'maskedTv'");
        target.maskedTv = finder.castView(view, R.id.masked_tv, "field 'maskedTv'");
        // The id other_houser, spelled as it stands, fills otherHouse.
        view = finder.findRequiredView(source, R.id.other_houser, "field 'otherHouse'");
        target.otherHouse = finder.castView(view, R.id.other_houser, "field 'otherHouse'");
        view = finder.findRequiredView(source, R.id.other_recycle, "field 'otherRecycle'");
        target.otherRecycle = finder.castView(view, R.id.other_recycle, "field 'otherRecycle'");
        view = finder.findRequiredView(source, R.id.user_head_img, "field 'userheadImg'");
        target.userheadImg = finder.castView(view, R.id.user_head_img, "field 'userheadImg'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        // stripNumber is the third view that is both stored and clickable.
        view = finder.findRequiredView(source, R.id.strip_number, "field 'stripNumber' and method 'Onclick'");
        target.stripNumber = finder.castView(view, R.id.strip_number, "field 'stripNumber'");
        // strip_number clicks go through the same forwarding as free_tv and vr_img.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.user_ly, "field 'userLy'");
        target.userLy = finder.castView(view, R.id.user_ly, "field 'userLy'");
        view = finder.findRequiredView(source, R.id.comprehensive_tv, "field 'comprehensiveTv'");
        target.comprehensiveTv = finder.castView(view, R.id.comprehensive_tv, "field 'comprehensiveTv'");
        view = finder.findRequiredView(source, R.id.position_tv, "field 'positionTv'");
        target.positionTv = finder.castView(view, R.id.position_tv, "field 'positionTv'");
        view = finder.findRequiredView(source, R.id.serve_tv, "field 'serveTv'");
        target.serveTv = finder.castView(view, R.id.serve_tv, "field 'serveTv'");
        view = finder.findRequiredView(source, R.id.facility_tv, "field 'facilityTv'");
        target.facilityTv = finder.castView(view, R.id.facility_tv, "field 'facilityTv'");
        view = finder.findRequiredView(source, R.id.sanitation_tv, "field 'sanitationTv'");
        target.sanitationTv = finder.castView(view, R.id.sanitation_tv, "field 'sanitationTv'");
        view = finder.findRequiredView(source, R.id.ftl_details, "field 'detailsftl'");
        target.detailsftl = finder.castView(view, R.id.ftl_details, "field 'detailsftl'");
        view = finder.findRequiredView(source, R.id.evaluate_lv, "field 'evaluateLv'");
        target.evaluateLv = finder.castView(view, R.id.evaluate_lv, "field 'evaluateLv'");
        view = finder.findRequiredView(source, R.id.details_ly, "field 'detailsLy'");
        target.detailsLy = finder.castView(view, R.id.details_ly, "field 'detailsLy'");
        // setmealLy, evaluate_ly and the other layout fields are found by id alone, since the
        // lookup searches the whole tree under source.
        view = finder.findRequiredView(source, R.id.set_meal_ly, "field 'setmealLy'");
        target.setmealLy = finder.castView(view, R.id.set_meal_ly, "field 'setmealLy'");
        view = finder.findRequiredView(source, R.id.evaluate_ly, "field 'evaluate_ly'");
        target.evaluate_ly = finder.castView(view, R.id.evaluate_ly, "field 'evaluate_ly'");
        view = finder.findRequiredView(source, R.id.stylist_ly, "field 'stylistLy'");
        target.stylistLy = finder.castView(view, R.id.stylist_ly, "field 'stylistLy'");
        view = finder.findRequiredView(source, R.id.construction_recycle, "field 'constructionRecycle'");
        target.constructionRecycle = finder.castView(view, R.id.construction_recycle, "field 'constructionRecycle'");
        view = finder.findRequiredView(source, R.id.technology_recycle, "field 'technologyRecycle'");
        target.technologyRecycle = finder.castView(view, R.id.technology_recycle, "field 'technologyRecycle'");
        view = finder.findRequiredView(source, R.id.msg_number, "field 'msgNumberTv'");
        target.msgNumberTv = finder.castView(view, R.id.msg_number, "field 'msgNumberTv'");
        view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
        target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
        view = finder.findRequiredView(source, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
        target.recyclerHorizontal = finder.castView(view, R.id.recycler_horizontal, "field 'recyclerHorizontal'");
        // This is the last field lookup; from here on, ids only get listeners.
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
        // Click-only ids are kept in no field, so unbind has nothing to clear for them and their
        // listeners stay on the views.
        view = finder.findRequiredView(source, R.id.consult_button, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // iv_back and every id below reach the same Onclick, so adding a click-only id takes a new
        // block here and handling for that view in Onclick.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // btn_collection forwards clicks, while the separate iv_collection view is bound as
        // mIvCollection above.
        view = finder.findRequiredView(source, R.id.btn_collection, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // landlord_go is separate from landlordName above, and only landlord_go gets a click
        // listener.
        view = finder.findRequiredView(source, R.id.landlord_go, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // remark_on_tv forwards clicks but is not stored, so Onclick can reach it only through the
        // view it is handed.
        view = finder.findRequiredView(source, R.id.remark_on_tv, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // The order of these listener blocks has no effect, since each one sets the listener on
        // its own view.
        view = finder.findRequiredView(source, R.id.detils_rl, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        // create_button and btn_appeal after it follow the same click-only pattern.
        view = finder.findRequiredView(source, R.id.create_button, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_appeal, "method 'Onclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The base class fields are cleared first, then this class's.
        super.unbind(target);

        // After this, the fields stay null until bind runs again, so any access to them in between
        // throws a NullPointerException.
        target.mIvCollection = null;
        target.sliderLayout = null;
        target.tvSize = null;
        target.freeTv = null;
        target.mTvSourceName = null;
        target.numberRoomTv = null;
        target.tv3 = null;
        target.number_room_tv2 = null;
        target.wholeareaTv = null;
        target.fieldworkTv = null;
        target.featureTv = null;
        target.orientationTv = null;
        target.checkinTv = null;
        target.elevatorTv = null;
        target.areaTv = null;
        target.detailTv = null;
        target.imagLv = null;
        // mayLoveRecycleView, otherRecycle and the other list fields lose their view references
        // here, and this method does not touch their adapters.
        target.mayLoveRecycleView = null;
        target.vrImg = null;
        target.headImg = null;
        target.landlordName = null;
        target.maskedTv = null;
        target.otherHouse = null;
        target.otherRecycle = null;
        target.userheadImg = null;
        target.userName = null;
        target.stripNumber = null;
        target.userLy = null;
        target.comprehensiveTv = null;
        target.positionTv = null;
        target.serveTv = null;
        target.facilityTv = null;
        target.sanitationTv = null;
        // Fields are cleared in the same order bind set them, which makes a missing line easy to
        // spot.
        target.detailsftl = null;
        target.evaluateLv = null;
        target.detailsLy = null;
        target.setmealLy = null;
        target.evaluate_ly = null;
        target.stylistLy = null;
        target.constructionRecycle = null;
        target.technologyRecycle = null;
        target.msgNumberTv = null;
        target.priceTv = null;
        target.recyclerHorizontal = null;
        // tabLayout was the last field bound; the click-only views need no entry here.
        target.tabLayout = null;
    }
}
