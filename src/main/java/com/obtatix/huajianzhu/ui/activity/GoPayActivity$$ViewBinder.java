/*
 * Binds GoPayActivity's views and click handler. bind first lets the superclass bind its own
 * views. It then looks up six required views by id, casts them into the activity's fields, and
 * gives four more views listeners that all forward to target.onClick. unbind reverses only the
 * field assignments.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class GoPayActivity$$ViewBinder<T extends GoPayActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView fails with the given description if the id is absent from source, so a
   * layout missing any of these ids breaks binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wxpay_radiobt, "field 'wxpay_radiobt'");
    target.wxpay_radiobt = finder.castView(view, R.id.wxpay_radiobt, "field 'wxpay_radiobt'");
    view = finder.findRequiredView(source, R.id.alipay_radiobtn, "field 'alipay_radiobt'");
    // The alipay_radiobt field is filled from the id alipay_radiobtn; castView converts to the
    // field's declared type.
    target.alipay_radiobt = finder.castView(view, R.id.alipay_radiobtn, "field 'alipay_radiobt'");
    view = finder.findRequiredView(source, R.id.price_tv1, "field 'priceTv1'");
    target.priceTv1 = finder.castView(view, R.id.price_tv1, "field 'priceTv1'");
    view = finder.findRequiredView(source, R.id.price_tv2, "field 'priceTv2'");
    target.priceTv2 = finder.castView(view, R.id.price_tv2, "field 'priceTv2'");
    view = finder.findRequiredView(source, R.id.price_tv3, "field 'priceTv3'");
    target.priceTv3 = finder.castView(view, R.id.price_tv3, "field 'priceTv3'");
    view = finder.findRequiredView(source, R.id.price_tv4, "field 'priceTv4'");
    target.priceTv4 = finder.castView(view, R.id.price_tv4, "field 'priceTv4'");
    view = finder.findRequiredView(source, R.id.pay_way_back_img, "method 'onClick'");
    // Each DebouncingOnClickListener drops a click that arrives while an earlier debounced click
    // is still being handled. It passes the view on, and onClick picks the action by the view's
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_submit_tv, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wxpay_ly, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.alipay_ly, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the six fields are cleared; the click listeners set in bind stay on their views.
    target.wxpay_radiobt = null;
    target.alipay_radiobt = null;
    target.priceTv1 = null;
    target.priceTv2 = null;
    target.priceTv3 = null;
    target.priceTv4 = null;
  }
}
