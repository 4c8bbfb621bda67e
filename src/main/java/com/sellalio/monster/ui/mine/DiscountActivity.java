/*
 * Shows the user's coupons on four tabs, each a DiscountListFragment created with the values 0 to
 * 3 and paged by a ViewPager under a MagicIndicator tab strip. initViews builds the tab titles and
 * fragments as two parallel lists and then links the indicator and pager both ways. A tab click
 * moves the pager, and ViewPagerHelper.bind makes swipes move the indicator. No presenter or view
 * interface is supplied for this screen.
 */
package com.sellalio.monster.ui.mine;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.magicIndicator.MagicIndicator;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.NavigatorCommonTwoAdapter;
import com.sellalio.monster.adapter.ViewPagerAdapter;
import com.sellalio.monster.entity.NavigatorCommonBean;
import com.sellalio.monster.ui.fragment.DiscountListFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        setTitleText("我的优惠券");
        setTopLineGone();
        bindUiStatus(6);
        //title
        List<NavigatorCommonBean> navigatorList = new ArrayList<>();
        navigatorList.add(new NavigatorCommonBean("全部", 0));
        navigatorList.add(new NavigatorCommonBean("未使用", 1));
        navigatorList.add(new NavigatorCommonBean("已使用", 2));
        navigatorList.add(new NavigatorCommonBean("已过期", 3));
        //fragment
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(DiscountListFragment.newInstance(0));
        fragmentList.add(DiscountListFragment.newInstance(1));
        fragmentList.add(DiscountListFragment.newInstance(2));
        fragmentList.add(DiscountListFragment.newInstance(3));
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(mViewPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode lays out all four tabs across the strip's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonTwoAdapter navigatorAdapter = new NavigatorCommonTwoAdapter(navigatorList);
        // The null check skips a click that arrives after the pager field has been cleared by
        // unbind.
        navigatorAdapter.setOnNavigatorAdapterClick((position, isSelect) -> {
            if (viewPager != null) {
                // Passing false jumps without the slide animation, so a far tab does not scroll
                // through the pages between.
                viewPager.setCurrentItem(position, false);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // With four pages, a limit of 3 keeps the other three alive beside the current one.
        // Switching tabs therefore never destroys and recreates a fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected Class getPresenterClass() {
        // Returning null means this activity gives no presenter class to the base class.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews also binds. Each bind looks the fields up again from the window's decor view.
        ButterKnife.bind(this);
    }
}
