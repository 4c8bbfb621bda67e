/*
 * Connects InvoiceManagementActivity's view fields and its click handling to the views in its
 * window. The constructor looks up the list and the refresh layout by id. It also attaches a
 * debouncing click listener to each of the three text views, and every one of them calls the
 * activity's onClick. The three click targets are kept in fields so that unbind can remove their
 * listeners, and unbind undoes everything the constructor set up.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class InvoiceManagementActivity_ViewBinding implements Unbinder {
  private InvoiceManagementActivity target;

  private View viewInvoiceHistory;

  private View viewInvoiceTitle;

  private View viewCommonProblem;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's content view must
   * already be set when this runs.
   */
  public InvoiceManagementActivity_ViewBinding(InvoiceManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceManagementActivity_ViewBinding(final InvoiceManagementActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the layout, so a layout change that
    // drops one of these views fails here at bind time instead of later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_history, "method 'onClick'");
    viewInvoiceHistory = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap opens only one
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice_title, "method 'onClick'");
    viewInvoiceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_common_problem, "method 'onClick'");
    viewCommonProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceManagementActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    viewInvoiceHistory.setOnClickListener(null);
    viewInvoiceHistory = null;
    viewInvoiceTitle.setOnClickListener(null);
    viewInvoiceTitle = null;
    viewCommonProblem.setOnClickListener(null);
    viewCommonProblem = null;
  }
}
