/*
 * Binds ProtocolCenterActivity's single RecyclerView field from a root view and nulls it in
 * unbind. No listeners are attached. A second unbind throws IllegalStateException.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class ProtocolCenterActivity_ViewBinding implements Unbinder {
  private ProtocolCenterActivity target;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public ProtocolCenterActivity_ViewBinding(ProtocolCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolCenterActivity_ViewBinding(ProtocolCenterActivity target, View source) {
    this.target = target;

    target.rvTopData = Utils.findRequiredViewAsType(source, R.id.rv_top_data, "field 'rvTopData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProtocolCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call hits the check above.
    this.target = null;

    target.rvTopData = null;
  }
}
