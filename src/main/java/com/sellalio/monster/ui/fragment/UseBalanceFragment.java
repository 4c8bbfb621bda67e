/*
 * Shows a paged list of balance change records with pull-to-refresh and load-more on scroll.
 * initView sets up the refresh layout and adapter and then asks the presenter for page 1. The
 * presenter answers through balanceLog, which replaces the list on page 1 and appends to it on
 * later pages. The page and last_page fields are shared by the refresh listener, the load-more
 * listener and balanceLog, so page must be set before each request, because balanceLog reads it to
 * choose between replacing and appending.
 */
package com.sellalio.monster.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvatec.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.BalanceLogEntity;
import com.sellalio.monster.entity.UserBalanceEntity;
import com.sellalio.monster.presenter.mine.BalanceFragmentPresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;

public class UseBalanceFragment extends BaseFragment<BalanceFragmentPresenter, BalanceFragmentPresenter.View> implements BalanceFragmentPresenter.View {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<BalanceLogEntity.DataDTO, BaseViewHolder> mBalanceLogAdapter;
    /**
     * Page most recently requested, starting at 1.
     */
    private int page = 1;
    /**
     * Last page number reported by the most recent response; it stays 0 until the first response
     * arrives.
     */
    private int last_page;

    /**
     * The position goes into the arguments Bundle, so it is restored when the system re-creates
     * the fragment.
     */
    public static UseBalanceFragment newInstance(int position) {
        UseBalanceFragment useBalanceFragment = new UseBalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        useBalanceFragment.setArguments(bundle);
        return useBalanceFragment;
    }



    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        getArguments().getInt("position");
        // Load-more in the refresh layout is switched off because paging is driven by the
        // adapter's load-more listener, so this layout only provides pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);


        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to 1 before the request makes balanceLog replace the list instead of
            // appending to it.
            page = 1;
            mPresenter.balanceLog(page);
        });

        mBalanceLogAdapter = new BaseQuickAdapter<BalanceLogEntity.DataDTO, BaseViewHolder>(R.layout.item_balance_log) {
            @Override
            protected void convert(BaseViewHolder helper, BalanceLogEntity.DataDTO item) {
                helper.setText(R.id.tv_title, item.remark);
                helper.setText(R.id.tv_date, item.createTime);
                helper.setText(R.id.tv_price, item.change);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        rvData.setAdapter(mBalanceLogAdapter);


        mBalanceLogAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());
        mBalanceLogAdapter.setOnLoadMoreListener(() -> {
            // Example: with last_page 3 and page 3, no request is sent and the end footer shows;
            // with page 2, page becomes 3 and page 3 is requested.
            if (last_page <= page) {
                mBalanceLogAdapter.loadMoreComplete();
                mBalanceLogAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.balanceLog(page);
            }
        }, rvData);

        page = 1;
        mPresenter.balanceLog(page);


    }

    @Override
    protected Class getPresenterClass() {
        return BalanceFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return BalanceFragmentPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_balance;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void userBalance(UserBalanceEntity entity) {

    }

    @Override
    public void balanceLog(BalanceLogEntity entity) {
        // Called for both refresh and load-more responses, so the refresh indicator stops either
        // way.
        refreshLayout.finishRefresh();
        last_page = entity.lastPage;
        // Example: lastPage 1 on page 1 shows the end footer straight away, and load-more stays
        // off.
        if (last_page <= page) mBalanceLogAdapter.loadMoreEnd();
        else mBalanceLogAdapter.setEnableLoadMore(true);
        if (page == 1) {
            mBalanceLogAdapter.setNewData(entity.data);
        } else {
            mBalanceLogAdapter.addData(entity.data);
            mBalanceLogAdapter.loadMoreComplete();
        }
        mBalanceLogAdapter.notifyDataSetChanged();
    }
}
