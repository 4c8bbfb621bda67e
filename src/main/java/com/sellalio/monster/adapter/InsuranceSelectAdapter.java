/*
 * Lists insurance plans as single-choice cards, each with a name, a price and a nested vertical
 * list of benefits bound through InsuranceAdapter. Taps on any benefit row are reported through
 * OnInsuranceSelectClick with the outer card's position. setId marks the card whose id matches,
 * and the selection lives in each entity's isSelect flag.
 */
package com.sellalio.monster.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.InsuranceEntity;

public class InsuranceSelectAdapter extends BaseQuickAdapter<InsuranceEntity, BaseViewHolder> {

    /**
     * Optional; while it is unset, benefit taps are ignored.
     */
    private OnInsuranceSelectClick onInsuranceSelectClick;

    public void setOnInsuranceSelectClick(OnInsuranceSelectClick insuranceSelect) {
        onInsuranceSelectClick = insuranceSelect;
    }

    public InsuranceSelectAdapter() {
        super(R.layout.item_insurance_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, InsuranceEntity item) {
        helper.setText(R.id.tv_insurance, item.name);
        // The price is prefixed with a full-width yuan sign, so a price of 99 shows as ￥99.
        helper.setText(R.id.tv_insurance_price, String.format("￥%s", item.price));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView rvInsurance = helper.getView(R.id.rv_insurance);
        rvInsurance.setLayoutManager(layoutManager);
        InsuranceAdapter adapter = new InsuranceAdapter();
        rvInsurance.setAdapter(adapter);
        adapter.setNewData(item.equities);
        adapter.notifyDataSetChanged();
        // The listener reads helper.getLayoutPosition at tap time rather than capturing a position
        // at bind time. So it reports the card's current place even after the list shifts.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (onInsuranceSelectClick != null) {
                onInsuranceSelectClick.onItemSelect(helper.getLayoutPosition());
            }
        });
        if (item.isSelect) {
            helper.setImageResource(R.id.iv_select_insurance, R.mipmap.icon_select_yellow);
        } else {
            helper.setImageResource(R.id.iv_select_insurance, R.mipmap.icon_normal);
        }


    }

    public interface OnInsuranceSelectClick {
        void onItemSelect(int position);
    }

    /**
     * Selects each plan whose id equals the argument, clears the others and redraws. An id that
     * matches no plan leaves everything unselected.
     */
    public void setId(int id) {
        for (int i = 0; i < mData.size(); i++) {
            if (id == mData.get(i).id) {
                mData.get(i).isSelect = true;
            } else {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

}
