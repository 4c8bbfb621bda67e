/*
 * Binds the car-list screen's views into the fields of a SelectCarActivity and wires its clickable
 * views to that activity's single onClick handler. Both constructors end in the two-argument one,
 * which looks up every view under a root view. It assigns each view to its field and, for the
 * clickable ones, keeps the view in a private field and attaches a listener. unbind reverses this:
 * it clears the activity's view fields, then detaches the listeners through those kept views. It
 * can run only once per binding.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  /**
   * These nine fields hold only the views that received a click listener, so that unbind can later
   * detach each listener without looking the view up again.
   */
  private View startDateView;

  private View endDateView;

  private View baseBackView;

  private View selectSortView;

  private View selectBrandView;

  private View carPriceView;

  private View selectMoreView;

  private View limitTrafficView;

  private View llLimitTrafficView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set when this runs, or every required lookup fails.
   */
  public SelectCarActivity_ViewBinding(SelectCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed sequence, and the first missing view stops it. The activity is
   * then left partly bound, with no Unbinder returned to clear it.
   */
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error that quotes the description string if the id is absent
    // or the view is not a TextView. The field is never left null.
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    // Finding and casting are split into two steps here because the same view both fills a field
    // and receives a listener. The description therefore names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    startDateView = view;
    // Each listener forwards the clicked view to the same target.onClick. That handler must tell
    // the nine sources apart by view id, and the debouncing listener drops a click that arrives in
    // quick succession after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarDuration = Utils.findRequiredViewAsType(source, R.id.tv_car_duration, "field 'tvCarDuration'", TextView.class);
    target.tvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tvReturnAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onClick'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    baseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectSort = Utils.findRequiredViewAsType(source, R.id.tv_select_sort, "field 'tvSelectSort'", TextView.class);
    target.ivSelectSort = Utils.findRequiredViewAsType(source, R.id.iv_select_sort, "field 'ivSelectSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_sort, "field 'llSelectSort' and method 'onClick'");
    target.llSelectSort = Utils.castView(view, R.id.ll_select_sort, "field 'llSelectSort'", LinearLayout.class);
    selectSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'tvSelectBrand'", TextView.class);
    target.ivSelectBrand = Utils.findRequiredViewAsType(source, R.id.iv_select_brand, "field 'ivSelectBrand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'llSelectBrand' and method 'onClick'");
    target.llSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'llSelectBrand'", LinearLayout.class);
    selectBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.ivCarPrice = Utils.findRequiredViewAsType(source, R.id.iv_car_price, "field 'ivCarPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_car_price, "field 'llCarPrice' and method 'onClick'");
    target.llCarPrice = Utils.castView(view, R.id.ll_car_price, "field 'llCarPrice'", LinearLayout.class);
    carPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectMore = Utils.findRequiredViewAsType(source, R.id.tv_select_more, "field 'tvSelectMore'", TextView.class);
    target.ivSelectMore = Utils.findRequiredViewAsType(source, R.id.iv_select_more, "field 'ivSelectMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_more, "field 'llSelectMore' and method 'onClick'");
    target.llSelectMore = Utils.castView(view, R.id.ll_select_more, "field 'llSelectMore'", LinearLayout.class);
    selectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three RecyclerViews are bound without listeners, so their item clicks have to be set up
    // by the activity itself.
    target.rvMenuTop = Utils.findRequiredViewAsType(source, R.id.rv_menu_top, "field 'rvMenuTop'", RecyclerView.class);
    target.rvMenuLeft = Utils.findRequiredViewAsType(source, R.id.rv_menu_left, "field 'rvMenuLeft'", RecyclerView.class);
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_limit_traffic, "field 'tvLimitTraffic' and method 'onClick'");
    target.tvLimitTraffic = Utils.castView(view, R.id.tv_limit_traffic, "field 'tvLimitTraffic'", TextView.class);
    limitTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_limit_traffic and ll_limit_traffic are two separate click sources, each with its own
    // listener, so onClick may be reached through either id.
    view = Utils.findRequiredView(source, R.id.ll_limit_traffic, "field 'llLimitTraffic' and method 'onClick'");
    target.llLimitTraffic = Utils.castView(view, R.id.ll_limit_traffic, "field 'llLimitTraffic'", LinearLayout.class);
    llLimitTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Releases everything the constructor attached. It must be called at most once.
   */
  @Override
  public void unbind() {
    SelectCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the target before clearing anything. A second call therefore throws
    // instead of touching views that are already null.
    this.target = null;

    // Clearing the activity's fields stops it from keeping views alive after its layout is torn
    // down. Any use of these fields after unbind will find null.
    target.tvPickUpAddress = null;
    target.tvStartDate = null;
    target.tvCarDuration = null;
    target.tvReturnAddress = null;
    target.tvEndDate = null;
    target.ivBaseBack = null;
    target.tvSelectSort = null;
    target.ivSelectSort = null;
    target.llSelectSort = null;
    target.tvSelectBrand = null;
    target.ivSelectBrand = null;
    target.llSelectBrand = null;
    target.tvCarPrice = null;
    target.ivCarPrice = null;
    target.llCarPrice = null;
    target.tvSelectMore = null;
    target.ivSelectMore = null;
    target.llSelectMore = null;
    target.rvMenuTop = null;
    target.rvMenuLeft = null;
    target.rvCarList = null;
    target.tvLimitTraffic = null;
    target.llLimitTraffic = null;
    target.llContent = null;
    target.refreshLayout = null;

    // Each listener is an anonymous class that captures target. While a view keeps its listener,
    // that view would keep the activity reachable, so every kept view is detached and then
    // dropped.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
    selectSortView.setOnClickListener(null);
    selectSortView = null;
    selectBrandView.setOnClickListener(null);
    selectBrandView = null;
    carPriceView.setOnClickListener(null);
    carPriceView = null;
    selectMoreView.setOnClickListener(null);
    selectMoreView = null;
    limitTrafficView.setOnClickListener(null);
    limitTrafficView = null;
    llLimitTrafficView.setOnClickListener(null);
    llLimitTrafficView = null;
  }
}
