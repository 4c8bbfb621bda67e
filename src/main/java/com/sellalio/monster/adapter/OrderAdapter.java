/*
 * Binds each OrderListEntity.DataDTO into an item_order row, choosing the status label, the status
 * color and the visible action buttons from the order's status code. It also shows the order
 * number, the car's image, name and price, the free-send and credit badges, both store names and
 * the duration. The host receives action taps through BaseQuickAdapter's child-click mechanism,
 * after registration in convert.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.util.SpannableStringUtils;

public class OrderAdapter extends BaseQuickAdapter<OrderListEntity.DataDTO, BaseViewHolder> {

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.DataDTO item) {
        // Rows are recycled, so every action button is hidden and the cancel label is reset first.
        // The status branch below then turns on only the buttons for this order; without the
        // reset, buttons from a previously bound order would stay visible.
        helper.setGone(R.id.tv_order_call, false);
        helper.setGone(R.id.tv_find_router, false);
        helper.setGone(R.id.tv_go_evaluate, false);
        helper.setGone(R.id.tv_go_detail, false);
        helper.setGone(R.id.tv_order_del, false);
        helper.setGone(R.id.tv_go_submit, false);
        helper.setGone(R.id.tv_rebook, false);
        helper.setGone(R.id.tv_order_cancel, false);
        helper.setGone(R.id.tv_apply_invoice, false);
        helper.setText(R.id.tv_order_cancel, "取消");

        // Registers every action button for child clicks on each bind, including tv_find_router
        // and tv_apply_invoice, which no status branch here makes visible.
        helper.addOnClickListener(R.id.tv_order_call, R.id.tv_find_router, R.id.tv_go_evaluate,
                R.id.tv_go_detail, R.id.tv_order_del, R.id.tv_go_submit, R.id.tv_rebook,
                R.id.tv_apply_invoice, R.id.tv_order_cancel);


        // Status 0 shows cancel (labelled 取消 by the reset), detail and submit. The submit label
        // depends on depositPay: 0 gives 去确认 and any other value gives 去支付. The status text and
        // both address lines use color_FE7E01.
        if (item.status == 0) {
            //未确认
            helper.setGone(R.id.tv_order_cancel, true);
            helper.setGone(R.id.tv_go_submit, true);
            if (item.depositPay == 0) {
                helper.setText(R.id.tv_go_submit, "去确认");
            } else {
                helper.setText(R.id.tv_go_submit, "去支付");
            }
            helper.setGone(R.id.tv_go_detail, true);
            helper.setText(R.id.tv_order_status, item.statusName);
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_FE7E01));
            helper.setTextColor(R.id.tv_address_start, ContextCompat.getColor(mContext, R.color.color_FE7E01));
            helper.setTextColor(R.id.tv_address_end, ContextCompat.getColor(mContext, R.color.color_FE7E01));
        } else if (item.status == 1) {
            //进行中
            helper.setGone(R.id.tv_order_call, true);
            helper.setGone(R.id.tv_order_cancel, true);
            helper.setGone(R.id.tv_go_detail, true);
            helper.setText(R.id.tv_order_cancel, "取消订单");
            helper.setText(R.id.tv_order_status, item.statusName);
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_49CCBA));
            helper.setTextColor(R.id.tv_address_start, ContextCompat.getColor(mContext, R.color.color_49CCBA));
            helper.setTextColor(R.id.tv_address_end, ContextCompat.getColor(mContext, R.color.color_49CCBA));
        } else if (item.status == 2) {
            //已完成
            helper.setText(R.id.tv_order_status, item.statusName);
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_5370FF));
            helper.setTextColor(R.id.tv_address_start, ContextCompat.getColor(mContext, R.color.color_5370FF));
            helper.setTextColor(R.id.tv_address_end, ContextCompat.getColor(mContext, R.color.color_5370FF));
            helper.setGone(R.id.tv_order_del, true);
            helper.setGone(R.id.tv_go_evaluate, true);
            helper.setGone(R.id.tv_rebook, true);
        } else {
            // Any other status code, including negatives, shows rebook and delete in color_BFBFBF.
            helper.setGone(R.id.tv_rebook, true);
            helper.setGone(R.id.tv_order_del, true);
            helper.setText(R.id.tv_order_status, item.statusName);
            helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_BFBFBF));
            helper.setTextColor(R.id.tv_address_start, ContextCompat.getColor(mContext, R.color.color_BFBFBF));
            helper.setTextColor(R.id.tv_address_end, ContextCompat.getColor(mContext, R.color.color_BFBFBF));
        }
        // Everything from here on runs for every status. It reads item.car without a check, so
        // each order must carry a car object.
        helper.setText(R.id.tv_order_number, String.valueOf(item.orderNo));
        HImageLoader.loadImage(mContext, item.car.image, helper.getView(R.id.iv_car_image));
        helper.setText(R.id.tv_car_name, String.valueOf(item.car.name));
        // The free-send badge is shown only when isFreeSend is exactly 1.
        if (item.car.isFreeSend == 1) {
            helper.setGone(R.id.tv_free_send, true);
        } else {
            helper.setGone(R.id.tv_free_send, false);
        }
        // The credit badge is shown when either payment-score flag is 1; for example,
        // isAliPayScore 0 and isWechatPayScore 1 still show it.
        if (item.car.isAliPayScore == 1 || item.car.isWechatPayScore == 1) {
            helper.setGone(R.id.tv_credit, true);
        } else {
            helper.setGone(R.id.tv_credit, false);
        }
        // The price text starts with ￥ and appends the car price, built with SpannableStringUtils
        // using proportion 1.5f.
        helper.setText(R.id.tv_order_price, SpannableStringUtils.getBuilder("￥").append(String.valueOf(item.car.price)).setProportion(1.5f).create());
        // Address text is set after the status branch has colored these same views, so both the
        // color and the text reflect this order.
        helper.setText(R.id.tv_address_start, item.storeName);
        helper.setText(R.id.tv_address_end, item.toStoreName);
        helper.setText(R.id.tv_duration, item.duration);
    }


}
