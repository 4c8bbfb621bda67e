/*
 * Binds AddDriverActivity to its layout by finding nine views by id and storing them in its
 * fields. Clicks on iv_driving_front, ll_camera_front, iv_driving_reverse and ll_camera_reverse
 * are passed to onClick with the tapped view, and clicks on tv_finish go to finishData. Each
 * clickable view is also held here so that unbind can take its listener off. The layout must be
 * set before construction, and a second unbind throws.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalio.monster.R;

public class AddDriverActivity_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, which is how a repeated unbind is detected.
   */
  private AddDriverActivity target;

  private View ivDrivingFrontView;

  private View llCameraFrontView;

  private View ivDrivingReverseView;

  private View llCameraReverseView;

  private View tvFinishView;

  @androidx.annotation.UiThread
  public AddDriverActivity_ViewBinding(AddDriverActivity target) {
    // Searches from the decor view, so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @androidx.annotation.UiThread
  public AddDriverActivity_ViewBinding(final AddDriverActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception when the id is missing or the view has
    // another type.
    view = Utils.findRequiredView(source, R.id.iv_driving_front, "field 'ivDrivingFront' and method 'onClick'");
    target.ivDrivingFront = Utils.castView(view, R.id.iv_driving_front, "field 'ivDrivingFront'", ImageView.class);
    ivDrivingFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view, so one method serves all four views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_front, "field 'llCameraFront' and method 'onClick'");
    target.llCameraFront = Utils.castView(view, R.id.ll_camera_front, "field 'llCameraFront'", LinearLayout.class);
    llCameraFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_reverse, "field 'ivDrivingReverse' and method 'onClick'");
    target.ivDrivingReverse = Utils.castView(view, R.id.iv_driving_reverse, "field 'ivDrivingReverse'", ImageView.class);
    ivDrivingReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_camera_reverse, "field 'llCameraReverse' and method 'onClick'");
    target.llCameraReverse = Utils.castView(view, R.id.ll_camera_reverse, "field 'llCameraReverse'", LinearLayout.class);
    llCameraReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four are fields only. They get no listener, so unbind only nulls them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDrivingNum = Utils.findRequiredViewAsType(source, R.id.tv_driving_num, "field 'tvDrivingNum'", TextView.class);
    target.etDrivingNum = Utils.findRequiredViewAsType(source, R.id.et_driving_num, "field 'etDrivingNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'finishData'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener ignores the tapped view and calls finishData with no argument.
        target.finishData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDriverActivity target = this.target;
    // Fails on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrivingFront = null;
    target.llCameraFront = null;
    target.ivDrivingReverse = null;
    target.llCameraReverse = null;
    target.tvName = null;
    target.etName = null;
    target.tvDrivingNum = null;
    target.etDrivingNum = null;
    target.tvFinish = null;

    // Taking off each listener drops the reference to the activity that the listener captured.
    ivDrivingFrontView.setOnClickListener(null);
    ivDrivingFrontView = null;
    llCameraFrontView.setOnClickListener(null);
    llCameraFrontView = null;
    ivDrivingReverseView.setOnClickListener(null);
    ivDrivingReverseView = null;
    llCameraReverseView.setOnClickListener(null);
    llCameraReverseView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
