/*
 * Attaches NoviceInstructionFragmentDialog to its layout. The constructor finds the pager, the
 * indicator list and the close icon by id in the given root, assigns them to the dialog's fields
 * and routes close-icon clicks to onClick. unbind clears them and removes the listener, and it
 * throws if called again.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class NoviceInstructionFragmentDialog_ViewBinding implements Unbinder {
  private NoviceInstructionFragmentDialog target;

  private View ivCloseView;

  public NoviceInstructionFragmentDialog_ViewBinding(NoviceInstructionFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.rvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'rvIndicator'", RecyclerView.class);
    // The close view is kept in ivCloseView so unbind can detach its click listener after the
    // dialog's field has been nulled.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced, so rapid repeated taps are filtered out before onClick. It calls the dialog
    // captured from the constructor argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoviceInstructionFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rvIndicator = null;
    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
