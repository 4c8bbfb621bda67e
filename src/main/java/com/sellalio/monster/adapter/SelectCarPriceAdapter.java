/*
 * Shows price ranges as chips, of which at most one is highlighted. The choice is tracked as a row
 * index in the adapter, not as a flag on the data.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

public class SelectCarPriceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectCarPriceAdapter() {
        super(R.layout.item_select_car_price);
    }

    /**
     * -1 means nothing is selected, since no row has that layout position.
     */
    int position = -1;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        //只能同时选中一个
        if (holder.getLayoutPosition() == position) {
            holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_fe7e01_35);
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_ffffff));
        } else {
            holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_f5f5f5_30);
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));

        }
        holder.setText(R.id.tv_content, item);
    }

    /**
     * Replaces any earlier choice and redraws every row. Passing the same index again keeps that
     * row selected, and passing -1 clears the selection.
     */
    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return position;
    }
}
