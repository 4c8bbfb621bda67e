/*
 * Shows one rental order and offers the next action for it. initViews binds views, injects
 * orderId, prepares the status bar and the row list, then asks the presenter for the order.
 * setOrderInfo, the presenter's View callback, stores the order in mOrderDetailEntity, fills the
 * header views and replaces the rows of fees and times. The click handlers read that stored order,
 * so store calls and the main action do nothing until an order has arrived. Each OrderEvent
 * triggers the same fetch again.
 */
package com.sellalio.monster.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.StatusBarUtil;
import com.obvatec.common.widget.bar.QMUIStatusBarHelper;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.OrderDetailItemEntity;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.SelectCarWhere;
import com.sellalio.monster.entity.StoresEntity;
import com.sellalio.monster.event.OrderEvent;
import com.sellalio.monster.presenter.home.OrderDetailPresenter;
import com.sellalio.monster.ui.dialog.DepositPaymentFragmentDialog;
import com.sellalio.monster.ui.dialog.SelectPayMethodFragmentDialog;
import com.sellalio.monster.util.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, OrderDetailPresenter.View> implements OrderDetailPresenter.View {

    /**
     * Filled by the ARouter injection in initViews from the "orderId" extra, and sent unchanged to
     * the presenter.
     */
    @Autowired
    String orderId;

    @BindView(R.id.tv_my_lease)
    TextView tvMyLease;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.base_back)
    ImageView baseBack;
    @BindView(R.id.base_title)
    TextView baseTitle;
    @BindView(R.id.base_titlebar)
    RelativeLayout baseTitlebar;
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tv_driving_phone)
    TextView tvDrivingPhone;
    @BindView(R.id.tv_driving_address)
    TextView tvDrivingAddress;
    @BindView(R.id.tv_driving_license)
    TextView tvDrivingLicense;
    @BindView(R.id.tv_end_store_address)
    TextView tvEndStoreAddress;
    @BindView(R.id.tv_end_store_city)
    TextView tvEndStoreCity;


    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_city)
    TextView tvStoreCity;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_call_store)
    ImageView ivCallStore;
    @BindView(R.id.iv_end_call_store)
    ImageView ivEndCallStore;

    /**
     * Row adapter for name and content pairs; setOrderInfo replaces its data on each load.
     */
    private BaseQuickAdapter<OrderDetailItemEntity, BaseViewHolder> mOrderDetailItemAdapter;

    /**
     * Null until the first setOrderInfo. onClick checks it before dialing or acting, and it is
     * replaced on each reload.
     */
    private OrderDetailEntity mOrderDetailEntity;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Runs before loadBaseData so that orderId is set when it is sent to the presenter.
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        setTitleText("订单详情");
        initStatusBar();
        // Creates the adapter before the fetch starts, so setOrderInfo always finds
        // mOrderDetailItemAdapter in place.
        initOrderDetail();
        loadBaseData();
    }

    private void initOrderDetail() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvOrderDetail.setLayoutManager(linearLayoutManager);
        mOrderDetailItemAdapter = new BaseQuickAdapter<OrderDetailItemEntity, BaseViewHolder>(R.layout.item_order_detail) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailItemEntity item) {
                helper.setText(R.id.tv_name, item.name);
                helper.setText(R.id.tv_content, item.content);
            }
        };
        rvOrderDetail.setAdapter(mOrderDetailItemAdapter);
    }

    @Override
    public void loadBaseData() {
        mPresenter.orderInfo(orderId);
    }

    @Override
    public void initStatusBar() {
        // Any failure in the status bar setup is swallowed so that the screen still opens.
        try {
            StatusBarUtil.setTransparentForImageViewInFragment(this, null);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {

        }
    }

    @Override
    protected Class getPresenterClass() {
        return OrderDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return OrderDetailPresenter.View.class;
    }

    @OnClick({R.id.iv_call_store, R.id.iv_end_call_store, R.id.base_back,R.id.tv_my_lease})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_call_store:
                if (mOrderDetailEntity == null) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; this one uses the pickup store's phone.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + mOrderDetailEntity.store.phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.iv_end_call_store:
                if (mOrderDetailEntity == null) {
                    return;
                }
                // Same as above, but with the return store's (toStore) phone.
                Intent intent2 = new Intent(Intent.ACTION_DIAL);
                Uri data2 = Uri.parse("tel:" + mOrderDetailEntity.toStore.phone);
                intent2.setData(data2);
                startActivity(intent2);
                break;
            case R.id.base_back:
                finish();
                break;
            case R.id.tv_my_lease:
                if (mOrderDetailEntity == null) {
                    return;
                }
                initBtnData();
                break;
        }
    }

    /**
     * Picks the action with the same tests that set the button label in setOrderInfo. Status 0
     * with depositPay 0 opens the deposit dialog, and status 0 with any other depositPay opens the
     * payment-method dialog. Any other status, for example 2, opens car selection.
     */
    private void initBtnData() {
        if (mOrderDetailEntity.status == 0 && mOrderDetailEntity.depositPay==0) {
            DepositPaymentFragmentDialog.newInstance(String.valueOf(mOrderDetailEntity.id))
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager(), Gravity.BOTTOM);
        } else if (mOrderDetailEntity.status == 0&& mOrderDetailEntity.depositPay!=0) {
            SelectPayMethodFragmentDialog.newInstance(String.valueOf(mOrderDetailEntity.id))
                    .setGravity(Gravity.BOTTOM)
                    .show(getSupportFragmentManager(), Gravity.BOTTOM);
        } else {
            // Prefills car selection with this order's pickup and return stores. The pickup id
            // comes from storeId and the return id from toStore.id.
            SelectCarWhere selectCarWhere = new SelectCarWhere();
            selectCarWhere.startStore = new StoresEntity();
            selectCarWhere.startStore.id = mOrderDetailEntity.storeId;
            selectCarWhere.startStore.name = mOrderDetailEntity.store.name;
            selectCarWhere.startStore.address = mOrderDetailEntity.store.address;
            selectCarWhere.endStore = new StoresEntity();
            selectCarWhere.endStore.id = mOrderDetailEntity.toStore.id;
            selectCarWhere.endStore.name = mOrderDetailEntity.toStore.name;
            selectCarWhere.endStore.address = mOrderDetailEntity.toStore.address;
            ARouter.getInstance()
                    .build("/ui/home/SelectCarActivity")
                    .withSerializable("selectCarWhere", selectCarWhere)
                    .navigation();
        }
    }

    @Override
    public void setOrderInfo(final OrderDetailEntity value) {
        mOrderDetailEntity = value;
        tvStatus.setText(value.statusName);
        // A "￥" prefix followed by the order price, with proportion 1.5f set on the appended price
        // part.
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥")
                .append(value.orderPrice)
                .setProportion(1.5f)
                .create());
        HImageLoader.loadImage(this, value.car.image, ivCarImage);
        tvCarName.setText(value.car.name);
        tvCarPrice.setText(String.format("￥%s", value.car.price));
        tvAddressStart.setText(value.store.name);
        tvDuration.setText(value.duration);
        tvAddressEnd.setText(value.toStore.name);
        // Province, city and district are joined with no separator, so "A", "B" and "C" show as
        // "ABC".
        tvStoreCity.setText(String.format("%s%s%s", value.store.province, value.store.city, value.store.district));
        tvStoreAddress.setText(value.store.address);
        tvEndStoreAddress.setText(value.toStore.address);
        tvEndStoreCity.setText(String.format("%s%s%s", value.toStore.province, value.toStore.city, value.toStore.district));
        // The licence name and number go on two lines.
        tvDrivingLicense.setText(String.format("%s\n%s", value.drivingLicense.name, value.drivingLicense.no));
        tvDrivingPhone.setText(value.drivingLicense.mobile);
        tvDrivingAddress.setText(value.drivingLicense.address);
        // This label and the branch taken in initBtnData come from the same status and depositPay
        // values, so the text matches what a tap does.
        if (value.status == 0) {
            if (value.depositPay == 0) {
                tvMyLease.setText("去确认");
            } else {
                tvMyLease.setText("去支付");
            }
        } else if (value.status == 1) {
            tvMyLease.setText("我要续租");
        } else {
            tvMyLease.setText("重新租赁");
        }
        // Fixed row order. Prices get a "￥" prefix and the coupon a "-￥" prefix, so couponPrice 20
        // shows "-￥20". driveOut shows yes only when it equals 1.
        List<OrderDetailItemEntity> datas = new ArrayList<>();
        datas.add(new OrderDetailItemEntity("订单编号", value.orderNo));
        datas.add(new OrderDetailItemEntity("车辆租金", String.format("￥%s", value.carPrice)));
        datas.add(new OrderDetailItemEntity("车辆保险", String.format("￥%s", value.insurancePrice)));
        datas.add(new OrderDetailItemEntity("增值服务", String.format("￥%s", value.addedServicePrice)));
        datas.add(new OrderDetailItemEntity("优惠券", String.format("-￥%s", value.couponPrice)));
        datas.add(new OrderDetailItemEntity("驾车出京", value.driveOut == 1 ? "是" : "否"));
        datas.add(new OrderDetailItemEntity("取车时间", value.startTime));
        datas.add(new OrderDetailItemEntity("还车时间", value.endTime));
        // setNewData replaces the old rows, so a reload after an OrderEvent does not add
        // duplicates.
        mOrderDetailItemAdapter.setNewData(datas);
    }

    /**
     * Any OrderEvent refetches the order. With no thread mode given, EventBus delivers this on the
     * posting thread.
     */
    @Subscribe
    public void onOrderEvent(OrderEvent orderEvent) {
        loadBaseData();
    }
}
