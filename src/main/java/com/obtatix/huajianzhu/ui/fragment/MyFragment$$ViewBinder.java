/*
 * Connects MyFragment's view fields and click handling to its inflated layout. bind first lets the
 * parent binder attach the base fragment's views. It then looks up each required view by id, casts
 * it into the matching field, and routes clicks on thirteen views to the fragment's single OnClick
 * method, which switches on the view id. unbind clears the ten stored fields after the parent
 * clears its own, so it belongs after bind on the same target.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class MyFragment$$ViewBinder<T extends MyFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  /**
   * source is the view or activity the finder searches, and target is the fragment that receives
   * the fields. Every lookup goes through findRequiredView, so a layout missing any of these ids
   * fails binding with an error naming the field or method in the description string, instead of
   * leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields inherited from SwipeRefreshBaseFragment are bound before this
    // subclass adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.huafen_rl, "field 'huafenRl'");
    target.huafenRl = finder.castView(view, R.id.huafen_rl, "field 'huafenRl'");
    view = finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'");
    target.numberTv = finder.castView(view, R.id.number_tv, "field 'numberTv'");
    view = finder.findRequiredView(source, R.id.xiadan_tv, "field 'xiadanTv'");
    target.xiadanTv = finder.castView(view, R.id.xiadan_tv, "field 'xiadanTv'");
    view = finder.findRequiredView(source, R.id.centent_tv1, "field 'cententTv1'");
    target.cententTv1 = finder.castView(view, R.id.centent_tv1, "field 'cententTv1'");
    view = finder.findRequiredView(source, R.id.centent_tv2, "field 'cententTv2'");
    target.cententTv2 = finder.castView(view, R.id.centent_tv2, "field 'cententTv2'");
    // This view is both stored and clickable, which is why its description names both the field
    // and the method. The same local view gets its listener before the variable is reused for the
    // next lookup.
    view = finder.findRequiredView(source, R.id.setting_img, "field 'settingImg' and method 'OnClick'");
    target.settingImg = finder.castView(view, R.id.setting_img, "field 'settingImg'");
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_img, "field 'mHead'");
    target.mHead = finder.castView(view, R.id.head_img, "field 'mHead'");
    view = finder.findRequiredView(source, R.id.log_type, "field 'mNickName' and method 'OnClick'");
    target.mNickName = finder.castView(view, R.id.log_type, "field 'mNickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zxjl, "field 'rl_zxjl' and method 'OnClick'");
    target.rl_zxjl = finder.castView(view, R.id.rl_zxjl, "field 'rl_zxjl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aikf_ly, "field 'aikf_ly' and method 'OnClick'");
    target.aikf_ly = finder.castView(view, R.id.aikf_ly, "field 'aikf_ly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on the views are bound only for clicks. No field holds them, so unbind has nothing
    // to clear for them and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.amend_img, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.see_order, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_collen, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_1, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_3, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_4, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_5, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.record_ly, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Nulls the ten view fields so the fragment stops referencing views of a destroyed layout; click
   * listeners remain set on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.huafenRl = null;
    target.numberTv = null;
    target.xiadanTv = null;
    target.cententTv1 = null;
    target.cententTv2 = null;
    target.settingImg = null;
    target.mHead = null;
    target.mNickName = null;
    target.rl_zxjl = null;
    target.aikf_ly = null;
  }
}
