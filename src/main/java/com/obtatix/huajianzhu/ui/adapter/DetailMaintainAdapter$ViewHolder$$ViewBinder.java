/*
 * Links the fields of DetailMaintainAdapter.ViewHolder to the views of its row layout, as the
 * ButterKnife.ViewBinder that ButterKnife.bind uses for that holder. bind looks up each view id in
 * the source view and assigns the view to the matching field, and unbind clears the same fields
 * again. Both methods cover the same thirteen fields, so a field added to the holder needs a line
 * in each.
 */
package com.obtatix.huajianzhu.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.widget.DividerView;

/**
 * The type bound T lets one binder serve the holder class and any subclass of it.
 */
public class DetailMaintainAdapter$ViewHolder$$ViewBinder<T extends DetailMaintainAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds a view and then casts it to
    // the field's declared type.
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so every one of these ids must exist in the inflated row.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    // castView reports the same field text if the found view is not of the field's type, for
    // example a view_top that is not a DividerView.
    target.viewTop = finder.castView(view, R.id.view_top, "field 'viewTop'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.viewBottom = finder.castView(view, R.id.view_bottom, "field 'viewBottom'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.completeDate_minute_tv, "field 'completeDate_minute_tv'");
    target.completeDate_minute_tv = finder.castView(view, R.id.completeDate_minute_tv, "field 'completeDate_minute_tv'");
    view = finder.findRequiredView(source, R.id.completeDate_year_tv, "field 'completeDate_year_tv'");
    target.completeDate_year_tv = finder.castView(view, R.id.completeDate_year_tv, "field 'completeDate_year_tv'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.rl_rv, "field 'rl_rv'");
    target.rl_rv = finder.castView(view, R.id.rl_rv, "field 'rl_rv'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rv_pic'");
    target.rv_pic = finder.castView(view, R.id.rv_pic, "field 'rv_pic'");
    view = finder.findRequiredView(source, R.id.pic_number, "field 'pic_number'");
    target.pic_number = finder.castView(view, R.id.pic_number, "field 'pic_number'");
    view = finder.findRequiredView(source, R.id.tishi_tv, "field 'tishiTv'");
    target.tishiTv = finder.castView(view, R.id.tishi_tv, "field 'tishiTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row views. They must not be used
    // again until bind runs.
    target.viewTop = null;
    target.viewBottom = null;
    target.ivImage = null;
    target.titleTv = null;
    target.tvName = null;
    target.completeDate_minute_tv = null;
    target.completeDate_year_tv = null;
    target.tvContent = null;
    target.typeTv = null;
    target.rl_rv = null;
    target.rv_pic = null;
    target.pic_number = null;
    target.tishiTv = null;
  }
}
