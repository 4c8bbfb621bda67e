/*
 * Connects the fields of SubmitOrderActivity to views found under one layout root and sends taps
 * on seventeen of them to the activity through Butterknife's DebouncingOnClickListener, which
 * filters rapid repeat taps. The constructor does every lookup and listener hookup at once. Each
 * clickable view is also kept in a private field of this binding. unbind() then clears the
 * activity's fields, detaches those listeners and drops the binding's own references. Create the
 * binding after the layout is in place, and call unbind() at most once; a second call throws.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.SwitchButton;
import com.sellalio.monster.R;

/**
 * Implements Unbinder, so the activity can hold this object and release every binding through one
 * unbind() call.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() clears it; a null value here is what marks the binding
   * as already released.
   */
  private SubmitOrderActivity target;

  /**
   * This and the other View fields below keep each clickable view apart from the activity's field.
   * unbind() nulls the activity's fields first, so these references are still there when it
   * detaches the listeners.
   */
  private View ivBaseBackView;

  private View llLimitTrafficView;

  private View tvUserReviewMoreView;

  private View ivUserReviewMoreView;

  private View ivDriverRightView;

  private View llDriverView;

  private View llInsuranceView;

  private View llInsurancePriceView;

  private View tvAdditionalDriverView;

  private View llAdditionalDriverView;

  private View llAdditionalDriverInfoView;

  private View tvCouponContentView;

  private View ivCouponContentView;

  private View ivAgreementView;

  private View tvOrderAgreementView;

  private View tvDetailsExpensesView;

  private View tvSubmitOrderView;

  /**
   * Uses the window's decor view as the lookup root. The activity's layout must already be set, or
   * the required lookups in the next constructor fail and throw.
   */
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains every id used below will do. Each lookup is required, so a missing
   * id or a view of the wrong class throws, and the quoted field name in the message shows which
   * binding failed.
   */
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step; the views bound this way get
    // no listener from this binding.
    target.tvPickUpAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_up_address, "field 'tvPickUpAddress'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvCarDuration = Utils.findRequiredViewAsType(source, R.id.tv_car_duration, "field 'tvCarDuration'", TextView.class);
    target.tvReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_return_address, "field 'tvReturnAddress'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    // One local is reused for every clickable view, always in the same four steps: find the view,
    // cast it into the activity field, keep the raw reference here, then attach the listener.
    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // both.
    view = Utils.findRequiredView(source, R.id.iv_base_back, "field 'ivBaseBack' and method 'onClick'");
    target.ivBaseBack = Utils.castView(view, R.id.iv_base_back, "field 'ivBaseBack'", ImageView.class);
    ivBaseBackView = view;
    // The anonymous listener captures the final target and passes the tapped view on, so the
    // activity's onClick(View) can tell its many sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLimitTraffic = Utils.findRequiredViewAsType(source, R.id.tv_limit_traffic, "field 'tvLimitTraffic'", TextView.class);
    // The whole row is clickable, while tvLimitTraffic inside it is bound only as a plain field.
    view = Utils.findRequiredView(source, R.id.ll_limit_traffic, "field 'llLimitTraffic' and method 'onClick'");
    target.llLimitTraffic = Utils.castView(view, R.id.ll_limit_traffic, "field 'llLimitTraffic'", LinearLayout.class);
    llLimitTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarDes = Utils.findRequiredViewAsType(source, R.id.tv_car_des, "field 'tvCarDes'", TextView.class);
    // The "more" text and the icon in the next lookup share onClick, so the activity must handle
    // both ids and treat them alike.
    view = Utils.findRequiredView(source, R.id.tv_user_review_more, "field 'tvUserReviewMore' and method 'onClick'");
    target.tvUserReviewMore = Utils.castView(view, R.id.tv_user_review_more, "field 'tvUserReviewMore'", TextView.class);
    tvUserReviewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_review_more, "field 'ivUserReviewMore' and method 'onClick'");
    target.ivUserReviewMore = Utils.castView(view, R.id.iv_user_review_more, "field 'ivUserReviewMore'", ImageView.class);
    ivUserReviewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The review list and its container are bound without listeners; any tap handling for them
    // lies outside this binding.
    target.rvUserReview = Utils.findRequiredViewAsType(source, R.id.rv_user_review, "field 'rvUserReview'", RecyclerView.class);
    target.llUserReview = Utils.findRequiredViewAsType(source, R.id.ll_user_review, "field 'llUserReview'", LinearLayout.class);
    // The arrow icon and the llDriver row both go to onClick, giving two tap targets for the same
    // area.
    view = Utils.findRequiredView(source, R.id.iv_driver_right, "field 'ivDriverRight' and method 'onClick'");
    target.ivDriverRight = Utils.castView(view, R.id.iv_driver_right, "field 'ivDriverRight'", ImageView.class);
    ivDriverRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "field 'llDriver' and method 'onClick'");
    target.llDriver = Utils.castView(view, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverNo = Utils.findRequiredViewAsType(source, R.id.tv_driver_no, "field 'tvDriverNo'", TextView.class);
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
    // The driver phone and address are EditText fields; the activity reads their input directly
    // through these references.
    target.etDriverPhone = Utils.findRequiredViewAsType(source, R.id.et_driver_phone, "field 'etDriverPhone'", EditText.class);
    target.tvWechatId = Utils.findRequiredViewAsType(source, R.id.tv_wechat_id, "field 'tvWechatId'", TextView.class);
    target.etDriverAddress = Utils.findRequiredViewAsType(source, R.id.et_driver_address, "field 'etDriverAddress'", EditText.class);
    target.tvInsurance = Utils.findRequiredViewAsType(source, R.id.tv_insurance, "field 'tvInsurance'", TextView.class);
    target.ivInsurance = Utils.findRequiredViewAsType(source, R.id.iv_insurance, "field 'ivInsurance'", ImageView.class);
    // llInsurance and llInsurancePrice both go to onClick, while tvInsurance and ivInsurance
    // inside them are bound only as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_insurance, "field 'llInsurance' and method 'onClick'");
    target.llInsurance = Utils.castView(view, R.id.ll_insurance, "field 'llInsurance'", LinearLayout.class);
    llInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInsurancePrice = Utils.findRequiredViewAsType(source, R.id.tv_insurance_price, "field 'tvInsurancePrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_insurance_price, "field 'llInsurancePrice' and method 'onClick'");
    target.llInsurancePrice = Utils.castView(view, R.id.ll_insurance_price, "field 'llInsurancePrice'", LinearLayout.class);
    llInsurancePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Three RecyclerViews are bound here with no listener, so item taps inside them must be wired
    // by their adapters.
    target.rvInsurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
    target.rvAddedServices = Utils.findRequiredViewAsType(source, R.id.rv_added_services, "field 'rvAddedServices'", RecyclerView.class);
    // Three views for the additional driver (this text, its row and the info row) all report to
    // onClick with their own ids.
    view = Utils.findRequiredView(source, R.id.tv_additional_driver, "field 'tvAdditionalDriver' and method 'onClick'");
    target.tvAdditionalDriver = Utils.castView(view, R.id.tv_additional_driver, "field 'tvAdditionalDriver'", TextView.class);
    tvAdditionalDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_additional_driver, "field 'llAdditionalDriver' and method 'onClick'");
    target.llAdditionalDriver = Utils.castView(view, R.id.ll_additional_driver, "field 'llAdditionalDriver'", LinearLayout.class);
    llAdditionalDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvAdditionalDriver = Utils.findRequiredViewAsType(source, R.id.rv_additional_driver, "field 'rvAdditionalDriver'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_additional_driver_info, "field 'llAdditionalDriverInfo' and method 'onClick'");
    target.llAdditionalDriverInfo = Utils.castView(view, R.id.ll_additional_driver_info, "field 'llAdditionalDriverInfo'", LinearLayout.class);
    llAdditionalDriverInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The switch is bound as a plain field, so any change listener on it has to be set by the
    // activity.
    target.btnIsDefault = Utils.findRequiredViewAsType(source, R.id.btn_is_default, "field 'btnIsDefault'", SwitchButton.class);
    target.rvDepositMethod = Utils.findRequiredViewAsType(source, R.id.rv_deposit_method, "field 'rvDepositMethod'", RecyclerView.class);
    // The coupon text and its icon both go to onClick, like the review "more" pair above.
    view = Utils.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent' and method 'onClick'");
    target.tvCouponContent = Utils.castView(view, R.id.tv_coupon_content, "field 'tvCouponContent'", TextView.class);
    tvCouponContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_content, "field 'ivCouponContent' and method 'onClick'");
    target.ivCouponContent = Utils.castView(view, R.id.iv_coupon_content, "field 'ivCouponContent'", ImageView.class);
    ivCouponContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement icon and the order agreement text are separate onClick sources, so the
    // activity sees different ids for them.
    view = Utils.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement' and method 'onClick'");
    target.ivAgreement = Utils.castView(view, R.id.iv_agreement, "field 'ivAgreement'", ImageView.class);
    ivAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_agreement, "field 'tvOrderAgreement' and method 'onClick'");
    target.tvOrderAgreement = Utils.castView(view, R.id.tv_order_agreement, "field 'tvOrderAgreement'", TextView.class);
    tvOrderAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVehicleDeposit = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_deposit, "field 'tvVehicleDeposit'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    // Unlike the onClick bindings, this listener calls onDetailsExpenses() with no argument, so
    // that method cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.tv_details_expenses, "field 'tvDetailsExpenses' and method 'onDetailsExpenses'");
    target.tvDetailsExpenses = Utils.castView(view, R.id.tv_details_expenses, "field 'tvDetailsExpenses'", TextView.class);
    tvDetailsExpensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailsExpenses();
      }
    });
    // Submit also calls a handler with no argument; the debouncing listener filters rapid repeat
    // taps before they reach onSubmitOrder().
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onSubmitOrder'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitOrder();
      }
    });
    // The last required lookup; if it fails, the constructor throws after the listeners above are
    // already attached.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that reads any bound field gets null, so the activity
    // must not touch its views after unbinding.
    target.tvPickUpAddress = null;
    target.tvStartDate = null;
    target.tvCarDuration = null;
    target.tvReturnAddress = null;
    target.tvEndDate = null;
    target.ivBaseBack = null;
    target.rlTitle = null;
    target.tvLimitTraffic = null;
    target.llLimitTraffic = null;
    target.ivCarImage = null;
    target.tvCarName = null;
    target.tvCarDes = null;
    target.tvUserReviewMore = null;
    target.ivUserReviewMore = null;
    target.rvUserReview = null;
    target.llUserReview = null;
    target.ivDriverRight = null;
    target.llDriver = null;
    target.tvDriverName = null;
    target.tvDriverNo = null;
    target.llDriverInfo = null;
    target.etDriverPhone = null;
    target.tvWechatId = null;
    target.etDriverAddress = null;
    target.tvInsurance = null;
    target.ivInsurance = null;
    target.llInsurance = null;
    target.tvInsurancePrice = null;
    target.llInsurancePrice = null;
    target.rvInsurance = null;
    target.rvAddedServices = null;
    target.tvAdditionalDriver = null;
    target.llAdditionalDriver = null;
    target.rvAdditionalDriver = null;
    target.llAdditionalDriverInfo = null;
    target.btnIsDefault = null;
    target.rvDepositMethod = null;
    target.tvCouponContent = null;
    target.ivCouponContent = null;
    target.ivAgreement = null;
    target.tvOrderAgreement = null;
    target.tvVehicleDeposit = null;
    target.tvOrderPrice = null;
    target.tvDetailsExpenses = null;
    target.tvSubmitOrder = null;
    target.llContent = null;

    // The listeners are detached through the saved View references, because the activity's fields
    // were nulled just above. Each removed listener held the activity, so this drops the views'
    // references back to it.
    ivBaseBackView.setOnClickListener(null);
    ivBaseBackView = null;
    llLimitTrafficView.setOnClickListener(null);
    llLimitTrafficView = null;
    tvUserReviewMoreView.setOnClickListener(null);
    tvUserReviewMoreView = null;
    ivUserReviewMoreView.setOnClickListener(null);
    ivUserReviewMoreView = null;
    ivDriverRightView.setOnClickListener(null);
    ivDriverRightView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    llInsuranceView.setOnClickListener(null);
    llInsuranceView = null;
    llInsurancePriceView.setOnClickListener(null);
    llInsurancePriceView = null;
    tvAdditionalDriverView.setOnClickListener(null);
    tvAdditionalDriverView = null;
    llAdditionalDriverView.setOnClickListener(null);
    llAdditionalDriverView = null;
    llAdditionalDriverInfoView.setOnClickListener(null);
    llAdditionalDriverInfoView = null;
    tvCouponContentView.setOnClickListener(null);
    tvCouponContentView = null;
    ivCouponContentView.setOnClickListener(null);
    ivCouponContentView = null;
    ivAgreementView.setOnClickListener(null);
    ivAgreementView = null;
    tvOrderAgreementView.setOnClickListener(null);
    tvOrderAgreementView = null;
    tvDetailsExpensesView.setOnClickListener(null);
    tvDetailsExpensesView = null;
    // The submit view is released last; afterwards every field of this binding is null, and the
    // binding cannot be used again.
    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
