/*
 * Assigns the ten views of NoviceInstructionFragment from its layout to the fragment's fields, and
 * routes clicks on the select-car text to the fragment's onClick. unbind clears the fields and the
 * listener, and only the first call succeeds. Every lookup is required, so each of the six guide
 * panels has to exist in the layout even though initView shows only one of them.
 */
package com.sellalio.monster.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class NoviceInstructionFragment_ViewBinding implements Unbinder {
  private NoviceInstructionFragment target;

  /**
   * The only click source, kept here so unbind can remove its listener.
   */
  private View tvSelectCarView;

  public NoviceInstructionFragment_ViewBinding(final NoviceInstructionFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    target.llGuide1 = Utils.findRequiredViewAsType(source, R.id.ll_guide_1, "field 'llGuide1'", LinearLayout.class);
    target.llGuide2 = Utils.findRequiredViewAsType(source, R.id.ll_guide_2, "field 'llGuide2'", LinearLayout.class);
    target.llGuide3 = Utils.findRequiredViewAsType(source, R.id.ll_guide_3, "field 'llGuide3'", LinearLayout.class);
    target.llGuide4 = Utils.findRequiredViewAsType(source, R.id.ll_guide_4, "field 'llGuide4'", RelativeLayout.class);
    target.tvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'tvGuideTitle'", TextView.class);
    target.tvGuideCall = Utils.findRequiredViewAsType(source, R.id.tv_guide_call, "field 'tvGuideCall'", TextView.class);
    target.llGuide5 = Utils.findRequiredViewAsType(source, R.id.ll_guide_5, "field 'llGuide5'", LinearLayout.class);
    // The view is found once as a plain View and cast for the field, and that same instance
    // receives the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_select_car, "field 'tvSelectCar' and method 'onClick'");
    target.tvSelectCar = Utils.castView(view, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    tvSelectCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups do not depend on one another, so binding llGuide6 after the listener is set has
    // no effect on the result.
    target.llGuide6 = Utils.findRequiredViewAsType(source, R.id.ll_guide_6, "field 'llGuide6'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A second call finds target null and throws, which exposes a double unbind instead of
    // ignoring it.
    NoviceInstructionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
    target.llGuide1 = null;
    target.llGuide2 = null;
    target.llGuide3 = null;
    target.llGuide4 = null;
    target.tvGuideTitle = null;
    target.tvGuideCall = null;
    target.llGuide5 = null;
    target.tvSelectCar = null;
    target.llGuide6 = null;

    // Removing the listener drops the anonymous listener's reference to the fragment held by this
    // view.
    tvSelectCarView.setOnClickListener(null);
    tvSelectCarView = null;
  }
}
