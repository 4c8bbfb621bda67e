package com.common.widget.magicIndicator.buildins.commonnavigator.abs;

/**
 * A title in the navigator's strip. The navigator tells it when it becomes the selected page or
 * stops being it, and how far it is leaving or entering while the pager scrolls.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 to 1, how far the pager has moved away from this title's page
     * @param leftToRight  true when the pager moves towards higher indexes
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 to 1, how far the pager has moved onto this title's page
     * @param leftToRight  true when the pager moves towards higher indexes
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
