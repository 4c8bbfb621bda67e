/*
 * Binds ivService on ManualCustomerServiceActivity by id under a root view and clears it on
 * unbind. The one-argument constructor searches the activity's window decor view.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class ManualCustomerServiceActivity_ViewBinding implements Unbinder {
  private ManualCustomerServiceActivity target;

  @UiThread
  public ManualCustomerServiceActivity_ViewBinding(ManualCustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualCustomerServiceActivity_ViewBinding(ManualCustomerServiceActivity target, View source) {
    this.target = target;

    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualCustomerServiceActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field, so this binding keeps no reference to the activity.
    this.target = null;

    target.ivService = null;
  }
}
