package com.obvatec.common.widget.uistatus;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvatec.common.helper.UiStateManager;

/**
 * Switches a screen area between its content and the status layouts from UiStateManager
 * (loading, no network, failed, empty). bind(view) puts the view into a frame at its place in
 * its parent; the status layouts are created there on first use and laid over the content.
 * Status 6 shows the content. Tapping a status layout calls the listener set for that status, or
 * else, for the retry statuses, the compat retry listener.
 */
public class UiStatusController {

    private static final int STATUS_CONTENT = 6;

    /**
     * Called when the layout of a status is tapped.
     */
    public interface OnUiStatusListener {
        void onUiStatus(int status, UiStatusController controller, View statusView);
    }

    /**
     * Called when a retry-status layout with no listener of its own is tapped. target is the
     * bound content view.
     */
    public interface OnCompatRetryListener {
        void onCompatRetry(int status, View target, UiStatusController controller, View statusView);
    }

    private final SparseArray<OnUiStatusListener> listeners = new SparseArray<>();
    private final SparseArray<View> statusViews = new SparseArray<>();
    private OnCompatRetryListener compatRetryListener;
    private View target;
    private FrameLayout frame;
    private int currentStatus = STATUS_CONTENT;

    private UiStatusController() {
    }

    /**
     * A new controller, not yet bound to a view.
     */
    public static UiStatusController get() {
        return new UiStatusController();
    }

    /**
     * Binds the controller to target, which must already sit in a parent: target is moved into a
     * frame that takes its place and layout params. Content shows until the status changes.
     */
    public UiStatusController bind(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new IllegalStateException("UiStatusController can only bind a view that has a parent");
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        FrameLayout newFrame = new FrameLayout(target.getContext());
        parent.addView(newFrame, index, params);
        newFrame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.target = target;
        this.frame = newFrame;
        statusViews.clear();
        currentStatus = STATUS_CONTENT;
        return this;
    }

    /**
     * bind for a view inside a fragment's layout; the same rules apply.
     */
    public UiStatusController bindFragment(View target) {
        return bind(target);
    }

    public UiStatusController setListener(int status, OnUiStatusListener listener) {
        listeners.put(status, listener);
        return this;
    }

    public UiStatusController setOnCompatRetryListener(OnCompatRetryListener listener) {
        compatRetryListener = listener;
        return this;
    }

    /**
     * Shows status: 6 the content, any status with a layout that layout over the hidden content.
     * A status without a layout, or a call before bind, is ignored. Calls from other threads are
     * carried out on the main thread.
     */
    public void changeUiStatusIgnore(int status) {
        if (frame == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            apply(status);
        } else {
            frame.post(() -> apply(status));
        }
    }

    private void apply(int status) {
        if (status == currentStatus) {
            return;
        }
        if (status == STATUS_CONTENT) {
            target.setVisibility(View.VISIBLE);
            hideStatusViewsExcept(-1);
            currentStatus = status;
            return;
        }
        View statusView = statusViews.get(status);
        if (statusView == null) {
            statusView = UiStateManager.getInstance().createStatusView(status, frame.getContext());
            if (statusView == null) {
                return;
            }
            statusView.setOnClickListener(v -> onStatusViewClick(status, v));
            frame.addView(statusView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            statusViews.put(status, statusView);
        }
        statusView.setVisibility(View.VISIBLE);
        hideStatusViewsExcept(status);
        target.setVisibility(View.INVISIBLE);
        currentStatus = status;
    }

    private void hideStatusViewsExcept(int status) {
        for (int i = 0; i < statusViews.size(); i++) {
            if (statusViews.keyAt(i) != status) {
                statusViews.valueAt(i).setVisibility(View.GONE);
            }
        }
    }

    private void onStatusViewClick(int status, View statusView) {
        OnUiStatusListener listener = listeners.get(status);
        if (listener != null) {
            listener.onUiStatus(status, this, statusView);
        } else if (compatRetryListener != null && UiStateManager.getInstance().isRetryStatus(status)) {
            compatRetryListener.onCompatRetry(status, target, this, statusView);
        }
    }
}
