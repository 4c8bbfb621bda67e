/*
 * Binds DiscountListFragment's recycler view and refresh layout by id, throwing if either is
 * missing or of the wrong type, and clears both fields again in unbind.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

/**
 * 优惠列表
 */
public class DiscountListFragment_ViewBinding implements Unbinder {
  private DiscountListFragment target;

  public DiscountListFragment_ViewBinding(DiscountListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscountListFragment target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
