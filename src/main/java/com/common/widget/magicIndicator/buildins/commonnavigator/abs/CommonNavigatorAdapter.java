package com.common.widget.magicIndicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Supplies the titles and the indicator of a
 * {@link com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator}. Call
 * {@link #notifyDataSetChanged()} after the data behind the titles changes, and the navigator
 * rebuilds them.
 */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    /**
     * The title for {@code index}; it must be a {@link android.view.View}.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator; it must be a {@link android.view.View}, or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
