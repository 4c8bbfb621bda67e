/*
 * Wires ServiceFragment's three view fields and its two click handlers to a root view, and undoes
 * this in unbind. Each clicked view is kept in a field so unbind can remove its listener. The
 * listeners are DebouncingOnClickListener instances, which ignore further clicks until the main
 * thread has handled the first, before calling feedBack or personService.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View view7f090126;

  private View view7f090139;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // The status-bar spacer is only used as a View, so no type check is needed.
    target.fragmentStatusBar = Utils.findRequiredView(source, R.id.fragment_status_bar, "field 'fragmentStatusBar'");
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.rvProblem = Utils.findRequiredViewAsType(source, R.id.rv_problem, "field 'rvProblem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_feedback, "method 'feedBack'");
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_service, "method 'personService'");
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.personService();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    // unbind may run only once; after target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentStatusBar = null;
    target.rvContact = null;
    target.rvProblem = null;

    // Removing the listeners drops the anonymous classes' reference to the fragment.
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
  }
}
