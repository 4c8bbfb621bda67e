/*
 * Left column of a brand picker: lists brands with logo and name. The row at the stored position
 * is highlighted with a check icon, dark text and a white background. setPosition moves the
 * highlight, and getSelectItem returns that brand.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.HImageLoader;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.BrandsEntity;

public class BrandLeftAdapter extends BaseQuickAdapter<BrandsEntity, BaseViewHolder> {

    /**
     * Starts at 0, so the first brand is highlighted before any tap. -1 means none is selected.
     */
    private int position = 0;
    public BrandLeftAdapter() {
        super(R.layout.item_brand_left);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandsEntity item) {

        // Both branches set all three properties, because recycled rows carry the previous row's
        // styling.
        if (helper.getLayoutPosition() == position) {
            helper.setVisible(R.id.iv_select, true);
            helper.setTextColor(R.id.tv_car_title, ContextCompat.getColor(mContext, R.color.color_000000));
            helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(mContext, R.color.color_ffffff));
        } else {
            helper.setTextColor(R.id.tv_car_title, ContextCompat.getColor(mContext, R.color.color_4D4D4D));
            helper.setVisible(R.id.iv_select, false);
            helper.setBackgroundColor(R.id.ll_content, ContextCompat.getColor(mContext, R.color.transparent));
        }
        helper.setText(R.id.tv_car_title, item.name);
        HImageLoader.loadImage(mContext, item.icon, helper.getView(R.id.iv_car_logo));
    }

    public void setPosition(int position){
        this.position = position;
        notifyDataSetChanged();
    }

    public BrandsEntity getSelectItem(){
        if (position == -1) return null;
        // Any value other than -1 must be a valid index; for example, position 3 with three brands
        // throws IndexOutOfBoundsException.
        return mData.get(position);
    }
}
