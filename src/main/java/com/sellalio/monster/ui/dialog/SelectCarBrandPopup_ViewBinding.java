/*
 * Connects SelectCarBrandPopup to its inflated layout. The constructor finds each required view by
 * id, stores it in the popup's fields, and routes clicks on the submit and clear-all views to the
 * popup's onClick. unbind reverses this: it clears those fields, detaches the click listeners, and
 * can run only once.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class SelectCarBrandPopup_ViewBinding implements Unbinder {
  private SelectCarBrandPopup target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners.
   */
  private View viewSubmit;

  private View viewClearAll;

  public SelectCarBrandPopup_ViewBinding(final SelectCarBrandPopup target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the layout lacks the id or the
    // view has the wrong type.
    target.rvBrandLeft = Utils.findRequiredViewAsType(source, R.id.rv_brand_left, "field 'rvBrandLeft'", RecyclerView.class);
    target.rvBrandRight = Utils.findRequiredViewAsType(source, R.id.rv_brand_right, "field 'rvBrandRight'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap cannot submit twice;
    // both views go to the same onClick, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llContent is only stored; no click handler is attached to it.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "method 'onClick'");
    viewClearAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarBrandPopup target = this.target;
    // target is cleared first, so a second unbind throws instead of detaching the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields let the popup check whether it has been released, as setBrandsEntityList
    // does with rvBrandRight.
    target.rvBrandLeft = null;
    target.rvBrandRight = null;
    target.tvSubmit = null;
    target.llContent = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewClearAll.setOnClickListener(null);
    viewClearAll = null;
  }
}
