package com.sellalio.monster.widget.xpop.photoview;

/**
 * Reports movement deltas, unlike the tap listeners, which report a position.
 */
public interface OnViewDragListener {
    /**
     * Callback for when dragging occurs.
     *
     * @param distanceX Horizontal scroll distance in pixels
     * @param distanceY Vertical scroll distance in pixels
     */
    void onDrag(float distanceX, float distanceY);
}
