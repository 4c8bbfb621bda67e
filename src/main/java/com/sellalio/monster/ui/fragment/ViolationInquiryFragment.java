/*
 * Creates the page with its position stored in the arguments. In initView it binds the list, gives
 * it a vertical layout manager and a new adapter, and attaches the empty view; initData adds no
 * rows.
 */
package com.sellalio.monster.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.ViolationInquiryAdapter;

/**
 * One page of the violation inquiry (0 = violations without points, 1 = with points). The app
 * has no violation endpoint, so the list starts empty and shows the empty state.
 */
public class ViolationInquiryFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private ViolationInquiryAdapter mViolationInquiryAdapter;

    /**
     * Kept as the int under "position" in the arguments, which the system restores when it
     * recreates the fragment; a constructor parameter would be lost then.
     */
    public static ViolationInquiryFragment newInstance(int position) {
        ViolationInquiryFragment fragment = new ViolationInquiryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_violation_inquiry;
    }

    @Override
    protected void initView() {
        // Binds against mRootView, which must already hold the view inflated from getLayoutId.
        ButterKnife.bind(this, mRootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mViolationInquiryAdapter = new ViolationInquiryAdapter();
        rvData.setAdapter(mViolationInquiryAdapter);
        // Inflated with no parent; the adapter shows it in place of rows while its data is empty.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.ui_status_layout_empty, null);
        mViolationInquiryAdapter.setEmptyView(empty);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
