/*
 * Wires each view field of a CollectActivity to its view in the inflated layout, and clears those
 * fields again on unbind. bind first lets the parent binder fill the inherited fields. It then
 * looks up eleven views by resource ID, each one required, and casts each to its field's type.
 * unbind calls the parent's unbind first and then nulls the same eleven fields.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;
import com.obtatix.huajianzhu.widget.ViewPagerForScrollView;

public class CollectActivity$$ViewBinder<T extends CollectActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The parent binding runs first, so fields declared in SwipeRefreshBaseActivity are set
        // before this subclass's own fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field text if the ID is absent from source. A
        // layout missing any of these IDs therefore stops binding here rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.back_img, "field 'back_img'");
        target.back_img = finder.castView(view, R.id.back_img, "field 'back_img'");
        view = finder.findRequiredView(source, R.id.rl_1, "field 'rl_1'");
        target.rl_1 = finder.castView(view, R.id.rl_1, "field 'rl_1'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
        target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
        view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
        target.img_1 = finder.castView(view, R.id.img_1, "field 'img_1'");
        view = finder.findRequiredView(source, R.id.rl_2, "field 'rl_2'");
        target.rl_2 = finder.castView(view, R.id.rl_2, "field 'rl_2'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
        target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
        view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
        target.img_2 = finder.castView(view, R.id.img_2, "field 'img_2'");
        view = finder.findRequiredView(source, R.id.rl_3, "field 'rl_3'");
        target.rl_3 = finder.castView(view, R.id.rl_3, "field 'rl_3'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
        target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
        view = finder.findRequiredView(source, R.id.img_3, "field 'img_3'");
        target.img_3 = finder.castView(view, R.id.img_3, "field 'img_3'");
        // The layout ID my_collect_viewpager is spelled differently from the field
        // myCollectviewpager. The quoted text uses the field name, so error messages name the
        // field.
        view = finder.findRequiredView(source, R.id.my_collect_viewpager, "field 'myCollectviewpager'");
        target.myCollectviewpager = finder.castView(view, R.id.my_collect_viewpager, "field 'myCollectviewpager'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling every bound field drops the activity's references to the old view tree. Any
        // later use of these fields without binding again fails with a null reference.
        target.back_img = null;
        target.rl_1 = null;
        target.tv_1 = null;
        target.img_1 = null;
        target.rl_2 = null;
        target.tv_2 = null;
        target.img_2 = null;
        target.rl_3 = null;
        target.tv_3 = null;
        target.img_3 = null;
        target.myCollectviewpager = null;
    }
}
