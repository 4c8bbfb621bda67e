/*
 * Lists stores for a single choice: each row shows the bold name, then the address, plus a yellow
 * check on the selected store. setSelectItem marks one index and getSelectItem reads the mark
 * back, both through the isSelect flags on the data.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.StoresEntity;
import com.sellalio.monster.util.SpannableStringUtils;

public class SelectiveDotAdapter extends BaseQuickAdapter<StoresEntity, BaseViewHolder> {

    public SelectiveDotAdapter() {
        super(R.layout.item_select_dot);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoresEntity item) {

        // Bold, 1.1 times size and black apply only to the name run; the space and the address
        // keep the default style.
        holder.setText(R.id.tv_content, SpannableStringUtils.getBuilder(item.name)
                .setBold()
                .setProportion(1.1f)
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.color_000000))
                .append(" ")
                .append(item.address)
                .create());
        if (item.isSelect) {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_select_yellow);
        } else {
            holder.setImageResource(R.id.iv_select, R.mipmap.icon_dot_normal);
        }
    }

    /**
     * Marks only the given index and clears all others. An out-of-range index leaves nothing
     * selected.
     */
    public void setSelectItem(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (position== i) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first flagged store, or null when none is flagged. Callers therefore get null if
     * setSelectItem has not run or was given an out-of-range index.
     */
    public StoresEntity getSelectItem() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                return mData.get(i);
            }
        }
        return null;
    }
}
