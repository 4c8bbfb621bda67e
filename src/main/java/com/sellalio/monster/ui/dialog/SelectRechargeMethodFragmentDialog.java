/*
 * Lets the user pay a recharge by WeChat Pay or Alipay and announces the outcome as a
 * RechargeEvent. newInstance stores the id and a display price. initView binds the views,
 * registers on EventBus, shows the price directly and builds the method list, so no order lookup
 * runs. Submit sends the chosen type to the presenter's payRecharge, and paySuccess hands the
 * returned fields to the matching SDK. Success by either SDK posts RechargeEvent(1) and closes,
 * payError posts RechargeEvent(0) and closes, and an SDK failure only shows a toast.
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

import com.obvatec.common.base.BaseDialogFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.PayMethodAdapter;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.PayMethodEntity;
import com.sellalio.monster.entity.PayResultEntity;
import com.sellalio.monster.event.RechargeEvent;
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

public class SelectRechargeMethodFragmentDialog extends BaseDialogFragment<SelectPayMethodFragmentPresenter, SelectPayMethodFragmentPresenter.View> implements SelectPayMethodFragmentPresenter.View {
    @BindView(R.id.rv_pay_method)
    RecyclerView rvPayMethod;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * Holds the recharge id from newInstance, passed unchanged to payRecharge.
     */
    String orderId;
    /**
     * Defaults to 1 to match the WeChat row, which is built preselected; choosing the Alipay row
     * sets it to 2.
     */
    int pay_type = 1;

    public static SelectRechargeMethodFragmentDialog newInstance(String orderId, String price) {
        SelectRechargeMethodFragmentDialog payMethodFragmentDialog = new SelectRechargeMethodFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("price", price);
        payMethodFragmentDialog.setArguments(bundle);
        return payMethodFragmentDialog;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderId = getArguments().getString("orderId");
        // The price string is shown as given after the yuan sign, so "50" appears as ￥50. It is
        // not parsed, so any text passes.
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥")
                .append(getArguments().getString("price"))
                .setProportion(1.5f)
                .create());
        initPayMethod();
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
            pay_type = payMethodAdapter.getItem(position).type;
        });
    }

    @OnClick({R.id.tv_pay_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_submit:
                // Calls payRecharge on the shared presenter, with the selected type, 1 unless
                // changed.
                mPresenter.payRecharge(pay_type, orderId);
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

    @Override
    public void onDestroy() {
        // Unregistered only here, so the WeChat subscription lasts until the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void payError() {
        // Posts RechargeEvent(0) before closing, so subscribers learn of the failure even though
        // the dialog goes away.
        EventBus.getDefault().post(new RechargeEvent(0));
        dismiss();
    }

    @Override
    public void paySuccess(int type, PayResultEntity payResultEntity) {
        if (type == 1) {
            // Same WeChat call and PAY_ORDER tag as the order dialog; the outcome comes back
            // through payByWeChatSuccess.
            Wxpay.getInstance().doPay(payResultEntity.appId, payResultEntity.nonceStr, payResultEntity.prepayId, payResultEntity.timeStamp, payResultEntity.partnerId, payResultEntity.sign, "PAY_ORDER");
        } else if (type == 2) {
            Alipay.getInstance().doPay(getActivity(), payResultEntity.sn, new PayCallBack() {
                @Override
                public void paySuccess() {
                    // An Alipay success is handled right here in the callback: a toast,
                    // RechargeEvent(1), then the dialog closes.
                    toast("支付成功");
                    EventBus.getDefault().post(new RechargeEvent(1));
                    dismiss();
                }

                @Override
                public void payError(String msg, int status) {
                    // A failure leaves the dialog open and posts no event.
                    toast("支付失败");
                }
            });
        } else {
            payError();
        }
    }

    /**
     * Empty because the price comes from the arguments and initView never calls orderInfo.
     */
    @Override
    public void setOrderInfo(OrderDetailEntity orderDetailEntity) {

    }

    @Override
    public void orderInfoError(String msg) {

    }

    @Subscribe
    public void payByWeChatSuccess(WeChatEvent.WeChatPayEvent event) {
        // Matches the same WeChat_Pay_ORDER codes as the order dialog, so both handle the event if
        // both are registered when it is posted.
        if (event.getCode() == WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER) {
            toast("支付成功");

            EventBus.getDefault().post(new RechargeEvent(1));
            dismiss();
        } else if (event.getCode() == WeChatEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail) {
            toast("支付失败");
        }
    }
}
