/*
 * Lists saved invoice titles showing dutyParagraph, title and type name. The adapter starts with
 * an empty list passed to the base constructor. The delete and edit icons on each row are routed
 * to the item-child click listener.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.InvoiceTitleEntity;

import java.util.ArrayList;

public class InvoiceTitleAdapter extends BaseQuickAdapter<InvoiceTitleEntity.DataDTO,BaseViewHolder> {

    public InvoiceTitleAdapter() {
        super(R.layout.item_invoice_title,new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceTitleEntity.DataDTO item) {
        helper.setText(R.id.tv_duty_paragraph,item.dutyParagraph);
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_type_name,item.typeName);
        helper.addOnClickListener(R.id.iv_delete,R.id.iv_edit);
    }
}
