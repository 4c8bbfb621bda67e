/*
 * Collects a custom car-rental request: short or long rental, start and end date-times, a brand,
 * pick-up and return stores, an optional driving-service choice, and a contact name and phone. It
 * then hands them as a map to CustomizePresenter.submitCustom. The fragment is the presenter's
 * View, so brand and price data come in through setBrandsList and setCustomPrice. Brand and store
 * picks made outside the fragment arrive as EventBus BrandEvent and DotAddressEvent posts. Those
 * handlers fill the fields that submitCustomize checks, and submitCustomSuccess resets the form
 * state and labels.
 */
package com.sellalio.monster.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.widget.pickview.TimePickerView;
import com.obvatec.common.base.BaseFragment;
import com.obvatec.common.uitls.ScreenUtil;
import com.sellalio.monster.R;
import com.sellalio.monster.entity.BrandsEntity;
import com.sellalio.monster.entity.CustomPriceEntity;
import com.sellalio.monster.entity.StoresEntity;
import com.sellalio.monster.event.BrandEvent;
import com.sellalio.monster.event.DotAddressEvent;
import com.sellalio.monster.manager.UserInfoManager;
import com.sellalio.monster.presenter.CustomizePresenter;
import com.sellalio.monster.ui.dialog.BrandFragmentDialog;
import com.sellalio.monster.util.DateUtils;
import com.sellalio.monster.util.GoActivityUtils;
import com.sellalio.monster.util.SpannableStringUtils;
import com.sellalio.monster.util.ValidatorString;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomizeFragment extends BaseFragment<CustomizePresenter, CustomizePresenter.View> implements CustomizePresenter.View {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.fragment_status_bar)
    View fragmentStatusBar;
    @BindView(R.id.iv_driving_service_01)
    ImageView ivDrivingService01;
    @BindView(R.id.iv_driving_service_02)
    ImageView ivDrivingService02;
    @BindView(R.id.iv_long_rent_select)
    ImageView ivLongRentSelect;
    @BindView(R.id.iv_short_rent_select)
    ImageView ivShortRentSelect;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.strut)
    View strut;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.tv_car_duration)
    TextView tvCarDuration;
    @BindView(R.id.tv_car_pick_up)
    TextView tvCarPickUp;
    @BindView(R.id.tv_car_return)
    TextView tvCarReturn;
    @BindView(R.id.tv_driving_service_01)
    TextView tvDrivingService01;
    @BindView(R.id.tv_driving_service_02)
    TextView tvDrivingService02;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_rent_content)
    TextView tvRentContent;
    @BindView(R.id.tv_rent_tips)
    TextView tvRentTips;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_submit_customize)
    TextView tvSubmitCustomize;
    /**
     * Holds the most recently built picker; initPickerView replaces it on every date or time tap.
     */
    private TimePickerView timePickerView;
    /**
     * Cached after the first measurement, so initView asks ScreenUtil for the status bar height
     * only while this is still zero.
     */
    private int statusHeight;
    //1=>短租(默认) 2=>长租
    private int type = 1;
    private CustomPriceEntity mCustomPriceEntity;
    /**
     * Stays null until setBrandsList runs and is passed unchanged to the brand dialog.
     */
    private List<BrandsEntity> brandsEntityList;
    //定制品牌id
    private int brandId = -1;
    //取车网点信息
    private StoresEntity startStore;
    //还车网点信息
    private StoresEntity endStore;
    //代驾服务 0=>不需要
    private int driving_service = 0;
    /**
     * Null until picked in the start picker; also used as the lower range bound of the end picker.
     */
    private Date startDate;
    /**
     * Null until picked in the end picker; also used as the upper range bound of the start picker.
     */
    private Date endDate;

    /**
     * Stores the index in the arguments under the key "position".
     */
    public static CustomizeFragment newInstance(int index) {
        Bundle args = new Bundle();
        args.putInt("position", index);
        CustomizeFragment fragment = new CustomizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customize;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Views must be bound before anything below touches them. The isRegistered guard matters
        // because EventBus throws if the same subscriber registers twice, which would happen if
        // initView ran again on this instance.
        ButterKnife.bind(this, mRootView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (statusHeight == 0) {
            statusHeight = ScreenUtil.getStatusBarHeight(getActivity());
        }
        // Gives the spacer view exactly the status bar height so the content starts below the
        // status bar.
        fragmentStatusBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight));
        // Both requests are asynchronous from here; their results come back through setBrandsList
        // and setCustomPrice.
        this.mPresenter.getBrandsList();
        this.mPresenter.customPrice();
        // Builds the tip label as plain text followed by an asterisk colored red.
        tvRentTips.setText(SpannableStringUtils.getBuilder("提示   ").append("*").setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_EB0404)).create());

    }

    @OnClick({R.id.iv_long_rent_select, R.id.iv_short_rent_select, R.id.tv_car_pick_up, R.id.tv_car_return, R.id.tv_driving_service_01, R.id.iv_driving_service_01, R.id.tv_driving_service_02, R.id.iv_driving_service_02, R.id.tv_start_date, R.id.tv_start_time, R.id.tv_end_date, R.id.tv_end_time, R.id.tv_car_brand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_long_rent_select:
                ivLongRentSelect.setImageResource(R.mipmap.icon_long_rent_select);
                ivShortRentSelect.setImageResource(R.mipmap.icon_short_rent_no_select);
                type = 2;
                break;
            case R.id.iv_short_rent_select:
                ivLongRentSelect.setImageResource(R.mipmap.icon_long_rent_no_select);
                ivShortRentSelect.setImageResource(R.mipmap.icon_short_rent_select);
                type = 1;
                break;
            case R.id.tv_car_brand:
                // Opens the brand dialog at the bottom with whatever list is held now, which is
                // null if brands have not arrived yet.
                BrandFragmentDialog.newInstance(brandsEntityList)
                        .setGravity(Gravity.BOTTOM)
                        .show(getChildFragmentManager(), Gravity.BOTTOM);
                break;
            case R.id.tv_car_pick_up:
                // The type extra tells the store screen which end is being chosen; DotAddressEvent
                // carries the same constant back so the right store field is filled.
                ARouter.getInstance().build("/ui/SelectiveDotActivity").withInt("type", HomeFragment.PICK_UP_ADDRESS).navigation();
                break;
            case R.id.tv_car_return:
                ARouter.getInstance().build("/ui/SelectiveDotActivity").withInt("type", HomeFragment.RETURN_ADDRESS).navigation();
                break;
            // Date and time labels share one picker, because it edits date and time together.
            case R.id.tv_start_date:
            case R.id.tv_start_time:
                initPickerView(1);
                break;
            case R.id.tv_end_date:
            case R.id.tv_end_time:
                initPickerView(2);
                break;
            case R.id.iv_driving_service_01:
            case R.id.tv_driving_service_01:
                // Example: with 1 selected, tapping row 01 sets 0 and clears both icons; with 0 or
                // 2 selected, it sets 1 and highlights only icon 01.
                if (driving_service == 1) {
                    driving_service = 0;
                    ivDrivingService02.setImageResource(R.mipmap.icon_agent_driving_no_select);
                    ivDrivingService01.setImageResource(R.mipmap.icon_agent_driving_no_select);
                    return;
                }
                driving_service = 1;
                ivDrivingService02.setImageResource(R.mipmap.icon_agent_driving_no_select);
                ivDrivingService01.setImageResource(R.mipmap.icon_agent_driving_select);
                break;
            case R.id.iv_driving_service_02:
            case R.id.tv_driving_service_02:
                // Mirror of the row 01 toggle: tapping the selected row 02 clears it, otherwise 2
                // becomes the only highlighted option.
                if (driving_service == 2) {
                    driving_service = 0;
                    ivDrivingService02.setImageResource(R.mipmap.icon_agent_driving_no_select);
                    ivDrivingService01.setImageResource(R.mipmap.icon_agent_driving_no_select);
                    return;
                }
                driving_service = 2;
                ivDrivingService01.setImageResource(R.mipmap.icon_agent_driving_no_select);
                ivDrivingService02.setImageResource(R.mipmap.icon_agent_driving_select);
                break;
        }
    }


    /**
     * The parameter type (1 = start, 2 = end) shadows the rent-type field, so inside this method
     * it only chooses which date is edited.
     */
    private void initPickerView(int type) {
        Calendar selectedCalendar = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        // Both range bounds start as the current time, so neither picker offers a moment before
        // now unless a bound is replaced below.
        Calendar rang_s = Calendar.getInstance();
        Calendar rang_e = Calendar.getInstance();
        // Start picker: preselects startDate or now, and caps the range at endDate if chosen,
        // otherwise at the calendar returned by DateUtils.addYear. Example: with endDate set, the
        // start can be picked only between now and endDate.
        if (type == 1) {
            selectedCalendar.setTime(startDate == null ? calendar.getTime() : startDate);
            if (this.endDate != null) {
                rang_e.setTime(endDate);
            } else {
                rang_e = DateUtils.addYear(Calendar.getInstance());
            }
        } else {
            // End picker: preselects endDate or now, lowers its floor to startDate when one
            // exists, and always uses the DateUtils.addYear calendar as the ceiling.
            selectedCalendar.setTime(endDate == null ? calendar.getTime() : endDate);
            if (this.startDate != null) {
                rang_s.setTime(startDate);
            }
            rang_e = DateUtils.addYear(Calendar.getInstance());
        }
        // The callback writes the picked date to the matching field and both of its labels, then
        // refreshes the duration once both dates exist.
        TimePickerView.Builder pvtime = new TimePickerView.Builder(getActivity(), (date, v) -> {//选中事件回调
            if (type == 1) {
                startDate = date;
                tvStartDate.setText(DateUtils.getDateMMDD(date));
                tvStartTime.setText(DateUtils.getDateHHMM(startDate));
            } else {
                endDate = date;
                tvEndDate.setText(DateUtils.getDateMMDD(date));
                tvEndTime.setText(DateUtils.getDateHHMM(endDate));
            }
            if (startDate != null && endDate != null) {
                // End date is passed first and start date second to DateUtils.getTimeInterval.
                tvCarDuration.setText(DateUtils.getTimeInterval(endDate, startDate));
            }

        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setContentSize(16)
                .setTitleSize(18)
                .setTitleText("选择日期")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_FE7E01))//确定按钮文字颜色
                .setCancelColor(Color.BLACK)
                .setTitleBgColor(getResources().getColor(R.color.color_ffffff))
                .setBackgroundId(getResources().getColor(R.color.color_55999999)) //设置外部遮罩颜色
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selectedCalendar)
                .setRangDate(rang_s, rang_e)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false);
        timePickerView = new TimePickerView(pvtime);

        timePickerView.show();
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and stops. Login comes
     * first, so a logged-out user is sent to log in before any field message appears.
     */
    @OnClick(R.id.tv_submit_customize)
    public void submitCustomize() {
        if (!UserInfoManager.isLogin()) {
            GoActivityUtils.goLogin();
            return;
        }
        if (startDate == null) {
            toast("请选择开始时间");
            return;
        }
        if (endDate == null) {
            toast("请选择结束时间");
            return;
        }
        if (brandId == -1) {
            toast("请选择汽车品牌");
            return;
        }
        if (startStore == null) {
            toast("请选择取车网点");
            return;
        }
        if (endStore == null) {
            toast("请选择还车网点");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入联系人");
            return;
        }
        String phone = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        // Only a non-empty phone reaches this check, so an empty field gets its own message
        // instead.
        if (!ValidatorString.isMobile(phone)) {
            toast("请输入正确联系电话");
            return;
        }
        // Dates go into the map as Date objects, not formatted strings; the stores are known
        // non-null from the checks above.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("name", name);
        map.put("mobile", phone);
        map.put("driving_service", driving_service);
        map.put("store_id", startStore.id);
        map.put("to_store_id", endStore.id);
        map.put("brand_id", brandId);
        map.put("start_time", startDate);
        map.put("end_time", endDate);
        this.mPresenter.submitCustom(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView so the destroyed fragment stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fills in the brand label and the brandId that submitCustomize requires.
     */
    @Subscribe
    public void onBrandEvent(BrandEvent event) {
        tvCarBrand.setText(event.name);
        brandId = event.id;
    }


    @Override
    protected Class getPresenterClass() {
        return CustomizePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return CustomizePresenter.View.class;
    }

    /**
     * Besides storing the price entity, this resets the selection to short rent, replacing any
     * long-rent choice made before the response arrived.
     */
    @Override
    public void setCustomPrice(CustomPriceEntity entity) {
        this.mCustomPriceEntity = entity;
        type = 1;
        ivLongRentSelect.setImageResource(R.mipmap.icon_long_rent_no_select);
        ivShortRentSelect.setImageResource(R.mipmap.icon_short_rent_select);
    }

    @Override
    public void setBrandsList(List<BrandsEntity> brandsList) {
        this.brandsEntityList = brandsList;
    }

    /**
     * Returns the form to its initial state after a successful submit; the brand list and price
     * entity are kept, so the brand dialog still has data.
     */
    @Override
    public void submitCustomSuccess() {
        this.brandId = -1;
        this.type = 1;
        this.driving_service = 0;
        this.startDate = null;
        this.endDate = null;
        this.startStore = null;
        this.endStore = null;
        ivLongRentSelect.setImageResource(R.mipmap.icon_long_rent_no_select);
        ivShortRentSelect.setImageResource(R.mipmap.icon_short_rent_select);
        ivDrivingService02.setImageResource(R.mipmap.icon_agent_driving_no_select);
        ivDrivingService01.setImageResource(R.mipmap.icon_agent_driving_no_select);
        tvStartDate.setText("");
        tvStartTime.setText("");
        tvEndDate.setText("");
        tvEndTime.setText("");
        tvCarDuration.setText("");
        tvCarPickUp.setText("");
        tvCarReturn.setText("");
        tvCarBrand.setText("");

        etMobile.setText("");
        etName.setText("");
    }


    /**
     * event.type picks which store field and label to fill; any other type value is ignored.
     */
    @Subscribe
    public void onDotAddressEvent(DotAddressEvent event) {
        switch (event.type) {
            case HomeFragment.PICK_UP_ADDRESS://提车
                startStore = event.item;
                tvCarPickUp.setText(event.item.name);
                break;
            case HomeFragment.RETURN_ADDRESS://还车
                endStore = event.item;
                tvCarReturn.setText(event.item.name);
                break;
        }

    }
}
