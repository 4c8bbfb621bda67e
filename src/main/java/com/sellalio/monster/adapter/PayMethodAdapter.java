/*
 * Lists payment methods with a title, a logo resource and a selected or unselected icon.
 * setPosition makes exactly one row the selection by rewriting the select flag on every item and
 * then rebinding the list.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.PayMethodEntity;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethodEntity, BaseViewHolder> {
    public PayMethodAdapter() {
        super(R.layout.item_pay_mehtod);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayMethodEntity item) {
        // The icon follows the item's select flag, so it changes only after the flag is updated
        // and the row is rebound.
        if (item.select){
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_select_pay);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_normal);
        }
        helper.setText(R.id.tv_pay_title,item.title);
        helper.setImageResource(R.id.iv_pal_logo,item.logo);
    }

    /**
     * Sets select to true only at position and false everywhere else. With three items,
     * setPosition(1) leaves false, true, false, and a position outside the list clears every item.
     */
    public void setPosition(int position){
        for (int i = 0; i <mData.size() ; i++) {
            if (i ==position){
                mData.get(i).select=true;
            }else {
                mData.get(i).select=false;
            }
        }
        // A full refresh, because up to two rows change at once: the old selection and the new
        // one.
        notifyDataSetChanged();
    }
}
