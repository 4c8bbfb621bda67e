/*
 * Shows two violation lists, one for violations without points and one for violations with points,
 * as pages of a ViewPager under a tab strip. The title list and the fragment list are built in the
 * same order, so tab index i and page index i mean the same list. Tapping a tab moves the pager,
 * and ViewPagerHelper feeds pager scrolling back to the indicator. The screen has no presenter.
 */
package com.sellalio.monster.ui.mine;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.widget.magicIndicator.MagicIndicator;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.NavigatorViolationAdapter;
import com.sellalio.monster.adapter.ViewPagerAdapter;
import com.sellalio.monster.entity.NavigatorCommonBean;
import com.sellalio.monster.ui.fragment.ViolationInquiryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @program: com.sellalio.monster.ui.mine
 * @description: 违章查询
 **/
public class ViolationInquiryActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_violation_inquiry);
        ButterKnife.bind(this);
        setTitleText("违章查询");
        setTopLineGone();
        bindUiStatus(6);

        List<NavigatorCommonBean> navigatorList = new ArrayList<>();
        // Order must match fragmentList below: title 0 pairs with
        // ViolationInquiryFragment.newInstance(0), title 1 with newInstance(1).
        navigatorList.add(new NavigatorCommonBean("不扣分违章",1));
        navigatorList.add(new NavigatorCommonBean("扣分违章",1));

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ViolationInquiryFragment.newInstance(0));
        fragmentList.add(ViolationInquiryFragment.newInstance(1));
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);

        //标题
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorViolationAdapter navigatorAdapter = new NavigatorViolationAdapter(navigatorList);
        // A tap switches pages by index without animation. isSelect is not used here.
        navigatorAdapter.setOnNavigatorAdapterClick((index, isSelect) -> {
            // The pager field is nulled when the bindings are cleared, so a late tap is ignored
            // instead of throwing.
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index,false);//不使用平滑滚动
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);

        // Without this link, swiping the pager would change the page but not the selected tab.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild the other list.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected Class getPresenterClass() {
        // Returns null because this screen has no presenter or view contract.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
