/*
 * Binds the PhotoView with id iv_image into the fragment's ivImage field after the base binder has
 * bound the inherited views, and clears it again on unbind after the base has cleared its own.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class SeeMorePicFragment$$ViewBinder<T extends SeeMorePicFragment> extends SwipeRefreshBaseFragment$$ViewBinder<T> {


    /**
     * @param target 绑定对象
     * @param source rootview
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws if the layout has no iv_image; the quoted text names the field
        // in that error.
        View view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.ivImage = null;
    }
}
