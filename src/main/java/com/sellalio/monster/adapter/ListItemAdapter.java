package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;

/**
 * One centred text row per string, for the choices of ShowListDialog.
 */
public class ListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ListItemAdapter() {
        super(R.layout.item_list_text);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_list_text, item);
    }
}
