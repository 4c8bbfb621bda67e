/*
 * Generated view binding for BalanceActivity. The constructor looks up each view by id and stores
 * it in the activity's fields. Each required lookup throws, with the quoted description in its
 * message, when the layout lacks that id. The two button views are also kept here, so unbind can
 * detach their listeners after the activity's fields are cleared. Only one unbind is allowed per
 * binding.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.magicIndicator.MagicIndicator;
import com.sellalio.monster.R;

/**
 * Binds the five views of BalanceActivity and wires the recharge and withdraw buttons to
 * onClick(View). unbind() undoes both.
 */
public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View tvBalanceRechargeView;

  private View tvBalanceWithdrawView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The description names both the field and onClick, because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.tv_balance_recharge, "field 'tvBalanceRecharge' and method 'onClick'");
    target.tvBalanceRecharge = Utils.castView(view, R.id.tv_balance_recharge, "field 'tvBalanceRecharge'", TextView.class);
    // Kept so unbind can reach the view after target.tvBalanceRecharge is cleared.
    tvBalanceRechargeView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the real view, so onClick can tell the buttons apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_withdraw, "field 'tvBalanceWithdraw' and method 'onClick'");
    target.tvBalanceWithdraw = Utils.castView(view, R.id.tv_balance_withdraw, "field 'tvBalanceWithdraw'", TextView.class);
    tvBalanceWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.miBalance = Utils.findRequiredViewAsType(source, R.id.mi_balance, "field 'miBalance'", MagicIndicator.class);
    target.vpBalance = Utils.findRequiredViewAsType(source, R.id.vp_balance, "field 'vpBalance'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // A second unbind fails here instead of hitting the null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvBalanceRecharge = null;
    target.tvBalanceWithdraw = null;
    target.miBalance = null;
    target.vpBalance = null;

    // The anonymous listener holds the activity, so removing it stops the view from keeping the
    // activity alive.
    tvBalanceRechargeView.setOnClickListener(null);
    tvBalanceRechargeView = null;
    tvBalanceWithdrawView.setOnClickListener(null);
    tvBalanceWithdrawView = null;
  }
}
