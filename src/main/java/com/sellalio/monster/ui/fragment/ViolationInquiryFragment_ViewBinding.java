/*
 * Stores the fragment's RecyclerView found in the root view on construction and nulls it on
 * unbind. A second unbind throws IllegalStateException, because the target reference is cleared by
 * the first call.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class ViolationInquiryFragment_ViewBinding implements Unbinder {
  private ViolationInquiryFragment target;

  public ViolationInquiryFragment_ViewBinding(ViolationInquiryFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ViolationInquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
  }
}
