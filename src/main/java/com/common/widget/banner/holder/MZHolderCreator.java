package com.common.widget.banner.holder;

/**
 * Makes a new {@link MZViewHolder} for each page of a banner.
 *
 * @param <VH> the holder type
 */
public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
