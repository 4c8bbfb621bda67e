/*
 * Lets the user pick a driver from the list of driving licences the presenter loads. initViews
 * binds views, reads the id and code extras, sets up the list, then requests the data.
 * Pull-to-refresh repeats that request. setDrivingLicenseList receives the loaded list, replaces
 * the rows and passes id to the adapter. A tapped entry goes back to the caller under
 * "drivingInfo" with the code extra as its result code.
 */
package com.sellalio.monster.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.SelectDriverAdapter;
import com.sellalio.monster.entity.DrivingInfoEntity;
import com.sellalio.monster.presenter.home.SelectDriverPresenter;

import java.util.List;

public class SelectDriverActivity extends BaseActivity<SelectDriverPresenter, SelectDriverPresenter.View> implements SelectDriverPresenter.View {

    @Autowired(name = "id")
    int id;
    @Autowired(name = "code")
    int code;

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SelectDriverAdapter mSelectDriverAdapter;

    @Override
    protected Class<SelectDriverPresenter> getPresenterClass() {
        return SelectDriverPresenter.class;
    }

    @Override
    protected Class<SelectDriverPresenter.View> getViewClass() {
        return SelectDriverPresenter.View.class;
    }

    @Override
    protected void initViews() {

        setAbContentView(R.layout.activity_select_driver);

        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);

        bindUiStatus(6);

        setTitleText("选择驾驶人");

        initAdapter();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.drivingLicenseList();
    }

    private void initAdapter() {
        // Load-more and the over-scroll effects are turned off because each request replaces the
        // whole list; only pull-to-refresh stays active.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> loadBaseData());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mSelectDriverAdapter = new SelectDriverAdapter();
        rvData.setAdapter(mSelectDriverAdapter);

        // The empty layout is inflated with no parent, and the adapter shows it in place of rows
        // when the loaded list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mSelectDriverAdapter.setEmptyView(emptyView);

        mSelectDriverAdapter.setOnItemClickListener((adapter, view, position) -> {
            DrivingInfoEntity drivingInfo = mSelectDriverAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("drivingInfo", drivingInfo);
            // The result code comes from the code extra. A caller that started this screen without
            // that extra receives the field's default value.
            setResult(code, intent);
            finish();
        });
    }

    @Override
    public void setDrivingLicenseList(List<DrivingInfoEntity> data) {
        // Stops the refresh spinner before the rows change. setId runs after setNewData, so the
        // adapter receives id together with the newly loaded list.
        refreshLayout.finishRefresh();
        mSelectDriverAdapter.setNewData(data);
        mSelectDriverAdapter.setId(id);
    }
}
