/*
 * Binds four views of an OrderEvaluationActivity to its fields and sets them back to null on
 * unbind. There are no click listeners, so binding is only required-id lookups, each throwing with
 * the field's name if the id is missing or has the wrong type.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    // Searches the whole window, so call it only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target, View source) {
    this.target = target;

    target.rvTopLabel = Utils.findRequiredViewAsType(source, R.id.rv_top_label, "field 'rvTopLabel'", RecyclerView.class);
    target.rvUserList = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'rvUserList'", RecyclerView.class);
    target.tvGoodCommentRate = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_rate, "field 'tvGoodCommentRate'", TextView.class);
    target.tvGoodCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_good_comment_count, "field 'tvGoodCommentCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTopLabel = null;
    target.rvUserList = null;
    target.tvGoodCommentRate = null;
    target.tvGoodCommentCount = null;
  }
}
