/*
 * Supplies the tab titles and the indicator for a common navigator, building one tab per
 * NavigatorCommonBean in the list. The navigator asks getCount for the number of tabs and
 * getTitleView for each tab. Each title view restyles itself through its own select and deselect
 * callbacks. A tap only forwards the tab index to the registered OnNavigatorAdapterClick. The tab
 * list and the listener are the only state, and setTabs swaps the list and asks the navigator to
 * rebuild.
 */
package com.sellalio.monster.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.common.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.NavigatorCommonBean;

import java.util.List;

public class NavigatorCommonAdapter extends CommonNavigatorAdapter {

    /**
     * Held by reference, not copied, and may be null, which getCount treats as zero tabs.
     */
    private List<NavigatorCommonBean> tabs;

    public NavigatorCommonAdapter(List<NavigatorCommonBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged so the navigator asks for the count and the
     * titles again.
     */
    public void setTabs(List<NavigatorCommonBean> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // Every call inflates a new title view and nothing is cached, so each tab's state lives
        // only in the views built here.
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_navigator_common);
        //初始化
        final TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        // Reads tabs.get(index) directly, so the list must be non-null and index must be below
        // getCount() when this runs.
        tvSelectType.setText(tabs.get(index).title);
        final View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // Selected state uses color_FE7E01, a bold face and a visible select_view marker.
                // The size is 14sp in both states, so only color, weight and the marker change.
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_FE7E01));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvSelectType.setTypeface(Typeface.DEFAULT_BOLD);
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Deselected state undoes each of those changes, and GONE hides select_view so it
                // takes up no space.
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_868686));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvSelectType.setTypeface(Typeface.DEFAULT);
                tvSelectStatus.setVisibility(View.GONE);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The tap reports the index passed to getTitleView, since the listener methods above
        // shadow it only inside their own bodies, and isSelect is always true. The tab does not
        // select itself here; that is left to whoever receives the callback.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on titles do nothing.
                if (onNavigatorAdapterClick != null) {
                    onNavigatorAdapterClick.navigatorAdapterClick(index,true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A line height of 0 means the indicator draws no visible bar, so the selected tab shows
        // only through its own select_view.
        indicator.setLineHeight(0);
        return indicator;
    }

    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    /**
     * Callback for title taps, where index is the tab position; this adapter always passes true
     * for isSelect.
     */
    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int index, boolean isSelect);
    }
}
