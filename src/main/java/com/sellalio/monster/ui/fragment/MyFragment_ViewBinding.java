/*
 * Connects MyFragment to its inflated layout by assigning eight view fields and sending clicks
 * from fifteen views to the fragment's one onClick method, which tells them apart by view id. The
 * constructor does every lookup and listener install at once, and unbind undoes them. The class
 * keeps its own reference to each clickable view, because most of those views have no field on the
 * fragment and unbind still needs to detach their listeners. Call unbind once, after the
 * constructor. A second call throws.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this instance fills in. unbind sets it to null, and unbind uses that
   * null to detect and reject a repeat call.
   */
  private MyFragment target;

  /**
   * This and the other View fields below each hold one clickable view, so unbind can remove its
   * listener without looking the view up again.
   */
  private View tvTelView;

  private View llBalanceView;

  private View llDiscountView;

  private View llChitView;

  private View llCardBagView;

  private View llInvoiceView;

  private View llTrafficView;

  private View rlOrderView;

  private View rlRemitView;

  private View rlFeedbackView;

  private View llDriverView;

  private View rlUserInfoView;

  private View rlGuidelineView;

  private View ivShareAppView;

  private View llProtocolCenterView;

  /**
   * Each required lookup fails at once if the id is missing from source. The quoted description
   * names the field or method in that error, so a layout that lacks a view breaks here rather than
   * later in onClick.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // A scratch variable reused for every click-bound view found below.
    View view;
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvUserMember = Utils.findRequiredViewAsType(source, R.id.tv_user_member, "field 'tvUserMember'", TextView.class);
    target.tvBal = Utils.findRequiredViewAsType(source, R.id.tv_bal, "field 'tvBal'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.tvCardBag = Utils.findRequiredViewAsType(source, R.id.tv_card_bag, "field 'tvCardBag'", TextView.class);
    // tvTel is both a field and a click source. It is found once as a plain View, then cast to
    // TextView for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    tvTelView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click sources only and have no fragment field. The fragment's
    // onClick receives the tapped view and must branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_discount, "method 'onClick'");
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chit, "method 'onClick'");
    llChitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_bag, "method 'onClick'");
    llCardBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onClick'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_traffic, "method 'onClick'");
    llTrafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order, "method 'onClick'");
    rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remit, "method 'onClick'");
    rlRemitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    llDriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_guideline, "method 'onClick'");
    rlGuidelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_app, "method 'onClick'");
    ivShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_protocol_center, "method 'onClick'");
    llProtocolCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the eight fragment fields and the fifteen listeners, so neither the fragment nor the
   * layout keeps the other reachable through this binding.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // target is copied to a local before it is cleared, so the field assignments below can still
    // use it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserTel = null;
    target.tvUserMember = null;
    target.tvBal = null;
    target.tvDiscount = null;
    target.tvVoucher = null;
    target.tvCardBag = null;
    target.tvTel = null;

    // The listener has to be removed before the reference is dropped, because this field is the
    // only handle this class has on that view.
    tvTelView.setOnClickListener(null);
    tvTelView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    llChitView.setOnClickListener(null);
    llChitView = null;
    llCardBagView.setOnClickListener(null);
    llCardBagView = null;
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
    llTrafficView.setOnClickListener(null);
    llTrafficView = null;
    rlOrderView.setOnClickListener(null);
    rlOrderView = null;
    rlRemitView.setOnClickListener(null);
    rlRemitView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    llDriverView.setOnClickListener(null);
    llDriverView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    rlGuidelineView.setOnClickListener(null);
    rlGuidelineView = null;
    ivShareAppView.setOnClickListener(null);
    ivShareAppView = null;
    llProtocolCenterView.setOnClickListener(null);
    llProtocolCenterView = null;
  }
}
