/*
 * Lists deposit methods with single-choice selection held in each entity's isSelect flag. convert
 * styles each row by type and sets the badge, check icon and use hint from isDeposit and isUse.
 * setPosition and setSelectType rewrite isSelect across the whole list and then redraw, and
 * getSelectData reads the flag back.
 */
package com.sellalio.monster.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.DepositMethodEntity;

public class DepositMethodAdapter extends BaseQuickAdapter<DepositMethodEntity, BaseViewHolder> {

    public DepositMethodAdapter() {
        super(R.layout.item_deposit_method);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositMethodEntity item) {
        helper.setText(R.id.tv_method_title,item.title);
        helper.setText(R.id.tv_method_des,item.des);
        // Types 2 and 1 both get the authorize badge, in blue or green. Type 3 gets an orange
        // query badge. Any other type applies none of these three styles.
        if(item.type==2) {
            helper.setTextColor(R.id.tv_method_title, ContextCompat.getColor(mContext,R.color.color_2871f7));
            helper.setBackgroundRes(R.id.tv_method_authorization,R.drawable.bg_2871f7_2);
            helper.setText(R.id.tv_method_authorization,"授权");
        }else if(item.type==1){
            helper.setTextColor(R.id.tv_method_title, ContextCompat.getColor(mContext,R.color.color_16AE08));
            helper.setBackgroundRes(R.id.tv_method_authorization,R.drawable.bg_16ae08_2);
            helper.setText(R.id.tv_method_authorization,"授权");
        }else if(item.type==3){
            helper.setTextColor(R.id.tv_method_title, ContextCompat.getColor(mContext,R.color.color_FE7E01));
            helper.setBackgroundRes(R.id.tv_method_authorization,R.drawable.bg_fe7e01_2);
            helper.setText(R.id.tv_method_authorization,"查询");
        }
        // setGone shows the view when the flag is true. So the badge appears only for isDeposit
        // items, and exactly one of the check icon and the use hint is visible, chosen by isUse.
        helper.setGone(R.id.tv_method_authorization,item.isDeposit);
        helper.setGone(R.id.iv_select,item.isUse);
        helper.setGone(R.id.tv_method_use,!item.isUse);
        if(item.isSelect){
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_select_yellow);
        }else {
            helper.setImageResource(R.id.iv_select,R.mipmap.icon_normal);
        }

    }

    /**
     * Toggles the row at index and clears every other row, so at most one stays selected. Tapping
     * the selected row again leaves none selected, and an index outside the list clears all rows.
     */
    public void setPosition(int index){
        for (int i = 0; i <mData.size() ; i++) {
            if(i==index){
                mData.get(i).isSelect=!mData.get(i).isSelect;
            }else {
                mData.get(i).isSelect=false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the first selected entity, or null when none is selected. Since setPosition drives
     * the selection, there is at most one.
     */
    public DepositMethodEntity getSelectData(){
        for (int i = 0; i <mData.size() ; i++) {
            if(mData.get(i).isSelect){
                return mData.get(i);
            }
        }
        return null;
    }

    /**
     * Selects every entity whose type equals the argument and clears the rest. If no type matches,
     * nothing is selected.
     */
    public void setSelectType(int type){
        for (int i = 0; i <mData.size() ; i++) {
            if(mData.get(i).type==type){
                mData.get(i).isSelect=true;
            }else {
                mData.get(i).isSelect=false;
            }

        }
        notifyDataSetChanged();
    }
}
