/*
 * Connects SelectCarMorePopup to its inflated layout. The constructor finds the list and both
 * buttons by id, stores them in the popup's fields, and routes both buttons' clicks to the popup's
 * onClick. unbind clears those fields, detaches the listeners, and can run only once.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class SelectCarMorePopup_ViewBinding implements Unbinder {
  private SelectCarMorePopup target;

  /**
   * The two buttons are kept so unbind can remove their click listeners.
   */
  private View viewClearAll;

  private View viewSubmit;

  public SelectCarMorePopup_ViewBinding(final SelectCarMorePopup target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type.
    target.rvItemData = Utils.findRequiredViewAsType(source, R.id.rv_item_data, "field 'rvItemData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvClearAll' and method 'onClick'");
    target.tvClearAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvClearAll'", TextView.class);
    viewClearAll = view;
    // The debouncing listener ignores rapid repeated clicks; both buttons call the same onClick,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarMorePopup target = this.target;
    // target is cleared before anything else, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the popup drop its references to the released layout.
    target.rvItemData = null;
    target.tvClearAll = null;
    target.tvSubmit = null;

    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
