/*
 * Binds RecommendationGuidelineActivity's list and refresh-layout fields to views under a root
 * view, by default the window's decor view, and nulls them on unbind. No click handlers are wired
 * here; the activity sets up its item, refresh and load-more events itself.
 */
package com.sellalio.monster.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;

public class RecommendationGuidelineActivity_ViewBinding implements Unbinder {
  private RecommendationGuidelineActivity target;

  @UiThread
  public RecommendationGuidelineActivity_ViewBinding(RecommendationGuidelineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendationGuidelineActivity_ViewBinding(RecommendationGuidelineActivity target,
      View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendationGuidelineActivity target = this.target;
    // Unbinding a second time throws, so this binding must be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
  }
}
