/*
 * Fills the fragment's view fields from its layout and clears them again. bind lets the superclass
 * bind its own fields first. It then looks up each required view by resource id in source, casts
 * it to the field's type and stores it in the matching field of target. unbind calls the
 * superclass and then sets the same ten fields to null, so the fragment stops holding views from a
 * layout that is gone. bind has to run before the fragment reads any of these fields.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;

public class HomePageFragment1$$ViewBinder<T extends HomePageFragment1> extends SwipeRefreshBaseFragment$$ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds the inherited fields first, so they are set before this class's own
        // fields.
        super.bind(finder, target, source);
        View view;

        // findRequiredView fails instead of returning null when the id is missing from source; the
        // quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.nestedscrollview, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nestedscrollview, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.togo_img, "field 'togo_img'");
        target.togo_img = finder.castView(view, R.id.togo_img, "field 'togo_img'");
        // The id and the field name differ here: the et_hourse view is stored in et_hourseArea.
        view = finder.findRequiredView(source, R.id.et_hourse, "field 'et_hourseArea'");
        target.et_hourseArea = finder.castView(view, R.id.et_hourse, "field 'et_hourseArea'");
        view = finder.findRequiredView(source, R.id.one_tv, "field 'one_tv'");
        target.one_tv = finder.castView(view, R.id.one_tv, "field 'one_tv'");
        view = finder.findRequiredView(source, R.id.two_tv, "field 'two_tv'");
        target.two_tv = finder.castView(view, R.id.two_tv, "field 'two_tv'");
        view = finder.findRequiredView(source, R.id.three_tv, "field 'three_tv'");
        target.three_tv = finder.castView(view, R.id.three_tv, "field 'three_tv'");
        view = finder.findRequiredView(source, R.id.serch_tv, "field 'serch_tv'");
        target.serch_tv = finder.castView(view, R.id.serch_tv, "field 'serch_tv'");
        view = finder.findRequiredView(source, R.id.add_bjd, "field 'add_bjd'");
        target.add_bjd = finder.castView(view, R.id.add_bjd, "field 'add_bjd'");

        view = finder.findRequiredView(source, R.id.crosswise_recyclev, "field 'crosswise_recyclev'");
        target.crosswise_recyclev = finder.castView(view, R.id.crosswise_recyclev, "field 'crosswise_recyclev'");
        // The lengthways_rv view is stored in the field videorecycle, which has a different name.
        view = finder.findRequiredView(source, R.id.lengthways_rv, "field 'videorecycle'");
        target.videorecycle = finder.castView(view, R.id.lengthways_rv, "field 'videorecycle'");

    }

    @Override
    public void unbind(final T target) {
        super.unbind(target);
        // Each field cleared here matches one assigned in bind, so a field added to bind needs a
        // matching line here.
        target.nestedScrollView  = null;
        target.togo_img  = null;
        target.et_hourseArea  = null;
        target.one_tv  = null;
        target.two_tv  = null;
        target.three_tv  = null;
        target.serch_tv  = null;
        target.add_bjd  = null;
        target.crosswise_recyclev  = null;
        target.videorecycle  = null;
    }

}
