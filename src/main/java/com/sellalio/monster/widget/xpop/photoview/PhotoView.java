/*
 * Zooms and pans a picture by composing two matrices: a base that fits the drawable centred in the
 * padded view, which resetZoom rebuilds whenever the drawable or the view size changes, and a user
 * matrix that collects pinch, double-tap and drag changes. Touch events always reach the scale
 * detector, and reach the gesture detector only while no pinch is in progress. Zooming and
 * dragging end in keepInBounds, which nudges the image back into place and then hands the base
 * followed by the user matrix to setImageMatrix. A parent ViewPager reads the resulting display
 * rectangle through canScrollHorizontally to decide whether to page.
 */
package com.sellalio.monster.widget.xpop.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * An ImageView for the picture viewer: the drawable is fitted and centred, pinch or double tap
 * zooms it (1x to 3x), a drag pans it while zoomed, and a single tap is reported to the
 * {@link OnViewTapListener}.
 * <p>
 * While the zoomed image can still pan in a direction, {@link #canScrollHorizontally(int)} says
 * so, which keeps a parent ViewPager from taking the drag; at the image's edge the pager pages.
 */
public class PhotoView extends ImageView {
    /**
     * Upper limit of the user matrix's scale relative to the fitted size; zoomBy clamps the total
     * zoom to 1..3, so the image never shrinks below its fit.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /** Fits the drawable centred in the view. */
    private Matrix baseMatrix;
    /** The user's zoom and pan on top of the base. */
    private Matrix suppMatrix;
    /**
     * Scratch matrix shared by getDisplayRect and applyMatrix for the base followed by the user
     * matrix; it is the object passed to setImageMatrix.
     */
    private Matrix drawMatrix;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private OnViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        baseMatrix = new Matrix();
        suppMatrix = new Matrix();
        drawMatrix = new Matrix();
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report the scrolls, taps and
                // double taps of this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A scale above the fit, with a small tolerance for float error, counts as zoomed,
                // so a double tap returns to the fit; otherwise it zooms to 2x around the tap,
                // e.g. from 1.0 the factor is 2 / 1 = 2.
                if (getScale() > 1.01f) {
                    suppMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE / getScale(), e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are old position minus new, so negating them moves the image with
                // the finger; keepInBounds then cancels any part that would open a gap at an edge.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                return true;
            }
        });
        // The drawable, if the layout set one, arrived before the matrices existed.
        resetZoom();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetZoom();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger means a pinch, which the pager must not turn into a swipe.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            // Lifting the last finger hands interception back, so the next swipe can page again.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        // The gesture detector is skipped during a pinch so that a two-finger move is not also
        // read as a drag or a tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        // The half-pixel tolerance absorbs float error, so at the plain fit this returns false and
        // the pager pages; e.g. a 2000px-wide image with its left edge at -300 on a 1000px view
        // can scroll both ways.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // The user matrix only receives uniform scales, translations and resets, so its X scale is
        // the zoom factor.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The clamp applies to the total zoom, not the step: at 2.5x a pinch factor of 1.5 targets
        // 3.75, is clamped to 3, and scales by 3 / 2.5 = 1.2 around the focus point.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInBounds();
    }

    private void resetZoom() {
        // ImageView's constructor can call setImageDrawable before this class has built its
        // matrices.
        if (suppMatrix == null) {
            return;
        }
        suppMatrix.reset();
        baseMatrix.reset();
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0) {
            // Drawables without a size (e.g. a plain colour) fill the view.
            int drawableWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : viewWidth;
            int drawableHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : viewHeight;
            // Taking the smaller ratio makes the whole drawable fit; e.g. 2000x1000 in a 1000x1000
            // view gives min(0.5, 1) = 0.5, a 1000x500 image moved down by (1000 - 500) / 2 = 250.
            float scale = Math.min((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
            baseMatrix.setScale(scale, scale);
            baseMatrix.postTranslate(getPaddingLeft() + (viewWidth - drawableWidth * scale) / 2f,
                    getPaddingTop() + (viewHeight - drawableHeight * scale) / 2f);
        }
        applyMatrix();
    }

    /**
     * Centres the image along an axis where it is smaller than the view, and otherwise keeps its
     * edges from moving inside the view.
     */
    private void keepInBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            applyMatrix();
            return;
        }
        float dx = offsetIntoView(rect.left, rect.right, getWidth());
        float dy = offsetIntoView(rect.top, rect.bottom, getHeight());
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private static float offsetIntoView(float start, float end, int size) {
        if (end - start <= size) {
            // The span fits: move start to the centred position, e.g. size 1000 and span 100..700
            // (600 wide) gives 200 - 100 = 100.
            return (size - (end - start)) / 2f - start;
        }
        // The span is larger: pull back whichever edge has come inside the view, or leave it when
        // both edges are outside.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }

    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // Same size fallback as resetZoom, so the rectangle matches the drawable as it was fitted.
        int drawableWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
        int drawableHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
        RectF rect = new RectF(0, 0, drawableWidth, drawableHeight);
        // Rebuilt here because callers change the user matrix just before asking for the
        // rectangle.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
