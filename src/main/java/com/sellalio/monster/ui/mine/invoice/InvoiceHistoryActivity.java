/*
 * Lists the user's invoice history page by page and opens CheckInvoiceActivity for a tapped entry.
 * loadBaseData resets page to 1 and asks the presenter for it. setInvoiceHistory receives each
 * page, records lastPage and either replaces or appends the adapter's data. Scrolling to the end
 * requests page + 1 until page reaches lastPage, while pull-to-refresh and every onResume start
 * over from page 1.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.InvoiceHistoryAdapter;
import com.sellalio.monster.entity.InvoiceHistoryEntity;
import com.sellalio.monster.presenter.mine.invoice.InvoiceHistoryPresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;

public class InvoiceHistoryActivity extends BaseActivity<InvoiceHistoryPresenter, InvoiceHistoryPresenter.View>
        implements InvoiceHistoryPresenter.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last page requested; 1 means the next response replaces the list instead of extending it.
     */
    private int page = 1;
    /**
     * Total page count from the latest response; 0 before any response arrives.
     */
    private int last_page;
    private InvoiceHistoryAdapter mInvoiceHistoryAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_invoice_history);
        ButterKnife.bind(this);
        setTitleText("发票历史");
        setTopLineGone();
        bindUiStatus(1);
        initAdapter();
        loadBaseData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity returns to the foreground.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.invoiceHistory(page);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mInvoiceHistoryAdapter = new InvoiceHistoryAdapter();
        rvData.setAdapter(mInvoiceHistoryAdapter);
        mInvoiceHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            InvoiceHistoryEntity.DataDTO item = mInvoiceHistoryAdapter.getItem(position);
            // Passes the item id under the key "id", which CheckInvoiceActivity's injector reads
            // into its id field.
            ARouter.getInstance()
                    .build("/ui/mine/invoice/CheckInvoiceActivity")
                    .withInt("id", item.id)
                    .navigation();
        });
        // Loading more is left to the adapter's load-more view; the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadBaseData();
        });

        View view = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mInvoiceHistoryAdapter.setEmptyView(view);
        mInvoiceHistoryAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mInvoiceHistoryAdapter.setOnLoadMoreListener(() -> {

            // With lastPage 3 and page 3 the list ends; with page 2, page becomes 3 and that page
            // is requested.
            if (last_page <= page) {
                mInvoiceHistoryAdapter.loadMoreComplete();
                mInvoiceHistoryAdapter.loadMoreEnd();
            } else {
                page += 1;
                mPresenter.invoiceHistory(page);
            }
        }, rvData);
    }

    @Override
    protected Class getPresenterClass() {
        return InvoiceHistoryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return InvoiceHistoryPresenter.View.class;
    }

    @Override
    public void setInvoiceHistory(InvoiceHistoryEntity invoiceHistoryEntity) {
        refreshLayout.finishRefresh();
        last_page = invoiceHistoryEntity.lastPage;
        // With lastPage 1 and page 1 the end is marked at once; with lastPage 4 and page 1, load
        // more is enabled.
        if (last_page <= page) {
            mInvoiceHistoryAdapter.loadMoreEnd();
        } else {
            mInvoiceHistoryAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data, so a refresh or resume never duplicates rows; later pages are
        // appended and the pending load-more is finished.
        if (page == 1) {
            mInvoiceHistoryAdapter.setNewData(invoiceHistoryEntity.data);
        } else {
            mInvoiceHistoryAdapter.addData(invoiceHistoryEntity.data);
            mInvoiceHistoryAdapter.loadMoreComplete();
        }
        mInvoiceHistoryAdapter.notifyDataSetChanged();
    }
}
