/*
 * Fragment that shows the rules for using the balance. initView binds the views, sets a fixed
 * title and asks the presenter for the user's balance. The presenter answers through userBalance,
 * which fills the detail text. getPresenterClass and getViewClass give BaseFragment the presenter
 * type and the view interface that this fragment implements.
 */
package com.sellalio.monster.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvatec.common.base.BaseFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.BalanceLogEntity;
import com.sellalio.monster.entity.UserBalanceEntity;
import com.sellalio.monster.presenter.mine.BalanceFragmentPresenter;

public class BalanceFragment extends BaseFragment<BalanceFragmentPresenter, BalanceFragmentPresenter.View> implements BalanceFragmentPresenter.View {


    /**
     * The position is stored in the arguments under "position", which is the key initView reads.
     */
    public static BalanceFragment newInstance(int position) {
        BalanceFragment fragment = new BalanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_use_title)
    TextView tvUseTitle;
    @BindView(R.id.tv_use_detail)
    TextView tvUseDetail;


    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        getArguments().getInt("position");
        tvUseTitle.setText("余额使用规则");
        // Called only after ButterKnife.bind, because the userBalance callback writes to
        // tvUseDetail.
        mPresenter.userBalance();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return BalanceFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return BalanceFragmentPresenter.View.class;
    }

    @Override
    public void userBalance(UserBalanceEntity entity) {
        // Html.fromHtml turns the rule's markup into styled text. A null entity or null rule
        // throws NullPointerException here.
        tvUseDetail.setText(Html.fromHtml(entity.rule.content));
    }

    @Override
    public void balanceLog(BalanceLogEntity entity) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }
}
