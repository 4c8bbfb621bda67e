/*
 * Renders each filter group as a title over a nested three-column grid of options. Selection is
 * handled entirely inside that grid. Every bind gives the inner list a fresh
 * SelectCarMoreChildAdapter fed with the group's entityList. Taps toggle the isSelect flag on
 * those entity objects, so a selection shows again when the row is rebound from the same objects.
 */
package com.sellalio.monster.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.CarMoreEntity;
import com.sellalio.monster.widget.GridSpacingItemDecoration;

public class SelectCarMoreAdapter extends BaseQuickAdapter<CarMoreEntity, BaseViewHolder> {

    public SelectCarMoreAdapter() {
        super(R.layout.item_select_car_more);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CarMoreEntity item) {

        RecyclerView rvItemData = holder.getView(R.id.rv_item_data);

        // Three vertical spans make the options wrap into rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);

        rvItemData.setLayoutManager(gridLayoutManager);
        // The column count here must match the GridLayoutManager span count of 3. The spacing is
        // 8dp, added once: a rebound row keeps its list and the decoration on it.
        if (rvItemData.getItemDecorationCount() == 0) {
            rvItemData.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dip2px(mContext, 8), false));
        }

        holder.setText(R.id.tv_more_title, item.title);

        // A new child adapter is created on every bind, so no click listener or selection state
        // carries over from another group when a row is recycled.
        SelectCarMoreChildAdapter selectCarMoreChildAdapter = new SelectCarMoreChildAdapter();
        rvItemData.setAdapter(selectCarMoreChildAdapter);

        selectCarMoreChildAdapter.setNewData(item.entityList);
        selectCarMoreChildAdapter.notifyDataSetChanged();

        // A click toggles only the tapped option, so several options in one group can be selected
        // at the same time.
        selectCarMoreChildAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectCarMoreChildAdapter.setPosition(position);
        });
    }
}
