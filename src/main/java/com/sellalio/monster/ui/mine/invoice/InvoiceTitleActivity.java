/*
 * Lists the user's invoice titles page by page, with delete and edit actions on each row. When the
 * screen is opened with selectType 1, it returns the tapped title to the caller. Every resume and
 * every pull-to-refresh sets page back to 1 and reloads through the presenter. Scrolling to the
 * end asks for the next page until page reaches last_page. The presenter reports each page through
 * setInvoiceTitle, which stores last_page, replaces the list for page 1 or appends to it
 * otherwise, and closes any open swipe menu.
 */
package com.sellalio.monster.ui.mine.invoice;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.SlideRecyclerView;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.InvoiceTitleAdapter;
import com.sellalio.monster.entity.InvoiceTitleEntity;
import com.sellalio.monster.presenter.mine.invoice.InvoiceTitlePresenter;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.widget.CustomLoadMoreView;

public class InvoiceTitleActivity extends BaseActivity<InvoiceTitlePresenter, InvoiceTitlePresenter.View> implements InvoiceTitlePresenter.View {

    @BindView(R.id.rv_data)
    SlideRecyclerView rvData;
    @BindView(R.id.tv_add_title)
    TextView tvAddTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    // 1: picking a title for another screen, the chosen item is returned as result
    @Autowired
    int selectType;

    /**
     * The 1-based number of the page most recently requested. last_page comes from the latest
     * response and stays 0 until the first response arrives.
     */
    private int page = 1;
    private int last_page;
    private InvoiceTitleAdapter mInvoiceTitleAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_invoice_title);
        ButterKnife.bind(this);
        // Has to run before a row tap reads selectType. Without it selectType stays 0 and taps do
        // nothing.
        ARouter.getInstance().inject(this);
        setTitleText("发票抬头");
        setTopLineGone();
        bindUiStatus(6);
        initAdapter();
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        // Paging is driven by the adapter's load-more listener, not by the refresh layout, so the
        // layout itself only offers pull-down refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            loadBaseData();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so a title added or edited in the add screen shows
        // up once the user comes back here.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.invoiceTitle(page);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);
        mInvoiceTitleAdapter = new InvoiceTitleAdapter();
        rvData.setAdapter(mInvoiceTitleAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mInvoiceTitleAdapter.setEmptyView(emptyView);

        mInvoiceTitleAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mInvoiceTitleAdapter.setOnLoadMoreListener(() -> {

            // With last_page 3, two end-of-list scrolls request pages 2 and then 3. Once page
            // equals 3, the end footer is shown and no request is sent. Before any response
            // arrives, last_page is 0, so this branch simply ends loading.
            if (last_page <= page) {
                mInvoiceTitleAdapter.loadMoreComplete();
                mInvoiceTitleAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.invoiceTitle(page);
            }
        }, rvData);

        mInvoiceTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            InvoiceTitleEntity.DataDTO item = mInvoiceTitleAdapter.getItem(position);
            // Only in pick mode does a tap have any effect: the title goes back as the
            // "invoiceTitle" extra with result code 1001, and the screen closes. In every other
            // mode a tap is ignored.
            if (selectType == 1) {
                Intent intent = new Intent();
                intent.putExtra("invoiceTitle", item);
                setResult(1001, intent);
                this.finish();
            }
        });

        mInvoiceTitleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            InvoiceTitleEntity.DataDTO item = mInvoiceTitleAdapter.getItem(position);
            if (view.getId() == R.id.iv_delete) {
                // Deletion waits for the dialog's confirm handler. This screen does not remove the
                // row itself, so the list changes only if something reloads it.
                new CustomDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确定删除吗？")
                        .setNegativeButton("确定", (dialog, which) -> {
                            mPresenter.deleteInvoiceTitle(item.id);
                            dialog.dismiss();
                        })
                        .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                        .create().show();

            } else if (view.getId() == R.id.iv_edit) {
                // Edit opens the add screen with the title's id as "id". The list reloads through
                // onResume when the user returns.
                ARouter.getInstance().build("/ui/mine/invoice/AddInvoiceTitleActivity").withInt("id", item.id).navigation();
            }
        });
    }

    @OnClick(R.id.tv_add_title)
    public void onClick() {
        // Opens the same screen as edit but without an id.
        ARouter.getInstance().build("/ui/mine/invoice/AddInvoiceTitleActivity").navigation();
    }

    @Override
    protected Class getPresenterClass() {
        return InvoiceTitlePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return InvoiceTitlePresenter.View.class;
    }

    @Override
    public void setInvoiceTitle(InvoiceTitleEntity invoiceTitleEntity) {
        refreshLayout.finishRefresh();
        this.last_page = invoiceTitleEntity.lastPage;
        // If this response is the last page, the footer shows its end text. Otherwise load-more is
        // switched back on for the next scroll.
        if (last_page <= page) {
            mInvoiceTitleAdapter.loadMoreEnd();
        } else {
            mInvoiceTitleAdapter.setEnableLoadMore(true);
        }
        // Page 1 comes from the first load, a resume or a refresh, and it replaces all rows so
        // reloads never duplicate them. Later pages are appended, and the pending load-more state
        // is cleared.
        if (page == 1) {
            mInvoiceTitleAdapter.setNewData(invoiceTitleEntity.data);
        } else {
            mInvoiceTitleAdapter.addData(invoiceTitleEntity.data);
            mInvoiceTitleAdapter.loadMoreComplete();
        }
        mInvoiceTitleAdapter.notifyDataSetChanged();
        // Closes any swipe menu left open on a row, since rows may have moved or been removed by
        // the new data.
        rvData.closeMenu();
    }

}
