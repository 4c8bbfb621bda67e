package com.common.widget.rangeseekbar;

/**
 * Told about changes of a {@link RangeSeekBar}'s two values and about drags of its thumbs.
 */
public interface OnRangeChangedListener {

    /**
     * The left or right value changed.
     *
     * @param isFromUser true when a drag changed it, false when setProgress did
     */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /**
     * A thumb was touched and is about to be dragged.
     *
     * @param isLeft whether it is the left (lower) thumb
     */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /**
     * The finger left the thumb that was dragged.
     *
     * @param isLeft whether it is the left (lower) thumb
     */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
