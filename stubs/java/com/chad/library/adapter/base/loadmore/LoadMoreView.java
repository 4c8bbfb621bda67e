// Replacement for BRVAH 2.x LoadMoreView (JitPack-only, not served here): the load-more footer of
// BaseQuickAdapter, a layout with a "loading" view and an "end of list" view, plus its status.
package com.chad.library.adapter.base.loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {

    /** Idle: the next time the footer is shown, the adapter asks for more. */
    public static final int STATUS_DEFAULT = 1;
    /** A load was requested and has not completed yet. */
    public static final int STATUS_LOADING = 2;
    /** Nothing more to load. */
    public static final int STATUS_END = 3;

    private int loadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * Shows the loading view while loading (or idle) and the end view once the list is complete.
     */
    public void convert(BaseViewHolder holder) {
        boolean end = loadMoreStatus == STATUS_END;
        holder.setGone(getLoadingViewId(), !end);
        holder.setGone(getLoadEndViewId(), end);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
