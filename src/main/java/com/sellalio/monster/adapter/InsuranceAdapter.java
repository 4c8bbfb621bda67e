package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

/**
 * The benefits (equities) of an insurance plan, one text row each.
 */
public class InsuranceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InsuranceAdapter() {
        super(R.layout.item_insurance);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
