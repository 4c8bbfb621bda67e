/*
 * Shows a drop-down window with one list of selectable vehicle options, grouped under a single
 * titled section. setAllocationsList wraps the given entries in that section and shows them, and
 * the adapter toggles each entry's isSelect flag. Submit collects the ids of all selected entries,
 * in list order, and passes them to the listener. Clear all unselects everything and passes null.
 * Both buttons close the window, which fires onDismiss.
 */
package com.sellalio.monster.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sellalio.monster.R;
import com.sellalio.monster.adapter.SelectCarMoreAdapter;
import com.sellalio.monster.entity.AllocationsEntity;
import com.sellalio.monster.entity.CarMoreEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectCarMorePopup {

    private PopupWindow mPopupWindow;

    protected Context mContext;

    private View mPopContentView;

    /**
     * Holds the sections; each section's entityList carries the isSelect flags that onClick reads
     * and clears.
     */
    private SelectCarMoreAdapter mSelectCarMoreAdapter;

    @BindView(R.id.rv_item_data)
    RecyclerView rvItemData;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Unbinder mUnbinder;
    /**
     * May be null; every callback below checks it first.
     */
    private ISelectCarMoreClickListener iSelectCarMoreClickListener;

    public SelectCarMorePopup(Context context, ISelectCarMoreClickListener listener) {
        this.iSelectCarMoreClickListener = listener;
        this.mContext = context;
        // Inflated with no parent because the PopupWindow supplies the container.
        mPopContentView = LayoutInflater.from(context).inflate(R.layout.popup_select_car_more, null);
        mPopupWindow = new PopupWindow(mPopContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        configPopupWindow();
        // Binding must come before initAdapter, which uses rvItemData.
        mUnbinder = ButterKnife.bind(this, mPopContentView);
        // Runs on every dismissal, including those from onClick and release, so the listener's
        // onDismiss always follows a submit or clear.
        mPopupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        // The adapter starts empty; entries appear only after setAllocationsList.
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvItemData.setLayoutManager(linearLayoutManager);
        mSelectCarMoreAdapter = new SelectCarMoreAdapter();
        rvItemData.setAdapter(mSelectCarMoreAdapter);

    }

    @OnClick({R.id.tv_clear_all, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                // Unselects every entry of every section, so the next open shows no choices.
                for (int i = 0; i < mSelectCarMoreAdapter.getData().size(); i++) {
                    for (int j = 0; j < mSelectCarMoreAdapter.getData().get(i).entityList.size(); j++) {
                        mSelectCarMoreAdapter.getData().get(i).entityList.get(j).isSelect = false;
                    }
                }
                mSelectCarMoreAdapter.notifyDataSetChanged();
                if (iSelectCarMoreClickListener != null) {
                    // The cleared state is reported as null, not as an empty list; submit with
                    // nothing selected sends an empty list instead.
                    iSelectCarMoreClickListener.onSelectItem(null);
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_submit:
                List<Integer> selectCarMoreList = new ArrayList<>();
                // Scans the sections in order; for example, with entries 5, 8 and 9 where 5 and 9
                // are selected, the list is [5, 9].
                for (int i = 0; i < mSelectCarMoreAdapter.getData().size(); i++) {
                    for (int j = 0; j < mSelectCarMoreAdapter.getData().get(i).entityList.size(); j++) {
                        if (mSelectCarMoreAdapter.getData().get(i).entityList.get(j).isSelect) {
                            selectCarMoreList.add(mSelectCarMoreAdapter.getData().get(i).entityList.get(j).id);
                        }
                    }
                }
                if (iSelectCarMoreClickListener != null) {
                    iSelectCarMoreClickListener.onSelectItem(selectCarMoreList);
                }
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 配置PopupWindow
     */
    private void configPopupWindow() {
        // An outside tap closes the window; focus lets it take touch and back-key input, and style
        // 0 turns off the show and hide animation.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(0);
    }

    /**
     * 显示PopupWindow
     */
    public void show(View view) {
        // Showing an already visible window is ignored.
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
            mUnbinder.unbind();
        }
    }

    public interface ISelectCarMoreClickListener {

        /**
         * 选择的车辆配置
         *
         * @param selectCarMoreList 选中的车辆配置id列表
         */
        void onSelectItem(List<Integer> selectCarMoreList);

        /**
         * PopupWindow消失的时候回调此方法
         */
        void onDismiss();

    }

    /**
     * Each call replaces the adapter's data with one new section titled 车辆配置, whose entries are
     * the given list itself, so selection flags are set on the caller's objects.
     */
    public void setAllocationsList(List<AllocationsEntity> allocationsList) {
        List<CarMoreEntity> carMoreEntityList = new ArrayList<>();
        CarMoreEntity carMoreEntity = new CarMoreEntity();
        carMoreEntity.title = "车辆配置";
        carMoreEntity.entityList = allocationsList;
        carMoreEntityList.add(carMoreEntity);
        mSelectCarMoreAdapter.setNewData(carMoreEntityList);

        mSelectCarMoreAdapter.notifyDataSetChanged();

    }

}
