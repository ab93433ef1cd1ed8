/*
 * Binds OrderFillInActivity's views and click handlers for ButterKnife. bind calls the superclass
 * binder first, then looks up each id in source, casts it to its field's type and stores it on the
 * target. Four ids (tv_size, site_tv, finish_back_img, btn_see_house) get a
 * DebouncingOnClickListener that forwards to target.Onclick, which tells them apart by view id.
 * unbind reverses the field assignments after the superclass has unbound its own.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;

public class OrderFillInActivity$$ViewBinder<T extends com.obtatix.huajianzhu.ui.activity.OrderFillInActivity> extends com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView/castView pair reads one id. The quoted description, such as "field
   * 'imgBg'", is the text ButterKnife reports if that lookup fails. Note that R.id.list_view fills
   * appearanceRecycle.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.iv_image, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.centent_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.centent_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.feature_recycle, "field 'featureRecycle'");
    target.featureRecycle = finder.castView(view, R.id.feature_recycle, "field 'featureRecycle'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'appearanceRecycle'");
    target.appearanceRecycle = finder.castView(view, R.id.list_view, "field 'appearanceRecycle'");
    view = finder.findRequiredView(source, R.id.installations_recycle, "field 'installationsRecycle'");
    target.installationsRecycle = finder.castView(view, R.id.installations_recycle, "field 'installationsRecycle'");
    view = finder.findRequiredView(source, R.id.checklist_recycle, "field 'checklistRecycle'");
    target.checklistRecycle = finder.castView(view, R.id.checklist_recycle, "field 'checklistRecycle'");
    view = finder.findRequiredView(source, R.id.real_name_et, "field 'realNameEt'");
    target.realNameEt = finder.castView(view, R.id.real_name_et, "field 'realNameEt'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    // One lookup serves both the tvSize field and its click listener, so the stored field and the
    // clickable view are the same object. site_tv below works the same way.
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'Onclick'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.site_tv, "field 'tvSite' and method 'Onclick'");
    target.tvSite = finder.castView(view, R.id.site_tv, "field 'tvSite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    // finish_back_img and btn_see_house are looked up only to attach listeners and are not kept in
    // fields.
    view = finder.findRequiredView(source, R.id.finish_back_img, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_see_house, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Onclick(p0);
        }
      });
  }

  /**
   * Clears exactly the twelve fields set in bind. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.imgBg = null;
    target.titleTv = null;
    target.contentTv = null;
    target.featureRecycle = null;
    target.appearanceRecycle = null;
    target.installationsRecycle = null;
    target.checklistRecycle = null;
    target.realNameEt = null;
    target.phoneEt = null;
    target.tvSize = null;
    target.tvSite = null;
    target.priceTv = null;
  }
}
