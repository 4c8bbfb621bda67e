/*
 * Binds MyAccountActivity's views and click handlers from a root view, and undoes that binding in
 * unbind. The constructor looks up seven fields on the target and attaches a debounced listener to
 * five views, all of which forward to the same target.onClick. Each clicked view is kept in its
 * own field so that unbind can detach its listener later. Bindings can be cleared only once: a
 * second unbind throws IllegalStateException.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.sellalio.monster.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as already cleared.
   */
  private MyAccountActivity target;

  /**
   * Each of the five View fields keeps one clickable view so unbind can remove its listener; this
   * one is the ll_identity row, which is also exposed as target.llIdentity.
   */
  private View view2131297769;

  private View view2131297723;

  private View view2131297743;

  private View view2131298113;

  private View view2131297443;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the tree or the
    // view is of another type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    // ll_identity is both a field and a click source, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_identity, "field 'llIdentity' and method 'onClick'");
    target.llIdentity = Utils.castView(view, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    view2131297769 = view;
    // The debouncing listener drops a click that arrives right after another. All five views share
    // onClick, so the activity must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDriver = Utils.findRequiredViewAsType(source, R.id.tv_driver, "field 'tvDriver'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvWechatId = Utils.findRequiredViewAsType(source, R.id.tv_wechat_id, "field 'tvWechatId'", TextView.class);
    // The remaining four views are click-only: they are stored here for unbind but are never
    // assigned to the target.
    view = Utils.findRequiredView(source, R.id.ll_driver, "method 'onClick'");
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_id, "method 'onClick'");
    view2131297743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel_account, "method 'onClick'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeat call hits the check above and throws.
    this.target = null;

    target.ivAvatar = null;
    target.tvLevelName = null;
    target.tvRealName = null;
    target.llIdentity = null;
    target.tvDriver = null;
    target.tvMobile = null;
    target.tvWechatId = null;

    // Removing the listener first stops the view from keeping the anonymous listener, and through
    // it the activity, reachable.
    view2131297769.setOnClickListener(null);
    view2131297769 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;
  }
}
