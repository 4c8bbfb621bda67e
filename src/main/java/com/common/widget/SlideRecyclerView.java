package com.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left on a horizontal drag to reveal a menu. The menu is the last
 * child of the row's root view, laid out past the row's right edge (for example a horizontal
 * LinearLayout whose first child is match_parent wide and whose last child has a fixed width);
 * rows without such a hidden child do not slide.
 * At most one row is open at a time; touching another row closes it.
 */
public class SlideRecyclerView extends RecyclerView {

    private static final int SETTLE_DURATION = 200;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;

    /** The row left open (fully or partly scrolled), or null. */
    private View mOpenItem;
    /** The row under the current gesture. */
    private View mTouchedItem;
    private int mMenuWidth;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /** The current gesture slides mTouchedItem horizontally. */
    private boolean mDragging;
    /** The gesture started on another row while one was open: it only closes that row. */
    private boolean mSwallowing;
    /** The gesture started on the content of the open row: a tap closes the menu. */
    private boolean mCloseOnTap;
    private ValueAnimator mSettleAnimator;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    /**
     * Slides the open row, if any, back to its closed position.
     */
    public void closeMenu() {
        if (mOpenItem != null) {
            settle(mOpenItem, 0);
            mOpenItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        trackVelocity(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                finishSettle();
                mDownX = x;
                mDownY = y;
                mLastX = x;
                mDragging = false;
                mSwallowing = false;
                mCloseOnTap = false;
                mTouchedItem = findChildViewUnder(x, y);
                mMenuWidth = menuWidthOf(mTouchedItem);
                if (mOpenItem != null && mOpenItem != mTouchedItem) {
                    // A touch anywhere else first closes the open row.
                    closeMenu();
                    mSwallowing = true;
                } else if (mOpenItem != null && !isOverMenu(mOpenItem, x)) {
                    mCloseOnTap = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsDrag(x, y)) {
                    beginDrag(e);
                    return true;
                }
                break;
            default:
                break;
        }
        boolean intercepted = super.onInterceptTouchEvent(e);
        return intercepted || mSwallowing || mCloseOnTap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            trackVelocity(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && startsDrag(x, y)) {
                    beginDrag(e);
                }
                if (mDragging) {
                    int target = (int) (mTouchedItem.getScrollX() + mLastX - x);
                    mTouchedItem.scrollTo(Math.max(0, Math.min(mMenuWidth, target)), 0);
                    mLastX = x;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    endDrag();
                    return true;
                }
                if (mCloseOnTap && e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(x - mDownX) < mTouchSlop && Math.abs(y - mDownY) < mTouchSlop) {
                    closeMenu();
                }
                mCloseOnTap = false;
                mSwallowing = false;
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        mLastX = x;
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Once the list itself scrolls, the open row no longer follows the finger.
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // Recycled rows must come back closed.
        if (child == mOpenItem) {
            mOpenItem = null;
        }
        if (child == mTouchedItem) {
            mDragging = false;
            mTouchedItem = null;
        }
        if (child.getScrollX() != 0) {
            child.scrollTo(0, 0);
        }
    }

    private boolean startsDrag(float x, float y) {
        if (mDragging || mSwallowing || mTouchedItem == null || mMenuWidth <= 0
                || getScrollState() != SCROLL_STATE_IDLE) {
            return false;
        }
        float dx = x - mDownX;
        float dy = y - mDownY;
        return Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    private void beginDrag(MotionEvent e) {
        mDragging = true;
        mCloseOnTap = false;
        mLastX = e.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Let the list forget the gesture it has tracked so far; the row takes it over.
        MotionEvent cancel = MotionEvent.obtain(e);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void endDrag() {
        float velocityX = 0;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            velocityX = mVelocityTracker.getXVelocity();
        }
        int scrollX = mTouchedItem.getScrollX();
        boolean open;
        if (velocityX <= -mMinFlingVelocity) {
            open = true;
        } else if (velocityX >= mMinFlingVelocity) {
            open = false;
        } else {
            open = scrollX > mMenuWidth / 2;
        }
        if (open) {
            mOpenItem = mTouchedItem;
            settle(mTouchedItem, mMenuWidth);
        } else {
            if (mOpenItem == mTouchedItem) {
                mOpenItem = null;
            }
            settle(mTouchedItem, 0);
        }
        mDragging = false;
        recycleVelocityTracker();
    }

    private void settle(View item, int targetX) {
        finishSettle();
        int startX = item.getScrollX();
        if (startX == targetX) {
            return;
        }
        mSettleAnimator = ValueAnimator.ofInt(startX, targetX);
        mSettleAnimator.setDuration(SETTLE_DURATION);
        mSettleAnimator.addUpdateListener(animation -> item.scrollTo((Integer) animation.getAnimatedValue(), 0));
        mSettleAnimator.start();
    }

    /** Jumps a running slide animation to its end. */
    private void finishSettle() {
        if (mSettleAnimator != null) {
            ValueAnimator animator = mSettleAnimator;
            mSettleAnimator = null;
            if (animator.isRunning()) {
                animator.end();
            }
        }
    }

    /**
     * How far the row can slide: the part of its menu (its root's last child) that lies past the
     * row's right edge, or 0 when the row has no hidden menu (headers, footers, empty views).
     */
    private int menuWidthOf(View item) {
        if (!(item instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) item;
        if (group.getChildCount() < 2) {
            return 0;
        }
        View menu = group.getChildAt(group.getChildCount() - 1);
        if (menu.getVisibility() == View.GONE) {
            return 0;
        }
        return Math.max(0, menu.getRight() - group.getWidth());
    }

    private boolean isOverMenu(View item, float x) {
        int visibleMenu = item.getScrollX();
        return x >= item.getRight() - visibleMenu && x <= item.getRight();
    }

    private void trackVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mVelocityTracker.clear();
        }
        mVelocityTracker.addMovement(e);
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        finishSettle();
        recycleVelocityTracker();
        super.onDetachedFromWindow();
    }
}
