/*
 * Connects PublishEvaluationActivity's annotated fields to views found under a root view and wires
 * the publish button to the activity's onClick; unbind reverses both. The one-argument constructor
 * takes the window's decor view as the root, so the layout must already be set, which is why
 * initViews binds after setAbContentView.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class PublishEvaluationActivity_ViewBinding implements Unbinder {
  private PublishEvaluationActivity target;

  /**
   * Kept only so unbind can remove the listener set on the publish button.
   */
  private View view7f090374;

  @UiThread
  public PublishEvaluationActivity_ViewBinding(PublishEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishEvaluationActivity_ViewBinding(final PublishEvaluationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.rvAddImg = Utils.findRequiredViewAsType(source, R.id.rv_add_img, "field 'rvAddImg'", RecyclerView.class);
    target.ivOrderCar = Utils.findRequiredViewAsType(source, R.id.iv_order_car, "field 'ivOrderCar'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.barScore = Utils.findRequiredViewAsType(source, R.id.bar_score, "field 'barScore'", AppCompatRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.barServiceScore = Utils.findRequiredViewAsType(source, R.id.bar_service_score, "field 'barServiceScore'", AppCompatRatingBar.class);
    target.barCarServiceScore = Utils.findRequiredViewAsType(source, R.id.bar_car_service_score, "field 'barCarServiceScore'", AppCompatRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_evaluation, "method 'onClick'");
    view7f090374 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid second tap does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEvaluationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.rvAddImg = null;
    target.ivOrderCar = null;
    target.tvOrderName = null;
    target.barScore = null;
    target.etContent = null;
    target.barServiceScore = null;
    target.barCarServiceScore = null;

    view7f090374.setOnClickListener(null);
    view7f090374 = null;
  }
}
