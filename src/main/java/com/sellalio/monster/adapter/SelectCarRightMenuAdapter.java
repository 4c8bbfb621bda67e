/*
 * Lists car levels in a side menu where only the chosen entry looks active: a check icon, a bold
 * title, a red description and a white background. setSelectItem writes the isSelect flags across
 * the list, and convert reads them back.
 */
package com.sellalio.monster.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.LevelsEntity;

public class SelectCarRightMenuAdapter extends BaseQuickAdapter<LevelsEntity, BaseViewHolder> {

    public SelectCarRightMenuAdapter() {
        super(R.layout.item_select_car_right_menu);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LevelsEntity item) {

        // The title is held as a view because its typeface is set directly below.
        TextView tvMenuTitle = holder.getView(R.id.tv_menu_title);
        holder.setText(R.id.tv_menu_title, item.name);

        // A null or empty description hides the price line; otherwise the line is filled and
        // shown.
        if (TextUtils.isEmpty(item.description)) {
            holder.setGone(R.id.tv_menu_price, false);
        } else {
            holder.setText(R.id.tv_menu_price, item.description);
            holder.setGone(R.id.tv_menu_price, true);
        }

        // The check icon starts hidden on every bind and is shown again only for the selected
        // item.
        holder.setGone(R.id.iv_select_car, false);
        if (item.isSelect) {
            holder.setGone(R.id.iv_select_car, true);
            tvMenuTitle.setTypeface(Typeface.DEFAULT_BOLD);
            holder.setTextColor(R.id.tv_menu_price, ContextCompat.getColor(mContext, R.color.color_FF0000));
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(mContext, R.color.color_ffffff));
        } else {
            tvMenuTitle.setTypeface(Typeface.DEFAULT);
            holder.setGone(R.id.iv_select_car, false);
            holder.setTextColor(R.id.tv_menu_price, ContextCompat.getColor(mContext, R.color.color_c0c0c0));
            holder.setBackgroundColor(R.id.ll_item, ContextCompat.getColor(mContext, R.color.color_F2F3F9));
        }
    }

    /**
     * Sets the flag on the matching index and clears all others, so at most one entry is active.
     * An out-of-range position clears every entry.
     */
    public void setSelectItem(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }
}
