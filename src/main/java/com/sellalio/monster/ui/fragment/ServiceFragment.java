/*
 * Builds the customer-service screen: a contact list filled from the platform settings with a copy
 * button per row, and a paged, expandable list of common questions. initView sizes the status-bar
 * spacer, sets up both lists and asks the presenter for question page 1 and the platform settings.
 * Question pages arrive in setQuestion, which updates page and lastPage for the load-more
 * listener. The settings arrive in setPlatformSetting, which builds the contact rows and keeps the
 * entity for the manual-service button. The feedback button requires login; the manual-service
 * button does not.
 */
package com.sellalio.monster.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvatec.common.base.BaseFragment;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.ContactEntity;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.entity.QuestionEntity;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.ServicePresenter;
import com.sellalio.monster.util.ClipboardUtil;
import com.sellalio.monster.util.GoActivityUtils;
import com.sellalio.monster.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends BaseFragment<ServicePresenter, ServicePresenter.View> implements
        ServicePresenter.View {

    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.rv_problem)
    RecyclerView rvProblem;

    private BaseQuickAdapter<ContactEntity, BaseViewHolder> mContactAdapter;
    private BaseQuickAdapter<QuestionEntity.DataDTO, BaseViewHolder> mProblemAdapter;
    /**
     * Question page last requested; compared with lastPage to stop load-more.
     */
    int page = 1;
    int lastPage;
    private PlatformSettingEntity mPlatformSettingEntity;
    /**
     * Status-bar height cached on the fragment, so the spacer keeps its size if initView runs
     * again.
     */
    private int statusHeight;

    public static ServiceFragment newInstance(int position) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        if (statusHeight == 0) {
            statusHeight = ScreenUtil.getStatusBarHeight(getActivity());
        }
        // The spacer takes exactly the status-bar height, so the content below starts under the
        // status bar.
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusHeight));
        initContact();
        initProblem();
        mPresenter.question(page);
        mPresenter.platformSetting();
    }

    private void initContact() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvContact.setLayoutManager(layoutManager);
        mContactAdapter = new BaseQuickAdapter<ContactEntity, BaseViewHolder>(R.layout.item_contact) {
            @Override
            protected void convert(BaseViewHolder helper, ContactEntity item) {
                helper.setImageResource(R.id.iv_logo, item.logo);
                helper.setImageResource(R.id.iv_copy, item.copy);
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_content, item.content);
                // Only the copy icon is registered as a clickable child, so the child listener
                // below fires for it alone.
                helper.addOnClickListener(R.id.iv_copy);
            }
        };
        rvContact.setAdapter(mContactAdapter);
        mContactAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContactEntity item = mContactAdapter.getItem(position);
            // Copies the row's content text, for example the service phone number set in
            // setPlatformSetting.
            ClipboardUtil.copyToClipboard(getContext(), item.content);
        });
    }

    @OnClick(R.id.iv_feedback)
    public void feedBack() {
        // Logged-out users are sent to login instead of the feedback screen.
        if (!UserInfoManager.isLogin()) {
            GoActivityUtils.goLogin();
            return;
        }
        ARouter.getInstance().build("/ui/mine/OpinionFeedbackActivity").navigation();
    }

    @OnClick(R.id.iv_person_service)
    public void personService() {
        // Also works before the settings load, passing an empty codeImg.
        ARouter.getInstance().build("/ui/home/ManualCustomerServiceActivity")
                .withString("codeImg", mPlatformSettingEntity == null ? "" : mPlatformSettingEntity.codeImg)
                .navigation();
    }

    private void initProblem() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvProblem.setLayoutManager(layoutManager);
        mProblemAdapter = new BaseQuickAdapter<QuestionEntity.DataDTO, BaseViewHolder>(R.layout.item_service_problem) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionEntity.DataDTO item) {
                helper.setText(R.id.tv_question_title, item.title);
                helper.setText(R.id.tv_question_content, item.content);
                // isSelect is the expanded flag: selected rows pass true to setGone for the answer
                // and show the up icon, while others pass false and show the down icon.
                if (item.isSelect) {
                    helper.setGone(R.id.tv_question_content, true);
                    helper.setImageResource(R.id.iv_problem_up, R.mipmap.icon_up);

                } else {
                    helper.setImageResource(R.id.iv_problem_up, R.mipmap.icon_down);
                    helper.setGone(R.id.tv_question_content, false);
                }
            }
        };
        rvProblem.setAdapter(mProblemAdapter);
        mProblemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Toggles only the tapped item; notifyDataSetChanged rebinds every row, so convert
            // redraws each row's state.
            mProblemAdapter.getItem(position).isSelect = !mProblemAdapter.getItem(position).isSelect;
            mProblemAdapter.notifyDataSetChanged();
        });
        mProblemAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());
        // Same stop rule as setQuestion: with lastPage 2, page 1 becomes 2 and is requested, and
        // at page 2 the list ends.
        mProblemAdapter.setOnLoadMoreListener(() -> {
            if (lastPage <= page) {
                mProblemAdapter.loadMoreComplete();
                mProblemAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.question(page);
            }
        }, rvProblem);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return ServicePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return ServicePresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void setQuestion(QuestionEntity entity) {
        // Empty data with lastPage 0 or 1 ends paging immediately.
        lastPage = entity.lastPage;
        if (lastPage <= page) {
            mProblemAdapter.loadMoreEnd();
        } else {
            mProblemAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the list, and later pages append and release the load-more footer.
        if (page == 1) {
            mProblemAdapter.setNewData(entity.data);
        } else {
            mProblemAdapter.addData(entity.data);
            mProblemAdapter.loadMoreComplete();
        }
        mProblemAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPlatformSetting(PlatformSettingEntity entity) {
        mPlatformSettingEntity = entity;
        List<ContactEntity> contacts = new ArrayList<>();
        // Rebuilt on every call as three rows; the first two take the phone and WeChat values from
        // the settings, and the third has fixed text.
        contacts.add(new ContactEntity(R.mipmap.icon_custorme_phone, R.mipmap.icon_custorme_copy, "客服电话", entity.servicePhone));
        contacts.add(new ContactEntity(R.mipmap.icon_custorme_wechar, R.mipmap.icon_custorme_copy, "客服微信", entity.serviceWechat));
        contacts.add(new ContactEntity(R.mipmap.icon_custorme_account, R.mipmap.icon_custorme_copy, "公众号", "怪兽出行"));
        mContactAdapter.setNewData(contacts);
        mContactAdapter.notifyDataSetChanged();
    }
}
