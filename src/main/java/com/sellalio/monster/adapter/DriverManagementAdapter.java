/*
 * Shows driver records with a review status label. A status of -1 reads as rejected in red, 1 as
 * approved in green, and any other value as pending in black. Name and car number are written
 * through String.valueOf, and taps on the delete icon go to the adapter's item-child click
 * listener.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.DrivingInfoEntity;

public class DriverManagementAdapter extends BaseQuickAdapter<DrivingInfoEntity, BaseViewHolder> {

    public DriverManagementAdapter() {
        super(R.layout.item_driver_management);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrivingInfoEntity item) {
        if (item.status==-1){
            helper.setText(R.id.tv_status, "审核未通过");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_D34E3B));
        }else if(item.status==1){
            helper.setText(R.id.tv_status, "审核通过");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext,R.color.color_3bd36a));
        }else {
            helper.setText(R.id.tv_status,"待审核");
            helper.setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, R.color.color_000000));
        }
        helper.setText(R.id.tv_name,String.valueOf(item.name));
        helper.setText(R.id.tv_car_no,String.valueOf(item.no));

        helper.addOnClickListener(R.id.iv_delete);
    }
}
