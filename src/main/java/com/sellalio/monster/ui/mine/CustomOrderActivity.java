/*
 * Paged list of custom orders. The first page is requested on open, and pull-to-refresh resets to
 * page 1. The adapter's load-more advances page until it reaches lastPage. setMyCustom replaces
 * the list for page 1 and appends for later pages.
 */
package com.sellalio.monster.ui.mine;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.CustomOrderAdapter;
import com.sellalio.monster.entity.MyCustomEntity;
import com.sellalio.monster.presenter.mine.CustomOrderPresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;

public class CustomOrderActivity extends BaseActivity<CustomOrderPresenter, CustomOrderPresenter.View> implements CustomOrderPresenter.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page requested; it starts at 1 and is reset to 1 by pull-to-refresh.
     */
    int page = 1;

    private CustomOrderAdapter mCustomOrderAdapter;
    /**
     * Page count from the latest response; it is 0 until the first response arrives.
     */
    int lastPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_custom_order);
        ButterKnife.bind(this);

        setTitleText("定制订单");
        setTopLineGone();
        bindUiStatus(6);

        initAdapter();

        mPresenter.customOrder(page);

    }


    private void initAdapter(){
        // The refresh layout's own load-more is turned off, because paging is driven by the
        // adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // Resetting to page 1 makes setMyCustom replace the list rather than append to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            mPresenter.customOrder(page);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mCustomOrderAdapter = new CustomOrderAdapter();
        rvData.setAdapter(mCustomOrderAdapter);

        View view = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mCustomOrderAdapter.setEmptyView(view);

        mCustomOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mCustomOrderAdapter.setOnLoadMoreListener(() -> {
            // For example, with lastPage 3: page 3 ends loading here, while page 2 becomes 3 and
            // is requested.
            if(lastPage<=page){
                mCustomOrderAdapter.loadMoreComplete();
                mCustomOrderAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.customOrder(page);
        }, rvData);
    }

    @Override
    protected Class getPresenterClass() {
        return CustomOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return CustomOrderPresenter.View.class;
    }

    @Override
    public void setMyCustom(MyCustomEntity myCustomEntity) {
        refreshLayout.finishRefresh();

        lastPage=myCustomEntity.lastPage;
        // With lastPage 2: after page 1 load-more is enabled, and after page 2 it is ended.
        if (lastPage <= page) {
            mCustomOrderAdapter.loadMoreEnd();
        } else {
            mCustomOrderAdapter.setEnableLoadMore(true);
        }

        // Only page 1 replaces the data. Later pages append and complete the pending load-more.
        if (page == 1) {
            mCustomOrderAdapter.setNewData(myCustomEntity.data);
        } else {
            mCustomOrderAdapter.addData(myCustomEntity.data);
            mCustomOrderAdapter.loadMoreComplete();
        }
        mCustomOrderAdapter.notifyDataSetChanged();

    }
}
