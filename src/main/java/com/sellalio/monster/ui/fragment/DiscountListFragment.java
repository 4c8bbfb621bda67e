/*
 * Shows one status's coupon list in a vertically scrolling RecyclerView, with pull-to-refresh from
 * the refresh layout and page-by-page loading from the adapter's load-more hook. initView binds
 * views, reads the status argument and requests page 1 through the presenter. The presenter
 * answers through setMyCoupon, which records the last page number, replaces or appends data and
 * decides whether more pages may load. page and lastPage are shared between the request side and
 * that callback.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.DiscountAdapter;
import com.sellalio.monster.entity.MyCouponEntity;
import com.sellalio.monster.presenter.mine.DiscountListPresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;

/**
 * 优惠列表
 */
public class DiscountListFragment extends BaseFragment<DiscountListPresenter, DiscountListPresenter.View> implements DiscountListPresenter.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Highest page number, copied from each response; it is 0 until the first response, so a
     * load-more before then just ends.
     */
    private int lastPage;
    /**
     * Page most recently requested; reset to 1 on refresh.
     */
    private int page = 1;
    private DiscountAdapter mDiscountAdapter;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_list;
    }

    /**
     * Build the fragment here so initView finds the status key in its arguments.
     */
    public static DiscountListFragment newInstance(int status) {
        DiscountListFragment fragment = new DiscountListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Binding must precede every use of recyclerView and refreshLayout below.
        ButterKnife.bind(this, mRootView);
        // getArguments() must be non-null, which newInstance ensures; an absent key reads as 0.
        status = getArguments().getInt("status");
        // The refresh layout's own load-more is off because paging is driven by the adapter; the
        // layout handles only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.myCoupon(status, page);
        });
        mDiscountAdapter = new DiscountAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mDiscountAdapter);

        // Shown by the adapter while the list holds no items.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.ui_status_layout_empty, null);
        mDiscountAdapter.setEmptyView(empty);
        mDiscountAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext())
                .setLoadEndText("没有更多了哦~")
                .build());
        mDiscountAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 3 and page 1, page becomes 2 and is requested; once page
            // reaches 3 the list shows its end footer instead of requesting.
            if (lastPage <= page) {
                mDiscountAdapter.loadMoreComplete();
                mDiscountAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.myCoupon(status, page);
            }
        }, recyclerView);
        mPresenter.myCoupon(status, page);
    }


    /**
     * Supply the presenter and view-interface types matching the BaseFragment type parameters;
     * mPresenter used above is of the first type.
     */
    @Override
    protected Class<DiscountListPresenter> getPresenterClass() {
        return DiscountListPresenter.class;
    }

    @Override
    protected Class<DiscountListPresenter.View> getViewClass() {
        return DiscountListPresenter.View.class;
    }

    @Override
    public void setMyCoupon(MyCouponEntity entity) {
        refreshLayout.finishRefresh();
        lastPage = entity.lastPage;
        // Same comparison as the load-more hook: show the end footer once the last page is
        // reached, otherwise keep loading enabled.
        if (lastPage <= page) {
            mDiscountAdapter.loadMoreEnd();
        } else {
            mDiscountAdapter.setEnableLoadMore(true);
        }
        // Page 1, from the first load or a refresh, replaces the list; later pages append and
        // clear the loading footer.
        if (page == 1) {
            mDiscountAdapter.setNewData(entity.data);
        } else {
            mDiscountAdapter.addData(entity.data);
            mDiscountAdapter.loadMoreComplete();
        }
        mDiscountAdapter.notifyDataSetChanged();
    }
}
