/*
 * Looks up the order list and its refresh layout in the activity's view tree. unbind nulls both
 * fields and may be called only once.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class CustomOrderActivity_ViewBinding implements Unbinder {
  private CustomOrderActivity target;

  @androidx.annotation.UiThread
  public CustomOrderActivity_ViewBinding(CustomOrderActivity target) {
    // The window's decor view is the root searched for both IDs.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public CustomOrderActivity_ViewBinding(CustomOrderActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOrderActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
