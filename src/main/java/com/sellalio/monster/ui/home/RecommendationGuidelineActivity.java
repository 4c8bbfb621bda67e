/*
 * Shows recommended guides in a two-column grid, loaded page by page from
 * RecommendationGuidelinePresenter, with pull-to-refresh and scroll-to-load-more; tapping a guide
 * opens its detail route by id. The refresh listener, the load-more listener and
 * userRecommendGuide share the page and lastPage fields. userRecommendGuide decides from page
 * whether a result replaces the list or is appended.
 */
package com.sellalio.monster.ui.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.ScreenUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.RecommendationGuidelineAdapter;
import com.sellalio.monster.entity.UserRecommendGuide;
import com.sellalio.monster.entity.UserRecommendGuidePage;
import com.sellalio.monster.presenter.home.RecommendationGuidelinePresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;
import com.sellalio.monster.widget.GridSpacingItemDecoration;

/**
 * 推荐攻略
 */
public class RecommendationGuidelineActivity extends BaseActivity<RecommendationGuidelinePresenter, RecommendationGuidelinePresenter.View>
        implements RecommendationGuidelinePresenter.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private RecommendationGuidelineAdapter mGuidelineAdapter;
    /**
     * 1-based page last requested: refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    /**
     * Last page number from the latest response; it is 0 until the first response arrives.
     */
    private int lastPage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_recommendation_guideline);
        ButterKnife.bind(this);
        setTitleText("推荐攻略");
        bindUiStatus(6);

        initAdapter();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        rvData.setLayoutManager(manager);
        rvData.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtil.dip2px(this, 8), false));

        mGuidelineAdapter = new RecommendationGuidelineAdapter();
        rvData.setAdapter(mGuidelineAdapter);

        // The refresh layout's own load-more is turned off; paging goes through the adapter's
        // load-more listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.userRecommendGuide(page);
        });

        View view = LayoutInflater.from(this).inflate(R.layout.ui_status_layout_empty, null);
        mGuidelineAdapter.setEmptyView(view);
        mGuidelineAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        mGuidelineAdapter.setOnLoadMoreListener(() -> {
            // Example: with lastPage 3, loads go ahead from page 1 and 2; at page 3 the check
            // stops further requests and shows the end text. While lastPage is still 0, any
            // load-more also stops here.
            if (lastPage <= page) {
                mGuidelineAdapter.loadMoreComplete();
                mGuidelineAdapter.loadMoreEnd();
                return;
            }
            page++;
            mPresenter.userRecommendGuide(page);

        }, rvData);

        // The first page is requested once, here, after the refresh and load-more listeners are in
        // place.
        mPresenter.userRecommendGuide(page);

        mGuidelineAdapter.setOnItemClickListener((adapter, view1, position) -> {
            UserRecommendGuide item = mGuidelineAdapter.getItem(position);

            // Sends the guide's id as the "id" int extra to the detail route.
            ARouter.getInstance()
                    .build("/ui/home/IntroductionDetailsActivity")
                    .withInt("id", item.id)
                    .navigation();
        });
    }

    @Override
    protected Class getPresenterClass() {
        return RecommendationGuidelinePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return RecommendationGuidelinePresenter.View.class;
    }


    @Override
    public void userRecommendGuide(UserRecommendGuidePage data) {
        // The refresh is finished on every result, whether it came from a refresh or a load-more.
        refreshLayout.finishRefresh();

        lastPage = data.lastPage;
        // Load-more stays enabled only while pages remain after the current one.
        if (lastPage <= page) {
            mGuidelineAdapter.loadMoreEnd();
        } else {
            mGuidelineAdapter.setEnableLoadMore(true);
        }

        // Page 1 replaces the list, which is how a refresh drops earlier pages. Later pages are
        // appended, and the pending load-more is marked complete.
        if (page == 1) {
            mGuidelineAdapter.setNewData(data.data);
        } else {
            mGuidelineAdapter.addData(data.data);
            mGuidelineAdapter.loadMoreComplete();
        }
        mGuidelineAdapter.notifyDataSetChanged();
    }
}
