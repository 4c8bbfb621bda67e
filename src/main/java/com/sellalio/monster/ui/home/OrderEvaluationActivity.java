/*
 * Shows a car's comments in a paged vertical list, together with a good-comment rate and a comment
 * count. initViews binds the views, injects carId from the intent, sets up the list and requests
 * page 1 through the presenter. The presenter answers through setCarComment, which replaces the
 * list on page 1 and appends to it on later pages. Scrolling to the end requests the next page
 * until page reaches the server's lastPage.
 */
package com.sellalio.monster.ui.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.EvaluationUserAdapter;
import com.sellalio.monster.entity.CarCommentEntity;
import com.sellalio.monster.presenter.home.OrderEvaluationPresenter;
import com.sellalio.monster.widget.CustomLoadMoreView;

public class OrderEvaluationActivity extends BaseActivity<OrderEvaluationPresenter, OrderEvaluationPresenter.View> implements OrderEvaluationPresenter.View {

    /**
     * Filled by ARouter.inject in initViews. It stays 0 if the intent has no carId extra.
     */
    @Autowired
    int carId;

    @BindView(R.id.rv_top_label)
    RecyclerView rvTopLabel;
    @BindView(R.id.rv_user_list)
    RecyclerView rvUserList;
    @BindView(R.id.tv_good_comment_rate)
    TextView tvGoodCommentRate;
    @BindView(R.id.tv_good_comment_count)
    TextView tvGoodCommentCount;

    private EvaluationUserAdapter mEvaluationUserAdapter;
    /**
     * lastPage comes from the latest response, and page is the most recently requested page,
     * starting at 1.
     */
    int lastPage;
    int page = 1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_order_evaluation);
        ButterKnife.bind(this);
        bindUiStatus(6);
        // Must run before the carComment request below, or that request would be sent with carId
        // 0.
        ARouter.getInstance().inject(this);
        setTitleText("评价列表");
        initUserList();
        mPresenter.carComment(carId, page);
    }

    private void initUserList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvUserList.setLayoutManager(linearLayoutManager);
        mEvaluationUserAdapter = new EvaluationUserAdapter();
        rvUserList.setAdapter(mEvaluationUserAdapter);
        mEvaluationUserAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("没有更多了哦~").build());
        // Example: with lastPage 3, two scrolls request pages 2 and 3. A third scroll finds 3 <= 3
        // and ends loading instead of requesting page 4.
        mEvaluationUserAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mEvaluationUserAdapter.loadMoreComplete();
                mEvaluationUserAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.carComment(carId, page);
            }
        }, rvUserList);
    }

    @Override
    protected Class getPresenterClass() {
        return OrderEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return OrderEvaluationPresenter.View.class;
    }

    @Override
    public void setCarComment(CarCommentEntity carCommentEntity) {
        lastPage = carCommentEntity.lastPage;
        // Load-more is closed once the last page has arrived; otherwise it is enabled again for
        // the next scroll.
        if (lastPage <= page) {
            mEvaluationUserAdapter.loadMoreEnd();
        } else {
            mEvaluationUserAdapter.setEnableLoadMore(true);
        }
        // Page 1 is the first load, so the list is replaced rather than appended to.
        if (page == 1) {
            mEvaluationUserAdapter.setNewData(carCommentEntity.data);
        } else {
            mEvaluationUserAdapter.addData(carCommentEntity.data);
            mEvaluationUserAdapter.loadMoreComplete();
        }
        mEvaluationUserAdapter.notifyDataSetChanged();
        tvGoodCommentRate.setText(String.valueOf(carCommentEntity.goodCommentRate));
        tvGoodCommentCount.setText(String.format("共%s条评论", carCommentEntity.goodCommentCount));
    }
}
