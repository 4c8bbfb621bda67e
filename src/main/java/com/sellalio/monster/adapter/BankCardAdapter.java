/*
 * Lists bank cards with title, detail and logo, and marks one row as selected by its layout
 * position.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.BankInfoBean;

public class BankCardAdapter extends BaseQuickAdapter<BankInfoBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row shows as selected until setSelectPosition is called.
     */
    private int selectPosition;
    public BankCardAdapter() {
        super(R.layout.item_bank_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoBean item) {
        helper.setText(R.id.tv_bank_title, item.bankTitle);
        helper.setText(R.id.tv_bank_detail, item.bankDetail);
        // bankLogo is used as an image resource id.
        helper.setImageResource(R.id.iv_bank_logo, item.bankLogo);

        if (selectPosition == helper.getLayoutPosition()){
            helper.setGone(R.id.iv_select, true);
        } else {
            helper.setGone(R.id.iv_select, false);
        }
    }

    public void setSelectPosition(int selectPosition) {
        // Refreshes every row, so both the old and the new selected rows redraw.
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }
}
