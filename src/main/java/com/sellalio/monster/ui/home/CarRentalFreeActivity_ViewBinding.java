/*
 * Binds CarRentalFreeActivity's three text-view fields to views found by id under the given root
 * view, and clears them on unbind. findRequiredViewAsType throws if an id is missing or the view
 * has another type, and names the field in its message.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class CarRentalFreeActivity_ViewBinding implements Unbinder {
  private CarRentalFreeActivity target;

  public CarRentalFreeActivity_ViewBinding(CarRentalFreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarRentalFreeActivity_ViewBinding(CarRentalFreeActivity target, View source) {
    this.target = target;

    target.tvAliPayFree = Utils.findRequiredViewAsType(source, R.id.tv_ali_pay_free, "field 'tvAliPayFree'", TextView.class);
    target.tvWechatPayScore = Utils.findRequiredViewAsType(source, R.id.tv_wechat_pay_score, "field 'tvWechatPayScore'", TextView.class);
    target.tvDepositContent = Utils.findRequiredViewAsType(source, R.id.tv_deposit_content, "field 'tvDepositContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CarRentalFreeActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAliPayFree = null;
    target.tvWechatPayScore = null;
    target.tvDepositContent = null;
  }
}
