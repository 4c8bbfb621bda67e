/*
 * Connects IdentityActivity to its layout. The constructor finds each required view in the source
 * tree, casts it and stores it in the activity's field. For clickable views it installs a
 * debouncing listener that forwards to the activity's onClick or finishData. Those clickable views
 * are also kept in this object's own fields, so unbind can detach their listeners. unbind clears
 * the activity's view fields and listeners and may run only once per binding.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private IdentityActivity target;

  /**
   * Each of these view fields holds one view that received a click listener and is kept only so
   * unbind can remove that listener.
   */
  private View identityFrontView;
  private View cameraFrontView;
  private View identityReverseView;
  private View cameraReverseView;
  private View editNameView;
  private View editNumView;
  private View finishView;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here through Utils with a message naming the field
    // and method, instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.iv_identity_front, "field 'ivIdentityFront' and method 'onClick'");
    target.ivIdentityFront = Utils.castView(view, R.id.iv_identity_front, "field 'ivIdentityFront'", ImageView.class);
    identityFrontView = view;
    // The debouncing listener ignores clicks that arrive right after a handled one, so a quick
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_front, "field 'llCameraFront' and method 'onClick'");
    target.llCameraFront = Utils.castView(view, R.id.ll_camera_front, "field 'llCameraFront'", LinearLayout.class);
    cameraFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_identity_reverse, "field 'ivIdentityReverse' and method 'onClick'");
    target.ivIdentityReverse = Utils.castView(view, R.id.iv_identity_reverse, "field 'ivIdentityReverse'", ImageView.class);
    identityReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_reverse, "field 'llCameraReverse' and method 'onClick'");
    target.llCameraReverse = Utils.castView(view, R.id.ll_camera_reverse, "field 'llCameraReverse'", LinearLayout.class);
    cameraReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name and number labels and text fields are bound without listeners, so no extra
    // reference to them is kept here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_name, "field 'ivEditName' and method 'onClick'");
    target.ivEditName = Utils.castView(view, R.id.iv_edit_name, "field 'ivEditName'", ImageView.class);
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdentityNum = Utils.findRequiredViewAsType(source, R.id.tv_identity_num, "field 'tvIdentityNum'", TextView.class);
    target.etIdentityNum = Utils.findRequiredViewAsType(source, R.id.et_identity_num, "field 'etIdentityNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_num, "field 'ivEditNum' and method 'onClick'");
    target.ivEditNum = Utils.castView(view, R.id.iv_edit_num, "field 'ivEditNum'", ImageView.class);
    editNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish button is the only view wired to finishData rather than onClick.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'finishData'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    // A second call throws here, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdentityFront = null;
    target.llCameraFront = null;
    target.ivIdentityReverse = null;
    target.llCameraReverse = null;
    target.tvName = null;
    target.etName = null;
    target.ivEditName = null;
    target.tvIdentityNum = null;
    target.etIdentityNum = null;
    target.ivEditNum = null;
    target.tvFinish = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    identityFrontView.setOnClickListener(null);
    identityFrontView = null;
    cameraFrontView.setOnClickListener(null);
    cameraFrontView = null;
    identityReverseView.setOnClickListener(null);
    identityReverseView = null;
    cameraReverseView.setOnClickListener(null);
    cameraReverseView = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    editNumView.setOnClickListener(null);
    editNumView = null;
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
