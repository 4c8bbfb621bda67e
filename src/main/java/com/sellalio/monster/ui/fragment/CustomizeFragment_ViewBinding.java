/*
 * Connects the customize screen's layout to CustomizeFragment with ButterKnife. The constructor
 * finds each required view in the source hierarchy, casts it to its field type and stores it on
 * the fragment. Clickable views also get a debouncing listener that calls back into the fragment,
 * and are kept in this object's own fields so unbind can detach those listeners. Construction
 * comes first; unbind may run only once, after which the fragment's view fields are null and a
 * second call throws.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

/**
 * 定制页
 */
public class CustomizeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CustomizeFragment target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove it;
   * views without listeners (status bar, duration, scroll view, strut, tips, content and both
   * input fields) are not kept here.
   */
  private View tvCarBrandView;
  private View tvCarPickUpView;
  private View tvCarReturnView;
  private View tvStartDateView;
  private View tvStartTimeView;
  private View tvEndDateView;
  private View tvEndTimeView;
  private View tvSubmitCustomizeView;
  private View ivShortRentSelectView;
  private View ivLongRentSelectView;
  private View ivDrivingService01View;
  private View tvDrivingService01View;
  private View ivDrivingService02View;
  private View tvDrivingService02View;

  /**
   * Every lookup is required: if an id is missing from source or a view is not of the cast type,
   * the library throws an exception whose message includes the quoted field description, so the
   * layout must contain all these ids.
   */
  public CustomizeFragment_ViewBinding(final CustomizeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is fetched once, cast into the fragment
    // field, remembered in its binding field, then given its listener.
    View view;
    // Bound as a plain View with no cast, so any widget type works for this id.
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_car_brand, "field 'tvCarBrand' and method 'onClick'");
    target.tvCarBrand = Utils.castView(view, R.id.tv_car_brand, "field 'tvCarBrand'", TextView.class);
    tvCarBrandView = view;
    // The debouncing listener drops any click that arrives before the re-enable it posts to the
    // view's message queue has run, so a quick double tap reaches the fragment once; the anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener except the submit button's routes to this same onClick, so that method
        // must branch on v's id to tell the brand, pick-up, return, date, time, rent-type and
        // driving-service views apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_pick_up, "field 'tvCarPickUp' and method 'onClick'");
    target.tvCarPickUp = Utils.castView(view, R.id.tv_car_pick_up, "field 'tvCarPickUp'", TextView.class);
    tvCarPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_return, "field 'tvCarReturn' and method 'onClick'");
    target.tvCarReturn = Utils.castView(view, R.id.tv_car_return, "field 'tvCarReturn'", TextView.class);
    tvCarReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvCarDuration = Utils.findRequiredViewAsType(source, R.id.tv_car_duration, "field 'tvCarDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_customize, "field 'tvSubmitCustomize' and method 'submitCustomize'");
    target.tvSubmitCustomize = Utils.castView(view, R.id.tv_submit_customize, "field 'tvSubmitCustomize'", TextView.class);
    tvSubmitCustomizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the others, the submit listener ignores the clicked view and calls a no-argument
        // handler.
        target.submitCustomize();
      }
    });
    // A widget under this id that is not a NestedScrollView fails the cast and throws here.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_short_rent_select, "field 'ivShortRentSelect' and method 'onClick'");
    target.ivShortRentSelect = Utils.castView(view, R.id.iv_short_rent_select, "field 'ivShortRentSelect'", ImageView.class);
    ivShortRentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // strut is taken as a plain View, like the status bar, with no type check.
    target.strut = Utils.findRequiredView(source, R.id.strut, "field 'strut'");
    view = Utils.findRequiredView(source, R.id.iv_long_rent_select, "field 'ivLongRentSelect' and method 'onClick'");
    target.ivLongRentSelect = Utils.castView(view, R.id.iv_long_rent_select, "field 'ivLongRentSelect'", ImageView.class);
    ivLongRentSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRentTips = Utils.findRequiredViewAsType(source, R.id.tv_rent_tips, "field 'tvRentTips'", TextView.class);
    target.tvRentContent = Utils.findRequiredViewAsType(source, R.id.tv_rent_content, "field 'tvRentContent'", TextView.class);
    // The two input fields are bound without listeners, so typing triggers nothing from this
    // class.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_driving_service_01, "field 'ivDrivingService01' and method 'onClick'");
    target.ivDrivingService01 = Utils.castView(view, R.id.iv_driving_service_01, "field 'ivDrivingService01'", ImageView.class);
    ivDrivingService01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_service_01, "field 'tvDrivingService01' and method 'onClick'");
    target.tvDrivingService01 = Utils.castView(view, R.id.tv_driving_service_01, "field 'tvDrivingService01'", TextView.class);
    tvDrivingService01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_service_02, "field 'ivDrivingService02' and method 'onClick'");
    target.ivDrivingService02 = Utils.castView(view, R.id.iv_driving_service_02, "field 'ivDrivingService02'", ImageView.class);
    ivDrivingService02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_service_02, "field 'tvDrivingService02' and method 'onClick'");
    target.tvDrivingService02 = Utils.castView(view, R.id.tv_driving_service_02, "field 'tvDrivingService02'", TextView.class);
    tvDrivingService02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up, first the fragment's fields and then the
   * listeners.
   */
  @Override
  public void unbind() {
    CustomizeFragment target = this.target;
    // Clearing twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any other work so the guard above fires on every later call.
    this.target = null;

    // Nulling the fragment's fields stops it holding views of a discarded layout; fragment code
    // that runs after unbind will see null here.
    target.fragmentStatusBar = null;
    target.tvCarBrand = null;
    target.tvCarPickUp = null;
    target.tvCarReturn = null;
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.tvCarDuration = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.tvSubmitCustomize = null;
    target.nestedScrollView = null;
    target.ivShortRentSelect = null;
    target.strut = null;
    target.ivLongRentSelect = null;
    target.tvRentTips = null;
    target.tvRentContent = null;
    target.etName = null;
    target.etMobile = null;
    target.ivDrivingService01 = null;
    target.tvDrivingService01 = null;
    target.ivDrivingService02 = null;
    target.tvDrivingService02 = null;

    // Detaching each listener breaks the reference from the view back to the fragment that the
    // listener holds through target; nulling the field then drops this binding's own reference to
    // the view.
    tvCarBrandView.setOnClickListener(null);
    tvCarBrandView = null;
    tvCarPickUpView.setOnClickListener(null);
    tvCarPickUpView = null;
    tvCarReturnView.setOnClickListener(null);
    tvCarReturnView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSubmitCustomizeView.setOnClickListener(null);
    tvSubmitCustomizeView = null;
    ivShortRentSelectView.setOnClickListener(null);
    ivShortRentSelectView = null;
    ivLongRentSelectView.setOnClickListener(null);
    ivLongRentSelectView = null;
    ivDrivingService01View.setOnClickListener(null);
    ivDrivingService01View = null;
    tvDrivingService01View.setOnClickListener(null);
    tvDrivingService01View = null;
    ivDrivingService02View.setOnClickListener(null);
    ivDrivingService02View = null;
    tvDrivingService02View.setOnClickListener(null);
    tvDrivingService02View = null;
  }
}
