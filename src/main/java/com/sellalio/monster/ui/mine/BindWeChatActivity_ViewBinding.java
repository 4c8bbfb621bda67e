/*
 * Looks up the input field and finish button in the activity's view tree and sends finish taps to
 * the activity's onClick through a debouncing listener. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class BindWeChatActivity_ViewBinding implements Unbinder {
  private BindWeChatActivity target;

  private View tvFinishView;

  @androidx.annotation.UiThread
  public BindWeChatActivity_ViewBinding(BindWeChatActivity target) {
    // The window's decor view is the root searched for both IDs.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public BindWeChatActivity_ViewBinding(final BindWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.etWeChat = Utils.findRequiredViewAsType(source, R.id.et_we_chat, "field 'etWeChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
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
    BindWeChatActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWeChat = null;
    target.tvFinish = null;

    // The anonymous listener captures the activity, so removing it drops that reference from the
    // button.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
