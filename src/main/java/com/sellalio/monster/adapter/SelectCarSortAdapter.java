/*
 * Lists sort options, with the chosen one shown in orange and marked by a check view. The choice
 * is an adapter index, and setPosition redraws all rows.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

public class SelectCarSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectCarSortAdapter() {
        super(R.layout.item_select_car_sort);
    }

    /**
     * Defaults to 0, so the first option appears chosen before setPosition is ever called.
     */
    int position;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
        // The check view is hidden first on every bind, so a recycled row loses a stale mark.
        holder.setGone(R.id.tv_select_car, false);
        if (position == holder.getLayoutPosition()) {
            holder.setGone(R.id.tv_select_car, true);
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_FF8200));
        } else {
            holder.setGone(R.id.tv_select_car, false);
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));

        }
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
