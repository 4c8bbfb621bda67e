/*
 * Lists optional order services, each with a price, a recommend tag, a selection icon and a nested
 * list of its benefit lines. Selection lives in each item's select field as 1 or 0: setPosition
 * toggles it and getServiceIds collects the ids of the selected items. A click anywhere in an
 * item's nested list is reported through OnAddedServicesClick with the outer item's position; the
 * caller decides whether to call setPosition.
 */
package com.sellalio.monster.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CreateOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class AddedServicesAdapter extends BaseQuickAdapter<CreateOrderEntity.AddedServicesDTO, BaseViewHolder> {

    private OnAddedServicesClick onAddedServicesClick;

    public void setOnAddedServicesClick(OnAddedServicesClick onAddedServicesClick) {
        this.onAddedServicesClick = onAddedServicesClick;
    }

    public AddedServicesAdapter() {
        super(R.layout.item_added_services);
    }

    @Override
    protected void convert(BaseViewHolder helper, CreateOrderEntity.AddedServicesDTO item) {

        // The recommend tag shows only when isRecommend is exactly 1; any other value hides it.
        if (item.isRecommend == 1) {
            helper.setGone(R.id.tv_recommend, true);
        } else {
            helper.setGone(R.id.tv_recommend, false);
        }
        helper.setText(R.id.tv_price, String.format(item.price));

        if (item.select == 1) {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_select_yellow);
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.icon_gray_circel);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_added_services);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // A fresh inner adapter is set on every bind, so after recycling the nested list shows
        // this item's equities and not the previous item's.
        AddedServicesItemAdapter addedServicesItemAdapter = new AddedServicesItemAdapter();
        recyclerView.setAdapter(addedServicesItemAdapter);
        addedServicesItemAdapter.setNewData(item.equities);
        addedServicesItemAdapter.notifyDataSetChanged();
        addedServicesItemAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (onAddedServicesClick != null) {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays correct after rows shift.
                onAddedServicesClick.onItemAddedServices(helper.getLayoutPosition());
            }
        });
    }

    public void setPosition(int position) {
        for (int i = 0; i < mData.size(); i++) {
            if (position == i) {
                // Flips select between 1 and 0 at the matching index; for example, select 0 at
                // position 2 becomes 1. An index outside the list changes nothing but still
                // refreshes.
                mData.get(i).select = mData.get(i).select == 1 ? 0 : 1;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选择的服务
     *
     * @return 已选服务的 id 列表
     */
    public List<Integer> getServiceIds() {

        List<Integer> serviceIds = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).select == 1) {
                serviceIds.add(mData.get(i).id);
            }
        }
        return serviceIds;
    }

    public interface OnAddedServicesClick {

        void onItemAddedServices(int position);
    }
}
