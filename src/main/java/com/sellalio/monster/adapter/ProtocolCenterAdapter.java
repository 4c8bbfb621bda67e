/*
 * Shows protocol names in a list, hiding the divider under the final row.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.ProtocolCenterEntity;

public class ProtocolCenterAdapter extends BaseQuickAdapter<ProtocolCenterEntity, BaseViewHolder> {

    public ProtocolCenterAdapter() {
        super(R.layout.item_protocol_center);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolCenterEntity item) {
        // The row whose layout position equals mData.size()-1 gets no divider. With four items,
        // position 3 hides it and positions 0 to 2 show it.
        if (helper.getLayoutPosition()==mData.size()-1){
            helper.setGone(R.id.tv_dividing,false);
        }else {
            helper.setGone(R.id.tv_dividing,true);
        }
        helper.setText(R.id.tv_name,item.name);
    }
}
