/*
 * Shows each string as one black text row; it serves as the inner list of each service in
 * AddedServicesAdapter.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

public class AddedServicesItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public AddedServicesItemAdapter() {
        super(R.layout.item_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_content, item);
        // The color is set on every bind, so recycled rows don't keep another color.
        helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.color_000000));
    }
}
