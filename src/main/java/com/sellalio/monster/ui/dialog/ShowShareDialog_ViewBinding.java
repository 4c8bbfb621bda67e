/*
 * Binds the two share TextViews of a ShowShareDialog to its fields and sends their clicks to its
 * onClick, which tells them apart by view id. unbind undoes all of this. The constructor throws if
 * either id is missing from the source view or is not a TextView. It keeps each view so that
 * unbind can detach its listener later.
 */
package com.sellalio.monster.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class ShowShareDialog_ViewBinding implements Unbinder {
  private ShowShareDialog target;

  private View tvShareFriendsView;

  private View tvShareMomentsView;

  public ShowShareDialog_ViewBinding(ShowShareDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_share_friends, "field 'tvShareFriends' and method 'onClick'");
    target.tvShareFriends = Utils.castView(view, R.id.tv_share_friends, "field 'tvShareFriends'", TextView.class);
    tvShareFriendsView = view;
    // ButterKnife's DebouncingOnClickListener drops a further click that arrives straight after
    // one it has handled, which keeps a double tap from starting two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_moments, "field 'tvShareMoments' and method 'onClick'");
    target.tvShareMoments = Utils.castView(view, R.id.tv_share_moments, "field 'tvShareMoments'", TextView.class);
    tvShareMomentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShowShareDialog target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareFriends = null;
    target.tvShareMoments = null;

    tvShareFriendsView.setOnClickListener(null);
    tvShareFriendsView = null;
    tvShareMomentsView.setOnClickListener(null);
    tvShareMomentsView = null;
  }
}
