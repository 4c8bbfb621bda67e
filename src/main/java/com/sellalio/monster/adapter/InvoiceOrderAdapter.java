/*
 * Renders an order row on the invoice screen. The apply-invoice button is shown on every row and
 * wired to the item-child click listener, and the status and both store names are coloured blue.
 * The car block is filled from the nested car, or blanked when it is null, and store names and
 * duration are set after that branch.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.OrderListEntity;
import com.sellalio.monster.util.SpannableStringUtils;

public class InvoiceOrderAdapter extends BaseQuickAdapter<OrderListEntity.DataDTO, BaseViewHolder> {

    public InvoiceOrderAdapter() {
        super(R.layout.item_invoice_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListEntity.DataDTO item) {
        // Making the button visible on every bind keeps it shown, whatever state the recycled view
        // held before.
        helper.setGone(R.id.tv_apply_invoice,true);
        helper.addOnClickListener(R.id.tv_apply_invoice);

        helper.setText(R.id.tv_order_status,item.statusName);
        helper.setTextColor(R.id.tv_order_status, ContextCompat.getColor(mContext, R.color.color_5370FF));
        helper.setTextColor(R.id.tv_address_start, ContextCompat.getColor(mContext, R.color.color_5370FF));
        helper.setTextColor(R.id.tv_address_end, ContextCompat.getColor(mContext, R.color.color_5370FF));

        //车子信息
        helper.setText(R.id.tv_order_number, String.valueOf(item.orderNo));
        // Car image, name, badges and price come from the car, and are cleared when there is none.
        if(item.car!=null){
            HImageLoader.loadImage(mContext,item.car.image,helper.getView(R.id.iv_car_image));
            helper.setText(R.id.tv_car_name,String.valueOf(item.car.name));
            // isFreeSend equal to 1 shows the free-delivery badge; any other value hides it.
            if(item.car.isFreeSend==1){
                helper.setGone(R.id.tv_free_send,true);
            }else {
                helper.setGone(R.id.tv_free_send,false);
            }
            // The credit badge shows when either pay-score flag is 1, and hides only when neither
            // is.
            if(item.car.isAliPayScore==1||item.car.isWechatPayScore==1){
                helper.setGone(R.id.tv_credit,true);
            }else {
                helper.setGone(R.id.tv_credit,false);
            }
            // The price text is built with SpannableStringUtils: it starts from the yuan sign,
            // appends the car price and sets a 1.5 proportion on the builder before create.
            helper.setText(R.id.tv_order_price, SpannableStringUtils.getBuilder("￥").append(String.valueOf(item.car.price)).setProportion(1.5f).create());
        } else {
            // A recycled row shows nothing of the order it was bound to before.
            HImageLoader.loadImage(mContext, null, helper.getView(R.id.iv_car_image));
            helper.setText(R.id.tv_car_name, "");
            helper.setGone(R.id.tv_free_send, false);
            helper.setGone(R.id.tv_credit, false);
            helper.setText(R.id.tv_order_price, "");
        }

        helper.setText(R.id.tv_address_start,item.storeName);
        helper.setText(R.id.tv_address_end,item.toStoreName);
        helper.setText(R.id.tv_duration,item.duration);
    }
}
