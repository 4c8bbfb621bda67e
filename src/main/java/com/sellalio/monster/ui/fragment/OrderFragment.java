/*
 * Builds the order screen: a spacer the height of the status bar, a five-tab indicator, and a
 * pager holding one OrderListFragment per tab. The tab list and the page list are built in the
 * same order, so tab i and page i show the same status, such as tab 4 "已取消" and page 4 with status
 * -1. The indicator and the pager are linked both ways. A tab click moves the pager through the
 * adapter callback, and ViewPagerHelper moves the tab highlight when the user swipes.
 */
package com.sellalio.monster.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.magicIndicator.MagicIndicator;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.obvatec.common.base.BaseFragment;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.NavigatorCommonAdapter;
import com.sellalio.monster.adapter.ViewPagerAdapter;
import com.sellalio.monster.entity.NavigatorCommonBean;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ViewPagerAdapter mViewPagerAdapter;
    /**
     * Zero means the height is not cached yet. initView measures it once per instance and reuses
     * the value if the view is built again.
     */
    private int statusHeight;

    public static OrderFragment newInstance(int position) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        if (statusHeight == 0) {
            statusHeight = ScreenUtil.getStatusBarHeight(getActivity());
        }
        // The spacer takes the full width and the status bar's height, so the content below it
        // starts under the system bar.
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));

        // The number paired with each label is the status passed to the page at the same index: 0
        // all, 1 pending, 2 leasing, 3 finished, -1 cancelled.
        List<NavigatorCommonBean> tabList = new ArrayList<>();
        tabList.add(new NavigatorCommonBean("全部", 0));
        tabList.add(new NavigatorCommonBean("待确认", 1));
        tabList.add(new NavigatorCommonBean("租赁中", 2));
        tabList.add(new NavigatorCommonBean("已完成", 3));
        tabList.add(new NavigatorCommonBean("已取消", -1));

        List<BaseFragment> mBaseFragments = new ArrayList<>();
        mBaseFragments.add(OrderListFragment.newInstance(0));
        mBaseFragments.add(OrderListFragment.newInstance(1));
        mBaseFragments.add(OrderListFragment.newInstance(2));
        mBaseFragments.add(OrderListFragment.newInstance(3));
        mBaseFragments.add(OrderListFragment.newInstance(-1));
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // host activity.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), mBaseFragments);
        viewPager.setAdapter(mViewPagerAdapter);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        navigator.setEnablePivotScroll(true);
        NavigatorCommonAdapter navigatorAdapter = new NavigatorCommonAdapter(tabList);
        // Jumps to the tapped page without animation. The null check covers a callback that
        // arrives after viewPager has been cleared.
        navigatorAdapter.setOnNavigatorAdapterClick((position, isClick) -> {
            if (viewPager != null) {
                viewPager.setCurrentItem(position, false);
            }
        });
        navigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(navigator);
        // Forwards the pager's scroll and page-select events to the indicator, so swiping updates
        // the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // With a limit of 3, the pager keeps up to three pages alive on each side of the current
        // one. From page 2 that covers pages 0 to 4, all five pages, and from page 0 it covers
        // pages 0 to 3.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }
}
