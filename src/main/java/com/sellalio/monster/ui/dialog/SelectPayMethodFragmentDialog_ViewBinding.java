/*
 * Binds the pay-method dialog's list, submit button, content layout and price text by id into the
 * dialog's fields, and sends submit clicks through a debouncing listener to onClick. A missing id
 * or a view of the wrong type fails at construction. unbind nulls the four fields and detaches the
 * click listener, and it throws if the binding was already cleared.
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

public class SelectPayMethodFragmentDialog_ViewBinding implements Unbinder {
  private SelectPayMethodFragmentDialog target;

  /**
   * Held separately because unbind nulls target.tvPaySubmit before it detaches the listener.
   */
  private View tvPaySubmitView;

  public SelectPayMethodFragmentDialog_ViewBinding(final SelectPayMethodFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    target.rvPayMethod = Utils.findRequiredViewAsType(source, R.id.rv_pay_method, "field 'rvPayMethod'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_submit, "field 'tvPaySubmit' and method 'onClick'");
    target.tvPaySubmit = Utils.castView(view, R.id.tv_pay_submit, "field 'tvPaySubmit'", TextView.class);
    tvPaySubmitView = view;
    // Debouncing drops a click that comes right after another, so one double tap does not call
    // payOrder twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPayMethodFragmentDialog target = this.target;
    // Because target is nulled first, a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPayMethod = null;
    target.tvPaySubmit = null;
    target.llContent = null;
    target.tvOrderPrice = null;

    tvPaySubmitView.setOnClickListener(null);
    tvPaySubmitView = null;
  }
}
