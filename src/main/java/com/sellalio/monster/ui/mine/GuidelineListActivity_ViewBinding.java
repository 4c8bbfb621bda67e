/*
 * Assigns GuidelineListActivity's three view fields by id and sends clicks on the add-introduction
 * view to onClick, passing the clicked view. That view is kept in view7f09017f so unbind can
 * detach its listener. unbind nulls the fields and the listener and may run only once; a second
 * call throws.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class GuidelineListActivity_ViewBinding implements Unbinder {
  private GuidelineListActivity target;

  private View view7f09017f;

  public GuidelineListActivity_ViewBinding(GuidelineListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidelineListActivity_ViewBinding(final GuidelineListActivity target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A single lookup serves both the field and the click method, so the error message names both
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_add_introduction, "field 'llAddIntroduction' and method 'onClick'");
    target.llAddIntroduction = Utils.castView(view, R.id.ll_add_introduction, "field 'llAddIntroduction'", LinearLayout.class);
    view7f09017f = view;
    // The debouncing listener drops taps that follow too closely. p0 is passed on, so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuidelineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.llAddIntroduction = null;

    // Clearing the listener drops the anonymous class's reference to the activity that the view
    // would otherwise keep holding.
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
  }
}
