/*
 * Shows the orders for one order status in a pull-to-refresh, paged list. Each row's buttons lead
 * to the order detail, evaluation, rebooking, payment, cancellation, deletion or a dial-out to
 * customer service. The status comes from the arguments set by newInstance. Every full reload
 * calls mPresenter.orderList with page reset to 1, and is started by onResume, pull-to-refresh,
 * deleteOrderSuccess or any OrderEvent. Results reach setOrderList, which replaces the list on
 * page 1, appends on later pages and records last_page so the adapter's load-more listener knows
 * when to stop. The platform settings requested in initView supply the service phone number used
 * by the call button.
 */
package com.sellalio.monster.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.OrderAdapter;
import com.sellalio.monster.entity.AfterCancelDetailEntity;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.entity.PlatformSettingEntity;
import com.sellalio.monster.entity.SelectCarWhere;
import com.sellalio.monster.entity.StoresEntity;
import com.sellalio.monster.event.OrderEvent;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.home.OrderListPresenter;
import com.sellalio.monster.ui.dialog.CustomDialog;
import com.sellalio.monster.ui.dialog.DepositPaymentFragmentDialog;
import com.sellalio.monster.ui.dialog.SelectPayMethodFragmentDialog;
import com.sellalio.monster.util.GoActivityUtils;
import com.sellalio.monster.util.SpannableStringUtils;
import com.sellalio.monster.widget.CustomLoadMoreView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the View callbacks setOrderList, deleteOrderSuccess, setPlatformSetting and
 * afterCancelDetailSuccess, all of which work on the paging and settings state kept in the fields
 * below.
 */
