/*
 * Renders the top filter chips. Each chip gets a fixed text color by row, and an orange background
 * when its isSelect flag is set. setSelectItem toggles chips while keeping the chips at index 3
 * and 4 from being on together.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.SelectCarTopEntity;

public class SelectCarTopAdapter extends BaseQuickAdapter<SelectCarTopEntity, BaseViewHolder> {

    public SelectCarTopAdapter() {
        super(R.layout.item_select_car_top);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectCarTopEntity item) {

        holder.setText(R.id.tv_content, item.title);

        // Rows 0, 1 and 2 each get their own color; every later row uses the same dark color.
        if (holder.getLayoutPosition() == 0) {
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_33a7ff));
        } else if (holder.getLayoutPosition() == 1) {
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_ee3a48));
        } else if (holder.getLayoutPosition() == 2) {
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_06AB3E));
        } else {
            holder.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_111412));
        }

        if (item.isSelect) {
            holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_fe7e01_4);
        } else {
            holder.setBackgroundRes(R.id.tv_content, R.drawable.bg_f2f3f5_4);
        }
    }

    /**
     * Toggles the chip at position, and rows 3 and 4 exclude each other while other chips toggle
     * freely. For example, with 4 on, tapping 3 turns 3 on and 4 off. Tapping 3 again turns 3 off,
     * and 4 stays off.
     */
    public void setSelectItem(int position) {
        for (int i = 0; i < mData.size(); i++) {

            if (position == i) {
                mData.get(i).isSelect = !mData.get(i).isSelect;
            }
            if (position == 3 && i == 4) {
                mData.get(i).isSelect = false;
            }
            if (position == 4 && i == 3) {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }
}
