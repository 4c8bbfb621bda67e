/*
 * Shows a refreshable list of orders that can be invoiced and sends taps to the billing, history,
 * title and help screens. initViews binds the views, sets up the refresh layout and adapter, then
 * asks the presenter for orders. The presenter answers through setInvoiceOrder, which stops the
 * refresh spinner and replaces the adapter's data. Pull-to-refresh sends the same request again,
 * so each response replaces the list rather than adding to it.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.GsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.InvoiceOrderAdapter;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.presenter.mine.invoice.InvoiceManagementPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceManagementActivity extends BaseActivity<InvoiceManagementPresenter, InvoiceManagementPresenter.View> implements InvoiceManagementPresenter.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initAdapter, which runs before the first invoiceOrder call, so setInvoiceOrder
     * always finds it set.
     */
    private InvoiceOrderAdapter mInvoiceOrderAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_invoice_management);
        // Binding has to come before initAdapter, which uses refreshLayout and recyclerView;
        // without it those fields are still null.
        ButterKnife.bind(this);
        setTitleText("发票管理");
        setTopLineGone();
        bindUiStatus(6);
        initAdapter();
        // First load. Later loads come only from pull-to-refresh; this screen does not reload on
        // resume.
        mPresenter.invoiceOrder();
    }

    public void initAdapter() {
        // Only pull-down refresh is left on. The whole list arrives in one request, so load-more
        // and over-scroll are switched off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.invoiceOrder();
        });

        mInvoiceOrderAdapter = new InvoiceOrderAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mInvoiceOrderAdapter);
        // Inflated without a parent. The adapter shows it whenever its data list is empty,
        // including after a refresh that returns no orders.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mInvoiceOrderAdapter.setEmptyView(emptyView);
        // A click on any child view of a row opens billing for that one order. Its id is wrapped
        // in a one-element list and turned into JSON, so id 42 becomes "[42]", which is passed as
        // the "ids" string extra.
        mInvoiceOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListEntity.DataDTO item = mInvoiceOrderAdapter.getItem(position);
            List<Integer> ids = new ArrayList<>();
            ids.add(item.id);
            ARouter.getInstance()
                    .build("/ui/mine/invoice/ApplyBillingActivity")
                    .withString("ids", GsonUtils.getInstance().toJson(ids))
                    .navigation();
        });
    }

    @OnClick({R.id.tv_common_problem, R.id.tv_invoice_history, R.id.tv_invoice_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_common_problem:
                ARouter.getInstance()
                        .build("/ui/AgreementWebActivity")
                        .withString("title", "发票常见问题")
                        .withString("path", "http://app.invoice-help.example/read/7.html")
                        .navigation();
                break;
            case R.id.tv_invoice_history:
                ARouter.getInstance().build("/ui/mine/invoice/InvoiceHistoryActivity").navigation();
                break;
            case R.id.tv_invoice_title:
                ARouter.getInstance().build("/ui/mine/invoice/InvoiceTitleActivity").navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return InvoiceManagementPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return InvoiceManagementPresenter.View.class;
    }

    @Override
    public void setInvoiceOrder(List<OrderListEntity.DataDTO> invoiceOrderEntities) {
        refreshLayout.finishRefresh();
        mInvoiceOrderAdapter.setNewData(invoiceOrderEntities);
        mInvoiceOrderAdapter.notifyDataSetChanged();
    }
}
