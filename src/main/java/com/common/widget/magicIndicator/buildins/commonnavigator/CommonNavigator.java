/*
 * Builds a row of title views and an optional indicator from a CommonNavigatorAdapter and keeps
 * them in step with the pager events the hosting MagicIndicator forwards. init() rebuilds every
 * child view, but only after onAttachToMagicIndicator has set the attached flag; until then
 * totalCount stays 0 and every page event except scroll-state changes is dropped. After init(),
 * onLayout measures where each title sits and hands those rectangles to the indicator. The pager
 * callbacks then move the indicator, fade titles in and out, mark the selected one and, in scroll
 * mode, scroll the row.
 */
package com.common.widget.magicIndicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator behind them, built from a {@link CommonNavigatorAdapter}. In
 * adjust mode the titles share the width equally; otherwise each takes its own width and the row
 * scrolls horizontally. Page events from {@link com.common.widget.magicIndicator.MagicIndicator}
 * select titles and move the indicator.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean enablePivotScroll;
    /**
     * Gates init(), so views are built only while a MagicIndicator hosts this navigator; adapter
     * changes made before that are picked up by onAttachToMagicIndicator.
     */
    private boolean attached;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Title rectangles in the coordinates of the content frame, which is also the scroll view's X
     * axis. They stay empty until the first layout after a rebuild, and scrollToTitle does nothing
     * while they are empty.
     */
    private final List<Rect> titlePositions = new ArrayList<>();

    /**
     * The adapter count as of the last init(), used instead of asking the adapter again so that
     * indexes always match the title views actually built.
     */
    private int totalCount;
    private int currentIndex;
    /**
     * Fresh all-false arrays on each rebuild. dispatchedStates marks titles that have been told
     * their state at least once, so a new title always gets one call and later repeats are
     * skipped.
     */
    private boolean[] selectedStates = new boolean[0];
    private boolean[] dispatchedStates = new boolean[0];
    /**
     * The last scroll position and offset, replayed to the indicator in onLayout once title
     * positions are known.
     */
    private int scrollPosition;
    private float scrollOffset;
    /**
     * -1 means no previous sample, so the first scroll event after a rebuild or an idle state only
     * records a value and sends no enter or leave calls.
     */
    private float lastScrollValue = -1;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }

        @Override
        public void onInvalidated() {
            // Nothing is cached from the adapter apart from the views built in init().
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * True: titles share the width equally and the row does not scroll. False (default): titles
     * keep their own width inside a horizontal scroll. Takes effect when the titles are built.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * In scroll mode, keeps the current title centred while the pager scrolls instead of only
     * scrolling it into view once selected.
     */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Returning early means the same adapter is neither registered twice nor rebuilt here; its
        // own data-change callback triggers the rebuild instead.
        if (this.adapter == adapter) {
            return;
        }
        // Unregisters the old adapter so its later changes no longer rebuild this navigator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    /** Called by the MagicIndicator that hosts this navigator. */
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    /** Called by the MagicIndicator when another navigator replaces this one. */
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    /** Rebuilds the titles and the indicator from the adapter. */
    private void init() {
        removeAllViews();
        scrollView = null;
        titleContainer = null;
        indicator = null;
        titlePositions.clear();
        totalCount = adapter == null ? 0 : adapter.getCount();
        selectedStates = new boolean[totalCount];
        dispatchedStates = new boolean[totalCount];
        lastScrollValue = -1;
        if (totalCount == 0) {
            currentIndex = 0;
        } else {
            // Keeps the selection across rebuilds but inside the new range: with currentIndex 5
            // and a new count of 3 it becomes 2.
            currentIndex = Math.min(Math.max(currentIndex, 0), totalCount - 1);
        }

        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
            // Stretches the content to at least the viewport width when the titles together are
            // narrower.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Without an adapter only the empty frame remains; titleContainer stays null, so layout
        // and selection calls return at once.
        if (adapter == null) {
            return;
        }

        // The indicator goes in first so that it is drawn behind the titles.
        IPagerIndicator pagerIndicator = adapter.getIndicator(getContext());
        // An indicator that is not a View is dropped, leaving indicator null, so no indicator
        // calls are made.
        if (pagerIndicator instanceof View) {
            indicator = pagerIndicator;
            content.addView((View) pagerIndicator,
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < totalCount; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (!(title instanceof View)) {
                // Later code casts each child back to IPagerTitleView, so each title must be both
                // a View and an IPagerTitleView.
                throw new IllegalStateException("Title view " + i + " is not a View: " + title);
            }
            LinearLayout.LayoutParams lp;
            if (adjustMode) {
                // Zero width with weight 1 gives equal shares: four titles in 400 px are 100 px
                // each.
                lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            } else {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            titleContainer.addView((View) title, lp);
        }

        scrollPosition = currentIndex;
        scrollOffset = 0;
        // Because dispatchedStates was just cleared, every new title receives exactly one
        // onSelected or onDeselected call here.
        dispatchSelection(currentIndex);
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Each rectangle adds the container's offset to the child's, giving content coordinates.
        titlePositions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            titlePositions.add(new Rect(
                    titleContainer.getLeft() + child.getLeft(), titleContainer.getTop() + child.getTop(),
                    titleContainer.getLeft() + child.getRight(), titleContainer.getTop() + child.getBottom()));
        }
        if (indicator != null) {
            // A copy is passed because titlePositions is cleared and refilled on the next layout.
            indicator.onPositionDataProvide(new ArrayList<>(titlePositions));
            indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
        }
        // Only when idle, so a relayout during a swipe does not jump the row away from where the
        // drag has put it.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToTitle(currentIndex, 0f, false);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null || totalCount == 0) {
            return;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // Pager progress as one number: page 2 at offset 0.3 gives 2.3.
        float value = position + positionOffset;
        if (scrollState != ViewPager.SCROLL_STATE_IDLE && lastScrollValue >= 0 && value != lastScrollValue
                && position >= 0 && position < totalCount) {
            // A rising value means moving toward the higher page. For example, 2.3 then 2.5 makes
            // title 2 leave and title 3 enter, both with 0.5. Falling from 2.5 to 2.3 makes title
            // 3 leave and title 2 enter, both with 0.7.
            boolean leftToRight = value > lastScrollValue;
            int next = position + 1;
            if (leftToRight) {
                // Moving on from page `position` towards `next`.
                ((IPagerTitleView) titleContainer.getChildAt(position))
                        .onLeave(position, totalCount, positionOffset, true);
                // The last title has no follower to enter.
                if (next < totalCount) {
                    ((IPagerTitleView) titleContainer.getChildAt(next))
                            .onEnter(next, totalCount, positionOffset, true);
                }
            } else {
                // Moving back from page `next` towards `position`.
                if (next < totalCount) {
                    ((IPagerTitleView) titleContainer.getChildAt(next))
                            .onLeave(next, totalCount, 1f - positionOffset, false);
                }
                ((IPagerTitleView) titleContainer.getChildAt(position))
                        .onEnter(position, totalCount, 1f - positionOffset, false);
            }
        }
        // Recorded even while idle; onPageScrollStateChanged resets it to -1 when the pager
        // settles.
        lastScrollValue = value;

        // With pivot scroll the row follows every scroll step without smoothing; otherwise it
        // scrolls only on selection.
        if (enablePivotScroll) {
            scrollToTitle(position, positionOffset, false);
        }
    }

    public void onPageSelected(int position) {
        if (adapter == null || totalCount == 0) {
            return;
        }
        // Clamped so an out-of-range pager position never indexes past the built titles.
        currentIndex = Math.min(Math.max(position, 0), totalCount - 1);
        dispatchSelection(currentIndex);
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
        }
        if (!enablePivotScroll) {
            scrollToTitle(currentIndex, 0f, true);
        }
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // Forget the last sample so the next drag's direction is judged from its own first event.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            lastScrollValue = -1;
        }
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /** Tells the selected title it is selected and every other title that it is not. */
    private void dispatchSelection(int selected) {
        if (titleContainer == null) {
            return;
        }
        for (int i = 0; i < totalCount; i++) {
            boolean want = i == selected;
            // Skips titles already told this same state, so each change produces one call per
            // affected title.
            if (dispatchedStates[i] && selectedStates[i] == want) {
                continue;
            }
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (want) {
                title.onSelected(i, totalCount);
            } else {
                title.onDeselected(i, totalCount);
            }
            selectedStates[i] = want;
            dispatchedStates[i] = true;
        }
    }

    /**
     * In scroll mode, centres the point {@code offset} of the way from title {@code index} to the
     * next one.
     */
    private void scrollToTitle(int index, float offset, boolean smooth) {
        // scrollView is null in adjust mode, and before the first layout there are no positions or
        // width to centre against.
        if (scrollView == null || titlePositions.isEmpty() || scrollView.getWidth() == 0) {
            return;
        }
        int i = Math.min(Math.max(index, 0), titlePositions.size() - 1);
        Rect current = titlePositions.get(i);
        // For the last title, next equals current, so the target centre stays on it.
        Rect next = titlePositions.get(Math.min(i + 1, titlePositions.size() - 1));
        // Interpolates between the two centres and puts the result mid-viewport: centres 100 and
        // 300 with offset 0.25 give 150, and a 200 px viewport gives x = 50.
        float center = current.exactCenterX() + (next.exactCenterX() - current.exactCenterX()) * offset;
        int x = Math.round(center - scrollView.getWidth() / 2f);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }
}