public class OrderListFragment extends BaseFragment<OrderListPresenter, OrderListPresenter.View> implements
        OrderListPresenter.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Order status filter sent with every orderList request; read from the arguments in initView.
     */
    private int status = 0;
    /**
     * Current page, counted from 1; reset to 1 on every full reload, raised by one per load-more
     * request, and compared with last_page to decide whether more pages exist.
     */
    private int page = 1;
    /**
     * Last page number from the latest response; 0 until the first result arrives, so a load-more
     * before then ends the list because 0 <= page.
     */
    private int last_page;
    private OrderAdapter mOrderAdapter;
    /**
     * Null until setPlatformSetting runs; the call button does nothing while it is null.
     */
    private PlatformSettingEntity mPlatformSettingEntity;

    /**
     * Use this to create the fragment: initView reads "status" from the arguments, and
     * getArguments() returns null on a fragment created without them.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes, so changes made on other screens
        // show up; skipped when logged out.
        if (UserInfoManager.isLogin()) {
            page = 1;
            mPresenter.orderList(status, page);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The guard avoids the exception EventBus throws when the same subscriber registers twice;
        // onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        status = getArguments().getInt("status");
        // Paging is done by the adapter's load-more listener in initAdapter, so the refresh layout
        // only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A logged-out user gets the spinner stopped at once and is sent to login; no request
            // is made.
            if (!UserInfoManager.isLogin()) {
                refreshLayout.finishRefresh();
                GoActivityUtils.goLogin();
                return;
            }
            page = 1;
            mPresenter.orderList(status, page);
        });
        // Requested once per initView; the result only fills mPlatformSettingEntity.
        mPresenter.platformSetting();
        initAdapter();
    }

    private void initAdapter() {
        mOrderAdapter = new OrderAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mOrderAdapter);
        // Tapping a row outside its buttons opens the same order detail screen as the detail
        // button.
        mOrderAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderListEntity.DataDTO item = mOrderAdapter.getItem(position);
            ARouter.getInstance().build("/ui/home/OrderDetailActivity")
                    .withString("orderId", String.valueOf(item.id))
                    .navigation();
        });
        mOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            OrderListEntity.DataDTO item = mOrderAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.tv_go_detail:
                    ARouter.getInstance().build("/ui/home/OrderDetailActivity")
                            .withString("orderId", String.valueOf(item.id))
                            .navigation();
                    break;
                case R.id.tv_go_evaluate:
                    ARouter.getInstance().build("/ui/mine/PublishEvaluationActivity")
                            .withString("orderId", String.valueOf(item.id))
                            .navigation();
                    break;
                case R.id.tv_order_del:
                    deleteOrder(item);
                    break;
                case R.id.tv_rebook:
                    // Rebooking copies the order's start and destination store ids and names into
                    // a new search and opens car selection with it.
                    SelectCarWhere selectCarWhere = new SelectCarWhere();
                    selectCarWhere.startStore = new StoresEntity();
                    selectCarWhere.startStore.id = item.storeId;
                    selectCarWhere.startStore.name = item.storeName;
                    selectCarWhere.startStore.address = item.storeName;
                    selectCarWhere.endStore = new StoresEntity();
                    selectCarWhere.endStore.id = item.toStoreId;
                    selectCarWhere.endStore.name = item.toStoreName;
                    selectCarWhere.endStore.address = item.toStoreName;
                    ARouter.getInstance().build("/ui/home/SelectCarActivity")
                            .withSerializable("selectCarWhere", selectCarWhere)
                            .navigation();
                    break;
                case R.id.tv_order_cancel:
                    // Status 1 orders first request the cancellation detail, so
                    // afterCancelDetailSuccess can show the fee before cancelling; other statuses
                    // get the plain confirm dialog.
                    if (item.status == 1) {
                        mPresenter.afterCancelDetail(item.id);

                    } else {
                        cancelOrderDialog(item);
                    }
                    break;
                case R.id.tv_go_submit:
                    // depositPay 0 opens the deposit payment sheet and any other value opens the
                    // payment-method sheet; both take the order id as a string and show from the
                    // bottom.
                    if (item.depositPay == 0) {
                        DepositPaymentFragmentDialog paymentFragmentDialog = DepositPaymentFragmentDialog.newInstance(String.valueOf(item.id));
                        paymentFragmentDialog.setGravity(Gravity.BOTTOM);
                        paymentFragmentDialog.show(getChildFragmentManager(), Gravity.BOTTOM);
                    } else {
                        SelectPayMethodFragmentDialog selectPayMethodFragmentDialog = SelectPayMethodFragmentDialog.newInstance(String.valueOf(item.id));
                        selectPayMethodFragmentDialog.setGravity(Gravity.BOTTOM);
                        selectPayMethodFragmentDialog.show(getChildFragmentManager(), Gravity.BOTTOM);
                    }
                    break;
                case R.id.tv_order_call:
                    // Returns without dialing if the platform settings have not arrived yet.
                    if (mPlatformSettingEntity == null)
                        return;
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + mPlatformSettingEntity.servicePhone);
                    intent.setData(data);
                    startActivity(intent);
                    break;
            }

        });
        mOrderAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(getContext()).setLoadEndText("没有更多了哦~").build());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.ui_status_layout_empty, null);
        mOrderAdapter.setEmptyView(emptyView);
        // Example: with last_page 3 and page 2, page becomes 3 and is requested; once page is 3
        // the adapter is told the list has ended.
        mOrderAdapter.setOnLoadMoreListener(() -> {
            if (last_page <= page) {
                mOrderAdapter.loadMoreComplete();
                mOrderAdapter.loadMoreEnd();
            } else {
                page++;
                mPresenter.orderList(status, page);
            }
        }, recyclerView);
    }

    //取消任务 是否取消弹框
    private void cancelOrderDialog(OrderListEntity.DataDTO item) {
        // The negative-button slot holds the action that sends cancelOrder, and the positive slot
        // only dismisses; nothing reloads the list here.
        CustomDialog customDialog = new CustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定取消订单吗？")
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.cancelOrder(item.id);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create();

        customDialog.show();
    }

    //删除我的订单
    private void deleteOrder(OrderListEntity.DataDTO item) {
        // Same layout as the cancel dialog; once confirmed, the presenter's deleteOrder is called,
        // and deleteOrderSuccess reloads page 1.
        CustomDialog customDialog = new CustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确定删除订单吗？")
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.deleteOrder(item.id);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create();

        customDialog.show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return OrderListPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return OrderListPresenter.View.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void setOrderList(OrderListEntity entity) {
        // Stops the pull-to-refresh spinner whichever way the request was started.
        refreshLayout.finishRefresh();
        //设置是否可以加载更多
        last_page = entity.lastPage;
        // An empty result with lastPage 0 or 1 ends paging at once; lastPage 4 on page 1 turns
        // load-more on.
        if (last_page <= page) {
            mOrderAdapter.loadMoreEnd();
        } else {
            mOrderAdapter.setEnableLoadMore(true);
        }
        // page still holds the value used for the request, so page 1 replaces the list, while
        // later pages append and release the load-more footer.
        if (page == 1) {
            mOrderAdapter.setNewData(entity.data);
        } else {
            mOrderAdapter.addData(entity.data);
            mOrderAdapter.loadMoreComplete();
        }
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteOrderSuccess() {
        // Deletion changes page contents, so the list restarts from page 1 rather than patching
        // the adapter.
        page = 1;
        mPresenter.orderList(status, page);
    }

    @Override
    public void setPlatformSetting(PlatformSettingEntity entity) {
        mPlatformSettingEntity = entity;
    }

    @Override
    public void afterCancelDetailSuccess(Map<String, Object> map, AfterCancelDetailEntity entity) {
        CustomDialog customDialog = new CustomDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage(SpannableStringUtils.getBuilder("")
                        .append("取消订单将扣除").setProportion(1.1f)
                        .append(String.format("￥%s", entity.kprice)).setBold().setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_FF8200)).setProportion(1.1f)
                        .append("取消费，确认取消订单吗?").setProportion(1.1f)
                        .append("\n取消订单规则").setBold().setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_000000))
                        .append("\n")
                        .append(entity.detail)
                )
                .setNegativeButton("确定", (dialog, which) -> {
                    mPresenter.afterCancel(map);
                    dialog.dismiss();
                })
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .create();

        customDialog.show();
    }

    @Subscribe
    public void onOrderEvent(OrderEvent orderEvent) {
        page = 1;
        mPresenter.orderList(status, page);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in initView, so the destroyed fragment receives no further
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
