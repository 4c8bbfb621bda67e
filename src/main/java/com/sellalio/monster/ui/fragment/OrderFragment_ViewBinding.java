/*
 * Assigns the status bar spacer, the tab indicator and the pager of OrderFragment from its layout.
 * unbind sets them back to null and throws on a second call. No click handlers are bound here, so
 * no per-view references are kept.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.widget.magicIndicator.MagicIndicator;
import com.sellalio.monster.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // The spacer field is a plain View, so the lookup needs no type check.
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // target is held in a local so the fields can be cleared after the instance reference is
    // dropped.
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentStatusBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
