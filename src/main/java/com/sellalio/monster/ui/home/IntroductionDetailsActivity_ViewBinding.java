/*
 * Wires views of IntroductionDetailsActivity's layout into its fields and sends clicks on four of
 * them to the activity's onClick, then undoes both on unbind. The constructor finds each view by
 * id under a source root and stores typed references on the target. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind works once; a second call finds
 * target already null and throws.
 */
package com.sellalio.monster.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.widget.CircleImageView;
import com.common.widget.banner.MZBannerView;
import com.sellalio.monster.R;

public class IntroductionDetailsActivity_ViewBinding implements Unbinder {
  private IntroductionDetailsActivity target;

  /**
   * Kept so that unbind can remove the listener, while target.ivLike holds the same view as a
   * typed field.
   */
  private View ivLikeView;

  private View tvLikeNumberView;

  private View llAddIntroductionView;

  private View ivShareView;

  @UiThread
  public IntroductionDetailsActivity_ViewBinding(IntroductionDetailsActivity target) {
    // With no root given, the window's decor view is searched, so ids anywhere in the activity's
    // window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroductionDetailsActivity_ViewBinding(final IntroductionDetailsActivity target,
          View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View for the listener and then cast
    // for the field. The description string names both the field and the method so that a lookup
    // failure reports both.
    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mZBannerView = Utils.findRequiredViewAsType(source, R.id.m_z_banner_view, "field 'mZBannerView'", MZBannerView.class);
    target.tvNumbr = Utils.findRequiredViewAsType(source, R.id.tv_numbr, "field 'tvNumbr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    // The debouncing listener ignores rapid repeat taps before it forwards the view to the
    // activity's shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like_number, "field 'tvLikeNumber' and method 'onClick'");
    target.tvLikeNumber = Utils.castView(view, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    tvLikeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_introduction, "field 'llAddIntroduction' and method 'onClick'");
    target.llAddIntroduction = Utils.castView(view, R.id.ll_add_introduction, "field 'llAddIntroduction'", LinearLayout.class);
    llAddIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // iv_share has no field on the activity, so only its listener is bound and this field is its
    // sole reference.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroductionDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any further unbind and this binding no longer
    // points at the activity.
    this.target = null;

    target.rvData = null;
    target.ivUserAvatar = null;
    target.tvUserNickname = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.mZBannerView = null;
    target.tvNumbr = null;
    target.ivLike = null;
    target.tvLikeNumber = null;
    target.llAddIntroduction = null;
    target.nestedScrollView = null;

    // Detaching the listeners drops their captured target, which the views would otherwise keep
    // alive.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    tvLikeNumberView.setOnClickListener(null);
    tvLikeNumberView = null;
    llAddIntroductionView.setOnClickListener(null);
    llAddIntroductionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
