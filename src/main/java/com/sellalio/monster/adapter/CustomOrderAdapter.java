/*
 * Binds one custom order per row into the item_custom_order layout. The rental kind label is
 * chosen from type, and the brand name, start and end store names and duration are copied straight
 * from a MyCustomEntity.DataDTO.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.MyCustomEntity;

public class CustomOrderAdapter extends BaseQuickAdapter<MyCustomEntity.DataDTO, BaseViewHolder> {

    public CustomOrderAdapter() {
        super(R.layout.item_custom_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCustomEntity.DataDTO item) {
        // Type 1 shows the hourly-rental label. Every other value, including 0 or an unknown code,
        // falls through to the daily-rental label.
        if(item.type==1){
            helper.setText(R.id.tv_type,"时租");
        }else {
            helper.setText(R.id.tv_type,"日租");
        }

        helper.setText(R.id.tv_content,item.brandName);
        helper.setText(R.id.tv_address_start,item.storeName);
        helper.setText(R.id.tv_address_end,item.toStoreName);
        helper.setText(R.id.tv_duration,item.duration);
    }
}
