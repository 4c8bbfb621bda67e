/*
 * Wires DepositPaymentFragmentDialog to its layout. The constructor looks up four views in the
 * given root by id, stores them in the dialog's fields and routes clicks on the submit view to the
 * dialog's onClick. unbind reverses this, and each instance can be unbound only once.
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

public class DepositPaymentFragmentDialog_ViewBinding implements Unbinder {
  private DepositPaymentFragmentDialog target;

  private View tvPaySubmitView;

  public DepositPaymentFragmentDialog_ViewBinding(DepositPaymentFragmentDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type, and uses
    // the quoted description in its message.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.rvPayMethod = Utils.findRequiredViewAsType(source, R.id.rv_pay_method, "field 'rvPayMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "field 'tvPaySubmit' and method 'onClick'");
    target.tvPaySubmit = Utils.castView(view, R.id.tv_pay_submit, "field 'tvPaySubmit'", TextView.class);
    tvPaySubmitView = view;
    // The listener filters out rapid repeated clicks. It calls onClick on the captured constructor
    // argument, which is why unbind removes the listener instead of relying on the nulled field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DepositPaymentFragmentDialog target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderPrice = null;
    target.rvPayMethod = null;
    target.tvPaySubmit = null;
    target.llContent = null;

    tvPaySubmitView.setOnClickListener(null);
    tvPaySubmitView = null;
  }
}
