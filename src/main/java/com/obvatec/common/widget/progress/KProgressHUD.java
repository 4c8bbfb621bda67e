/*
 * Builds the whole overlay once, in the constructor: a full-screen dialog window whose root frame
 * centres a rounded box holding the indicator holder and the label. The chained setters change
 * that tree or the window attributes in place and may be called before or after show. The spinner
 * runs itself: it starts ticking when attached to the dialog window and stops when detached or
 * hidden, so show and dismiss are enough to drive the animation.
 */
package com.obvatec.common.widget.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A modal progress overlay: a rounded box in the middle of the screen with a spinner and an
 * optional label, shown in its own dialog window over a dimmed screen. Build it with create(..)
 * and the chained setters, then show() and dismiss().
 */
public class KProgressHUD {

    public enum Style {
        /** A spinner of twelve spokes turning without end. */
        SPIN_INDETERMINATE
    }

    /**
     * Translucent black: alpha 0xb0, which is 176 of 255.
     */
    private static final int DEFAULT_BACKGROUND = Color.parseColor("#b0000000");

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout box;
    private final FrameLayout indicatorHolder;
    private final TextView labelView;
    private final GradientDrawable boxBackground;
    /**
     * Kept here so that a spinner created by a later setStyle call gets the chosen speed too.
     */
    private int animationSpeed = 1;
    private SpinView spinView;

    private KProgressHUD(Context context) {
        this.context = context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The overlay starts modal: neither the back key nor a touch outside closes it until
        // setCancellable(true).
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = dp(16);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(100));
        box.setMinimumHeight(dp(100));
        boxBackground = new GradientDrawable();
        boxBackground.setCornerRadius(dp(10));
        boxBackground.setColor(DEFAULT_BACKGROUND);
        box.setBackground(boxBackground);

        indicatorHolder = new FrameLayout(context);
        box.addView(indicatorHolder, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        labelView = new TextView(context);
        labelView.setTextColor(Color.WHITE);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setGravity(Gravity.CENTER);
        labelView.setVisibility(View.GONE);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(8);
        box.addView(labelView, labelParams);

        FrameLayout root = new FrameLayout(context);
        FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(box, boxParams);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // FLAG_DIM_BEHIND must be set for dimAmount to have any effect, but the amount starts
            // at 0, so the screen is not darkened until setDimAmount raises it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = 0f;
            window.setAttributes(attributes);
        }
        // Every overlay gets a spinner even if setStyle is never called.
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // Clearing first makes a repeated setStyle replace the spinner instead of stacking a
        // second one.
        indicatorHolder.removeAllViews();
        switch (style) {
            case SPIN_INDETERMINATE:
            default:
                spinView = new SpinView(context);
                spinView.setSpeed(animationSpeed);
                int size = dp(40);
                indicatorHolder.addView(spinView, new FrameLayout.LayoutParams(size, size));
                break;
        }
        return this;
    }

    /**
     * Text under the spinner; null or empty hides it.
     */
    public KProgressHUD setLabel(String label) {
        labelView.setText(label);
        labelView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * Whether the back key closes the overlay.
     */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Spinner speed relative to the default: 2 turns twice as fast.
     */
    public KProgressHUD setAnimationSpeed(int scale) {
        // Values below 1 become 1, so SpinView never divides by zero: setAnimationSpeed(0) gives
        // the default 83 ms frame.
        animationSpeed = Math.max(1, scale);
        if (spinView != null) {
            spinView.setSpeed(animationSpeed);
        }
        return this;
    }

    /**
     * How much the screen behind is darkened, from 0 (not at all) to 1 (black).
     */
    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Clamped to the 0..1 range: 1.5 becomes 1 and -0.2 becomes 0.
            attributes.dimAmount = Math.max(0f, Math.min(1f, dimAmount));
            window.setAttributes(attributes);
        }
        return this;
    }

    /**
     * Colour of the rounded box.
     */
    public KProgressHUD setBackgroundColor(int color) {
        boxBackground.setColor(color);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Does nothing when the host screen is finishing or already destroyed.
     */
    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A dialog window cannot be added for an activity that is going away, so showing is
            // skipped.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // This guard makes repeated show calls harmless.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            try {
                // Dismissing after the host window has gone throws IllegalArgumentException,
                // because the dialog's view is no longer attached to the window manager.
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The host window is already gone; there is nothing left to remove.
            }
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, plus 0.5 gives 26.75, cut
        // to 26.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Twelve spokes whose brightness fades around the circle; the brightest spoke steps one place
     * each frame while the view is attached and visible.
     */
    private static final class SpinView extends View {

        private static final int SPOKES = 12;
        /**
         * Integer division gives 83 ms, so at speed 1 one full turn of twelve steps takes about
         * 996 ms.
         */
        private static final int BASE_FRAME_MS = 1000 / SPOKES;

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int frameMs = BASE_FRAME_MS;
        private int step;
        private boolean running;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                step = (step + 1) % SPOKES;
                invalidate();
                if (running) {
                    // The tick reposts itself only while running is true; stop clears the flag and
                    // also removes a tick that is already queued.
                    postDelayed(this, frameMs);
                }
            }
        };

        SpinView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        void setSpeed(int scale) {
            // Speed 2 gives 41 ms; a scale above 83 would give 0, so the frame is kept at least 1
            // ms.
            frameMs = Math.max(1, BASE_FRAME_MS / scale);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The smaller side sets the spoke size, so the spinner stays round in a view that is
            // not square; before layout the size is 0 and nothing is drawn.
            float size = Math.min(getWidth(), getHeight());
            if (size <= 0) {
                return;
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            paint.setStrokeWidth(size / 12f);
            float inner = size * 0.25f;
            float outer = size * 0.45f;
            for (int i = 0; i < SPOKES; i++) {
                // The spoke at the current step is brightest; the ones behind it fade out.
                int age = (step - i + SPOKES) % SPOKES;
                // Alpha falls by 200/12 per step of age: age 0 is 255, and age 11 is 255 - 2200/12
                // = 255 - 183 = 72.
                paint.setAlpha(255 - age * 200 / SPOKES);
                canvas.save();
                // Each spoke is drawn as the same vertical line from the inner to the outer radius
                // on a canvas rotated 30 degrees per spoke about the centre; restore undoes the
                // rotation before the next spoke.
                canvas.rotate(i * 360f / SPOKES, cx, cy);
                canvas.drawLine(cx, cy - inner, cx, cy - outer, paint);
                canvas.restore();
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            start();
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stopping before super.onDetachedFromWindow leaves no tick queued on a detached view.
            stop();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onVisibilityChanged(View changedView, int visibility) {
            super.onVisibilityChanged(changedView, visibility);
            // Visibility can change while the view is not attached, so a visible view starts
            // ticking only if it is also attached.
            if (visibility == VISIBLE && isAttachedToWindow()) {
                start();
            } else {
                stop();
            }
        }

        private void start() {
            // Both onAttachedToWindow and onVisibilityChanged call start; without this guard two
            // ticks could be queued and the spinner would step twice per frame.
            if (!running) {
                running = true;
                postDelayed(tick, frameMs);
            }
        }

        private void stop() {
            running = false;
            removeCallbacks(tick);
        }
    }
}
