/*
 * Binds the views of the change details screen to the fields of a ChangeDetilsActivity1 and clears
 * them again. bind first lets the swipe-refresh base binder fill its own fields, then looks up
 * each layout id in source and casts the view to the field's type. unbind calls the base first and
 * then sets each of the same fields to null, so the activity holds no view references afterwards.
 * Both methods must cover the same fields, so a field added to the activity with @Bind needs a
 * matching line in each.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * The type parameter lets subclasses of ChangeDetilsActivity1 reuse this binder, and extending the
 * base binder keeps the base class's bindings in the chain.
 */
public class ChangeDetilsActivity1$$ViewBinder<T extends ChangeDetilsActivity1> extends SwipeRefreshBaseActivity$$ViewBinder<T> {

@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
// Runs before any lookup here so the base class's views are bound first; dropping it would leave
// the base fields null.
super.bind(finder, target, source);
// One local is reused for every lookup; each found view is assigned to its field before the next
// lookup overwrites it.
View view;
// findRequiredView throws if the id is absent from source, and castView throws if the view is not
// of the field's type; the quoted field name only feeds those error messages.
view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img'");
target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");
view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'contract_nameTv'");
target.contract_nameTv = finder.castView(view, R.id.contract_name_tv, "field 'contract_nameTv'");
view = finder.findRequiredView(source, R.id.address_tv, "field 'addressTv'");
target.addressTv = finder.castView(view, R.id.address_tv, "field 'addressTv'");
view = finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
target.tagTv = finder.castView(view, R.id.tag_tv, "field 'tagTv'");
view = finder.findRequiredView(source, R.id.item_name_tv, "field 'itemNameTv'");
target.itemNameTv = finder.castView(view, R.id.item_name_tv, "field 'itemNameTv'");
view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
view = finder.findRequiredView(source, R.id.item_number_tv1, "field 'item_number_tv1'");
target.item_number_tv1 = finder.castView(view, R.id.item_number_tv1, "field 'item_number_tv1'");
view = finder.findRequiredView(source, R.id.item_state_tv1, "field 'item_state_tv1'");
target.item_state_tv1 = finder.castView(view, R.id.item_state_tv1, "field 'item_state_tv1'");
view = finder.findRequiredView(source, R.id.change_money_ly, "field 'change_money_ly'");
target.change_money_ly = finder.castView(view, R.id.change_money_ly, "field 'change_money_ly'");
view = finder.findRequiredView(source, R.id.item_number_tv2, "field 'item_number_tv2'");
target.item_number_tv2 = finder.castView(view, R.id.item_number_tv2, "field 'item_number_tv2'");
view = finder.findRequiredView(source, R.id.item_state_tv2, "field 'item_state_tv2'");
target.item_state_tv2 = finder.castView(view, R.id.item_state_tv2, "field 'item_state_tv2'");
view = finder.findRequiredView(source, R.id.confirmed_tv, "field 'confirmedTv'");
target.confirmedTv = finder.castView(view, R.id.confirmed_tv, "field 'confirmedTv'");
view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
view = finder.findRequiredView(source, R.id.img_qr, "field 'imgQr'");
target.imgQr = finder.castView(view, R.id.img_qr, "field 'imgQr'");
view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
view = finder.findRequiredView(source, R.id.tv9, "field 'tv9'");
target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
view = finder.findRequiredView(source, R.id.pic_number_tv, "field 'pic_number_tv'");
target.pic_number_tv = finder.castView(view, R.id.pic_number_tv, "field 'pic_number_tv'");
// The layout id recyclerview1 is bound to the field picLv, so the id and field names differ here
// while the others line up.
view = finder.findRequiredView(source, R.id.recyclerview1, "field 'picLv'");
target.picLv = finder.castView(view, R.id.recyclerview1, "field 'picLv'");
view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
view = finder.findRequiredView(source, R.id.recyclerview3, "field 'recyclerview3'");
target.recyclerview3 = finder.castView(view, R.id.recyclerview3, "field 'recyclerview3'");
}

@Override
public void unbind(T target) {
// Lets the base binder clear its own fields first; every assignment below then mirrors one lookup
// in bind.
super.unbind(target);
target.finish_back_img = null;
target.contract_nameTv = null;
target.addressTv = null;
target.tagTv = null;
target.itemNameTv = null;
target.typeTv = null;
target.tv1 = null;
target.tv2 = null;
target.tv3 = null;
target.tv4 = null;
target.tv5 = null;
target.item_number_tv1 = null;
target.item_state_tv1 = null;
target.change_money_ly = null;
target.item_number_tv2 = null;
target.item_state_tv2 = null;
target.confirmedTv = null;
target.tv6 = null;
target.imgQr = null;
target.tv7 = null;
target.tv8 = null;
target.tv9 = null;
target.pic_number_tv = null;
target.picLv = null;
target.recyclerview2 = null;
target.recyclerview3 = null;
}

}
