/*
 * Binds InvoiceTitleActivity's list, add button and refresh layout to the views found by id. A tap
 * on the add button goes through a debouncing listener to the activity's no-argument onClick.
 * unbind clears these fields and the listener, and it can run only once per binding.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class InvoiceTitleActivity_ViewBinding implements Unbinder {
  private InvoiceTitleActivity target;

  private View viewAddTitle;

  public InvoiceTitleActivity_ViewBinding(InvoiceTitleActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceTitleActivity_ViewBinding(final InvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", SlideRecyclerView.class);
    // One view serves both as the tvAddTitle field and as the click target, so it is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_add_title, "field 'tvAddTitle' and method 'onClick'");
    target.tvAddTitle = Utils.castView(view, R.id.tv_add_title, "field 'tvAddTitle'", TextView.class);
    viewAddTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceTitleActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.tvAddTitle = null;
    target.refreshLayout = null;

    // viewAddTitle is kept only so this listener can be removed here.
    viewAddTitle.setOnClickListener(null);
    viewAddTitle = null;
  }
}
