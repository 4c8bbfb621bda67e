/*
 * Sets up the balance screen and keeps its figure current. initViews must set the content view
 * before ButterKnife.bind, because the binding looks views up in the window's decor view. It then
 * builds two parallel lists, tabs and pages, and ties the indicator and the ViewPager together in
 * both directions. On each resume, loadBaseData asks the presenter for the balance, and the
 * presenter's answer arrives in userBalance, which writes it into tvBalance. The recharge and
 * withdraw taps reach onClick through the generated binding class.
 */
package com.sellalio.monster.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.magicIndicator.MagicIndicator;
import com.common.widget.magicIndicator.ViewPagerHelper;
import com.common.widget.magicIndicator.buildins.commonnavigator.CommonNavigator;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.NavigatorCommonThreeAdapter;
import com.sellalio.monster.adapter.ViewPagerAdapter;
import com.sellalio.monster.entity.NavigatorCommonBean;
import com.sellalio.monster.entity.UserBalanceEntity;
import com.sellalio.monster.presenter.mine.BalancePresenter;
import com.sellalio.monster.ui.fragment.BalanceFragment;
import com.sellalio.monster.ui.fragment.UseBalanceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance screen: the current balance with recharge and withdraw buttons, over two pages, the
 * balance rules (BalanceFragment) and the balance log (UseBalanceFragment).
 */
public class BalanceActivity extends BaseActivity<BalancePresenter, BalancePresenter.View> implements BalancePresenter.View {
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_recharge)
    TextView tvBalanceRecharge;
    @BindView(R.id.tv_balance_withdraw)
    TextView tvBalanceWithdraw;
    @BindView(R.id.mi_balance)
    MagicIndicator miBalance;
    @BindView(R.id.vp_balance)
    ViewPager vpBalance;

    /**
     * Kept as a field, though only the ViewPager reads it after initViews.
     */
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_balance);
        // Fills the @BindView fields and wires onClick. Every field use below needs this call to
        // have run first.
        ButterKnife.bind(this);
        setTitleText("我的余额");
        setTopLineGone();
        bindUiStatus(6);
        // Tab i labels page i, so both lists must keep the same order.
        List<NavigatorCommonBean> navigatorList = new ArrayList<>();
        navigatorList.add(new NavigatorCommonBean("余额规则", 0));
        navigatorList.add(new NavigatorCommonBean("余额明细", 1));

        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(BalanceFragment.newInstance(0));
        fragmentList.add(UseBalanceFragment.newInstance(1));
        // The fragments come from getSupportFragmentManager, so each one's lifetime follows this
        // activity's fragment manager.
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        vpBalance.setAdapter(mViewPagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setEnablePivotScroll(true);
        NavigatorCommonThreeAdapter navigatorAdapter = new NavigatorCommonThreeAdapter(navigatorList);
        // A tab tap jumps straight to its page without the sliding animation. The null check
        // covers a tap arriving after unbind has cleared vpBalance.
        navigatorAdapter.setOnNavigatorAdapterClick((index, isSelect) -> {
            if (vpBalance != null) {
                vpBalance.setCurrentItem(index, false);
            }
        });
        commonNavigator.setAdapter(navigatorAdapter);
        miBalance.setNavigator(commonNavigator);
        // Links swipes back to the indicator, so a swiped page also moves the tab highlight, not
        // just the reverse.
        ViewPagerHelper.bind(miBalance, vpBalance);
        // Both pages stay alive, so switching tabs does not reload them.
        vpBalance.setOffscreenPageLimit(2);
        vpBalance.setCurrentItem(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so the figure is current after coming back from recharge or
        // withdraw.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // Asks for the balance without waiting for it; the presenter answers through userBalance
        // below.
        mPresenter.userBalance();
    }

    @OnClick({R.id.tv_balance_recharge, R.id.tv_balance_withdraw})
    public void onClick(View view) {
        // Only the two button ids are bound to this method, so ids without a case are ignored.
        switch (view.getId()) {
            case R.id.tv_balance_recharge:
                // Routes by path string, so it opens whichever activity is registered under that
                // path.
                ARouter.getInstance().build("/ui/mine/RechargeActivity").navigation();
                break;
            case R.id.tv_balance_withdraw:
                ARouter.getInstance().build("/ui/mine/WithdrawActivity").navigation();
                break;
        }
    }

    @Override
    public void userBalance(UserBalanceEntity userBalance) {
        // Overwrites the figure on each answer, so the latest response always wins.
        tvBalance.setText(userBalance.balance);
    }

    @Override
    protected Class getPresenterClass() {
        // Must name the same presenter and view types as the class's type arguments.
        return BalancePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return BalancePresenter.View.class;
    }
}
