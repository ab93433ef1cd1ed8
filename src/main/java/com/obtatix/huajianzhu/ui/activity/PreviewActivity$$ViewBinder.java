/*
 * Connects each view field of a PreviewActivity to its layout view, and releases those fields
 * again. bind first lets the superclass binder attach the base activity's views. It then handles
 * the 21 fields of this class one at a time: it looks up the view by resource id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. unbind
 * runs the superclass unbind and then sets the same 21 fields back to null.
 */
package com.obtatix.huajianzhu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseActivity$$ViewBinder;

/**
 * The bound on T gives bind and unbind direct access to PreviewActivity's package-visible fields,
 * including for subclasses of PreviewActivity.
 */
public class PreviewActivity$$ViewBinder<T extends PreviewActivity> extends SwipeRefreshBaseActivity$$ViewBinder<T> {
  /**
   * The Finder decides how views are looked up in source. Each quoted description names the field,
   * and the Finder uses it in the message it raises when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so the fields declared by SwipeRefreshBaseActivity are set
    // before this class's fields.
    super.bind(finder, target, source);

    // This one local is reused for every lookup. It holds an untyped View until castView narrows
    // it for the assignment.
    View view;
    // findRequiredView fails instead of returning null, so every view listed here must exist in
    // the layout that source holds.
    view = finder.findRequiredView(source, R.id.finish_back_img, "field 'finish_back_img'");
    // castView takes its return type from the field it is assigned to. Here that is a
    // RelativeLayout, so the view with this id must be a RelativeLayout or a subclass of it.
    target.finish_back_img = finder.castView(view, R.id.finish_back_img, "field 'finish_back_img'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = finder.castView(view, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.projectName_tv, "field 'projectName_tv'");
    target.projectName_tv = finder.castView(view, R.id.projectName_tv, "field 'projectName_tv'");
    view = finder.findRequiredView(source, R.id.company_tv, "field 'company_tv'");
    target.company_tv = finder.castView(view, R.id.company_tv, "field 'company_tv'");
    view = finder.findRequiredView(source, R.id.totalArea_tv, "field 'totalArea_tv'");
    target.totalArea_tv = finder.castView(view, R.id.totalArea_tv, "field 'totalArea_tv'");
    view = finder.findRequiredView(source, R.id.structure_tv, "field 'structure_tv'");
    target.structure_tv = finder.castView(view, R.id.structure_tv, "field 'structure_tv'");
    view = finder.findRequiredView(source, R.id.partyADemolishes_tv, "field 'partyADemolishes_tv'");
    target.partyADemolishes_tv = finder.castView(view, R.id.partyADemolishes_tv, "field 'partyADemolishes_tv'");
    view = finder.findRequiredView(source, R.id.partyAResponsibilities_tv, "field 'partyAResponsibilities_tv'");
    target.partyAResponsibilities_tv = finder.castView(view, R.id.partyAResponsibilities_tv, "field 'partyAResponsibilities_tv'");
    view = finder.findRequiredView(source, R.id.note_tv, "field 'note_tv'");
    target.note_tv = finder.castView(view, R.id.note_tv, "field 'note_tv'");
    // The cast target here is the support-library RecyclerView, which matches the import at the
    // top.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.designBasis_tv, "field 'designBasis_tv'");
    target.designBasis_tv = finder.castView(view, R.id.designBasis_tv, "field 'designBasis_tv'");
    view = finder.findRequiredView(source, R.id.instructions_tv, "field 'instructions_tv'");
    target.instructions_tv = finder.castView(view, R.id.instructions_tv, "field 'instructions_tv'");
    view = finder.findRequiredView(source, R.id.remarks_tv, "field 'remarks_tv'");
    target.remarks_tv = finder.castView(view, R.id.remarks_tv, "field 'remarks_tv'");
    view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'");
    target.discount_tv = finder.castView(view, R.id.discount_tv, "field 'discount_tv'");
    view = finder.findRequiredView(source, R.id.totalPrice_tv, "field 'totalPrice_tv'");
    target.totalPrice_tv = finder.castView(view, R.id.totalPrice_tv, "field 'totalPrice_tv'");
    view = finder.findRequiredView(source, R.id.unitPrice_tv, "field 'unitPrice_tv'");
    target.unitPrice_tv = finder.castView(view, R.id.unitPrice_tv, "field 'unitPrice_tv'");
    // This is the only LinearLayout among the fields, and it must match that type in the layout.
    view = finder.findRequiredView(source, R.id.discount_ly, "field 'discount_ly'");
    target.discount_ly = finder.castView(view, R.id.discount_ly, "field 'discount_ly'");
    view = finder.findRequiredView(source, R.id.yuanjia_tv, "field 'yuanjia_tv'");
    target.yuanjia_tv = finder.castView(view, R.id.yuanjia_tv, "field 'yuanjia_tv'");
    view = finder.findRequiredView(source, R.id.jieyue_tv, "field 'jieyue_tv'");
    target.jieyue_tv = finder.castView(view, R.id.jieyue_tv, "field 'jieyue_tv'");
    // add_btn and shop_btn are cast to Button. The activity attaches its click handlers to these
    // two instances.
    view = finder.findRequiredView(source, R.id.add_btn, "field 'add_btn'");
    target.add_btn = finder.castView(view, R.id.add_btn, "field 'add_btn'");
    view = finder.findRequiredView(source, R.id.shop_btn, "field 'shop_btn'");
    target.shop_btn = finder.castView(view, R.id.shop_btn, "field 'shop_btn'");
  }

  /**
   * The superclass unbind runs first. After that, every field that bind filled is cleared, so the
   * activity no longer references its views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.finish_back_img = null;
    target.title_tv = null;
    target.projectName_tv = null;
    target.company_tv = null;
    target.totalArea_tv = null;
    target.structure_tv = null;
    target.partyADemolishes_tv = null;
    target.partyAResponsibilities_tv = null;
    target.note_tv = null;
    target.recyclerview = null;
    target.designBasis_tv = null;
    target.instructions_tv = null;
    target.remarks_tv = null;
    target.discount_tv = null;
    target.totalPrice_tv = null;
    target.unitPrice_tv = null;
    target.discount_ly = null;
    target.yuanjia_tv = null;
    target.jieyue_tv = null;
    target.add_btn = null;
    // This is the last of the 21 fields. Any new @Bind field needs a matching assignment in bind
    // and a matching reset here.
    target.shop_btn = null;
  }
}
