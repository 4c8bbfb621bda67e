/*
 * Connects DetailsExpensesFragmentDialog to its layout. The constructor finds seven views in the
 * given root by id, assigns them to the dialog's fields and sends clicks on the close icon to the
 * dialog's onClick. unbind nulls those fields and detaches the click listener, and it may be
 * called only once.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class DetailsExpensesFragmentDialog_ViewBinding implements Unbinder {
  private DetailsExpensesFragmentDialog target;

  private View ivDialogCloseView;

  public DetailsExpensesFragmentDialog_ViewBinding(DetailsExpensesFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    // The close view is looked up untyped first, so the same instance can be cast into the field
    // and also kept for detaching its listener later.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'ivDialogClose' and method 'onClick'");
    target.ivDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    ivDialogCloseView = view;
    // Rapid repeated clicks are filtered out. Each accepted click reaches onClick on the dialog
    // captured from the constructor argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws if the id is absent from the root or the view has another type, and names
    // the quoted field in the message.
    target.tvVehicleRental = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_rental, "field 'tvVehicleRental'", TextView.class);
    target.tvVehicleInsurance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_insurance, "field 'tvVehicleInsurance'", TextView.class);
    target.tvAddedService = Utils.findRequiredViewAsType(source, R.id.tv_added_service, "field 'tvAddedService'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsExpensesFragmentDialog target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogClose = null;
    target.tvVehicleRental = null;
    target.tvVehicleInsurance = null;
    target.tvAddedService = null;
    target.tvCoupon = null;
    target.tvPrice = null;
    target.llContent = null;

    // Detaching the listener drops its reference to the dialog, which the captured constructor
    // argument would otherwise keep alive.
    ivDialogCloseView.setOnClickListener(null);
    ivDialogCloseView = null;
  }
}
