package com.common.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.common.widget.banner.holder.MZHolderCreator;
import com.common.widget.banner.holder.MZViewHolder;
import com.obvatec.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A paging banner over a list of items. Each page is drawn by a {@link MZViewHolder} made by the
 * {@link MZHolderCreator} given to {@link #setPages}. It can loop endlessly, turn pages by itself
 * after {@link #start()}, and shows a row of dots for the current page.
 *
 * @param <T> the type of the items
 */
public class MZBannerView<T> extends FrameLayout {

    /** With looping on, the pager holds this many copies of the list and starts in the middle. */
    private static final int LOOP_COPIES = 1000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private final long mLoopDelay;
    private final List<ViewPager.OnPageChangeListener> mPageChangeListeners = new ArrayList<>();
    private final List<ImageView> mDots = new ArrayList<>();

    private List<T> mData = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder<T>> mCreator;
    private BannerPageClickListener mPageClickListener;
    private boolean mCanLoop = true;
    private boolean mIndicatorVisible = true;
    /** start() was called: pages turn by themselves while the banner is shown and not touched. */
    private boolean mPlaying;

    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null || mData.size() < 2) {
                return;
            }
            int next = mViewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                next = isLooping() ? startItem() : 0;
                mViewPager.setCurrentItem(next, false);
            } else {
                mViewPager.setCurrentItem(next, true);
            }
            postDelayed(this, mLoopDelay);
        }
    };

    public MZBannerView(@NonNull Context context) {
        this(context, null);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.banner_view, this, true);
        mViewPager = findViewById(R.id.banner_pager);
        mIndicator = findViewById(R.id.banner_indicator);
        mLoopDelay = getResources().getInteger(R.integer.banner_loop_delay);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mData.isEmpty()) {
                    return;
                }
                int real = realPosition(position);
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                    listener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mData.isEmpty()) {
                    return;
                }
                int real = realPosition(position);
                selectDot(real);
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                    listener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener listener : new ArrayList<>(mPageChangeListeners)) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Whether the pages wrap around from the last to the first. Takes effect at the next
     * {@link #setPages}, or at once when pages are already set.
     */
    public void setCanLoop(boolean canLoop) {
        if (mCanLoop == canLoop) {
            return;
        }
        mCanLoop = canLoop;
        if (mCreator != null) {
            setPages(mData, mCreator);
        }
    }

    /**
     * Shows or hides the dots (they are never shown for fewer than two pages).
     */
    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        updateIndicatorVisibility();
    }

    /**
     * Called with the page view and the item's position in the list when a page is tapped.
     */
    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mPageClickListener = listener;
    }

    /**
     * Adds a listener told about page changes, with positions in the item list (not the looped
     * pager positions).
     */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            mPageChangeListeners.add(listener);
        }
    }

    /**
     * Replaces the items and shows the first one.
     *
     * @param data    the items, one per page
     * @param creator makes the holder that draws each page
     */
    public void setPages(List<T> data, MZHolderCreator<? extends MZViewHolder<T>> creator) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mCreator = creator;
        removeCallbacks(mTurnPage);
        buildDots();
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(startItem(), false);
        selectDot(0);
        scheduleTurn();
    }

    /**
     * Starts turning the pages by themselves, one every few seconds.
     */
    public void start() {
        mPlaying = true;
        scheduleTurn();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the page; lifting it resumes the turning.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mTurnPage);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scheduleTurn();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleTurn();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            scheduleTurn();
        } else {
            removeCallbacks(mTurnPage);
        }
    }

    private void scheduleTurn() {
        removeCallbacks(mTurnPage);
        if (mPlaying && mData.size() > 1) {
            postDelayed(mTurnPage, mLoopDelay);
        }
    }

    private boolean isLooping() {
        return mCanLoop && mData.size() > 1;
    }

    /** The pager position the banner starts at: the first item, in the middle when looping. */
    private int startItem() {
        if (!isLooping()) {
            return 0;
        }
        int half = mData.size() * LOOP_COPIES / 2;
        return half - half % mData.size();
    }

    private int realPosition(int pagerPosition) {
        return mData.isEmpty() ? 0 : pagerPosition % mData.size();
    }

    private void buildDots() {
        mIndicator.removeAllViews();
        mDots.clear();
        int spacing = getResources().getDimensionPixelSize(R.dimen.banner_indicator_spacing);
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(R.drawable.banner_indicator_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = spacing;
            params.rightMargin = spacing;
            mIndicator.addView(dot, params);
            mDots.add(dot);
        }
        updateIndicatorVisibility();
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDots.size(); i++) {
            mDots.get(i).setImageResource(i == position
                    ? R.drawable.banner_indicator_selected : R.drawable.banner_indicator_normal);
        }
    }

    private void updateIndicatorVisibility() {
        mIndicator.setVisibility(mIndicatorVisible && mData.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Told when a page is tapped.
     */
    public interface BannerPageClickListener {

        /**
         * @param view     the tapped page's view
         * @param position the position of its item in the list given to setPages
         */
        void onPageClick(View view, int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? mData.size() * LOOP_COPIES : mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = realPosition(position);
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View page = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, mData.get(real));
            page.setOnClickListener(v -> {
                if (mPageClickListener != null) {
                    mPageClickListener.onPageClick(v, real);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
