/*
 * Right column of a brand picker: lists one brand's models and marks the selected one with an icon
 * and orange text. Selection is stored on each item's isSelect flag. setPosition makes it
 * single-choice, and getSelectItem reads it back.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.BrandsEntity;

public class BrandRightAdapter extends BaseQuickAdapter<BrandsEntity.ChildrenDTO, BaseViewHolder> {

    public BrandRightAdapter() {
        super(R.layout.item_brand_right);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsEntity.ChildrenDTO item) {
        helper.setText(R.id.tv_car_type, item.name);
        if (item.isSelect) {
            helper.setGone(R.id.icon_brand_select, true);
            helper.setTextColor(R.id.tv_car_type, ContextCompat.getColor(mContext, R.color.color_FF8200));
        } else {
            helper.setGone(R.id.icon_brand_select, false);
            helper.setTextColor(R.id.tv_car_type, ContextCompat.getColor(mContext, R.color.color_000000));
        }
    }

    public void setPosition(int position) {
        // Sets the flag on the matching index and clears it on all others, so at most one item is
        // selected. An out-of-range position clears them all.
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    public BrandsEntity.ChildrenDTO getSelectItem() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        // Returns the first flagged item, or null when none is flagged or the list is empty.
        return null;
    }
}
