/*
 * Insurance picker. It loads a list from the presenter into a vertical RecyclerView inside a
 * pull-to-refresh layout and returns the chosen item to the caller. The first load in initViews
 * and every pull-down both call mPresenter.insurance(). The answer arrives in setInsurance, which
 * stops the refresh spinner and replaces the adapter data. Choosing an item sets result code 1002,
 * puts the item in the "insurance" extra and closes the screen.
 */
package com.sellalio.monster.ui.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.InsuranceSelectAdapter;
import com.sellalio.monster.entity.InsuranceEntity;
import com.sellalio.monster.presenter.home.InsurancePresenter;

import java.util.List;

public class InsuranceActivity extends BaseActivity<InsurancePresenter, InsurancePresenter.View>
        implements InsurancePresenter.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private InsuranceSelectAdapter mInsuranceSelectAdapter;
    /**
     * Identifier taken from the "id" extra; it is handed to the adapter after every load.
     */
    int id;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_insurance);
        ButterKnife.bind(this);
        this.bindUiStatus(6);
        // Injection comes before the first load, so id already holds the extra's value when
        // setInsurance passes it to the adapter.
        ARouter.getInstance().inject(this);
        this.setTitleText("选择保险");

        initData();
        mPresenter.insurance();
    }

    private void initData() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);//关闭越界回弹功能
        refreshLayout.setEnableOverScrollDrag(false);//禁止越界拖动
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.insurance();
        });//设置下拉刷新监听器


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(layoutManager);

        mInsuranceSelectAdapter = new InsuranceSelectAdapter();
        rvData.setAdapter(mInsuranceSelectAdapter);

        // This adapter callback and the item click below build the same result. Tapping either one
        // closes the screen with the tapped entry.
        mInsuranceSelectAdapter.setOnInsuranceSelectClick(posiiton -> {
            Intent intent = new Intent();
            intent.putExtra("insurance", mInsuranceSelectAdapter.getItem(posiiton));
            setResult(1002, intent);
            finish();
        });

        mInsuranceSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("insurance", mInsuranceSelectAdapter.getItem(position));
            setResult(1002, intent);
            finish();
        });
    }

    @Override
    protected Class getPresenterClass() {
        return InsurancePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return InsurancePresenter.View.class;
    }

    @Override
    public void setInsurance(List<InsuranceEntity> data) {
        refreshLayout.finishRefresh();
        mInsuranceSelectAdapter.setNewData(data);
        mInsuranceSelectAdapter.notifyDataSetChanged();
        // id is applied again after each load, pull-to-refresh reloads included, so the new list
        // receives it too.
        mInsuranceSelectAdapter.setId(id);
    }
}
