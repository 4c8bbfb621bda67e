/*
 * Receives one fling as its two MotionEvents plus x and y velocities, and returns a boolean.
 */
package com.sellalio.monster.widget.xpop.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
