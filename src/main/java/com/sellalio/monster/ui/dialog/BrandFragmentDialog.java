package com.sellalio.monster.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obvatec.common.base.BaseDialogFragment;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.BrandLeftAdapter;
import com.sellalio.monster.adapter.BrandRightAdapter;
import com.sellalio.monster.entity.BrandsEntity;
import com.sellalio.monster.event.BrandEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Brand picker for the custom rental form: brands on the left, the chosen brand's children on the
 * right. "确定" posts a BrandEvent with the ticked child, or with the brand when no child is
 * ticked, and closes.
 */
public class BrandFragmentDialog extends BaseDialogFragment {
    @BindView(R.id.rv_brand_dialog_left)
    RecyclerView rvBrandDialogLeft;
    @BindView(R.id.rv_brand_dialog_right)
    RecyclerView rvBrandDialogRight;
    @BindView(R.id.tv_brand_dialog_submit)
    TextView tvBrandDialogSubmit;

    private BrandLeftAdapter mBrandLeftAdapter;
    private BrandRightAdapter mBrandRightAdapter;

    /**
     * The list goes into the arguments (BrandsEntity is Serializable), so it survives recreation.
     * A null list, as before the brands have loaded, gives an empty picker.
     */
    public static BrandFragmentDialog newInstance(List<BrandsEntity> brandsList) {
        BrandFragmentDialog fragment = new BrandFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("brands", brandsList == null ? new ArrayList<BrandsEntity>() : new ArrayList<>(brandsList));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_brand;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);

        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(getContext());
        rightLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBrandDialogRight.setLayoutManager(rightLayoutManager);
        mBrandRightAdapter = new BrandRightAdapter();
        rvBrandDialogRight.setAdapter(mBrandRightAdapter);
        mBrandRightAdapter.setOnItemClickListener((adapter, view, position) -> mBrandRightAdapter.setPosition(position));

        LinearLayoutManager leftLayoutManager = new LinearLayoutManager(getContext());
        leftLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBrandDialogLeft.setLayoutManager(leftLayoutManager);
        mBrandLeftAdapter = new BrandLeftAdapter();
        rvBrandDialogLeft.setAdapter(mBrandLeftAdapter);
        // Switching brand shows its children with none ticked, so a child of the previous brand
        // cannot be submitted.
        mBrandLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBrandRightAdapter.setNewData(mBrandLeftAdapter.getItem(position).children);
            mBrandRightAdapter.setPosition(-1);
            mBrandLeftAdapter.setPosition(position);
        });

        List<BrandsEntity> brandsList = (List<BrandsEntity>) getArguments().getSerializable("brands");
        mBrandLeftAdapter.setNewData(brandsList);
        // The left adapter starts with row 0 selected, so its children are shown from the start.
        if (brandsList != null && !brandsList.isEmpty()) {
            mBrandRightAdapter.setNewData(brandsList.get(0).children);
            mBrandRightAdapter.setPosition(-1);
        }
    }

    @OnClick(R.id.tv_brand_dialog_submit)
    public void onSubmit() {
        if (mBrandLeftAdapter.getData().isEmpty()) {
            dismiss();
            return;
        }
        BrandsEntity.ChildrenDTO child = mBrandRightAdapter.getSelectItem();
        if (child != null) {
            EventBus.getDefault().post(new BrandEvent(child.id, child.name));
        } else {
            BrandsEntity brand = mBrandLeftAdapter.getSelectItem();
            if (brand != null) {
                EventBus.getDefault().post(new BrandEvent(brand.id, brand.name));
            }
        }
        dismiss();
    }
}
