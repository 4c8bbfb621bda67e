/*
 * Builds navigator tabs from NavigatorCommonBean entries using item_navigator_violation, with a
 * title label and a select_view marker in each tab. Selection changes only toggle the marker's
 * visibility, and the text keeps whatever style the layout defines. Taps go to an optional
 * listener typed as NavigatorCommonTwoAdapter.OnNavigatorAdapterClick. setTabs replaces the list
 * and notifies the navigator.
 */
package com.sellalio.monster.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.common.widget.magicIndicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.common.widget.magicIndicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.common.widget.magicIndicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.NavigatorCommonBean;

import java.util.List;

public class NavigatorViolationAdapter extends CommonNavigatorAdapter {

    /**
     * Null is allowed and counts as zero tabs. The list is held by reference.
     */
    private List<NavigatorCommonBean> tabs;

    public NavigatorViolationAdapter(List<NavigatorCommonBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * After swapping the list, notifyDataSetChanged makes the navigator fetch the count and the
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
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.item_navigator_violation);
        //初始化
        final TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        // The title comes straight from tabs.get(index), so index has to be within the list's
        // bounds.
        tvSelectType.setText(tabs.get(index).title);
        final View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // The only selection cue in this adapter is the marker's visibility; color, size
                // and typeface are never touched here.
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // GONE hides the marker and removes its space from the tab.
                tvSelectStatus.setVisibility(View.GONE);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // Reports the getTitleView index with isSelect always true, and only when a listener is
        // set.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Line height 0 keeps the indicator from drawing any bar.
        indicator.setLineHeight(0);
        return indicator;
    }

    /**
     * The field, getter and setter all use NavigatorCommonTwoAdapter's callback type. The nested
     * OnNavigatorAdapterClick declared below is a separate type with the same method, and the
     * setter does not take it.
     */
    private NavigatorCommonTwoAdapter.OnNavigatorAdapterClick onNavigatorAdapterClick;

    public NavigatorCommonTwoAdapter.OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(NavigatorCommonTwoAdapter.OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int index, boolean isSelect);
    }
}
