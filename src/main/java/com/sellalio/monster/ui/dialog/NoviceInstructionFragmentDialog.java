/*
 * Shows a six-page introductory guide in a dialog. A ViewPager holds six NoviceInstructionFragment
 * pages, and a horizontal row of six dot indicators tracks the current page. Each page change
 * rebuilds the indicator list with only the selected position set to true. The dialog closes from
 * its close icon or when a NoviceInstructionEvent is posted on EventBus. It registers for events
 * in initView and unregisters in onDestroy.
 */
package com.sellalio.monster.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvatec.common.base.BaseDialogFragment;
import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.ViewPagerAdapter;
import com.sellalio.monster.event.NoviceInstructionEvent;
import com.sellalio.monster.ui.fragment.NoviceInstructionFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NoviceInstructionFragmentDialog extends BaseDialogFragment {
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv_indicator)
    RecyclerView rvIndicator;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Holds one Boolean per page, true for the page currently shown.
     */
    private BaseQuickAdapter<Boolean, BaseViewHolder> mBaseQuickAdapter;

    public NoviceInstructionFragmentDialog() {
    }

    public static NoviceInstructionFragmentDialog newInstance() {
        NoviceInstructionFragmentDialog fragment = new NoviceInstructionFragmentDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_novice_instruction;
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
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The isRegistered check keeps a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvIndicator.setLayoutManager(layoutManager);

        mBaseQuickAdapter = new BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.item_indicator) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Boolean selected) {
                // The value is this position's list entry, and it picks the selected or the
                // unselected background drawable for the dot.
                if (selected)
                    baseViewHolder.setBackgroundRes(R.id.indicator_view, R.drawable.bg_ff8f0c_35);
                else
                    baseViewHolder.setBackgroundRes(R.id.indicator_view, R.drawable.bg_ffffff_40);
            }
        };
        rvIndicator.setAdapter(mBaseQuickAdapter);

        // The first dot starts selected because the pager opens on page 0. The list length must
        // match the six pages below.
        List<Boolean> indicatorList = new ArrayList<>();
        indicatorList.add(true);
        indicatorList.add(false);
        indicatorList.add(false);
        indicatorList.add(false);
        indicatorList.add(false);
        indicatorList.add(false);

        mBaseQuickAdapter.setNewData(indicatorList);
        mBaseQuickAdapter.notifyDataSetChanged();

        // Pages are indexed 0 to 5 and passed to newInstance. The child fragment manager keeps
        // them scoped to this dialog.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(NoviceInstructionFragment.newInstance(0));
        fragmentList.add(NoviceInstructionFragment.newInstance(1));
        fragmentList.add(NoviceInstructionFragment.newInstance(2));
        fragmentList.add(NoviceInstructionFragment.newInstance(3));
        fragmentList.add(NoviceInstructionFragment.newInstance(4));
        fragmentList.add(NoviceInstructionFragment.newInstance(5));

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(viewPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<Boolean> indicatorList = new ArrayList<>();
                for (int index = 0; index < 6; index++) {
                    if (position == index)
                        indicatorList.add(true);
                    else
                        indicatorList.add(false);
                }
                mBaseQuickAdapter.setNewData(indicatorList);
                mBaseQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    @Subscribe
    public void onNoviceInstructionEvent(NoviceInstructionEvent event) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops a destroyed dialog from receiving events. The check skips the
        // call when initView never registered it.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
