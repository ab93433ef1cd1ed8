/*
 * Binds ModeOfPaymentActivity's views after the base binder has run. It looks up the two radio
 * buttons and the price text by id and assigns them to the activity's fields. It sends clicks on
 * four views to target.onClick through one debouncing listener. findRequiredView throws when an id
 * is missing from the inflated layout, and the quoted name labels that error. unbind clears the
 * three fields but leaves the click listeners attached.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class ModeOfPaymentActivity$$ViewBinder<T extends ModeOfPaymentActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so inherited fields are bound before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wxpay_radiobt, "field 'wxpay_radiobt'");
    target.wxpay_radiobt = finder.castView(view, R.id.wxpay_radiobt, "field 'wxpay_radiobt'");
    view = finder.findRequiredView(source, R.id.alipay_radiobtn, "field 'alipay_radiobt'");
    target.alipay_radiobt = finder.castView(view, R.id.alipay_radiobtn, "field 'alipay_radiobt'");
    view = finder.findRequiredView(source, R.id.price_tv1, "field 'priceTv1'");
    target.priceTv1 = finder.castView(view, R.id.price_tv1, "field 'priceTv1'");
    // All four views share one listener, so rapid repeat taps are dropped; a double tap on submit,
    // for example, starts only one payment call.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    finder.<View>findRequiredView(source, R.id.pay_way_back_img, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.pay_submit_tv, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.wxpay_ly, "method 'onClick'").setOnClickListener(click);
    finder.<View>findRequiredView(source, R.id.alipay_ly, "method 'onClick'").setOnClickListener(click);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only these fields are nulled here; the listeners set in bind stay on their views.
    target.wxpay_radiobt = null;
    target.alipay_radiobt = null;
    target.priceTv1 = null;
  }
}
