/*
 * Supplies the five main tab fragments to a ViewPager. Each fragment is created on its first
 * request and cached by position in a SparseArray. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means
 * only the visible tab moves to the resumed state, while the other tabs stop at started.
 */
package com.sellalio.monster.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sellalio.monster.ui.fragment.CustomizeFragment;
import com.sellalio.monster.ui.fragment.HomeFragment;
import com.sellalio.monster.ui.fragment.MyFragment;
import com.sellalio.monster.ui.fragment.OrderFragment;
import com.sellalio.monster.ui.fragment.ServiceFragment;

public class MainTabAdapter extends FragmentPagerAdapter {

    /**
     * Cache from position to fragment. Once a position is filled, getItem returns that same
     * instance on every later call.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public MainTabAdapter(@NonNull FragmentManager fm) {
        super(fm,  FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // On a cache hit the switch is skipped, and the cached fragment is stored again and
        // returned. On a miss, positions 0 through 4 each pick their tab fragment, which is
        // created with its own position as the argument.
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 0:
                    //首页
                    fragment = HomeFragment.newInstance(position);
                    break;
                case 1:
                    //订单
                    fragment = OrderFragment.newInstance(position);
                    break;
                case 2:
                    //定制
                    fragment = CustomizeFragment.newInstance(position);
                    break;
                case 3:
                    //服务
                    fragment = ServiceFragment.newInstance(position);
                    break;
                case 4:
                    //我的
                    fragment = MyFragment.newInstance(position);
                    break;
                // Positions outside 0 to 4 return null without touching the cache. getCount keeps
                // the pager from asking for them.
                default:
                    return null;
            }
        }
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // Must agree with the cases in getItem: a count above 5 would make the pager ask for a
        // position that returns null.
        return 5;
    }

}
