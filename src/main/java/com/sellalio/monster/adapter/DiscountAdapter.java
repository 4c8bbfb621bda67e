/*
 * Renders a coupon card from MyCouponEntity.DataDTO: expiry text, rule and name, then status picks
 * the colour and label. Status 3 (expired) and 2 (used) grey out the amount and currency symbol,
 * and only status 2 shows the used stamp. Any other status is drawn in red with an empty label.
 */
package com.sellalio.monster.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.MyCouponEntity;

public class DiscountAdapter extends BaseQuickAdapter<MyCouponEntity.DataDTO, BaseViewHolder> {

    public DiscountAdapter() {
        super(R.layout.item_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity.DataDTO item) {
        // An empty or null expireTime prints the permanent-validity wording instead of a date.
        helper.setText(R.id.tv_time, String.format("有效期至：%s",TextUtils.isEmpty(item.expireTime)?"永久":item.expireTime));
        helper.setText(R.id.tv_coupon_rule,item.couponRule);
        helper.setText(R.id.tv_title,item.couponName);
        // The used stamp is hidden first so a recycled row from a used coupon does not keep it.
        // Only the status 2 branch turns it back on.
        helper.setGone(R.id.iv_use,false);
        if(item.status==3){
            //已过期
            helper.setText(R.id.tv_amount,item.deductPrice).setTextColor(R.id.tv_amount,ContextCompat.getColor(mContext,R.color.color_8B8B8B));
            helper.setTextColor(R.id.tv_symbol,ContextCompat.getColor(mContext,R.color.color_8B8B8B));
            helper.setText(R.id.tv_outline,"已过期");
        }else if (item.status==2){
            //已使用
            helper.setGone(R.id.iv_use,true);
            helper.setText(R.id.tv_amount,item.deductPrice).setTextColor(R.id.tv_amount,ContextCompat.getColor(mContext,R.color.color_8B8B8B));
            helper.setTextColor(R.id.tv_symbol,ContextCompat.getColor(mContext,R.color.color_8B8B8B));
            helper.setText(R.id.tv_outline,"已使用");
        }else {
            helper.setText(R.id.tv_amount,item.deductPrice).setTextColor(R.id.tv_amount,ContextCompat.getColor(mContext,R.color.color_FF0D0D));
            helper.setTextColor(R.id.tv_symbol,ContextCompat.getColor(mContext,R.color.color_FF0D0D));
            helper.setText(R.id.tv_outline,"");
        }

    }
}
