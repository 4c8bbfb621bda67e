/*
 * Inflates the violation inquiry row layout once per string in the list, but convert writes
 * nothing, so every row shows the layout exactly as defined.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

public class ViolationInquiryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ViolationInquiryAdapter() {
        super(R.layout.item_violation_inquiry);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {

    }
}
