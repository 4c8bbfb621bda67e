/*
 * Binds OpinionFeedbackActivity's ten view fields from a root view and routes taps on tv_submit to
 * submit() through a debounced listener. unbind nulls every field and detaches that listener. A
 * second unbind throws IllegalStateException.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.recordlabel.LabelLayoutView;
import com.sellalio.monster.R;

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  /**
   * Keeps the submit view so unbind can remove its listener.
   */
  private View view2131298142;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mLabelView = Utils.findRequiredViewAsType(source, R.id.m_label_view, "field 'mLabelView'", LabelLayoutView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    target.rvSelectImg = Utils.findRequiredViewAsType(source, R.id.rv_select_img, "field 'rvSelectImg'", RecyclerView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.etContentText = Utils.findRequiredViewAsType(source, R.id.et_content_text, "field 'etContentText'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // tv_submit is both a field and a click source: it is looked up once, cast to TextView for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298142 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the null check above.
    this.target = null;

    target.mLabelView = null;
    target.tvImageTitle = null;
    target.rvSelectImg = null;
    target.tvTypeTitle = null;
    target.tvContentTitle = null;
    target.etContentText = null;
    target.tvContentNum = null;
    target.tvPhoneTitle = null;
    target.etPhone = null;
    target.tvSubmit = null;

    // Detaches the listener so the view no longer holds the activity through it.
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
  }
}
