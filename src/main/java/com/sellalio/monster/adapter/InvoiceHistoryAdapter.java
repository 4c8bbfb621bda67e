/*
 * Shows past invoice requests. Title type name, invoice type name, price and creation time are
 * each written through String.valueOf, so every value is turned into its text form.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.InvoiceHistoryEntity;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryEntity.DataDTO, BaseViewHolder> {

    public InvoiceHistoryAdapter() {
        super(R.layout.item_invoice_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryEntity.DataDTO item) {
        helper.setText(R.id.tv_title_type_name,String.valueOf(item.titleTypeName));
        helper.setText(R.id.tv_title_type,String.valueOf(item.typeName));
        helper.setText(R.id.tv_price,String.valueOf(item.price));
        helper.setText(R.id.tv_create_time,String.valueOf(item.createTime));
    }
}
