/*
 * Shows a list of coupons passed in as a JSON string and returns the one the user taps. initViews
 * sets the layout, binds views and reads the Intent extras, then parses couponsList into mData and
 * builds the list adapter. Each row shows the coupon's amount, name and expiry, and it marks the
 * row whose id equals the id extra as selected. Tapping a row sends that coupon back to the caller
 * under "couponsEntity" with result code 1003 and closes the screen.
 */
package com.sellalio.monster.ui.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.obvatec.common.base.BaseActivity;
import com.obvatec.common.uitls.GsonUtils;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.OrderCouponsEntity;
import com.sellalio.monster.presenter.home.SelectCouponPresenter;
import com.sellalio.monster.util.SpannableStringUtils;

import java.util.List;

public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter, SelectCouponPresenter.View> implements SelectCouponPresenter.View {


    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Autowired(name = "couponsList")
    String couponsList;
    @Autowired(name = "id")
    int id;

    @Override
    protected Class<SelectCouponPresenter> getPresenterClass() {
        return SelectCouponPresenter.class;
    }

    @Override
    protected Class<SelectCouponPresenter.View> getViewClass() {
        return SelectCouponPresenter.View.class;
    }

    List<OrderCouponsEntity.CouponsDTO> mData;

    @Override
    protected void initViews() {

        // The steps must run in this order. Views exist only after the layout is set,
        // ButterKnife.bind needs them, and the inject call must fill couponsList before it is
        // parsed below.
        setAbContentView(R.layout.activity_select_coupon);

        ButterKnife.bind(this);

        ARouter.getInstance().inject(this);

        bindUiStatus(6);

        setTitleText("选择优惠券");

        // The TypeToken keeps the generic element type at runtime, so Gson builds a list of
        // CouponsDTO rather than a list of untyped maps.
        mData = GsonUtils.getInstance().fromJson(
                couponsList,
                new TypeToken<List<OrderCouponsEntity.CouponsDTO>>() {
                }.getType());

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectCouponActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);

        BaseQuickAdapter mAdapter = new BaseQuickAdapter<OrderCouponsEntity.CouponsDTO, BaseViewHolder>(R.layout.item_select_coupon) {

            @Override
            protected void convert(BaseViewHolder helper, OrderCouponsEntity.CouponsDTO item) {

                // The amount is built as a span: a "￥" sign followed by deductPrice, with the
                // number drawn 1.8 times the normal text size.
                helper.setText(R.id.tv_coupon_price,
                        SpannableStringUtils.getBuilder("￥")
                                .append(String.valueOf(item.deductPrice))
                                .setProportion(1.8f)
                                .create());
                helper.setText(R.id.tv_coupon_title, item.couponName);
                // expireTime is inserted as-is through %s, so its display format comes from the
                // data, not from this code.
                helper.setText(R.id.tv_coupon_date, String.format("有效期至：%s", item.expireTime));
                // This compares with the id extra, so the coupon the caller already chose appears
                // selected. If no coupon matches, every row shows the normal icon.
                if(SelectCouponActivity.this.id == item.id){
                    helper.setImageResource(R.id.iv_coupon, R.mipmap.icon_select_yellow);
                }else {
                    helper.setImageResource(R.id.iv_coupon, R.mipmap.icon_normal);
                }

            }
        };
        rvData.setAdapter(mAdapter);

        mAdapter.setNewData(mData);
        mAdapter.notifyDataSetChanged();
        // Returns the tapped coupon as an Intent extra. The result code is always 1003, whatever
        // request code the caller used.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderCouponsEntity.CouponsDTO coupon = (OrderCouponsEntity.CouponsDTO) mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra("couponsEntity", coupon);
            setResult(1003, intent);
            finish();
        });
    }

}
