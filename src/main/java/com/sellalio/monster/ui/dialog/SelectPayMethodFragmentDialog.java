/*
 * Lets the user pay an existing order by WeChat Pay or Alipay. initView reads the order id that
 * newInstance put in the arguments, lists both methods and asks the presenter for the order, which
 * answers through setOrderInfo or orderInfoError. The submit button sends the chosen type to
 * payOrder, and paySuccess hands the returned fields to the matching SDK. A WeChat result comes
 * back later as an EventBus event, so the dialog stays registered from initView to onDestroy. An
 * Alipay result comes back through a callback.
 */
package com.sellalio.monster.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvatec.common.base.BaseDialogFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.PayMethodAdapter;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.PayMethodEntity;
import com.sellalio.monster.entity.PayResultEntity;
import com.sellalio.monster.event.OrderEvent;
import com.sellalio.monster.event.WeChatEvent;
import com.sellalio.monster.presenter.home.SelectPayMethodFragmentPresenter;
import com.sellalio.monster.util.SpannableStringUtils;
import com.sellalio.monster.util.alipay.Alipay;
import com.sellalio.monster.util.alipay.PayCallBack;
import com.sellalio.monster.util.wxpay.Wxpay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectPayMethodFragmentDialog extends BaseDialogFragment<SelectPayMethodFragmentPresenter, SelectPayMethodFragmentPresenter.View> implements SelectPayMethodFragmentPresenter.View {
    @BindView(R.id.rv_pay_method)
    RecyclerView rvPayMethod;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    String orderId;
    /**
     * Starts at 1 to match the WeChat row, which is built preselected; tapping the Alipay row sets
     * it to 2.
     */
    private int pay_type = 1;

    public static SelectPayMethodFragmentDialog newInstance(String orderId) {
        SelectPayMethodFragmentDialog payMethodFragmentDialog = new SelectPayMethodFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        payMethodFragmentDialog.setArguments(bundle);
        return payMethodFragmentDialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The guard keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderId = getArguments().getString("orderId");
        initPayMethod();
        // Runs after initPayMethod, so the list is ready whichever answer comes; the answer either
        // fills tvOrderPrice or closes the dialog.
        mPresenter.orderInfo(orderId);
    }

    private void initPayMethod() {
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(getContext());
        orderLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayMethod.setLayoutManager(orderLayoutManager);
        PayMethodAdapter payMethodAdapter = new PayMethodAdapter();
        rvPayMethod.setAdapter(payMethodAdapter);
        List<PayMethodEntity> list = new ArrayList<>();
        list.add(new PayMethodEntity(1, "微信支付", R.mipmap.icon_wechat, true));
        list.add(new PayMethodEntity(2, "支付宝支付", R.mipmap.icon_ali_pay, false));
        payMethodAdapter.setNewData(list);
        payMethodAdapter.notifyDataSetChanged();
        payMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            payMethodAdapter.setPosition(position);
            // The type is read from the tapped entity, not taken from the position, so it follows
            // whatever type each row carries.
            pay_type = payMethodAdapter.getItem(position).type;
        });
    }

    @OnClick({R.id.tv_pay_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_submit:
                // Passes the type picked in the list, 1 unless changed, together with the order
                // id.
                mPresenter.payOrder(pay_type, orderId);

                break;
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_select_pay_method;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected Class getPresenterClass() {
        return SelectPayMethodFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return SelectPayMethodFragmentPresenter.View.class;
    }

    /**
     * Unregistering here, not when the view is torn down, keeps the WeChat subscription alive for
     * the fragment's whole life.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void payError() {
        dismiss();
    }

    @Override
    public void paySuccess(int type, PayResultEntity payResultEntity) {
        // Type 1 hands the prepay fields to the WeChat SDK with the tag PAY_ORDER; the outcome
        // arrives later in payByWeChatSuccess, not here.
        if (type == 1) {
            Wxpay.getInstance().doPay(payResultEntity.appId, payResultEntity.nonceStr, payResultEntity.prepayId, payResultEntity.timeStamp, payResultEntity.partnerId, payResultEntity.sign, "PAY_ORDER");
        } else if (type == 2) {
            // Alipay needs only the sn value. On success the pay detail screen opens with the
            // order id and this dialog stays open. A failure only shows a toast, leaving the
            // dialog up so another method can be tried.
            Alipay.getInstance().doPay(getActivity(), payResultEntity.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    ARouter.getInstance()
                            .build("/ui/home/PayDetailActivity")
                            .withString("orderId", orderId)
                            .navigation();
                }

                @Override
                public void payError(String msg, int status) {
                    toast("支付失败");
                }
            });
        } else {
            // Any other type closes the dialog without a message.
            payError();
        }

    }

    @Override
    public void setOrderInfo(OrderDetailEntity orderDetailEntity) {
        // Puts the yuan sign before the price, with proportion 1.5 set after the price is
        // appended; for example 199.00 shows as ￥199.00.
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥")
                .append(orderDetailEntity.orderPrice)
                .setProportion(1.5f)
                .create());
    }

    @Override
    public void orderInfoError(String msg) {
        toast(msg);
        dismiss();
    }

    @Subscribe
    public void payByWeChatSuccess(WeChatEvent.WeChatPayEvent event) {
        // Success posts OrderEvent to its subscribers and then closes the dialog. Failure keeps
        // the dialog open with a toast, and any other code is ignored.
        if (event.getCode() == WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
            EventBus.getDefault().post(new OrderEvent());
            dismiss();
        } else if (event.getCode() == WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
            toast("支付失败");
        }
    }
}
