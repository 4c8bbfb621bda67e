/*
 * Shows a deposit-payment dialog for one order. initView reads the order id from the arguments,
 * builds the method list, then asks the presenter for order details. The presenter answers through
 * setOrderInfo, which builds the selectable deposit methods from the order's car flags and shows
 * the deposit price. Tapping submit passes the chosen method's type and the order id to
 * payDeposit. On paySuccess the dialog posts an OrderEvent and closes. The adapter field is shared
 * by all these steps, so initPayMethod has to run before any presenter callback reaches
 * setOrderInfo.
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
import com.sellalio.monster.adapter.DepositMethodAdapter;
import com.sellalio.monster.entity.DepositMethodEntity;
import com.sellalio.monster.entity.OrderDetailEntity;
import com.sellalio.monster.entity.PayResultEntity;
import com.sellalio.monster.event.OrderEvent;
import com.sellalio.monster.presenter.home.DepositPaymentFragmentDialogPresenter;
import com.sellalio.monster.util.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DepositPaymentFragmentDialog extends BaseDialogFragment<DepositPaymentFragmentDialogPresenter, DepositPaymentFragmentDialogPresenter.View> implements DepositPaymentFragmentDialogPresenter.View {
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.rv_pay_method)
    RecyclerView rvPayMethod;
    @BindView(R.id.tv_pay_submit)
    TextView tvPaySubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private String orderId;
    private DepositMethodAdapter mDepositMethodAdapter;

    public DepositPaymentFragmentDialog() {
    }

    /**
     * Stores the order id under "orderId", the key initView reads back.
     */
    public static DepositPaymentFragmentDialog newInstance(String orderId) {
        DepositPaymentFragmentDialog fragment = new DepositPaymentFragmentDialog();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_deposit_payment;
    }

    @Override
    protected Class<DepositPaymentFragmentDialogPresenter> getPresenterClass() {
        return DepositPaymentFragmentDialogPresenter.class;
    }

    @Override
    protected Class<DepositPaymentFragmentDialogPresenter.View> getViewClass() {
        return DepositPaymentFragmentDialogPresenter.View.class;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // getArguments() is null unless the dialog came from newInstance, so this line depends on
        // that factory.
        orderId = getArguments().getString("orderId");
        // The adapter is created before the presenter request so that setOrderInfo finds it
        // already in place.
        initPayMethod();
        mPresenter.orderInfo(orderId);
    }

    private void initPayMethod() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPayMethod.setLayoutManager(layoutManager);
        mDepositMethodAdapter = new DepositMethodAdapter();
        rvPayMethod.setAdapter(mDepositMethodAdapter);
        // Only items whose isUse flag is set can become the selection. Taps on other rows are
        // ignored and leave the previous choice as it was.
        mDepositMethodAdapter.setOnItemClickListener((adapter, view, position) -> {
            DepositMethodEntity data = mDepositMethodAdapter.getItem(position);
            if (data.isUse) mDepositMethodAdapter.setPosition(position);
        });
    }

    @OnClick({R.id.tv_pay_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_submit:
                // With nothing selected, the user is prompted to choose a deposit method and no
                // request is sent.
                if(mDepositMethodAdapter.getSelectData()==null){
                    toast("请选择押金方式");
                    return;
                }
                mPresenter.payDeposit(mDepositMethodAdapter.getSelectData().type, orderId);
                break;
        }
    }

    @Override
    public void paySuccess(int code, PayResultEntity baseEntity) {
        // Posting OrderEvent lets any subscriber learn that the deposit was paid before the dialog
        // goes away.
        EventBus.getDefault().post(new OrderEvent());
        dismiss();
    }

    @Override
    public void payError() {

    }

    @Override
    public void setOrderInfo(OrderDetailEntity entity) {
        // Options are added in a fixed order: the type 2 entry only when car.isAliPayScore is 1,
        // the type 1 entry only when car.isWechatPayScore is 1, and the type 3 entry always. The
        // list therefore holds one to three items; for example, flags 0 and 1 give type 1 followed
        // by type 3.
        List<DepositMethodEntity> methodList = new ArrayList<>();
        if (entity.car.isAliPayScore == 1)
            methodList.add(new DepositMethodEntity(2, "芝麻信用免押金", "芝麻信用满650分就有机会享受免押金", false, false));
        if (entity.car.isWechatPayScore == 1)
            methodList.add(new DepositMethodEntity(1, "微信信用分免押金", "芝麻信用满650分就有机会享受免押金", false, false));
        methodList.add(new DepositMethodEntity(3, "押金余额免押", "实时金额≥2000，车辆+违章押金全免", false, true));
        mDepositMethodAdapter.setNewData(methodList);
        mDepositMethodAdapter.notifyDataSetChanged();
        // The order's depositType is applied after the new list is set, so the preselection is
        // made against these items.
        mDepositMethodAdapter.setSelectType(entity.depositType);
        // Shows the car's deposit price after a currency sign, with a 1.5 proportion setting
        // passed to the span builder.
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥").append(entity.car.depositPrice).setProportion(1.5f).create());
    }

    @Override
    public void orderInfoError(String msg) {

    }
}
