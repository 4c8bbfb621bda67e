/*
 * Assigns DriverManagementActivity's three view fields by id and sends clicks on the add-driver
 * view to addDriver. That view is kept in view7f0902dd so unbind can detach its listener. unbind
 * nulls everything and may run only once; a second call throws.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class DriverManagementActivity_ViewBinding implements Unbinder {
  private DriverManagementActivity target;

  private View view7f0902dd;

  public DriverManagementActivity_ViewBinding(DriverManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverManagementActivity_ViewBinding(final DriverManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click method, so the description names both in
    // the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_add_driver, "field 'tvAddDriver' and method 'addDriver'");
    target.tvAddDriver = Utils.castView(view, R.id.tv_add_driver, "field 'tvAddDriver'", TextView.class);
    view7f0902dd = view;
    // DebouncingOnClickListener drops taps that follow too closely, so one quick burst calls
    // addDriver once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDriver();
      }
    });
  }

  @Override
  public void unbind() {
    DriverManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.tvAddDriver = null;

    // Clearing the listener drops the anonymous class's reference to the activity that the view
    // would otherwise keep holding.
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
