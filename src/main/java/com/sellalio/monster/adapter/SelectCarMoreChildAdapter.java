/*
 * Shows the options of one filter group as chips, any number of which may be selected. convert
 * reads each item's isSelect flag, and setPosition flips one flag and then redraws the list.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.AllocationsEntity;

public class SelectCarMoreChildAdapter extends BaseQuickAdapter<AllocationsEntity, BaseViewHolder> {

    public SelectCarMoreChildAdapter() {
        super(R.layout.item_select_car_price);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AllocationsEntity item) {
        // Selected chips get the orange background and white text; others get grey and black. Both
        // branches set both properties so a recycled view never keeps old colors.
        if (item.isSelect) {
            holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_fe7e01_35);
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_ffffff));
        } else {
            holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_f5f5f5_30);
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));

        }
        holder.setText(R.id.tv_content, item.name);
    }


    /**
     * Flips only the item whose index equals position. An out-of-range position flips nothing but
     * still redraws every row.
     */
    public void setPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == position) {
                mData.get(i).isSelect = !mData.get(i).isSelect;
            }
        }
        notifyDataSetChanged();
    }
}
