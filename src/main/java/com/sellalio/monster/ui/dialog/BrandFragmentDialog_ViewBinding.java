/*
 * Built by the ButterKnife.bind call in BrandFragmentDialog.initView, which passes the dialog's
 * root view as source, so the dialog's layout must be inflated first; the binding then holds the
 * dialog until unbind is called.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

/**
 * Binds the two brand lists and the submit button of BrandFragmentDialog; the button calls
 * onSubmit(). unbind() clears the fields and the listener.
 */
public class BrandFragmentDialog_ViewBinding implements Unbinder {
  private BrandFragmentDialog target;

  /**
   * The submit view is held apart from target's field because unbind nulls that field before it
   * detaches the listener.
   */
  private View tvBrandDialogSubmitView;

  @UiThread
  public BrandFragmentDialog_ViewBinding(final BrandFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view has another type; the
    // quoted text names the field in that message.
    target.rvBrandDialogLeft = Utils.findRequiredViewAsType(source, R.id.rv_brand_dialog_left, "field 'rvBrandDialogLeft'", RecyclerView.class);
    target.rvBrandDialogRight = Utils.findRequiredViewAsType(source, R.id.rv_brand_dialog_right, "field 'rvBrandDialogRight'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_brand_dialog_submit, "field 'tvBrandDialogSubmit' and method 'onSubmit'");
    target.tvBrandDialogSubmit = Utils.castView(view, R.id.tv_brand_dialog_submit, "field 'tvBrandDialogSubmit'", TextView.class);
    tvBrandDialogSubmitView = view;
    // Debounced, so a quick double tap posts one BrandEvent and dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandFragmentDialog target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBrandDialogLeft = null;
    target.rvBrandDialogRight = null;
    target.tvBrandDialogSubmit = null;

    tvBrandDialogSubmitView.setOnClickListener(null);
    tvBrandDialogSubmitView = null;
  }
}
