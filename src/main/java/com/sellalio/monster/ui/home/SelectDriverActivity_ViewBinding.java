/*
 * Binds the RecyclerView and SmartRefreshLayout of a SelectDriverActivity by id, and clears both
 * fields in unbind. A second unbind call throws IllegalStateException.
 */
package com.sellalio.monster.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class SelectDriverActivity_ViewBinding implements Unbinder {
  private SelectDriverActivity target;

  /**
   * Searches from the window's decor view, so the activity must have set its content layout before
   * this constructor runs.
   */
  public SelectDriverActivity_ViewBinding(SelectDriverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDriverActivity_ViewBinding(SelectDriverActivity target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SelectDriverActivity target = this.target;
    // Throwing here stops a repeated unbind from running after the target has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
