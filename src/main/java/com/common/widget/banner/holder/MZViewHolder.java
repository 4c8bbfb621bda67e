package com.common.widget.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * Renders one page of an {@link com.common.widget.banner.MZBannerView}: creates the page's view
 * once, then binds the item shown on it.
 *
 * @param <T> the type of the banner's items
 */
public interface MZViewHolder<T> {

    /**
     * Creates the view of one page.
     */
    View createView(Context context);

    /**
     * Shows {@code data}, the item at {@code position} of the banner's list, on the view made by
     * {@link #createView(Context)}.
     */
    void onBind(Context context, int position, T data);
}
