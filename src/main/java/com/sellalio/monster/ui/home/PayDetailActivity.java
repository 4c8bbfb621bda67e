/*
 * Shows a paid order's summary: price, order number, order time and payment method. initViews
 * styles the titlebar, gives it a back arrow and a right-side text that finishes the activity,
 * injects orderId and asks the presenter for the order. setOrderInfo receives the result and fills
 * the text views. The submit button opens the order detail screen for the same orderId and closes
 * this one.
 */
package com.sellalio.monster.ui.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.widget.bar.QMUIStatusBarHelper;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.presenter.home.PayDetailPresenter;
import com.sellalio.monster.util.SpannableStringUtils;

public class PayDetailActivity extends BaseActivity<PayDetailPresenter, PayDetailPresenter.View> implements PayDetailPresenter.View {

    /**
     * Null until ARouter.inject runs in initViews. It stays null if the intent has no extras or no
     * orderId key.
     */
    @Autowired
    String orderId;

    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);
        // Must run before orderInfo below so the request carries the injected orderId.
        ARouter.getInstance().inject(this);
        bindUiStatus(1);
        setTopLineGone();
        mTitlebar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0097FF));
        titleText.setTextColor(ContextCompat.getColor(this, R.color.color_ffffff));
        setTitleText("订单详情");
        logoView.setImageResource(R.drawable.base_arrow_back);
        setTitleRightText("关闭");
        initStatusBar();
        // The right-side title text only closes this screen and opens nothing else.
        titleTextRight.setOnClickListener(view -> finish());
        mPresenter.orderInfo(orderId);
    }

    @Override
    public void initStatusBar() {
        // Any exception from setting the dark status bar is swallowed so the screen still opens.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
            // dark status bar is best-effort; ignore unsupported devices
        }
    }

    @Override
    protected Class getPresenterClass() {
        return PayDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return PayDetailPresenter.View.class;
    }

    @OnClick(R.id.tv_pay_submit)
    public void onClick() {
        // finish runs right after navigation, so going back from the detail screen does not return
        // here.
        ARouter.getInstance().build("/ui/home/OrderDetailActivity").withString("orderId", orderId).navigation();
        finish();
    }

    @Override
    public void setOrderInfo(OrderDetailEntity orderDetailEntity) {
        // Builds a styled string of the currency sign followed by orderPrice, with a 1.2 size
        // proportion set through the builder.
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥")
                .append(orderDetailEntity.orderPrice)
                .setProportion(1.2f)
                .create());
        tvOrderNumber.setText(String.format("订单编号：%s", orderDetailEntity.orderNo));
        tvOrderDate.setText(String.format("下单时间：%s", orderDetailEntity.createTime));
        tvPayMethod.setText(String.format("支付方式：%s", orderDetailEntity.payTypeName));
    }
}
