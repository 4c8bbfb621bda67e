package com.common.widget.magicIndicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The marker drawn under the navigator's titles. It follows the pager's scroll over the bounds of
 * the titles that the navigator provides after each layout.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Bounds of each title, in the indicator's own coordinates, in index order.
     */
    void onPositionDataProvide(List<Rect> titlePositions);
}
