/*
 * Binds the views of an OrderDetailActivity layout to the activity's fields, wires four clickable
 * views to its onClick(View) method, and undoes all of it on unbind. The two-argument constructor
 * does every lookup against a given source view. The one-argument form passes the window's decor
 * view instead, so it only works once the activity's content view is set. Each required lookup
 * throws, naming the field, if the id is missing or the view has the wrong type.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null the binding counts as cleared, and any further unbind
   * throws.
   */
  private OrderDetailActivity target;

  /**
   * This and the next three click views are kept apart from the activity's fields so unbind can
   * still detach their listeners after those fields are set to null.
   */
  private View baseBackClickView;

  private View tvMyLeaseClickView;

  private View ivCallStoreClickView;

  private View ivEndCallStoreClickView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the whole window for the ids, so the layout must already be attached when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the click listener. The description string names both the field and the method for
    // failure messages.
    view = Utils.findRequiredView(source, R.id.base_back, "field 'baseBack' and method 'onClick'");
    target.baseBack = Utils.castView(view, R.id.base_back, "field 'baseBack'", ImageView.class);
    baseBackClickView = view;
    // ButterKnife's debouncing listener drops a click posted before the previous one has been
    // handled, so a fast double tap reaches onClick once. The clicked view is passed on as the
    // only thing that tells the activity which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", TextView.class);
    target.baseTitlebar = Utils.findRequiredViewAsType(source, R.id.base_titlebar, "field 'baseTitlebar'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_lease, "field 'tvMyLease' and method 'onClick'");
    target.tvMyLease = Utils.castView(view, R.id.tv_my_lease, "field 'tvMyLease'", TextView.class);
    tvMyLeaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
    target.tvCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tvCarPrice'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
    target.tvStoreCity = Utils.findRequiredViewAsType(source, R.id.tv_store_city, "field 'tvStoreCity'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    // Both call-store icons share the same onClick handler as the back button and the lease text.
    view = Utils.findRequiredView(source, R.id.iv_call_store, "field 'ivCallStore' and method 'onClick'");
    target.ivCallStore = Utils.castView(view, R.id.iv_call_store, "field 'ivCallStore'", ImageView.class);
    ivCallStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_driving_license, "field 'tvDrivingLicense'", TextView.class);
    target.tvDrivingPhone = Utils.findRequiredViewAsType(source, R.id.tv_driving_phone, "field 'tvDrivingPhone'", TextView.class);
    target.tvDrivingAddress = Utils.findRequiredViewAsType(source, R.id.tv_driving_address, "field 'tvDrivingAddress'", TextView.class);
    target.tvEndStoreCity = Utils.findRequiredViewAsType(source, R.id.tv_end_store_city, "field 'tvEndStoreCity'", TextView.class);
    target.tvEndStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_store_address, "field 'tvEndStoreAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end_call_store, "field 'ivEndCallStore' and method 'onClick'");
    target.ivEndCallStore = Utils.castView(view, R.id.iv_end_call_store, "field 'ivEndCallStore'", ImageView.class);
    ivEndCallStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.fragmentStatusBar = null;
    target.baseBack = null;
    target.baseTitle = null;
    target.baseTitlebar = null;
    target.tvStatus = null;
    target.tvOrderPrice = null;
    target.tvMyLease = null;
    target.ivCarImage = null;
    target.tvCarName = null;
    target.tvCarPrice = null;
    target.tvAddressStart = null;
    target.tvDuration = null;
    target.tvAddressEnd = null;
    target.tvStoreCity = null;
    target.tvStoreAddress = null;
    target.ivCallStore = null;
    target.tvDrivingLicense = null;
    target.tvDrivingPhone = null;
    target.tvDrivingAddress = null;
    target.tvEndStoreCity = null;
    target.tvEndStoreAddress = null;
    target.ivEndCallStore = null;
    target.rvOrderDetail = null;

    // Listeners are removed through the retained views because the matching activity fields are
    // already null here. Removing them also drops each anonymous listener's captured reference to
    // the activity.
    baseBackClickView.setOnClickListener(null);
    baseBackClickView = null;
    tvMyLeaseClickView.setOnClickListener(null);
    tvMyLeaseClickView = null;
    ivCallStoreClickView.setOnClickListener(null);
    ivCallStoreClickView = null;
    ivEndCallStoreClickView.setOnClickListener(null);
    ivEndCallStoreClickView = null;
  }
}
