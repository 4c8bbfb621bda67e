/*
 * Binds the price popup's list, range seek bar and two text buttons from an inflated layout into
 * the popup's fields, and sends clicks on both buttons to one onClick. The constructor looks up
 * every id at once, so a layout that lacks any of them fails at construction. unbind clears the
 * fields and listeners and may run only once.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.rangeseekbar.RangeSeekBar;
import com.sellalio.monster.R;

public class SelectCarPricePopup_ViewBinding implements Unbinder {
  private SelectCarPricePopup target;

  /**
   * Kept here so unbind can still detach the listener after the target's own field has been
   * nulled.
   */
  private View tvSubmitView;

  private View tvClearAllView;

  public SelectCarPricePopup_ViewBinding(final SelectCarPricePopup target, View source) {
    this.target = target;

    View view;
    target.rvItemData = Utils.findRequiredViewAsType(source, R.id.rv_item_data, "field 'rvItemData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekBarRange = Utils.findRequiredViewAsType(source, R.id.seek_bar_range, "field 'seekBarRange'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    tvClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarPricePopup target = this.target;
    // Nulling target first marks the binding as cleared, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemData = null;
    target.tvSubmit = null;
    target.seekBarRange = null;
    target.tvClearAll = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvClearAllView.setOnClickListener(null);
    tvClearAllView = null;
  }
}
