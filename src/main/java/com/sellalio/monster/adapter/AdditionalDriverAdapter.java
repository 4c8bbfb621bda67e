/*
 * Lists the chosen additional drivers by name and number, each with a delete icon. It offers id
 * lookups for submitting the list and for refusing duplicates.
 */
package com.sellalio.monster.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.DrivingInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class AdditionalDriverAdapter extends BaseQuickAdapter<DrivingInfoEntity, BaseViewHolder> {

    public AdditionalDriverAdapter() {
        super(R.layout.item_additional_driver);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrivingInfoEntity item) {

        helper.setText(R.id.tv_additional_name, item.name);
        helper.setText(R.id.tv_additional_no, item.no);

        // Registers the delete icon so that a tap on it reaches the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_delete);
    }

    public List<Integer> getSelectIds(){

        List<Integer> selectIds = new ArrayList<>();
        for (DrivingInfoEntity item : mData) {
            // Every listed driver counts, so the result is all ids in list order.
            selectIds.add(item.id);
        }
        return selectIds;
    }

    public boolean getAddItem(DrivingInfoEntity infoEntity){

        for (DrivingInfoEntity item : mData) {
            // Returns false when a driver with the same id is already listed. Returns true
            // otherwise, including on an empty list.
            if (item.id == infoEntity.id){
                return false;
            }
        }
        return true;
    }
}
