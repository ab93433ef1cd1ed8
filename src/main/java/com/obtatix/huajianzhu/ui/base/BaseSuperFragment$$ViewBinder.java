/*
 * Fills the toolbar fields of a BaseSuperFragment from a layout and clears them again. Every id is
 * looked up as optional, so a layout that lacks part of the toolbar leaves that field null instead
 * of failing. bind also gives the back area a debounced click handler that calls onClickBack.
 * unbind resets all seven fields to null so the fragment holds no views afterwards.
 */
package com.obtatix.huajianzhu.ui.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obtatix.huajianzhu.R;

public class BaseSuperFragment$$ViewBinder<T extends com.obtatix.huajianzhu.ui.base.BaseSuperFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_toolbar_title, null);
    target.mToolBarTtitle = finder.castView(view, R.id.tv_toolbar_title, "field 'mToolBarTtitle'");
    view = finder.findOptionalView(source, R.id.rl_toolbar_func, null);
    target.mToolbarFuncRl = finder.castView(view, R.id.rl_toolbar_func, "field 'mToolbarFuncRl'");
    view = finder.findOptionalView(source, R.id.iv_toolbar_func, null);
    target.mToolbarFuncIv = finder.castView(view, R.id.iv_toolbar_func, "field 'mToolbarFuncIv'");
    view = finder.findOptionalView(source, R.id.ll_toolbar_search, null);
    target.mLLSearch = finder.castView(view, R.id.ll_toolbar_search, "field 'mLLSearch'");
    view = finder.findOptionalView(source, R.id.et_search, null);
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findOptionalView(source, R.id.tv_toolbar, null);
    target.mToolbarFuncTv = finder.castView(view, R.id.tv_toolbar, "field 'mToolbarFuncTv'");
    view = finder.findOptionalView(source, R.id.rl_toolbar_back, null);
    target.mToolBackRl = finder.castView(view, R.id.rl_toolbar_back, "field 'mToolBackRl'");
    // view still holds the back-area lookup here, so the listener is attached only when that area
    // exists in the layout.
    if (view != null) {
      // Debounced, so a quick repeat tap does not trigger a second back.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickBack();
        }
      });
    }
  }

  /**
   * Only the fields are cleared; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.mToolBarTtitle = null;
    target.mToolbarFuncRl = null;
    target.mToolbarFuncIv = null;
    target.mLLSearch = null;
    target.mEtSearch = null;
    target.mToolbarFuncTv = null;
    target.mToolBackRl = null;
  }
}
