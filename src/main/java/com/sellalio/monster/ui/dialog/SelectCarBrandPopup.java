/*
 * Shows a drop-down window with two linked lists: brands on the left and, on the right, the
 * children of the brand last tapped on the left. Tapping a left item replaces the right list and
 * clears its selection; tapping a right item only records its position. Submit reports the
 * selected child's id, or the selected brand's id if no child is selected, as a string to the
 * listener. Clear all unselects every child and reports an empty string. Both buttons close the
 * window, which in turn fires the listener's onDismiss.
 */
package com.sellalio.monster.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sellalio.monster.R;
import com.sellalio.monster.adapter.BrandLeftAdapter;
import com.sellalio.monster.adapter.BrandRightAdapter;
import com.sellalio.monster.entity.BrandsEntity;

import java.util.List;

public class SelectCarBrandPopup {

    private PopupWindow mPopupWindow;

    protected Context mContext;

    private View mPopContentView;

    /**
     * The right adapter's data is always one brand's children list, so a change to a child's
     * selection changes the same object the left adapter holds.
     */
    private BrandLeftAdapter mBrandLeftAdapter;
    private BrandRightAdapter mBrandRightAdapter;

    @BindView(R.id.rv_brand_left)
    RecyclerView rvBrandLeft;
    @BindView(R.id.rv_brand_right)
    RecyclerView rvBrandRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private Unbinder mUnbinder;
    /**
     * May be null; every callback below checks it first.
     */
    private ISelectCarBrandClickListener iSelectCarBrandClickListener;

    public SelectCarBrandPopup(Context context, ISelectCarBrandClickListener listener) {
        this.mContext = context;
        this.iSelectCarBrandClickListener = listener;
        // Inflated with no parent because the PopupWindow supplies the container; the width and
        // height below are set on the window instead.
        mPopContentView = LayoutInflater.from(context).inflate(R.layout.popup_select_car_brand, null);
        mPopupWindow = new PopupWindow(mPopContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        configPopupWindow();
        // Binding must happen before initBrandRight and initBrandLeft, because both use the
        // RecyclerView fields it fills in.
        mUnbinder = ButterKnife.bind(this, mPopContentView);
        // Runs on every dismissal, whether from an outside tap, onClick or release, so onDismiss
        // can arrive without a prior onSelectItem.
        mPopupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });

        // The right adapter is built first so it already exists when the left list's click handler
        // refers to it.
        initBrandRight();
        initBrandLeft();
    }

    @OnClick({R.id.tv_clear_all, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                // Walks every brand and unselects each child; a brand whose children is null is
                // skipped.
                for (int i = 0; i < mBrandLeftAdapter.getData().size(); i++) {
                    BrandsEntity brandsEntity = mBrandLeftAdapter.getData().get(i);
                    if (brandsEntity.children != null) {
                        for (int j = 0; j < brandsEntity.children.size(); j++) {
                            mBrandLeftAdapter.getData().get(i).children.get(j).isSelect = false;
                        }
                    }
                }
                mBrandLeftAdapter.notifyDataSetChanged();
                mBrandRightAdapter.notifyDataSetChanged();
                if (iSelectCarBrandClickListener != null) {
                    // An empty string is the value sent when the selection is cleared.
                    iSelectCarBrandClickListener.onSelectItem("");
                }
                mPopupWindow.dismiss();

                break;
            case R.id.tv_submit:
                // A selected child takes precedence; for example, with brand 3 and its child 12
                // both selected, "12" is sent.
                BrandsEntity.ChildrenDTO childrenEntity = mBrandRightAdapter.getSelectItem();
                BrandsEntity brandEntity = mBrandLeftAdapter.getSelectItem();

                // With both items null, nothing is reported, but the window is still dismissed
                // below.
                if (childrenEntity != null && iSelectCarBrandClickListener != null) {
                    iSelectCarBrandClickListener.onSelectItem(String.valueOf(childrenEntity.id));
                } else if (brandEntity != null) {
                    if (iSelectCarBrandClickListener != null) {
                        iSelectCarBrandClickListener.onSelectItem(String.valueOf(brandEntity.id));
                    }
                }
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private void initBrandRight() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBrandRight.setLayoutManager(linearLayoutManager);
        mBrandRightAdapter = new BrandRightAdapter();
        rvBrandRight.setAdapter(mBrandRightAdapter);
        // A right tap only moves the adapter's selected position; nothing is reported until
        // submit.
        mBrandRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            mBrandRightAdapter.setPosition(position);
        });
    }

    private void initBrandLeft() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBrandLeft.setLayoutManager(linearLayoutManager);
        mBrandLeftAdapter = new BrandLeftAdapter();
        rvBrandLeft.setAdapter(mBrandLeftAdapter);
        mBrandLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Resetting the right position to -1 stops a child picked under the previous brand
            // from being submitted with the new one.
            mBrandRightAdapter.setNewData(mBrandLeftAdapter.getItem(position).children);
            mBrandRightAdapter.setPosition(-1);
            mBrandLeftAdapter.setPosition(position);
        });
    }

    /**
     * 配置PopupWindow
     */
    private void configPopupWindow() {
        // An outside tap closes the window; the background is set together with outside-touchable,
        // and focus lets the window take touch and back-key input.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Style 0 shows and hides the window with no animation.
        mPopupWindow.setAnimationStyle(0);
    }

    /**
     * 显示PopupWindow
     */
    public void show(View view) {
        // Showing an already visible window is ignored instead of being shown twice.
        if (mPopupWindow.isShowing()) {
            return;
        }
        // Anchored below the view and shifted 100 pixels to the right.
        mPopupWindow.showAsDropDown(view, 100, 0);
    }

    /**
     * 释放PopupWindow
     */
    public void release() {
        // Dismissing here fires onDismiss; the window is then dropped, so show must not be called
        // afterwards.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            mPopupWindow = null;
        }
        if (mUnbinder != null) {
            // Clears the bound views and click listeners; rvBrandRight becomes null, which
            // setBrandsEntityList checks.
            mUnbinder.unbind();
        }
    }

    /**
     * 车辆品牌回调接口
     */
    public interface ISelectCarBrandClickListener {

        /**
         * 选择对应的车辆品牌
         *
         * @param brandId 车辆品牌id
         */
        void onSelectItem(String brandId);

        /**
         * PopupWindow消失的时候回调此方法
         */
        void onDismiss();

    }

    public void setBrandsEntityList(List<BrandsEntity> brandsEntityList) {
        // After release has unbound the views this field is null, so new data is ignored instead
        // of reaching a released popup.
        if (rvBrandRight != null) {
            mBrandLeftAdapter.setNewData(brandsEntityList);
            mBrandLeftAdapter.notifyDataSetChanged();
            // The right list starts out with the first brand's children, while neither list has a
            // selected position yet.
            if (mBrandLeftAdapter.getItem(0) != null) {
                mBrandRightAdapter.setNewData(mBrandLeftAdapter.getItem(0).children);

                mBrandRightAdapter.notifyDataSetChanged();

            }
        }
    }
}
