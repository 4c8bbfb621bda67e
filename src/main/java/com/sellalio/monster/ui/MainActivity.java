package com.sellalio.monster.ui;

import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.base.IBasePresenter;
import com.obvatec.common.uitls.StatusBarUtil;
import com.obvatec.common.widget.bar.QMUIStatusBarHelper;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.MainTabAdapter;
import com.sellalio.monster.event.MainPageEvent;
import com.sellalio.monster.widget.BottomNavigationBar;
import com.sellalio.monster.widget.NoSwipeViewPager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher: the five tabs in a pager that does not swipe, switched by the bottom bar. Each tab
 * sizes its own status-bar spacer, so the base title bar is hidden and the status bar is transparent.
 */
public class MainActivity extends BaseActivity<IBasePresenter, Object> {

    private BottomNavigationBar bottomNavigationBar;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_main);
        setTitleBarVisibility(false);
        NoSwipeViewPager viewPager = findViewById(R.id.main_view_pager);
        viewPager.setAdapter(new MainTabAdapter(getSupportFragmentManager()));
        bottomNavigationBar = findViewById(R.id.main_bottom_bar);
        bottomNavigationBar.setViewPager(viewPager);
    }

    @Override
    public void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageEvent(MainPageEvent event) {
        bottomNavigationBar.setCurrentPage(event.index);
    }

    @Override
    protected Class<IBasePresenter> getPresenterClass() {
        return null;
    }

    @Override
    protected Class<Object> getViewClass() {
        return null;
    }
}
