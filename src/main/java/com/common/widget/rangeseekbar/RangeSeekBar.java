/*
 * A two-thumb range slider view that keeps mLeftValue and mRightValue inside [mMin, mMax] with the
 * left value never above the right one. Values and x positions map linearly onto the track between
 * trackStart and trackEnd, which are inset by the thumb radius. On ACTION_DOWN the nearer thumb is
 * chosen. If both thumbs are equally near, the first move beyond the touch slop decides. setRange,
 * setProgress and drags all end in notifyRangeChanged, and onDraw paints the track, the selected
 * span, both thumbs and their value texts from the same state.
 */
package com.common.widget.rangeseekbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.obvatec.common.R;

import java.text.DecimalFormat;

/**
 * A slider with two thumbs that pick a range (left value up to right value) inside
 * [min, max]. Each thumb shows its value above it. Dragging a thumb, or touching the track,
 * moves the nearer thumb and reports the new range to the {@link OnRangeChangedListener}.
 */
public class RangeSeekBar extends View {

    /**
     * Values of mTracking.
     */
    private static final int NONE = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Insets the track from both sides so a thumb at min or max stays inside the padding, and
     * lifts the thumb centre above the bottom padding.
     */
    private final float mThumbRadius;
    private final float mIndicatorMargin;
    /**
     * How far the finger must move from mDownX before a tie between overlapping thumbs is
     * resolved.
     */
    private final int mTouchSlop;

    private float mMin = 0;
    private float mMax = 100;
    private float mLeftValue = 0;
    private float mRightValue = 100;
    private DecimalFormat mIndicatorFormat = new DecimalFormat("0.##");
    private OnRangeChangedListener mListener;

