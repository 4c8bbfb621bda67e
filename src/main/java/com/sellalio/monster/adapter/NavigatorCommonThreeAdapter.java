/*
 * Builds the navigator tabs from a list of NavigatorCommonBean entries, inflating
 * item_navigator_common_three for each tab. On selection a tab sets its rl_tab container's
 * selected flag, darkens its title color and shows its select_view marker, and deselection
 * reverses all three. A tap does not change the selection; it only hands the tab index to the
 * optional OnNavigatorAdapterClick listener. The list reference is the adapter's data, and setTabs
 * replaces it and then notifies the navigator.
 */
package com.sellalio.monster.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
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

public class NavigatorCommonThreeAdapter extends CommonNavigatorAdapter {

    /**
     * May be null, and getCount then reports zero tabs. The reference is kept as given.
     */
    private List<NavigatorCommonBean> tabs;

    public NavigatorCommonThreeAdapter(List<NavigatorCommonBean> tabs) {
        this.tabs = tabs;
    }

    /**
     * The notifyDataSetChanged call is what makes the navigator request the new count and rebuild
     * the title views.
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
        // A fresh CommonPagerTitleView with its own inflated layout is created on each call, and
        // the three views looked up below are captured by the callbacks.
        commonPagerTitleView.setContentView(R.layout.item_navigator_common_three);
        //初始化
        final RelativeLayout rl_tab=commonPagerTitleView.findViewById(R.id.rl_tab);
        final TextView tvSelectType = commonPagerTitleView.findViewById(R.id.tv_select_type);
        // Indexes the list without a bounds or null check, so callers must keep index under
        // getCount().
        tvSelectType.setText(tabs.get(index).title);
        final View tvSelectStatus = commonPagerTitleView.findViewById(R.id.select_view);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onSelected(int index, int totalCount) {
                // Besides the text changes, the container's own selected flag is set, so any
                // state-dependent drawable on rl_tab follows the tab's selection.
                rl_tab.setSelected(true);
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_000000));
                // The text stays at 16sp and the default face in both states; only the color, the
                // container flag and the marker differ.
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvSelectType.setTypeface(Typeface.DEFAULT);
                tvSelectStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                // Mirror of onSelected: clears the flag, switches to color_A9A9A9 and hides the
                // marker with GONE.
                rl_tab.setSelected(false);
                tvSelectType.setTextColor(ContextCompat.getColor(context, R.color.color_A9A9A9));
                tvSelectType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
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
        // The index sent to the listener is the getTitleView argument, captured once per tab, and
        // isSelect is always true.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNavigatorAdapterClick != null) {
                    onNavigatorAdapterClick.navigatorAdapterClick(index, true);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The indicator line is zero height, so no bar is drawn beneath the tabs.
        indicator.setLineHeight(0);
        return indicator;
    }

    /**
     * Optional listener; when it is null, the click handler skips the call.
     */
    private OnNavigatorAdapterClick onNavigatorAdapterClick;

    public OnNavigatorAdapterClick getOnNavigatorAdapterClick() {
        return onNavigatorAdapterClick;
    }

    public void setOnNavigatorAdapterClick(OnNavigatorAdapterClick onNavigatorAdapterClick) {
        this.onNavigatorAdapterClick = onNavigatorAdapterClick;
    }

    /**
     * Tap callback with the tab position; isSelect carries true from every call site in this
     * adapter.
     */
    public interface OnNavigatorAdapterClick {
        void navigatorAdapterClick(int index, boolean isSelect);
    }
}
