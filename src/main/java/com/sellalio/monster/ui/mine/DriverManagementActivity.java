/*
 * Lists the user's driving licences in a paged, pull-to-refresh RecyclerView, where tapping a row
 * opens it for editing and a row's child view offers deletion behind a confirm dialog. Requests go
 * out through DriverManagementPresenter.drivingLicense(page), and results come back in
 * setDrivingLicense, which replaces the list for page 1 and appends for later pages. The load-more
 * listener and that callback share page and lastPage; the listener asks for page + 1 only while
 * lastPage is greater than page. Every onResume reloads from page 1, so the list is fresh after
 * returning from the add screen.
 */
package com.sellalio.monster.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.DriverManagementAdapter;
import com.sellalio.monster.entity.DrivingInfoEntity;
import com.sellalio.monster.entity.DrivingLicenseEntity;
import com.sellalio.monster.presenter.mine.DriverManagementPresenter;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.widget.CustomLoadMoreView;

public class DriverManagementActivity extends BaseActivity<DriverManagementPresenter, DriverManagementPresenter.View>
        implements DriverManagementPresenter.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_driver)
    TextView tvAddDriver;
    private DriverManagementAdapter mDriverManagementAdapter;
    /**
     * Last 1-based page requested; loadBaseData and pull-to-refresh reset it to 1.
     */
    private int page = 1;
    /**
     * Last page number from the latest response. It is 0 until a response arrives, so a load-more
     * before then just shows the end footer.
     */
    private int lastPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_driver_management);
        ButterKnife.bind(this);
        setTitleText("驾照管理");
        setTopLineGone();
        bindUiStatus(6);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.drivingLicense(page);
    }

    private void initAdapter() {
        // The refresh layout only handles pull-down refresh; paging comes from the adapter's
        // load-more footer, so the layout's own load-more and auto load-more are off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> loadBaseData());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mDriverManagementAdapter = new DriverManagementAdapter();
        rvData.setAdapter(mDriverManagementAdapter);
        View inflate = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mDriverManagementAdapter.setEmptyView(inflate);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build();
        mDriverManagementAdapter.setLoadMoreView(customLoadMoreView);
        mDriverManagementAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 3 and page 2, a scroll to the bottom sets page to 3 and
            // requests it. After that, page equals lastPage and further scrolls only show the end
            // footer.
            if (lastPage <= page) {
                mDriverManagementAdapter.loadMoreComplete();
                mDriverManagementAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.drivingLicense(page);
            }
        }, rvData);
        mDriverManagementAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A row tap opens the add-driver route with the licence id as "id"; the add button
            // opens the same route without an id.
            DrivingInfoEntity item = mDriverManagementAdapter.getItem(position);
            ARouter.getInstance().build("/ui/mine/AddDriverActivity")
                    .withInt("id", item.id)
                    .navigation();
        });
        mDriverManagementAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DrivingInfoEntity item = mDriverManagementAdapter.getItem(position);
            new CustomDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确定删除驾照吗？")
                    .setNegativeButton("确定", (dialog, which) -> {
                        mPresenter.drivingLicenseDelete(item.id);
                        dialog.dismiss();
                    })
                    .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        });
    }

    @OnClick(R.id.tv_add_driver)
    public void addDriver() {
        ARouter.getInstance().build("/ui/mine/AddDriverActivity")
                .navigation();
    }

    @Override
    protected Class getPresenterClass() {
        return DriverManagementPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return DriverManagementPresenter.View.class;
    }

    @Override
    public void setDrivingLicense(DrivingLicenseEntity data) {
        refreshLayout.finishRefresh();
        lastPage = data.lastPage;
        if (lastPage <= page) {
            mDriverManagementAdapter.loadMoreEnd();
        } else {
            mDriverManagementAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mDriverManagementAdapter.setNewData(data.data);
        } else {
            mDriverManagementAdapter.addData(data.data);
            // loadMoreComplete runs only for appended pages, when a footer load was in progress.
            mDriverManagementAdapter.loadMoreComplete();
        }
        mDriverManagementAdapter.notifyDataSetChanged();
    }
}
