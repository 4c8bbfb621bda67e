/*
 * Binds a HomeFragment's view fields to views found in its layout and routes clicks on fourteen of
 * them to the fragment's single onClick method. The constructor looks up every view by resource id
 * and writes it into the fragment. For each clickable view it also keeps the view in a local field
 * and attaches a debouncing listener. unbind later nulls all fragment fields and detaches each
 * stored listener, so the calls must come in order: construct once, then unbind once.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

/**
 * Implements Unbinder so the owner can release every binding through one call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these view fields holds a clickable view apart from the fragment's typed field,
   * because unbind clears the fragment fields first and still needs these references to remove the
   * listeners.
   */
  private View tvSelectCarView;

  private View tvLookImmediatelyView;

  private View ivNoviceInstructionView;

  private View ivSelectCarView;

  private View tvHighDetailView;

  private View llHighDetailView;

  private View tvRecommendationGuidelineView;

  private View tvPickUpAddressView;

  private View tvReturnAddressView;

  private View tvStartDateView;

  private View tvStartTimeView;

  private View tvEndDateView;

  private View tvEndTimeView;

  private View ivGetcoupoView;

  /**
   * source is the root to search; each lookup throws IllegalStateException, naming the description
   * string, when the id is missing from source or the view is not of the requested type, so a
   * layout lacking any of these ids fails here rather than later with a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view through its lookup, cast, storage and
    // listener setup.
    View view;
    // fragmentStatusBar is bound as a plain View with no cast, so a view of any type with this id
    // is accepted.
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.rvListData = Utils.findRequiredViewAsType(source, R.id.rv_list_data, "field 'rvListData'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.vfNoticeContent = Utils.findRequiredViewAsType(source, R.id.vf_notice_content, "field 'vfNoticeContent'", ViewFlipper.class);
    // Clickable views are found untyped first and cast afterwards, so the same View instance can
    // be kept in a local field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_select_car, "field 'tvSelectCar' and method 'onClick'");
    target.tvSelectCar = Utils.castView(view, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    tvSelectCarView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click has
    // been processed, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view shares this one handler, so onClick has to tell the views apart by
        // the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_immediately, "field 'tvLookImmediately' and method 'onClick'");
    target.tvLookImmediately = Utils.castView(view, R.id.tv_look_immediately, "field 'tvLookImmediately'", TextView.class);
    tvLookImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_novice_instruction, "field 'ivNoviceInstruction' and method 'onClick'");
    target.ivNoviceInstruction = Utils.castView(view, R.id.iv_novice_instruction, "field 'ivNoviceInstruction'", ImageView.class);
    ivNoviceInstructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_car, "field 'ivSelectCar' and method 'onClick'");
    target.ivSelectCar = Utils.castView(view, R.id.iv_select_car, "field 'ivSelectCar'", ImageView.class);
    ivSelectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llGuides is bound only as a field and gets no listener.
    target.llGuides = Utils.findRequiredViewAsType(source, R.id.ll_guides, "field 'llGuides'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_high_detail, "field 'tvHighDetail' and method 'onClick'");
    target.tvHighDetail = Utils.castView(view, R.id.tv_high_detail, "field 'tvHighDetail'", TextView.class);
    tvHighDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high_detail, "field 'llHighDetail' and method 'onClick'");
    target.llHighDetail = Utils.castView(view, R.id.ll_high_detail, "field 'llHighDetail'", LinearLayout.class);
    llHighDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recommendation_guideline, "field 'tvRecommendationGuideline' and method 'onClick'");
    target.tvRecommendationGuideline = Utils.castView(view, R.id.tv_recommendation_guideline, "field 'tvRecommendationGuideline'", TextView.class);
    tvRecommendationGuidelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llUserRecommendGuides = Utils.findRequiredViewAsType(source, R.id.ll_user_recommend_guides, "field 'llUserRecommendGuides'", LinearLayout.class);
    // The pick-up and return city labels are display-only; only the address views next to them
    // respond to clicks.
    target.tvPickUpCity = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_city, "field 'tvPickUpCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress' and method 'onClick'");
    target.tvPickUpAddress = Utils.castView(view, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    tvPickUpAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvReturnCity = Utils.findRequiredViewAsType(source, R.id.tv_return_city, "field 'tvReturnCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return_address, "field 'tvReturnAddress' and method 'onClick'");
    target.tvReturnAddress = Utils.castView(view, R.id.tv_return_address, "field 'tvReturnAddress'", TextView.class);
    tvReturnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvCarDuration sits between the start and end pickers but is not clickable.
    target.tvCarDuration = Utils.findRequiredViewAsType(source, R.id.tv_car_duration, "field 'tvCarDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_getcoupo, "field 'ivGetcoupo' and method 'onClick'");
    target.ivGetcoupo = Utils.castView(view, R.id.iv_getcoupo, "field 'ivGetcoupo'", ImageView.class);
    ivGetcoupoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // refreshLayout must be a SmartRefreshLayout; a view of another type with this id makes the
    // lookup throw.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulling the fragment fields lets the old view hierarchy be collected while the fragment object
   * lives on; nothing is restored, so a new view needs a newly built binding.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so every later call is rejected by the check above.
    this.target = null;

    target.fragmentStatusBar = null;
    target.rvListData = null;
    target.nestedScrollView = null;
    target.vfNoticeContent = null;
    target.tvSelectCar = null;
    target.tvLookImmediately = null;
    target.ivNoviceInstruction = null;
    target.ivSelectCar = null;
    target.llGuides = null;
    target.tvHighDetail = null;
    target.llHighDetail = null;
    target.tvRecommendationGuideline = null;
    target.llUserRecommendGuides = null;
    target.tvPickUpCity = null;
    target.tvPickUpAddress = null;
    target.tvReturnCity = null;
    target.tvReturnAddress = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvCarDuration = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.ivGetcoupo = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the old
    // views no longer keep the fragment reachable; the view references are then nulled as well.
    tvSelectCarView.setOnClickListener(null);
    tvSelectCarView = null;
    tvLookImmediatelyView.setOnClickListener(null);
    tvLookImmediatelyView = null;
    ivNoviceInstructionView.setOnClickListener(null);
    ivNoviceInstructionView = null;
    ivSelectCarView.setOnClickListener(null);
    ivSelectCarView = null;
    tvHighDetailView.setOnClickListener(null);
    tvHighDetailView = null;
    llHighDetailView.setOnClickListener(null);
    llHighDetailView = null;
    tvRecommendationGuidelineView.setOnClickListener(null);
    tvRecommendationGuidelineView = null;
    tvPickUpAddressView.setOnClickListener(null);
    tvPickUpAddressView = null;
    tvReturnAddressView.setOnClickListener(null);
    tvReturnAddressView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    // ivGetcoupoView is the last stored view; any clickable view added in the constructor needs a
    // matching pair of lines here.
    ivGetcoupoView.setOnClickListener(null);
    ivGetcoupoView = null;
  }
}
