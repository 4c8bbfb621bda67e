/*
 * Shows a read-only cost breakdown for an order, built from a JSON string passed at creation.
 * initView parses it into a CreateOrderEntity and fills the rental, insurance, added-service,
 * coupon and total text views. Any failure while reading or parsing puts zero amounts in every
 * field instead. It uses no presenter, and the close icon only dismisses the dialog.
 */
package com.sellalio.monster.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvatec.common.base.BaseDialogFragment;
import com.obvatec.common.uitls.GsonUtils;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CreateOrderEntity;

public class DetailsExpensesFragmentDialog extends BaseDialogFragment {
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.tv_vehicle_rental)
    TextView tvVehicleRental;
    @BindView(R.id.tv_vehicle_insurance)
    TextView tvVehicleInsurance;
    @BindView(R.id.tv_added_service)
    TextView tvAddedService;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Set in initView by the parse; it stays null if the parse throws.
     */
    CreateOrderEntity createOrderEntity;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    public DetailsExpensesFragmentDialog() {

    }

    /**
     * The JSON must describe a CreateOrderEntity with dataDTO and order members; initView reads it
     * back under the key "json".
     */
    public static DetailsExpensesFragmentDialog newInstance(String json) {
        DetailsExpensesFragmentDialog fragment = new DetailsExpensesFragmentDialog();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_details_expenses;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        // The try covers missing arguments, malformed JSON and a null dataDTO or order. In each
        // case every field falls back to zero, even fields already filled before the failure. For
        // example, if order is null, the four dataDTO lines succeed but the catch then overwrites
        // them all with ￥0.
        try {
            String json = getArguments().getString("json");
            createOrderEntity = GsonUtils.getInstance().fromJson(json, CreateOrderEntity.class);
            // String.format with %s prints a null amount as "null" rather than throwing, so only
            // missing objects reach the catch, not missing amounts.
            tvVehicleInsurance.setText(String.format("￥%s", createOrderEntity.dataDTO.insurancePrice));//车险费用
            tvVehicleRental.setText(String.format("￥%s", createOrderEntity.dataDTO.price));//车辆租金
            tvAddedService.setText(String.format("￥%s", createOrderEntity.dataDTO.addedServicePrice));//增值服务
            // The coupon is shown as a deduction; for example, couponPrice 20 becomes -￥20.
            tvCoupon.setText(String.format("-￥%s", createOrderEntity.dataDTO.couponPrice));//优惠券
            tvPrice.setText(String.format("￥%s", createOrderEntity.order.price));
        } catch (Exception e) {
            tvVehicleRental.setText("￥0");//车辆租金
            tvVehicleInsurance.setText("￥0");//车险费用
            tvAddedService.setText("￥0");//增值服务
            tvCoupon.setText("-￥0");//优惠券
            tvPrice.setText("￥0");
        }
    }

    @OnClick({R.id.iv_dialog_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_dialog_close:
                dismiss();
                break;
        }
    }
}
