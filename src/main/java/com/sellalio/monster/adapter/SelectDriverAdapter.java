/*
 * Lists saved driver records, showing each record's no and name. The record whose id was passed to
 * setId gets the yellow check icon, and all others get the plain icon.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.DrivingInfoEntity;

public class SelectDriverAdapter extends BaseQuickAdapter<DrivingInfoEntity, BaseViewHolder> {

    public SelectDriverAdapter() {
        super(R.layout.item_select_driver);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DrivingInfoEntity item) {

        if (item.isSelect) {
            holder.setImageResource(R.id.iv_select_driver, R.mipmap.icon_select_yellow);
        } else {
            holder.setImageResource(R.id.iv_select_driver, R.mipmap.icon_normal);
        }

        holder.setText(R.id.tv_no, item.no);
        holder.setText(R.id.tv_name, item.name);
    }

    /**
     * Matches by id, not by list index: it marks every record with that id and clears the rest. It
     * does not call notifyDataSetChanged, so rows show the change only when the list is next
     * refreshed.
     */
    public void setId(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if (id == mData.get(i).id) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
    }
}
