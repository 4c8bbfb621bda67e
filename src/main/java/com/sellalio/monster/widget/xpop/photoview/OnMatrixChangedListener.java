package com.sellalio.monster.widget.xpop.photoview;

import android.graphics.RectF;

/**
 * Receives the drawable's displayed bounds whenever its display matrix changes.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);

}
