/*
 * Connects MyitemFragment4 to its layout. bind first lets the base SwipeRefreshBaseFragment binder
 * attach its own views. It then looks up each view by id, casts it into the matching target field,
 * and gives the five clickable views a listener that forwards to target.Onclick. unbind clears the
 * same fields after the base unbind has run. Every lookup uses findRequiredView, so a layout that
 * lacks any of these ids makes binding fail, with the quoted description naming the field or
 * method.
 */
package com.obtatix.huajianzhu.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.obtatix.huajianzhu.R;
import com.obtatix.huajianzhu.ui.base.SwipeRefreshBaseFragment$$ViewBinder;
import com.obtatix.huajianzhu.widget.EmptyRecyclerView;
import com.obtatix.huajianzhu.widget.MyNestedScrollView;

/**
 * The type parameter lets a subclass of MyitemFragment4 reuse this binder with its own target
 * type.
 */
public class MyitemFragment4$$ViewBinder<T extends MyitemFragment4> extends SwipeRefreshBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs the base binder before this one, so the fields the base class binds are set before
    // these.
    super.bind(finder, target, source);
    View view;
    // Each pair looks the view up by id and then casts it to the declared field type. The string
    // only labels the field in the failure message.
    view = finder.findRequiredView(source, R.id.contract_name_tv, "field 'contract_name_tv'");
    target.contract_name_tv = finder.castView(view, R.id.contract_name_tv, "field 'contract_name_tv'");
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = finder.castView(view, R.id.address_tv, "field 'address_tv'");
    view = finder.findRequiredView(source, R.id.change_nested_scroll, "field 'nestedscrollview'");
    target.nestedscrollview = finder.castView(view, R.id.change_nested_scroll, "field 'nestedscrollview'");
    view = finder.findRequiredView(source, R.id.rv_change, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_change, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.totalamoun_tv, "field 'totalamounTv'");
    target.totalamounTv = finder.castView(view, R.id.totalamoun_tv, "field 'totalamounTv'");
    view = finder.findRequiredView(source, R.id.confirmedAddAmount_tv, "field 'confirmedAddAmountTv'");
    target.confirmedAddAmountTv = finder.castView(view, R.id.confirmedAddAmount_tv, "field 'confirmedAddAmountTv'");
    view = finder.findRequiredView(source, R.id.noConfirmedAddAmount_tv, "field 'noConfirmedAddAmountTv'");
    target.noConfirmedAddAmountTv = finder.castView(view, R.id.noConfirmedAddAmount_tv, "field 'noConfirmedAddAmountTv'");
    view = finder.findRequiredView(source, R.id.confirmedReduceAmount_tv, "field 'confirmedReduceAmountTv'");
    target.confirmedReduceAmountTv = finder.castView(view, R.id.confirmedReduceAmount_tv, "field 'confirmedReduceAmountTv'");
    view = finder.findRequiredView(source, R.id.noConfirmedReduceAmount_tv, "field 'noConfirmedReduceAmountTv'");
    target.noConfirmedReduceAmountTv = finder.castView(view, R.id.noConfirmedReduceAmount_tv, "field 'noConfirmedReduceAmountTv'");
    // recommend_ly is both a field and a click source, so the same looked-up view is cast into
    // recommendLy and then given the listener.
    view = finder.findRequiredView(source, R.id.recommend_ly, "field 'recommendLy' and method 'Onclick'");
    target.recommendLy = finder.castView(view, R.id.recommend_ly, "field 'recommendLy'");
    // DebouncingOnClickListener passes a click on to doClick but drops further clicks that arrive
    // before the first has been handled, so a quick double tap reaches Onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recommend_tv, "field 'recommendTv'");
    target.recommendTv = finder.castView(view, R.id.recommend_tv, "field 'recommendTv'");
    // money_ly, sort_ly and position_ly follow the same field-plus-listener pattern. All five
    // listeners call the one Onclick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.money_ly, "field 'moneyLy' and method 'Onclick'");
    target.moneyLy = finder.castView(view, R.id.money_ly, "field 'moneyLy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
    target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
    view = finder.findRequiredView(source, R.id.sort_ly, "field 'sortLy' and method 'Onclick'");
    target.sortLy = finder.castView(view, R.id.sort_ly, "field 'sortLy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sort_tv, "field 'sortTv'");
    target.sortTv = finder.castView(view, R.id.sort_tv, "field 'sortTv'");
    view = finder.findRequiredView(source, R.id.position_ly, "field 'positionly' and method 'Onclick'");
    target.positionly = finder.castView(view, R.id.position_ly, "field 'positionly'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.position_tv, "field 'positiontv'");
    target.positiontv = finder.castView(view, R.id.position_tv, "field 'positiontv'");
    // The two pie charts are plain fields. Their data is set later by the fragment's chart methods
    // on each list reply.
    view = finder.findRequiredView(source, R.id.mPieChart1, "field 'mPieChart1'");
    target.mPieChart1 = finder.castView(view, R.id.mPieChart1, "field 'mPieChart1'");
    view = finder.findRequiredView(source, R.id.mPieChart2, "field 'mPieChart2'");
    target.mPieChart2 = finder.castView(view, R.id.mPieChart2, "field 'mPieChart2'");
    // establish_img has no field and only gets its listener, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.establish_img, "method 'Onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.Onclick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The base unbind runs first. Then every field this binder set is nulled, so the fragment
    // stops holding the views of the discarded layout.
    super.unbind(target);
    target.contract_name_tv = null;
    target.address_tv = null;
    target.nestedscrollview = null;
    target.recyclerView = null;
    target.totalamounTv = null;
    target.confirmedAddAmountTv = null;
    target.noConfirmedAddAmountTv = null;
    target.confirmedReduceAmountTv = null;
    target.noConfirmedReduceAmountTv = null;
    target.recommendLy = null;
    target.recommendTv = null;
    target.moneyLy = null;
    target.moneyTv = null;
    target.sortLy = null;
    target.sortTv = null;
    target.positionly = null;
    target.positiontv = null;
    target.mPieChart1 = null;
    target.mPieChart2 = null;
  }
}
