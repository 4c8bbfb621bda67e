/*
 * Wires the tv_submit_feedback view to HighDetailActivity.onClick through a debouncing listener.
 * It keeps a reference to that view so unbind can remove the listener again. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.sellalio.monster.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class HighDetailActivity_ViewBinding implements Unbinder {
  private HighDetailActivity target;

  private View submitFeedbackView;

  public HighDetailActivity_ViewBinding(HighDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HighDetailActivity_ViewBinding(final HighDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit_feedback, "method 'onClick'");
    submitFeedbackView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap calls onClick once instead of opening two search screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    submitFeedbackView.setOnClickListener(null);
    submitFeedbackView = null;
  }
}
