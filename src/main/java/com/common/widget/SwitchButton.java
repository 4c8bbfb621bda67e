/*
 * Keeps the on/off state in a boolean and the thumb position in a float progress, and drawing
 * reads only progress. setChecked animates progress towards its end when the view is laid out and
 * shown; otherwise it jumps there at once. onDraw uses progress both to place the thumb and to mix
 * the track colour. A click goes through toggle into setChecked, which also refreshes the drawable
 * state so that state_checked follows the boolean.
 */
package com.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * An on/off switch: a rounded track with a round thumb. A tap toggles it and the thumb slides to
 * the other end; the track turns from grey to the checked colour as it goes.
 */
public class SwitchButton extends View implements Checkable {

    private static final int CHECKED_COLOR = 0xFF4CD964;
    private static final int UNCHECKED_COLOR = 0xFFE5E5E5;
    private static final int THUMB_COLOR = Color.WHITE;
    private static final int THUMB_SHADOW_COLOR = 0x33000000;
    private static final long ANIMATION_MS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /** 0 = thumb at the left (off), 1 = thumb at the right (on). */
    private float progress;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 51 by 31 dp plus padding and lets resolveSize apply the parent's spec; at
        // density 2 that is 102 by 62 px before padding.
        int width = resolveSize(Math.round(51 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(Math.round(31 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Keep the track at least as wide as it is tall.
        float trackHeight = Math.min(height, width);
        // Centres the track vertically when the content is taller than it is wide; for example,
        // height 70 and width 60 give a track 60 tall that starts 5 below the top padding.
        float trackTop = top + (height - trackHeight) / 2f;
        float radius = trackHeight / 2f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blend(UNCHECKED_COLOR, CHECKED_COLOR, progress));
        rect.set(left, trackTop, left + width, trackTop + trackHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The thumb sits a small gap inside the track, never less than 1 px; a 62 px track gives
        // an inset of 3.875 and a thumb radius of 27.125.
        float inset = Math.max(1f, trackHeight / 16f);
        float thumbRadius = radius - inset;
        // The thumb's centre moves between one track radius from each end, so progress 0.5 puts it
        // exactly midway.
        float thumbStart = left + radius;
        float thumbEnd = left + width - radius;
        float cx = thumbStart + (thumbEnd - thumbStart) * progress;
        float cy = trackTop + radius;
        paint.setColor(THUMB_SHADOW_COLOR);
        // The shadow is drawn first and shifted down by half the inset, so the thumb covers it
        // everywhere except a thin lower rim.
        canvas.drawCircle(cx, cy + inset / 2f, thumbRadius, paint);
        paint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, cy, thumbRadius, paint);
    }

    @Override
    public boolean performClick() {
        toggle();
        // Toggling before super.performClick lets click listeners read the new state.
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        float target = checked ? 1f : 0f;
        // The old animation is stopped so it cannot keep writing progress; the new one starts from
        // the current progress, so reversing mid-slide continues from where the thumb is.
        if (animator != null) {
            animator.cancel();
        }
        if (isAttachedToWindow() && isShown() && getWidth() > 0) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_MS);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, new int[]{android.R.attr.state_checked});
        }
        return state;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // The cancelled animation may leave progress partway, so it is snapped to the end that
        // matches checked.
        progress = checked ? 1f : 0f;
        super.onDetachedFromWindow();
    }

    private static int blend(int from, int to, float t) {
        // Each channel is interpolated linearly: t = 0 gives from, t = 1 gives to.
        int a = Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t);
        int r = Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t);
        int g = Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t);
        int b = Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t);
        return Color.argb(a, r, g, b);
    }
}
