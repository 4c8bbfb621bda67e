/*
 * Lists the user's published guides in a paged, pull-to-refresh RecyclerView. Requests go through
 * GuidelineListPresenter.myRecommend(page), and results return in setMyRecommend, which replaces
 * the list for page 1 and appends for later pages. page and lastPage are shared with the load-more
 * listener, which requests the next page only while lastPage is greater than page. A row's child
 * view opens a two-entry popup: "republish" opens the add-introduction route with the item id, and
 * "delete" calls deleteRecommend, after which deleteRecommendSuccess reloads from page 1. onResume
 * also reloads from page 1.
 */
package com.sellalio.monster.ui.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.GuidelineListAdapter;
import com.sellalio.monster.entity.MyRecommendDetailsEntity;
import com.sellalio.monster.entity.MyRecommendEntity;
import com.sellalio.monster.presenter.mine.GuidelineListPresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;
import com.sellalio.monster.widget.xpop.XPopup;

public class GuidelineListActivity extends BaseActivity<GuidelineListPresenter, GuidelineListPresenter.View>
        implements GuidelineListPresenter.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_add_introduction)
    LinearLayout llAddIntroduction;

    /**
     * page is the last 1-based page requested, and lastPage is the last page reported by the
     * server. lastPage stays 0 until the first response arrives.
     */
    int page = 1;
    int lastPage;
    private GuidelineListAdapter mGuidelineListAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_guideline_list);
        ButterKnife.bind(this);
        setTitleText("攻略列表");
        setTopLineGone();
        bindUiStatus(6);
        initAdapter();
    }

    @Override
    public void loadBaseData() {
        page = 1;
        mPresenter.myRecommend(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadBaseData();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
        mGuidelineListAdapter = new GuidelineListAdapter();
        rvData.setAdapter(mGuidelineListAdapter);
        mGuidelineListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyRecommendDetailsEntity item = mGuidelineListAdapter.getItem(position);
            // The popup is anchored to the tapped child view and closes on the back key.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .atView(view)
                    .hasStatusBarShadow(true)
                    .asAttachList(new String[]{"重新发布", "删除"},
                            null,
                            (pos, text) -> {
                                // pos indexes the label array: 0 is republish, and any other value
                                // is treated as delete.
                                if (pos == 0) {
                                    ARouter.getInstance().build("/ui/home/AddIntroductionActivity")
                                            .withInt("id", item.id)
                                            .navigation();
                                } else {
                                    mPresenter.deleteRecommend(item.id);
                                }
                            })
                    .show();
        });
        // Paging comes only from the adapter's load-more footer, so the refresh layout's own
        // load-more is off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // This resets page and requests page 1 directly, which is the same work loadBaseData does.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.myRecommend(page);
        });
        View inflate = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mGuidelineListAdapter.setEmptyView(inflate);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView.Builder(this)
                .setLoadEndText("没有更多了哦~")
                .build();
        mGuidelineListAdapter.setLoadMoreView(customLoadMoreView);
        mGuidelineListAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 2 and page 1, a scroll to the bottom requests page 2. After
            // that, page equals lastPage and later scrolls only show the end footer.
            if (lastPage <= page) {
                mGuidelineListAdapter.loadMoreComplete();
                mGuidelineListAdapter.loadMoreEnd();
            } else {
                page = page + 1;
                mPresenter.myRecommend(page);
            }
        }, rvData);
    }

    @OnClick({R.id.ll_add_introduction})
    public void onClick(View view) {
        // Only the add-introduction view is routed here; it opens the add route without an id,
        // unlike republish.
        switch (view.getId()) {
            case R.id.ll_add_introduction:
                ARouter.getInstance().build("/ui/home/AddIntroductionActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return GuidelineListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return GuidelineListPresenter.View.class;
    }

    @Override
    public void setMyRecommend(MyRecommendEntity data) {
        refreshLayout.finishRefresh();
        lastPage = data.lastPage;
        if (lastPage <= page) {
            mGuidelineListAdapter.loadMoreEnd();
        } else {
            mGuidelineListAdapter.setEnableLoadMore(true);
        }
        if (page == 1) {
            mGuidelineListAdapter.setNewData(data.data);
        } else {
            mGuidelineListAdapter.addData(data.data);
            mGuidelineListAdapter.loadMoreComplete();
        }
        mGuidelineListAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteRecommendSuccess() {
        loadBaseData();
    }
}
