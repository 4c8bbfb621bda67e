/*
 * Looks up the title and detail TextViews in the source view and assigns them to BalanceFragment's
 * fields, throwing if either is missing or of another type. unbind nulls them again and throws
 * IllegalStateException if called a second time.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  public BalanceFragment_ViewBinding(BalanceFragment target, View source) {
    this.target = target;

    target.tvUseTitle = Utils.findRequiredViewAsType(source, R.id.tv_use_title, "field 'tvUseTitle'", TextView.class);
    target.tvUseDetail = Utils.findRequiredViewAsType(source, R.id.tv_use_detail, "field 'tvUseDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseTitle = null;
    target.tvUseDetail = null;
  }
}
