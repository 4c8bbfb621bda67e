/*
 * Binds SelectiveDotActivity's views by id and routes clicks on the submit text and the search
 * icon to its onClick, which tells them apart by view id. unbind nulls those fields and removes
 * both click listeners.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sellalio.monster.R;

public class SelectiveDotActivity_ViewBinding implements Unbinder {
  private SelectiveDotActivity target;

  /**
   * These two views are kept so that unbind can remove the click listeners it set.
   */
  private View submitDotView;
  private View searchView;

  public SelectiveDotActivity_ViewBinding(SelectiveDotActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public SelectiveDotActivity_ViewBinding(final SelectiveDotActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_dot, "field 'tvSubmitDot' and method 'onClick'");
    target.tvSubmitDot = Utils.castView(view, R.id.tv_submit_dot, "field 'tvSubmitDot'", TextView.class);
    submitDotView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not post two events or
    // start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDotData = Utils.findRequiredViewAsType(source, R.id.rv_dot_data, "field 'rvDotData'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectiveDotActivity target = this.target;
    // A second unbind fails here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tvSubmitDot = null;
    target.rvDotData = null;
    target.etSearch = null;
    target.ivSearch = null;

    submitDotView.setOnClickListener(null);
    submitDotView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
