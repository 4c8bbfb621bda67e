/*
 * Shows a drop-down window for choosing a price: either one of five preset ranges in a four-column
 * grid or a range picked on a two-thumb seek bar. Tapping a preset moves the seek bar to match,
 * and moving the seek bar otherwise clears the preset selection. The isItemClick flag keeps a
 * preset's own seek-bar move from clearing it. Submit turns the current choice into a string for
 * the listener, and clear all sends an empty string. Both buttons close the window, which fires
 * onDismiss.
 */
package com.sellalio.monster.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.widget.rangeseekbar.OnRangeChangedListener;
import com.common.widget.rangeseekbar.RangeSeekBar;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.R;
import com.sellalio.monster.adapter.SelectCarPriceAdapter;
import com.sellalio.monster.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SelectCarPricePopup {

    private PopupWindow mPopupWindow;

    protected Context mContext;

    private View mPopContentView;

    private SelectCarPriceAdapter mSelectCarPriceAdapter;

    @BindView(R.id.rv_item_data)
    RecyclerView rvItemData;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.seek_bar_range)
    RangeSeekBar seekBarRange;
    private Unbinder mUnbinder;
    private ISelectCarPriceClickListener iSelectCarPriceClickListener;
    /**
     * Set by a preset tap and reset by the next range change, so only that one change keeps the
     * preset selected.
     */
    private boolean isItemClick;
    /**
     * The two values hold the seek bar's last thumbs, truncated to ints; submit reads them when no
     * preset, or the open-ended last preset, is selected.
     */
    private int leftRangeValue;
    private int rightRangeValue;

    public SelectCarPricePopup(Context context, ISelectCarPriceClickListener listener) {
        this.mContext = context;
        this.iSelectCarPriceClickListener = listener;
        mPopContentView = LayoutInflater.from(context).inflate(R.layout.popup_select_car_price, null);
        mPopupWindow = new PopupWindow(mPopContentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        configPopupWindow();
        mUnbinder = ButterKnife.bind(this, mPopContentView);
        mPopupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        initAdapter();
        seekBarRange.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // A range change with the flag unset comes from the seek bar itself, so the
                // adapter position goes to -1, meaning custom range.
                if (!isItemClick) {//点击的不改变
                    mSelectCarPriceAdapter.setPosition(-1);
                }
                leftRangeValue = (int) leftValue;
                rightRangeValue = (int) rightValue;
                isItemClick = false;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {


            }
        });
        // The bar spans 0 to 20000 and starts with its thumbs at 0 and 1000; the indicator is
        // formatted as whole numbers.
        seekBarRange.setRange(0, 20000);
        seekBarRange.setProgress(0, 1000);
        seekBarRange.setIndicatorTextDecimalFormat("0");//设置格式为整数

    }


    private void initAdapter() {

        // Four columns with 8 dp gaps, so the five presets fill one row of four and a second row
        // of one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvItemData.setLayoutManager(gridLayoutManager);
        rvItemData.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtil.dip2px(mContext, 8), false));
        mSelectCarPriceAdapter = new SelectCarPriceAdapter();
        List<String> carPriceList = new ArrayList<>();
        carPriceList.add("不限");
        carPriceList.add("0-150");
        carPriceList.add("150-250");
        carPriceList.add("250-650");
        carPriceList.add("650以上");
        rvItemData.setAdapter(mSelectCarPriceAdapter);
        mSelectCarPriceAdapter.setNewData(carPriceList);
        mSelectCarPriceAdapter.notifyDataSetChanged();

        // The flag is set before the seek bar is moved, so the range change that follows does not
        // clear this position.
        mSelectCarPriceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectCarPriceAdapter.setPosition(position);
            isItemClick = true;

            switch (position) {
                // Position 0 (不限) leaves the seek bar as it is; case -1 does the same.
                case 0:
                case -1:
                    break;
                case 4:
                    // The last preset has no upper bound in its text, so the bar's full maximum,
                    // 20000, is used as the right thumb.
                    seekBarRange.setProgress(650, 20000);
                    break;
                default:
                    // For example, "150-250" splits into "150" and "250", so the thumbs move to
                    // 150 and 250.
                    String[] split = mSelectCarPriceAdapter.getItem(position).split("-");
                    seekBarRange.setProgress(Float.parseFloat(split[0]), Float.parseFloat(split[1]));
                    break;
            }

        });
    }

    @OnClick({R.id.tv_clear_all, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all:
                if (iSelectCarPriceClickListener != null) {
                    // The empty string is also what submit sends for preset 0, so clearing and 不限
                    // report the same value.
                    iSelectCarPriceClickListener.onSelectItem("");
                }
                mPopupWindow.dismiss();
                break;
            case R.id.tv_submit:
                int selectPosition = mSelectCarPriceAdapter.getSelectPosition();
                // For example, preset 0 sends "", position -1 with thumbs at 200 and 800 sends
                // "200-800", preset 4 with the left thumb at 650 sends "650-0", and preset 1 sends
                // its text "0-150".
                if (selectPosition == 0 && iSelectCarPriceClickListener != null) {
                    iSelectCarPriceClickListener.onSelectItem("");
                } else if (selectPosition == -1 && iSelectCarPriceClickListener != null) {
                    iSelectCarPriceClickListener.onSelectItem(leftRangeValue + "-" + rightRangeValue);
                } else if (selectPosition == 4 && iSelectCarPriceClickListener != null) {
                    // The upper bound is reported as 0 for the open-ended preset, whatever the
                    // right thumb shows.
                    iSelectCarPriceClickListener.onSelectItem(leftRangeValue + "-0");
                } else {
                    if (iSelectCarPriceClickListener != null) {
                        iSelectCarPriceClickListener.onSelectItem(mSelectCarPriceAdapter.getData().get(selectPosition));
                    }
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
        // 0 turns off animation.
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

    /**
     * 车辆价位回调接口
     */
    public interface ISelectCarPriceClickListener {

        /**
         * 车辆价位
         *
         * @param carPrice 车辆价位
         */
        void onSelectItem(String carPrice);

        /**
         * PopupWindow消失的时候回调此方法
         */
        void onDismiss();

    }

}
