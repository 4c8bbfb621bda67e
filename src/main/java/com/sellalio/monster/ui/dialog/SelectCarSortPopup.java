/*
 * Shows a full-width drop-down list of three sort choices and reports the picked one to a listener
 * as an order key. The constructor inflates the layout, wraps it in a PopupWindow, binds
 * rvItemData and only then fills the list, because initAdapter needs the bound view. A tap updates
 * the adapter's selection, calls onSelectItem and dismisses, which then fires onDismiss. release
 * closes the window and clears the bindings.
 */
package com.sellalio.monster.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sellalio.monster.R;
import com.sellalio.monster.adapter.SelectCarSortAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectCarSortPopup {
    @BindView(R.id.rv_item_data)
    RecyclerView rvItemData;

    private Unbinder mUnbinder;
    protected Context mContext;
    private PopupWindow mPopupWindow;
    private View mPopContentView;
    private ISelectCarSortClickListener iSelectCarSortClickListener;


    /**
     * For a tap, onSelectItem always comes before onDismiss, because the tap handler dismisses
     * only after calling it.
     */
    public interface ISelectCarSortClickListener {
        //recleview item点击事件
        void onSelectItem(String order);

        void onDismiss();
    }

    public SelectCarSortPopup(Context context, ISelectCarSortClickListener listener) {
        mContext = context;
        this.iSelectCarSortClickListener = listener;
        mPopContentView = LayoutInflater.from(context).inflate(R.layout.popup_select_car_sort, null);
        mPopupWindow = new PopupWindow(mPopContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        configPopupWindow();
        mUnbinder = ButterKnife.bind(this, mPopContentView);
        // A dismissal by an outside tap or the back key also lands here, with no onSelectItem
        // before it.
        mPopupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItemData.setLayoutManager(linearLayoutManager);
        SelectCarSortAdapter sortAdapter = new SelectCarSortAdapter();
        List<String> list = new ArrayList<>();
        list.add("默认排序");
        list.add("价格从高到低");
        list.add("价格从低到高");
        rvItemData.setAdapter(sortAdapter);
        sortAdapter.setNewData(list);
        sortAdapter.notifyDataSetChanged();
        sortAdapter.setOnItemClickListener((adapter, view, position) -> {
            sortAdapter.setPosition(position);
            if (iSelectCarSortClickListener != null) {
                // Row order must match this mapping: position 0 sends an empty string, 1 sends
                // priceDesc and 2 sends priceAsc. Reordering the list above changes what each
                // label sends.
                iSelectCarSortClickListener.onSelectItem(position == 0 ? "" : position == 1 ? "priceDesc" : "priceAsc");
            }
            mPopupWindow.dismiss();
        });
    }

    private void configPopupWindow() {
        // A background drawable together with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the window; style 0 turns animations off.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(0);
    }

    public void show(View view) {
        if (mPopupWindow.isShowing()) {
            return;
        }
        // Anchored below the view and shifted 100 pixels right. The guard above makes a call while
        // the popup is showing do nothing.
        mPopupWindow.showAsDropDown(view, 100, 0);
    }

    public void release() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
            mPopupWindow = null;
        }

        // Call at most once: a second call skips the window but reaches unbind again, which throws
        // IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

}
