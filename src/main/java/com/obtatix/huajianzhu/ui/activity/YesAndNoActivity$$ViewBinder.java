/*
 * Looks up the seven views of YesAndNoActivity in the inflated layout and stores each one in its
 * matching field, after the base binder has filled the inherited fields. unbind undoes this by
 * clearing the same fields. bind must run before the activity touches any of these fields, and a
 * missing id makes findRequiredView throw instead of leaving a field null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

public class YesAndNoActivity$$ViewBinder<T extends YesAndNoActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each field is bound in two steps: find the view by id, failing with the quoted description
    // if it is absent, then cast it to the field's declared type, so an id that points at a
    // different widget class fails here.
    view = finder.findRequiredView(source, R.id.back_img, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.back_img, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'editText'");
    target.editText = finder.castView(view, R.id.et_input, "field 'editText'");
    view = finder.findRequiredView(source, R.id.iv_video_pic, "field 'vidoRl'");
    target.vidoRl = finder.castView(view, R.id.iv_video_pic, "field 'vidoRl'");
    view = finder.findRequiredView(source, R.id.main_video_gone, "field 'iv_video_add'");
    target.iv_video_add = finder.castView(view, R.id.main_video_gone, "field 'iv_video_add'");
    view = finder.findRequiredView(source, R.id.video_pic, "field 'iv_video'");
    target.iv_video = finder.castView(view, R.id.video_pic, "field 'iv_video'");
    view = finder.findRequiredView(source, R.id.already_collect_money, "field 'already_collect_money'");
    target.already_collect_money = finder.castView(view, R.id.already_collect_money, "field 'already_collect_money'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing each field drops the activity's hold on the views so they can be freed; the super
    // call clears the base fields.
    target.img_back = null;
    target.titleTv = null;
    target.editText = null;
    target.vidoRl = null;
    target.iv_video_add = null;
    target.iv_video = null;
    target.already_collect_money = null;
  }
}