    /** The thumb being dragged: LEFT, RIGHT or NONE. */
    private int mTracking = NONE;
    /** Both thumbs sat under the finger: the first move's direction picks one. */
    private boolean mTiePending;
    /**
     * X of the last ACTION_DOWN, read only to resolve a tie.
     */
    private float mDownX;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources res = getResources();
        mThumbRadius = res.getDimension(R.dimen.rangeseekbar_thumb_radius);
        mIndicatorMargin = res.getDimension(R.dimen.rangeseekbar_indicator_margin);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.rangeseekbar_track));
        mTrackPaint.setStrokeWidth(res.getDimension(R.dimen.rangeseekbar_track_height));
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.rangeseekbar_progress));
        mProgressPaint.setStrokeWidth(res.getDimension(R.dimen.rangeseekbar_track_height));
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(ContextCompat.getColor(context, R.color.rangeseekbar_thumb));
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbStrokePaint.setColor(ContextCompat.getColor(context, R.color.rangeseekbar_thumb_stroke));
        mThumbStrokePaint.setStyle(Paint.Style.STROKE);
        mThumbStrokePaint.setStrokeWidth(res.getDimension(R.dimen.rangeseekbar_thumb_stroke));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.rangeseekbar_indicator_text));
        mTextPaint.setTextSize(res.getDimension(R.dimen.rangeseekbar_indicator_text_size));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the lowest and highest values; the current values are moved inside when outside.
     */
    public void setRange(float min, float max) {
        // max equal to min would make valueToX divide by zero.
        if (max <= min) {
            throw new IllegalArgumentException("max (" + max + ") must be greater than min (" + min + ")");
        }
        mMin = min;
        mMax = max;
        // Both values go through the same clamp, so their order is kept. Example: 20 and 80 with
        // setRange(50, 200) become 50 and 80, and the listener is told with isFromUser false.
        float left = clamp(mLeftValue);
        float right = clamp(mRightValue);
        boolean changed = left != mLeftValue || right != mRightValue;
        mLeftValue = left;
        mRightValue = right;
        invalidate();
        if (changed) {
            notifyRangeChanged(false);
        }
    }

    /**
     * Moves the thumbs to {@code left} and {@code right} (kept inside the range, the smaller one
     * on the left) and reports it to the listener as not from the user.
     */
    public void setProgress(float left, float right) {
        left = clamp(left);
        right = clamp(right);
        // Example: setProgress(80, 20) stores left 20 and right 80. The listener is notified even
        // when nothing changed.
        mLeftValue = Math.min(left, right);
        mRightValue = Math.max(left, right);
        invalidate();
        notifyRangeChanged(false);
    }

    /**
     * The {@link DecimalFormat} pattern of the values shown above the thumbs, e.g. "0" for whole
     * numbers.
     */
    public void setIndicatorTextDecimalFormat(String pattern) {
        mIndicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        // Height fits one text line, the margin under it and the thumb diameter. Width gives room
        // for about four thumb diameters.
        int desiredHeight = (int) Math.ceil(getPaddingTop() + (metrics.descent - metrics.ascent)
                + mIndicatorMargin + 2 * mThumbRadius + getPaddingBottom());
        int desiredWidth = (int) Math.ceil(getPaddingLeft() + 8 * mThumbRadius + getPaddingRight());
        // resolveSize keeps an EXACTLY size and caps the desired size at an AT_MOST size.
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumbs sit on the bottom padding, and the texts are drawn above them.
        float centerY = thumbCenterY();
        float start = trackStart();
        float end = trackEnd();
        float leftX = valueToX(mLeftValue);
        float rightX = valueToX(mRightValue);

        canvas.drawLine(start, centerY, end, centerY, mTrackPaint);
        canvas.drawLine(leftX, centerY, rightX, centerY, mProgressPaint);
        drawThumb(canvas, leftX, centerY);
        drawThumb(canvas, rightX, centerY);

        // Values above the thumbs; when the two texts would overlap, one "left-right" text is
        // drawn between the thumbs instead.
        float textY = centerY - mThumbRadius - mIndicatorMargin - mTextPaint.getFontMetrics().descent;
        String leftText = mIndicatorFormat.format(mLeftValue);
        String rightText = mIndicatorFormat.format(mRightValue);
        float leftWidth = mTextPaint.measureText(leftText);
        float rightWidth = mTextPaint.measureText(rightText);
        float leftTextX = fitX(leftX, leftWidth);
        float rightTextX = fitX(rightX, rightWidth);
        // The texts collide when the left text's right edge plus the margin passes the right
        // text's left edge. Example: two 30 px texts centred at 100 and 120 end at 115 and start
        // at 105, so one joined text is drawn centred at 110.
        if (leftTextX + leftWidth / 2 + mIndicatorMargin > rightTextX - rightWidth / 2) {
            // Equal texts, e.g. both thumbs on one value, are shown once.
            String text = leftText.equals(rightText) ? leftText : leftText + "-" + rightText;
            canvas.drawText(text, fitX((leftX + rightX) / 2, mTextPaint.measureText(text)), textY, mTextPaint);
        } else {
            canvas.drawText(leftText, leftTextX, textY, mTextPaint);
            canvas.drawText(rightText, rightTextX, textY, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                // Pixel distances from the finger to each thumb centre.
                float leftDistance = Math.abs(x - valueToX(mLeftValue));
                float rightDistance = Math.abs(x - valueToX(mRightValue));
                if (leftDistance < rightDistance) {
                    startTracking(LEFT, x);
                } else if (rightDistance < leftDistance) {
                    startTracking(RIGHT, x);
                } else {
                    // The thumbs overlap under the finger (or it is exactly between them).
                    mTiePending = true;
                }
                // Keeps a scrolling parent from taking over the drag until ACTION_UP or
                // ACTION_CANCEL.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A move to the left picks the left thumb, because only it can go lower. Example:
                // both at 50, finger moves left: the right thumb would be held at 50 by
                // moveTrackedThumb, but the left one follows.
                if (mTiePending && Math.abs(x - mDownX) > mTouchSlop) {
                    mTiePending = false;
                    startTracking(x < mDownX ? LEFT : RIGHT, x);
                } else if (mTracking != NONE) {
                    moveTrackedThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never resolved a tie started no tracking, so no stop is reported.
                if (mTracking != NONE && mListener != null) {
                    mListener.onStopTrackingTouch(this, mTracking == LEFT);
                }
                mTracking = NONE;
                mTiePending = false;
                setPressed(false);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moving at once to x means a touch on the track jumps the nearer thumb there.
     */
    private void startTracking(int thumb, float x) {
        mTracking = thumb;
        if (mListener != null) {
            mListener.onStartTrackingTouch(this, thumb == LEFT);
        }
        moveTrackedThumb(x);
    }

    /**
     * The left value is capped at the right one and the right value floored at the left one, so
     * the thumbs never cross. An unchanged value returns early, so the listener only hears real
     * changes.
     */
    private void moveTrackedThumb(float x) {
        float value = xToValue(x);
        if (mTracking == LEFT) {
            value = Math.min(value, mRightValue);
            if (value == mLeftValue) {
                return;
            }
            mLeftValue = value;
        } else {
            value = Math.max(value, mLeftValue);
            if (value == mRightValue) {
                return;
            }
            mRightValue = value;
        }
        invalidate();
        notifyRangeChanged(true);
    }

    private void notifyRangeChanged(boolean isFromUser) {
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, isFromUser);
        }
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        // The stroke is centred on the circle's edge, so shrinking the radius by half its width
        // keeps the outer edge at mThumbRadius.
        float radius = mThumbRadius - mThumbStrokePaint.getStrokeWidth() / 2;
        canvas.drawCircle(x, y, radius, mThumbPaint);
        canvas.drawCircle(x, y, radius, mThumbStrokePaint);
    }

    /** Centre x for a text of {@code width} at {@code x}, kept inside the view. */
    private float fitX(float x, float width) {
        float min = getPaddingLeft() + width / 2;
        float max = getWidth() - getPaddingRight() - width / 2;
        // A text wider than the content area is centred in the view.
        return max < min ? getWidth() / 2f : Math.max(min, Math.min(max, x));
    }

    private float thumbCenterY() {
        return getHeight() - getPaddingBottom() - mThumbRadius;
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackEnd() {
        // For a very narrow view the end never falls before the start, so the track length is not
        // negative.
        return Math.max(trackStart(), getWidth() - getPaddingRight() - mThumbRadius);
    }

    /**
     * Example: range 0 to 100 with the track from 20 to 220 puts value 25 at x 70.
     */
    private float valueToX(float value) {
        return trackStart() + (value - mMin) / (mMax - mMin) * (trackEnd() - trackStart());
    }

    private float xToValue(float x) {
        float length = trackEnd() - trackStart();
        // A zero-length track would divide by zero, so every x maps to min.
        if (length <= 0) {
            return mMin;
        }
        // Inverse of valueToX: x 70 gives 25 in the example above. Touches beyond either end clamp
        // to min or max.
        return clamp(mMin + (x - trackStart()) / length * (mMax - mMin));
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }
}
