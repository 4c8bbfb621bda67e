/*
 * Binds every view field of AddIntroductionActivity from a source view and routes tv_submit clicks
 * to submit(). unbind undoes all of it. The one-argument constructor uses the window's decor view
 * as the source, so the content layout must already be set; initViews calls setAbContentView
 * before ButterKnife.bind for this reason.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class AddIntroductionActivity_ViewBinding implements Unbinder {
  private AddIntroductionActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the activity's
   * field has been nulled.
   */
  private View tvSubmitView;

  public AddIntroductionActivity_ViewBinding(AddIntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddIntroductionActivity_ViewBinding(final AddIntroductionActivity target, View source) {
    this.target = target;

    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    target.rvSelectImg = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'rvSelectImg'", RecyclerView.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    // The same view is both stored in tvSubmit and wired to submit, so a missing id throws here
    // with a message naming both.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a fast
    // double tap runs submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    AddIntroductionActivity target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.tvImageTitle = null;
    target.rvSelectImg = null;
    target.etContentText = null;
    target.tvContentNum = null;
    target.tvSubmit = null;
    target.tvTitle = null;
    target.etTitle = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // click handler.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
