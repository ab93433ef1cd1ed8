/*
 * Connects RedactBodyActivity's annotated view fields to the views of its layout, in the form
 * ButterKnife uses. bind first lets the base binder fill the fields it owns, then looks up each id
 * in the source through the finder and stores the cast view on the target. unbind clears the base
 * fields and then sets each of these fields back to null. Between a completed bind and unbind
 * every field listed here refers to a view; before bind and after unbind they are null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * The bound T lets one binder serve RedactBodyActivity and any subclass of it. Extending the base
 * binder lets the same bind and unbind calls also handle the views the base activity declares.
 */
public class RedactBodyActivity$$ViewBinder<T extends RedactBodyActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before any lookup below, so if the base binder throws for a missing view, none of this
    // class's fields are assigned.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout has no view with this id, and its message names the
    // field given in the quoted description, so ivBack is never left silently null. castView then
    // casts to the field's declared type, here a RelativeLayout, and also throws if the view is of
    // another type.
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.finish_back_img, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.share_img, "field 'share_img'");
    target.share_img = finder.castView(view, R.id.share_img, "field 'share_img'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praise_img'");
    target.praise_img = finder.castView(view, R.id.praise_img, "field 'praise_img'");
    // The banner, the picture-category strip and later recyclerview1 are RecyclerViews. Binding
    // only stores them; the activity attaches their layout managers and adapters itself.
    view = finder.findRequiredView(source, R.id.recyclerview_banner, "field 'recyclerview_banner'");
    target.recyclerview_banner = finder.castView(view, R.id.recyclerview_banner, "field 'recyclerview_banner'");
    view = finder.findRequiredView(source, R.id.type_lv, "field 'type_lv'");
    target.type_lv = finder.castView(view, R.id.type_lv, "field 'type_lv'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.level_tv, "field 'level_tv'");
    target.level_tv = finder.castView(view, R.id.level_tv, "field 'level_tv'");
    view = finder.findRequiredView(source, R.id.houseType_tv, "field 'houseType_tv'");
    target.houseType_tv = finder.castView(view, R.id.houseType_tv, "field 'houseType_tv'");
    view = finder.findRequiredView(source, R.id.top_ly, "field 'top_ly'");
    target.top_ly = finder.castView(view, R.id.top_ly, "field 'top_ly'");
    view = finder.findRequiredView(source, R.id.introduce_ly, "field 'introduce_ly'");
    target.introduce_ly = finder.castView(view, R.id.introduce_ly, "field 'introduce_ly'");
    view = finder.findRequiredView(source, R.id.add_area_ly, "field 'add_area_ly'");
    target.add_area_ly = finder.castView(view, R.id.add_area_ly, "field 'add_area_ly'");
    view = finder.findRequiredView(source, R.id.tv_source_name, "field 'tv_source_name'");
    target.tv_source_name = finder.castView(view, R.id.tv_source_name, "field 'tv_source_name'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_tv = finder.castView(view, R.id.content_tv, "field 'content_tv'");
    // The layout map group: its container plus the width, depth and total-area labels, which
    // initView fills from the server's layout data.
    view = finder.findRequiredView(source, R.id.layoutMap_ly, "field 'layoutMap_ly'");
    target.layoutMap_ly = finder.castView(view, R.id.layoutMap_ly, "field 'layoutMap_ly'");
    view = finder.findRequiredView(source, R.id.wideFace_tv, "field 'wideFace_tv'");
    target.wideFace_tv = finder.castView(view, R.id.wideFace_tv, "field 'wideFace_tv'");
    view = finder.findRequiredView(source, R.id.depth_tv, "field 'depth_tv'");
    target.depth_tv = finder.castView(view, R.id.depth_tv, "field 'depth_tv'");
    view = finder.findRequiredView(source, R.id.allArea_tv, "field 'allArea_tv'");
    target.allArea_tv = finder.castView(view, R.id.allArea_tv, "field 'allArea_tv'");
    // Each floor has a container and an area label; initView hides a floor's container when that
    // floor's area comes back as "0.0".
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
    view = finder.findRequiredView(source, R.id.flow_tv, "field 'flow_tv'");
    target.flow_tv = finder.castView(view, R.id.flow_tv, "field 'flow_tv'");
    view = finder.findRequiredView(source, R.id.add_layout, "field 'add_layout'");
    target.add_layout = finder.castView(view, R.id.add_layout, "field 'add_layout'");
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    // Discount views: the container, the original price, the saving and the rate, which initView
    // and getPrice show or hide by their discount checks.
    view = finder.findRequiredView(source, R.id.discount_ly, "field 'discount_ly'");
    target.discount_ly = finder.castView(view, R.id.discount_ly, "field 'discount_ly'");
    view = finder.findRequiredView(source, R.id.yuanjia_tv, "field 'yuanjia_tv'");
    target.yuanjia_tv = finder.castView(view, R.id.yuanjia_tv, "field 'yuanjia_tv'");
    view = finder.findRequiredView(source, R.id.jieyue_tv, "field 'jieyue_tv'");
    target.jieyue_tv = finder.castView(view, R.id.jieyue_tv, "field 'jieyue_tv'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'");
    target.discount_tv = finder.castView(view, R.id.discount_tv, "field 'discount_tv'");
    // The minus and plus images on either side of area_tv form the activity's area stepper.
    view = finder.findRequiredView(source, R.id.jian_img, "field 'jian_img'");
    target.jian_img = finder.castView(view, R.id.jian_img, "field 'jian_img'");
    view = finder.findRequiredView(source, R.id.area_tv, "field 'area_tv'");
    target.area_tv = finder.castView(view, R.id.area_tv, "field 'area_tv'");
    view = finder.findRequiredView(source, R.id.jia_img, "field 'jia_img'");
    target.jia_img = finder.castView(view, R.id.jia_img, "field 'jia_img'");
    view = finder.findRequiredView(source, R.id.totalPrice_tv, "field 'totalPrice_tv'");
    target.totalPrice_tv = finder.castView(view, R.id.totalPrice_tv, "field 'totalPrice_tv'");
    view = finder.findRequiredView(source, R.id.unitPrice_tv, "field 'unitPrice_tv'");
    target.unitPrice_tv = finder.castView(view, R.id.unitPrice_tv, "field 'unitPrice_tv'");
    // The three action buttons: preview, save as a quotation and buy. For a guest, each one opens
    // the login screen instead.
    view = finder.findRequiredView(source, R.id.preview_btn, "field 'preview_btn'");
    target.preview_btn = finder.castView(view, R.id.preview_btn, "field 'preview_btn'");
    view = finder.findRequiredView(source, R.id.add_btn, "field 'add_btn'");
    target.add_btn = finder.castView(view, R.id.add_btn, "field 'add_btn'");
    view = finder.findRequiredView(source, R.id.shop_btn, "field 'shop_btn'");
    target.shop_btn = finder.castView(view, R.id.shop_btn, "field 'shop_btn'");
  }

  /**
   * Drops the view references so the activity no longer holds its views after unbinding.
   */
  @Override
  public void unbind(T target) {
    // The base fields are cleared first, which mirrors bind, where they were filled first.
    super.unbind(target);

    target.ivBack = null;
    target.share_img = null;
    target.praise_img = null;
    target.recyclerview_banner = null;
    target.type_lv = null;
    target.tvSize = null;
    target.level_tv = null;
    target.houseType_tv = null;
    target.top_ly = null;
    target.introduce_ly = null;
    target.add_area_ly = null;
    target.tv_source_name = null;
    target.content_tv = null;
    target.layoutMap_ly = null;
    target.wideFace_tv = null;
    target.depth_tv = null;
    target.allArea_tv = null;
    target.one_ly = null;
    target.oneArea_tv = null;
    target.two_ly = null;
    target.twoArea_tv = null;
    target.three_ly = null;
    target.threeArea_tv = null;
    target.flow_tv = null;
    target.add_layout = null;
    target.recyclerview1 = null;
    target.discount_ly = null;
    target.yuanjia_tv = null;
    target.jieyue_tv = null;
    target.discount_tv = null;
    target.jian_img = null;
    target.area_tv = null;
    target.jia_img = null;
    target.totalPrice_tv = null;
    target.unitPrice_tv = null;
    target.preview_btn = null;
    target.add_btn = null;
    target.shop_btn = null;
  }
}
